/*
 * Lets the user attach up to three photos per category to a pickup order and shows them as
 * removable thumbnails. Tapping the add icon sets choiceType and opens a bottom popup whose items
 * choose camera or gallery. The picture selector is then launched with request code 188. Its
 * result is appended to the list for choiceType and passed to the presenter with the order id and
 * category. The presenter's adapterNotifyItem callback redraws the thumbnails. choiceType is the
 * shared state that routes each step to the right list.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.baseutillib.tools.system.DensityUtil;
import com.bellavan.baseutillib.widget.popup.PopupBottom;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.waybill.ITakePictureContact;
import com.bellavan.logistics.presenter.waybill.TakePicturePreImpl;
import com.bellavan.logistics.tool.SelectPicGlideEngine;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 拍照界面
 */
public class PickUpTakePicture2Activity extends BaseActivity implements View.OnClickListener, ITakePictureContact.ITakePictureView {

    /**
     * Set by activityComponent.inject in initInjector; it must be in place before findId, which
     * stores it as mPresenter and calls attachView on it.
     */
    @Inject
    TakePicturePreImpl presenter;

    private long pickupOrderId;
    private long transOrderId;
    private long version;

    /**
     * Category codes held in choiceType; the same code goes to the presenter with each batch of
     * photos.
     */
    private final int ORDERSHEETPIC = 111;//运单照片
    private final int GOODSPIC = 112;//货物照片
    private final int DOORPIC = 113;//门店照片
    private String[] photoList;

    //选择图片
    private int choiceType = ORDERSHEETPIC;
    /**
     * Per-category cap: selPic asks the selector only for the remaining slots, and
     * addOrderSheetPic refuses to open the popup once a list is full.
     */
    private int maxChoice = 3;//最大选择数量

    /**
     * Photos already chosen per category, appended in onActivityResult and drawn by
     * createLocationPic, which also removes entries by position when a thumbnail is deleted.
     */
    List<LocalMedia> orderSheetPic = new ArrayList<>();
    List<LocalMedia> goodsPic = new ArrayList<>();
    List<LocalMedia> doorPic = new ArrayList<>();

