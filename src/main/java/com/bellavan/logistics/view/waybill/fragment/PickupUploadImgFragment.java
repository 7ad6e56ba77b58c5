/*
 * Shows an order name above a three-column photo grid where the user picks up to five images
 * inside ArrivedPickupActivity. processData builds the adapter over selectList and shows the name
 * stored earlier by setTvOrderName. Tapping the add cell shows the activity's progress indicator
 * and opens the PictureSelector gallery with the current picks preselected. New picks can be
 * pushed in through setSelectList and redrawn with adapterNotify. compAndUploadPic turns image
 * paths into Base64 strings.
 */
package com.bellavan.logistics.view.waybill.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bellavan.baseutillib.tools.photo.BitmapUtils;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.FullyGridLayoutManager;
import com.bellavan.logistics.adapter.PickupUploadAdapter;
import com.bellavan.logistics.base.BaseFragment;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;

import java.util.ArrayList;
import java.util.List;

public class PickupUploadImgFragment extends BaseFragment {
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private PickupUploadAdapter adapter;
    /**
     * Created in initAdapter and shared with the adapter, the gallery and the preview.
     * setSelectList and getSelectList depend on it, so they need processData to have run first.
     */
    private List<LocalMedia> selectList;
    private String arriveName;
    ArrivedPickupActivity activity;

    public static PickupUploadImgFragment newInstance() {
        PickupUploadImgFragment fragment = new PickupUploadImgFragment();
        return fragment;
    }

    @Override
    protected void initInjector() {
        mfragmentComponent.inject(this);

    }

    @Override
    protected void initView(View view) {
        activity = (ArrivedPickupActivity) getActivity();

    }

    @Override
    public void processData() {
        initAdapter();
        tvOrderName.setText(arriveName);
    }

    /**
     * A null name is ignored and the previous one is kept. The text reaches the view only when
     * processData runs.
     */
    public void setTvOrderName(String orderName) {
        if (orderName != null) {
            this.arriveName = orderName;
        }
    }

    public void setSelectList(List<LocalMedia> selectList) {

        // Refills the existing list in place, keeping the same object that initAdapter handed to
        // the adapter.
        this.selectList.clear();
        this.selectList.addAll(selectList);
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    private void initAdapter() {
        selectList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity,
                3, GridLayoutManager.VERTICAL, false);
        recyclePhoto.setLayoutManager(manager);

        adapter = new PickupUploadAdapter(activity, selectList, R.drawable.ic_photo_add);
        recyclePhoto.setAdapter(adapter);
        // Matches maxSelectNum(5) in openPhotoSelect; the two limits should stay equal.
        adapter.setSelectMax(5);
        adapter.setAddPicListener(new PickupUploadAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(View v) {
                activity.showProgress("上传中…");
                openPhotoSelect();
            }
        });
        //删除本地图片
        adapter.setOnRemoveLocalPicListener(new PickupUploadAdapter.OnremoveLocalPicListener() {
            @Override
            public void removeLocalPic(int position) {
                // Removes the entry at the adapter position from the shared list, then redraws the
                // whole grid.
                selectList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new PickupUploadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens at the tapped position within the current selection.
                PictureSelector.create(activity).externalPicturePreview(position, selectList, 0);
            }
        });
    }


    private void openPhotoSelect() {
        // selectionMedia preloads the current picks so reopening the gallery keeps them.
        // forResult(188) delivers the result to the activity under that request code.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .imageSpanCount(3)
                .compress(false)//是否压缩 false
                .enableCrop(false)
                .previewEggs(true)//预览图和原图显示隐藏按钮
                .minimumCompressSize(200)
                .selectionMedia(selectList)
                .forResult(188);
    }

    public void compAndUploadPic(List<String> list) {
        ArrayList<String> beanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each path is handled on its own. A failure while loading, compressing or encoding
            // prints the stack trace and skips that image, so beanList can end up shorter than
            // list.
            try {
                Bitmap bitmap = BitmapUtils.getBitmap(list.get(i), activity);
                Bitmap bitmap1 = BitmapUtils.comp(bitmap);
                byte[] bytes = BitmapUtils.compressImageBytes(bitmap1);
                String str = BitmapUtils.bytesToBase64(bytes);
                beanList.add(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public void adapterNotify() {
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_next)

    public void onViewClicked() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pickup_upload_img;
    }
}
