/*
 * Lets the user attach up to five photos, taken with the camera or picked from the gallery, and
 * shows them in a three-column grid. It sends each photo's compressed file path to the presenter
 * for upload. The presenter holds the photo list, and this activity changes that list only through
 * presenter calls, refreshing the grid when adapterNotifyItem reports the matching tag. The finish
 * button does nothing until the presenter calls showBtnPickUpFinish; a tap then asks the presenter
 * to commit the images. CommitSuccess forwards the intent extras read in processData to
 * PickUpScanActivity.
 */
package com.bellavan.logistics.view.returnof;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.bellavan.logistics.presenter.returngoods.IReturnPictureContact;
import com.bellavan.logistics.presenter.returngoods.ReturnPicturePreImpl;
import com.bellavan.logistics.tool.SelectPicGlideEngine;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity;
import com.bellavan.logistics.widget.dialog.LookPictureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReturnTakePictureActivity extends BaseActivity implements IReturnPictureContact.IReturnPictureView, View.OnClickListener {
    /**
     * Read from the "id" intent extra; it goes with every upload and commit call and is forwarded
     * to the scan screen.
     */
    private String id;

    @BindView(R.id.tv_look_img)
    TextView tvLookImg;
    /**
     * Tag that the presenter echoes back through adapterNotifyItem; the upload call in
     * onActivityResult passes the same value, 114, as a literal.
     */
    public static final int SIGN_PHOTO_CODE = 114;
    /**
     * Filled by initInjector; findId, processData and every listener dereference it, so it must be
     * set before any of them run.
     */
    @Inject
    ReturnPicturePreImpl presenter;

    private String arrivePage;
    private Uri fileUri;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    private SendUploadAdapter signPhotoAdapter;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;


    //默认选择相机，相册
    private boolean isSelectCamera = true;
    private Bitmap wordBitmap;
    private File imageFile;

    @BindView(R.id.btn_finish_sign)
    TextView btnFinishSign;

    /**
     * These four values, like arrivePage, are read only to be passed on in CommitSuccess; type and
     * both ids default to 0 when the extra is absent.
     */
    private int type;
    private String version;
    private long deliveryOrderId;
    private long transOrderId;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    /**
     * ButterKnife.bind must come after setContentView, because it looks up the bound views in the
     * inflated layout; until then those fields are null.
     */
    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_take_picture);
        setShownTitle(getResources().getString(R.string.send_take_picture_title));
        setTitleTextColor(R.color.black_text);
        setBackTextVisible(false);
        ButterKnife.bind(this);
    }

    /**
     * Attaching this activity as the presenter's view is what routes the presenter's callbacks
     * (progress, messages, grid refresh, button state) back here.
     */
    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    /**
     * The finish button is deliberately not wired here; showBtnPickUpFinish attaches its listener
     * later.
     */
    @Override
    protected void addOnListener() {
        ll_back_icon.setOnClickListener(this);
        tvLookImg.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        arrivePage = getIntent().getStringExtra("arrivePage");
        version = getIntent().getStringExtra("version");
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);

        // The adapter is built before the popup, but the popup is only needed once the add tile is
        // tapped, so either order works.
        initAdapterOne();
        initPopupWindow();
    }

    private PopupBottom popupBottom;
    private String[] photoList;
    private String photoFileUrl = "";

    /**
     * The two item strings are in popup order: index 0 opens the camera and index 1 the gallery,
     * matching the switch in selectPhotoStatus.
     */
    public void initPopupWindow() {
        popupBottom = new PopupBottom(this);
        photoList = new String[]{
                getResources().getString(R.string.fill_in_stores_photo_1),
                getResources().getString(R.string.fill_in_stores_photo_2)};
    }

    /**
     * The item listener is set again on every open, replacing the previous one.
     */
    private void selectSystemPhoto(int type) {
        popupBottom.setItemText(photoList);
        popupBottom.showPopupWindow();
        selectPhotoStatus(popupBottom, photoList, type);
    }

    private void selectPhotoStatus(PopupBottom popupWindow, String[] photoList, int type) {
        popupWindow.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // The camera runs in single-selection mode, so the count of 5 only bounds
                        // one capture at a time.
                        selPic(true, 5);
                        break;
                    case 1:
                        showLoadingDialog("上传中…");
                        // The gallery limit is the room left in the grid: with 2 photos listed, 5
                        // - 2 = 3 more can be picked. The loading dialog shown here is hidden in
                        // onActivityResult if the picker returns without RESULT_OK.
                        selPic(false, 5 - presenter.getSignPhotoList().size());
                        break;
                    default:
                        popupWindow.dismiss();
                        break;
                }
                popupWindow.dismiss();
            }
        });
    }

    private void initAdapterOne() {
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this,
                3, LinearLayoutManager.VERTICAL, false);
        // The add tile uses ic_photo_add, and setSelectMax(5) below caps the grid at the same five
        // photos the picker allows.
        signPhotoAdapter = new SendUploadAdapter(this, presenter.getSignPhotoList(), R.drawable.ic_photo_add);
        recyclePhoto.setLayoutManager(fullyGridLayoutManager);
        signPhotoAdapter.setSelectMax(5);
        recyclePhoto.setAdapter(signPhotoAdapter);

        signPhotoAdapter.setAddPicListener(new SendUploadAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(View view) {
                selectSystemPhoto(SIGN_PHOTO_CODE);
            }
        });
        signPhotoAdapter.setOnRemoveLocalPicListener(new SendUploadAdapter.OnremoveLocalPicListener() {
            @Override
            public void removeLocalPic(int position) {
                // The index must fall inside the list; with 3 photos, position 3 removes nothing,
                // but the check and refresh below still run.
                if (presenter.getSignPhotoList().size() > 0) {
                    if (presenter.getSignPhotoList().size() > position) {
                        presenter.getSignPhotoList().remove(position);
                        // The presenter's id record is removed at the same index as the photo.
                        presenter.removeReturnIds(position);
                    }
                }
                // This runs after every removal attempt, including one that removed nothing.
                presenter.isAllImgIdExit();
                signPhotoAdapter.notifyDataSetChanged();
            }
        });
        signPhotoAdapter.setOnItemClickListener(new SendUploadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens at the tapped photo and can page through the whole list.
                PictureSelector.create(ReturnTakePictureActivity.this).externalPicturePreview(position, presenter.getSignPhotoList(), 0);
            }
        });
    }

    /**
     * Both modes require at least one image and compress the result at quality 60 without
     * cropping; the picker returns its result to onActivityResult.
     */
    private void selPic(boolean isCamera, int maxCount) {
        (isCamera ? PictureSelector.create(this).openCamera(PictureMimeType.ofImage()) :
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()))
                .loadImageEngine(SelectPicGlideEngine.createGlideEngine())
                .maxSelectNum(maxCount)
                .minSelectNum(1)
                .selectionMode(isCamera ? PictureConfig.SINGLE : PictureConfig.MULTIPLE).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .previewImage(false)
                .isCamera(isCamera)
                .enableCrop(false)
                .compress(true)
                .compressQuality(60)
                .previewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * On RESULT_OK, the compressed path of each selected item is collected in selection order and
     * sent with id and the grid tag. The LocalMedia list is then handed to the presenter. Any
     * other result hides the loading dialog shown before the picker opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            showLoadingDialog("上传中…");
            List<LocalMedia> objects = PictureSelector.obtainMultipleResult(data);
            List<String> photoList = new ArrayList<>();
            for (LocalMedia photo : objects) {
                photoList.add(photo.getCompressPath());
            }

            presenter.sendCompPic(this, photoList, id, 114);
            presenter.setSignPhotoList(objects);
        } else {
            hideProgress();
        }
    }

    @Override
    public void onClick(View v) {
        // The btn_finish_sign case can only fire after showBtnPickUpFinish has set this listener
        // on the button.
        switch (v.getId()) {
            case R.id.ll_back_icon:
                onBackPressed();
                break;
            case R.id.tv_look_img:
                showLook();
                break;
            case R.id.btn_finish_sign:
                // NoDoubleClick drops quick repeat taps, so one tap sends one commit.
                if (NoDoubleClick.noDoubleClick()) {
                    presenter.getCommitImgData(id);
                }
                break;
        }
    }

    @Override
    public void returnBeforePage(String version) {

    }

    /**
     * Shows a fixed sample image, R.drawable.img_send, rather than any photo the user took.
     */
    public void showLook() {
        new LookPictureDialog(this)
                .builder()
                .setImg(R.drawable.img_send)
                .show();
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

    /**
     * Any tag other than SIGN_PHOTO_CODE is ignored.
     */
    @Override
    public void adapterNotifyItem(int signPhoto) {
        if (signPhoto == SIGN_PHOTO_CODE) {
            signPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The button is enabled by attaching the listener; the blue background signals that state.
     */
    @Override
    public void showBtnPickUpFinish() {
        btnFinishSign.setOnClickListener(this);
        btnFinishSign.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void hideBtnPickUpFinish() {
        // Removing the listener disables the button; the hint color marks it as inactive.
        btnFinishSign.setOnClickListener(null);
        btnFinishSign.setBackgroundResource(R.color.color_main_btn_hint);
    }

    @Override
    public void CommitSuccess() {
        //跳转到扫码页面
        Intent intent=new Intent(this, PickUpScanActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        intent.putExtra("arrivePage",arrivePage);
        intent.putExtra("version",version);
        intent.putExtra("deliveryOrderId",deliveryOrderId);
        intent.putExtra("transOrderId",transOrderId);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When at least one photo is listed, leaving needs confirmation; with an empty list the
        // activity finishes at once.
        if (presenter.getSignPhotoList().size() > 0) {
            exitDialog();
        } else {
            finish();
        }
    }

    /**
     * Only the positive button finishes the activity; the negative button just closes the dialog.
     */
    public void exitDialog() {
        new CommonDialog(this).builder()
                .setTitle("温馨提示").setMsg("确定要终止图片上传并退出吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Recycles wordBitmap, if one is set, before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (wordBitmap != null) {
            wordBitmap.recycle();
            wordBitmap = null;
        }
        super.onDestroy();
    }

}
