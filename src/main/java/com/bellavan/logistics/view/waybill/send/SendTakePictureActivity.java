/*
 * Collects up to five photos from the camera or gallery, uploads compressed copies through the
 * presenter and then leads on to ScanSignActivity. processData reads the order ids from the intent
 * and builds a photo grid over the presenter's sign photo list, which the presenter and the
 * adapter share. Tapping the add cell opens a bottom popup, and the choice launches
 * PictureSelector. Its result comes back in onActivityResult, which passes the compressed paths to
 * presenter.sendCompPic. The presenter then calls back adapterNotifyItem, showBtnPickUpFinish or
 * hideBtnPickUpFinish and setSendUpPhotoFinishToNext. Back press asks for confirmation while the
 * presenter reports uploaded images.
 */
package com.bellavan.logistics.view.waybill.send;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.baseutillib.widget.popup.PopupBottom;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.FullyGridLayoutManager;
import com.bellavan.logistics.adapter.SendUploadAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.waybill.ITakePictureContact;
import com.bellavan.logistics.presenter.waybill.TakePicturePreImpl;
import com.bellavan.logistics.tool.SelectPicGlideEngine;
import com.bellavan.logistics.widget.dialog.LookPictureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SendTakePictureActivity extends BaseActivity implements ITakePictureContact.ITakePictureView, View.OnClickListener {
    @Inject
    TakePicturePreImpl presenter;
    @BindView(R.id.tv_look_img)
    TextView tvLookImg;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    @BindView(R.id.btn_finish_sign)
    TextView btnFinishSign;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    private Uri fileUri;

    private File imageFile;
    private PopupBottom popupBottom;
    private String[] photoList;
    private boolean isSelectCamera = true;
    private String photoFileUrl = "";

    private SendUploadAdapter signPhotoAdapter;
    /**
     * Passed to the presenter with each upload; adapterNotifyItem compares against it to decide
     * whether to redraw the grid.
     */
    public static final int SIGN_PHOTO_CODE = 114;//提货上传照片code
    /**
     * Each id falls back to 0 when the intent lacks the extra.
     */
    private long deliveryOrderId;
    private long transOrderId;
    private long orderRelId;
    private Bitmap wordBitmap;

    @Override
    public void initInjector() {
        // Fills presenter through the Dagger component; findId and processData use presenter, so
        // this must happen first.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_take_picture);
        setShownTitle(getResources().getString(R.string.send_take_picture_title));
        setTitleTextColor(R.color.black_text);
        setBackTextVisible(false);
        // Must follow setContentView so the bound view ids exist in the inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void findId() {
        // Gives the base activity its presenter reference, then attaches this activity as the view
        // the presenter calls back.
        mPresenter = presenter;
        presenter.attachView(this);//绑定view
    }

    @Override
    protected void addOnListener() {
        // btnFinishSign gets no listener here; showBtnPickUpFinish attaches it, so the button
        // stays inert until an upload succeeds.
        ll_back_icon.setOnClickListener(this);
        tvLookImg.setOnClickListener(this);

    }

    @Override
    protected void processData() {
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);
        // The adapter reads presenter.getSignPhotoList, so it must be built after injection and
        // attachView.
        initAdapterOne();
        initPopupWindow();
    }

    public void initPopupWindow() {
        popupBottom = new PopupBottom(this);
        // Array order matches the popup positions handled in selectPhotoStatus: index 0 opens the
        // camera and index 1 opens the gallery.
        photoList = new String[]{getResources().getString(R.string.fill_in_stores_photo_1),
                getResources().getString(R.string.fill_in_stores_photo_2)};
    }

    /*选择相册 拍照*/
    private void selectSystemPhoto(int imgIndex) {
        popupBottom.setItemText(photoList);
        popupBottom.showPopupWindow();
        selectPhotoStatus(popupBottom, photoList, imgIndex);
    }

    private void selectPhotoStatus(PopupBottom popupBottom, String[] texts, int imgIndex) {

        // The listener is replaced each time the popup is shown.
        popupBottom.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // The camera takes one shot (SINGLE mode) even though the limit passed is
                        // 5.
                        selPic(true, 5);
                        break;
                    case 1:
                        // The gallery cap is the space left out of five; for example, with 2
                        // photos already held, at most 3 more can be picked.
                        selPic(false, 5 - presenter.getSignPhotoList().size());
                        break;
                    default:
                        popupBottom.dismiss();
                        break;
                }
                popupBottom.dismiss();
            }
        });
    }

    private void selPic(boolean isCamera, int maxSelectNum) {
        int mineType = PictureMimeType.ofImage();
        // Same image-only MIME type for both sources; only the entry point differs.
        PictureSelectionModel model = isCamera ? PictureSelector.create(this).openCamera(mineType) : PictureSelector.create(this).openGallery(mineType);
        // onActivityResult uploads getCompressPath of each item, so that path depends on
        // compress(true) below.
        model.loadImageEngine(SelectPicGlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .selectionMode(isCamera ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .previewImage(false)
                .isCamera(isCamera)
                .enableCrop(false)
                .compress(true)
                .compressQuality(60)
                .previewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result that is OK and carries data is handled as a
        // picture selection and starts an upload.
        if (resultCode == RESULT_OK && data != null) {
            showLoadingDialog("上传中…");
            List<LocalMedia> imgPath = PictureSelector.obtainMultipleResult(data);
            List<String> mList = new ArrayList<>();
            // Only the compressed file paths are uploaded, not the originals.
            for (LocalMedia item : imgPath) mList.add(item.getCompressPath());
            presenter.sendCompPic(this, mList, orderRelId, SIGN_PHOTO_CODE);
            // The picked media also go to the presenter's list, which the grid adapter displays.
            presenter.setSignPhotoList(imgPath);
        } else {
            // Cancelled or empty results just clear any loading dialog.
            hideProgress();
        }
    }

    private void initAdapterOne() {
        // Three-column vertical grid for the thumbnails.
        FullyGridLayoutManager layoutManger1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        signPhotoAdapter = new SendUploadAdapter(this, presenter.getSignPhotoList(), R.drawable.ic_photo_add);
        recyclePhoto.setLayoutManager(layoutManger1);
        // Matches the five-photo limit used in selectPhotoStatus.
        signPhotoAdapter.setSelectMax(5);
        recyclePhoto.setAdapter(signPhotoAdapter);
        signPhotoAdapter.setAddPicListener(new SendUploadAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(View v) {
                selectSystemPhoto(SIGN_PHOTO_CODE);
            }
        });
        signPhotoAdapter.setOnRemoveLocalPicListener(new SendUploadAdapter.OnremoveLocalPicListener() {
            @Override
            public void removeLocalPic(int position) {
                // Photos and uploaded ids are separate lists that can differ in length, so each is
                // trimmed only when the position exists; for example, with 3 photos and 2 ids,
                // removing position 2 removes only the photo.
                if (presenter.getSignPhotoList().size() > 0 && presenter.getSignPhotoList().size() > position)
                    presenter.removeSignPhotoList(position);
                if (presenter.getPhotoIds().size() > 0 && presenter.getPhotoIds().size() > position)
                    presenter.removeSignIds(position);
                presenter.isSignAllIdExit();
                signPhotoAdapter.notifyDataSetChanged();
            }
        });
        signPhotoAdapter.setOnItemClickListener(new SendUploadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the presenter's list starting at the tapped photo.
                PictureSelector.create(SendTakePictureActivity.this).externalPicturePreview(position, presenter.getSignPhotoList(), 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_icon://左上角 返回键
                onBackPressed();
                break;
            case R.id.btn_finish_sign:
                // Ignores rapid repeat taps so the finish request is not sent twice.
                if (NoDoubleClick.noDoubleClick()) {
                    presenter.reqCommitSendFinish(orderRelId);
                }
                break;
            case R.id.tv_look_img:
                showLook();
                break;
        }
    }

    public void showLook() {
        new LookPictureDialog(this).builder()
                .setImg(R.drawable.img_send)
                .show();
    }

    /**
     * 去签收
     */
    @Override
    public void setSendUpPhotoFinishToNext() {
        // Forwards all three order ids to the signing screen; FLAG_ACTIVITY_CLEAR_TOP clears
        // activities above an existing ScanSignActivity instance in the task.
        Intent intent = new Intent(this, ScanSignActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        intent.putExtra("orderRelId", orderRelId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        showLoadingDialog("上传中…");
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void adapterNotifyItem(int state) {
        // Only the sign photo request code refreshes the grid; other codes are ignored.
        if (state == SIGN_PHOTO_CODE) {
            signPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUpFinishToNext(boolean febLogin) {

    }

    @Override
    public void returnBeforePage(String route) {

    }

    /**
     * 相册上传成功 按钮置亮
     */
    @Override
    public void showBtnPickUpFinish() {
        // Attaching the listener is what enables the button; the background turns blue to show it.
        btnFinishSign.setOnClickListener(this);
        btnFinishSign.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void hideBtnPickUpFinish() {
        // Removing the listener disables the button while the background is set to the hint
        // colour.
        btnFinishSign.setOnClickListener(null);
        btnFinishSign.setBackgroundResource(R.color.color_main_btn_hint);
    }

    @Override
    public void returnTerseBillPage() {

    }

    @Override
    public void onBackPressed() {
        // Leaving with images present needs confirmation; otherwise the activity closes directly.
        if (presenter.isSignUpImgExit()) {
            exitDialog();
        } else {
            finish();
        }
    }

    public void exitDialog() {
        new CommonDialog(this).builder()
                .setTitle("温馨提示")
                .setMsg("确定要终止图片上传并退出吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the positive button finishes; the negative button's handler is
                        // empty.
                        finish();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Frees the bitmap's pixel memory before the base class tears down the activity.
        if (wordBitmap != null) {
            wordBitmap.recycle();
            wordBitmap = null;
        }
        super.onDestroy();
    }
}
