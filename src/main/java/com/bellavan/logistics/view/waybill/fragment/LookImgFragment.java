/*
 * Shows one bitmap, passed in the fragment arguments under the key "bitmap", in a zoomable
 * PhotoView. processData makes a private copy of that bitmap and displays it, and onDestroy
 * recycles the copy, so the image lives only as long as the fragment.
 */
package com.bellavan.logistics.view.waybill.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavan.baseutillib.widget.photoview.PhotoView;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseFragment;

/**
 * 图片展示工具控件
 */
public class LookImgFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.photo_View)
    PhotoView photoView;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    /**
     * The fragment's own copy of the argument bitmap. It is null when there are no arguments or no
     * "bitmap" entry, and it is set back to null after recycling.
     */
    private Bitmap bitmap;

    public static LookImgFragment newInstance() {
        LookImgFragment fragment = new LookImgFragment();
        return fragment;
    }

    @Override
    protected void initInjector() {
        mfragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        photoView.setOnClickListener(this);
    }


    @Override
    public void processData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Bitmap source = bundle.getParcelable("bitmap");
            // Work on a private copy so recycling it in onDestroy leaves the argument bitmap usable.
            bitmap = source != null ? source.copy(source.getConfig() != null
                    ? source.getConfig() : Bitmap.Config.ARGB_8888, false) : null;
            // When the argument held no bitmap, null is passed here and the view shows no image.
            photoView.setImageBitmap(bitmap);
            // CENTER_CROP scales the image to fill the view and trims whatever overflows.
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look_img;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This check covers a fragment destroyed before processData ran, or one that never
        // received a bitmap.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