    @BindView(R.id.iv_add_order_sheet_pic)
    ImageView ivAddOrderSheetPic;
    @BindView(R.id.ll_add_order_sheet_pic)
    LinearLayout llAddOrderSheetPic;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pick_up_take_picture2);
        setBackIconVisibility(true);
        setShownTitle(getResources().getString(R.string.pick_up_img_title));
        setRightTextVisibility(true);
        setRightText(getResources().getString(R.string.pick_up_img_show));
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        ivAddOrderSheetPic.setOnClickListener(this);
    }

    LayoutInflater mLayoutInflater;
    @Override
    protected void processData() {
        mLayoutInflater = LayoutInflater.from(this);
        // Missing extras read as 0.
        pickupOrderId = getIntent().getLongExtra("pickupOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        version = getIntent().getLongExtra("version", 0);

        initPage();

    }

    private void initPage() {
        // Built here so addOrderSheetPic can show it; item 0 opens the camera and item 1 the
        // gallery, matching the order of photoList.
        popupBottom = new PopupBottom(this);
        photoList = new String[]{getResources().getString(R.string.fill_in_stores_photo_1),
                getResources().getString(R.string.fill_in_stores_photo_2)};
        popupBottom.setItemText(photoList);
        popupBottom.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (index == 0) {
                    selPic(true);
                } else if (index == 1) {
                    selPic(false);
                }
            }
        });
    }

    private void selPic(boolean isCamera) {
        // Remaining slots for the current category, e.g. one order sheet photo already held gives
        // 3 - 1 = 2; the starting value of 3 stays only if choiceType matches none of the codes.
        int maxNum = maxChoice;
        if (choiceType == ORDERSHEETPIC) {
            maxNum = maxChoice - orderSheetPic.size();
        } else if (choiceType == GOODSPIC) {
            maxNum = maxChoice - goodsPic.size();
        } else if (choiceType == DOORPIC) {
            maxNum = maxChoice - doorPic.size();
        }

        // Selector mode values: 1 for the camera path, 2 for the gallery path.
        int selectionMode = isCamera ? 1 : 2;//拍照单选，相册多选

        // Both branches return the same builder type, so the options below apply to either source;
        // forResult(188) ties the answer to the matching case in onActivityResult.
        PictureSelectionModel pictureSelectionModel = isCamera
                ? PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                : PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel
                .loadImageEngine(SelectPicGlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(selectionMode)// 多选 or 单选
                .setRequestedOrientation(1)// 竖屏
                .previewImage(false)// 是否可预览图片
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    //结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing, so the lists and thumbnails stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://图片选择
                    // 图片选择结果回调
                    List<LocalMedia> URIs = PictureSelector.obtainMultipleResult(data);

                    // Compressed paths are collected, since compress(true) was requested in
                    // selPic.
                    List<String> urls = new ArrayList<>();
                    for (LocalMedia localMedia : URIs) {
                        urls.add(localMedia.getCompressPath());
                    }

                    // The new items join the list for choiceType before the presenter is called,
                    // so a later adapterNotifyItem redraws them together with earlier ones.
                    addToLocation(URIs);

                    presenter.compPic(this, urls, pickupOrderId, choiceType);
                    presenter.setPickUpImgList(URIs);

                    break;
            }
        }

    }

    private void addToLocation(List<LocalMedia> list) {

        if (choiceType == ORDERSHEETPIC) {
            orderSheetPic.addAll(list);
        } else if (choiceType == GOODSPIC) {
            goodsPic.addAll(list);
        } else if (choiceType == DOORPIC) {
            doorPic.addAll(list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_order_sheet_pic://添加运单拍照
                addOrderSheetPic();
                break;
        }
    }

    private void addOrderSheetPic() {
        choiceType = ORDERSHEETPIC;

        // A full list shows a toast here instead of opening a selector that would ask for zero
        // photos.
        if (orderSheetPic.size() >= maxChoice) {
            Toast.makeText(PickUpTakePicture2Activity.this, "最多上传" + maxChoice + "张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        popupBottom.showPopupWindow();
    }


    @Override
    public void returnTerseBillPage() {

    }

    @Override
    public void setSendUpPhotoFinishToNext() {

    }

    @Override
    public void setUpFinishToNext(boolean isSelected) {

    }

    @Override
    public void adapterNotifyItem(int sendUpType) {
        // sendUpType is not read; the redraw follows choiceType.
        showPic();
    }

    private void showPic() {
        if (choiceType == ORDERSHEETPIC) {
            createLocationPic(orderSheetPic, llAddOrderSheetPic, presenter.getPickIds());
        }
    }

    private void createLocationPic(final List<LocalMedia> list, final LinearLayout content, final List<Long> ids) {
        // Old thumbnails are cleared first so each redraw rebuilds the row from the list; with no
        // ids from the presenter the row stays empty even if the list has items.
        content.removeAllViews();
        if (ids.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = list.get(i);
            final RelativeLayout itemView = (RelativeLayout) mLayoutInflater.inflate(R.layout.item_pic_info, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(PickUpTakePicture2Activity.this,
                    90),
                    DensityUtil.dip2px(PickUpTakePicture2Activity.this, 90));
            params.rightMargin = DensityUtil.dip2px(PickUpTakePicture2Activity.this, 10);
            itemView.setLayoutParams(params);
            // Child 0 of item_pic_info is taken as the photo and child 1 as the delete button; the
            // casts depend on that layout order.
            ImageView ivPic = (ImageView) itemView.getChildAt(0);
            ImageView ivDelete = (ImageView) itemView.getChildAt(1);

            // The current position is read from the row, so remove() acts by index on both the
            // id list and the local photo list.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = content.indexOfChild(itemView);
                    content.removeView(itemView);
                    ids.remove(index);
                    list.remove(index);

                }
            });

            // Loads from the compressed file path, the same path that was sent to the presenter.
            GlideUtil.loadLocaltionPic(localMedia.getCompressPath(), ivPic);

            content.addView(itemView);

        }

    }

    @Override
    public void showBtnPickUpFinish() {

    }

    @Override
    public void hideBtnPickUpFinish() {

    }

    @Override
    public void showProgress() {
        showLoadingDialog("上传中");
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void returnBeforePage(String transOrderId) {

    }


    /**
     * Created in initPage during processData; addOrderSheetPic needs it to be set.
     */
    private PopupBottom popupBottom;
}
