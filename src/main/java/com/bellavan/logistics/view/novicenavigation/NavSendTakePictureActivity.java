/*
 * Collects up to five photos from the camera or the gallery into a three-column grid, speaks a
 * voice prompt on entry, and passes the order ids on to NavScanSignActivity when the finish button
 * is tapped. The shared state is signPhotoList: the adapter draws it, removals and picker results
 * change it, and isSignAllIdExit then turns the finish button on or off from its size. Picker
 * results come back through onActivityResult, which appends them and redraws the grid through
 * adapterNotifyItem. Leaving while photos are in the list goes through a confirmation dialog
 * instead of closing at once.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bellavan.logistics.adapter.PickupUploadAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.waybill.ITakePictureContact;
import com.bellavan.logistics.tool.SelectPicGlideEngine;
import com.bellavan.logistics.view.waybill.send.ScanSignActivity;
import com.bellavan.logistics.widget.dialog.LookPictureDialog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NavSendTakePictureActivity extends BaseActivity implements ITakePictureContact.ITakePictureView, View.OnClickListener {
    /**
     * Request code that adapterNotifyItem checks before it redraws the grid; onActivityResult
     * passes this same value, 114, so picker results always redraw the grid.
     */
    public static final int SIGN_PHOTO_CODE = 114;
    private PickupUploadAdapter signPhotoAdapter;
    private String photoFileUrl = "";
    /**
     * Records whether the last popup choice opened the camera (true) or the gallery (false); it is
     * set again on each choice.
     */
    private boolean isSelectCamera = true;
    private long deliveryOrderId;
    private long orderRelId;
    private long transOrderId;
    private String sendNum;
    private PopupBottom popupBottom;
    /**
     * Labels for the two popup rows; row 0 opens the camera and row 1 the gallery, matching the
     * positions handled in selectPhotoStatus.
     */
    private String[] photoList;

    @BindView(R.id.tv_look_img)
    TextView tvLookImg;

    private File imageFile;
    private Uri fileUri;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;

    @BindView(R.id.btn_finish_sign)
    TextView btnFinishSign;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Backing list for the grid; the adapter is built over this same list instance, so a change
     * here shows only after a notify call.
     */
    private List<LocalMedia> signPhotoList;
    /**
     * Released in onDestroy if it has been set.
     */
    private Bitmap wordBitmap;

    /**
     * 依赖注入
     */
    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void findId() {
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nav_send_take_picture);
        setShownTitle(getResources().getString(R.string.send_take_picture_title));
        ButterKnife.bind(this);
        setBackTextVisible(false);
        setTitleTextColor(R.color.black_text);

    }

    @Override
    protected void addOnListener() {
        // The back icon goes through onBackPressed, so it gets the same confirm-before-exit check
        // as the system back key.
        ll_back_icon.setOnClickListener(this);
        tvLookImg.setOnClickListener(this);
        btnFinishSign.setOnClickListener(this);
        // The list is created here and the adapter is built over it in processData, so this method
        // must run first or the adapter gets a null list.
        signPhotoList = new ArrayList<>();
    }

    @Override
    protected void processData() {
        // Missing extras default to 0 for the ids and null for sendNum; all four are passed on
        // unchanged to the next screen.
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);
        sendNum = getIntent().getStringExtra("sendNum");
        initAdapterOne();
        initPopupWindow();
        initSendPlanSpeak();
    }

    private void initSendPlanSpeak() {
        // The speech engine is set up before the two delayed calls that use it.
        xfSpeakInit();
        // Both callbacks are posted to the main thread with the same 10 ms delay; the empty text
        // is queued first, so it is spoken before the page prompt.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText("");
            }
        }, 10);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_6_2));
            }
        }, 10);
    }

    public void initPopupWindow() {
        popupBottom = new PopupBottom(this);
        photoList = new String[]{getResources().getString(R.string.fill_in_stores_photo_1), getResources().getString(R.string.fill_in_stores_photo_2)};
    }

    /**
     * 选择系统拍照
     */
    private void selectSystemPhoto(int requestCode) {
        // The popup rows are set again on each open, and selectPhotoStatus replaces the item
        // listener each time.
        popupBottom.setItemText(photoList);
        popupBottom.showPopupWindow();
        selectPhotoStatus(popupBottom, photoList, requestCode);
    }

    private void selectPhotoStatus(PopupBottom popup, String[] item, int requestCode) {
        popup.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // The camera is given 5 as its limit, but selPic sets single selection for
                        // the camera, so each trip returns one shot.
                        isSelectCamera = true;
                        selPic(true, 5);
                        break;
                    case 1:
                        isSelectCamera = false;
                        // The gallery limit is what is left of the five slots; for example, with 3
                        // photos already in the grid, the gallery allows 5 - 3 = 2 more.
                        selPic(false, (5 - signPhotoList.size()));
                        break;
                    default:
                        break;
                }
                // The popup is dismissed after any position, including positions not handled
                // above.
                popup.dismiss();
            }
        });
    }

    private void initAdapterOne() {
        FullyGridLayoutManager fullyGridLayoutManagerOne = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        signPhotoAdapter = new PickupUploadAdapter(this, signPhotoList, R.drawable.ic_photo_add);
        recyclePhoto.setLayoutManager(fullyGridLayoutManagerOne);
        //可添加几张图片上限
        signPhotoAdapter.setSelectMax(5);
        recyclePhoto.setAdapter(signPhotoAdapter);
        signPhotoAdapter.setAddPicListener(new PickupUploadAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(View view) {
                selectSystemPhoto(SIGN_PHOTO_CODE);
            }
        });

        //删除本地图片
        signPhotoAdapter.setOnRemoveLocalPicListener(new PickupUploadAdapter.OnremoveLocalPicListener() {
            @Override
            public void removeLocalPic(int pos) {
                // A position at or past the end is ignored, but the button state and the grid are
                // still refreshed.
                if (signPhotoList.size() > 0 && signPhotoList.size() > pos) {
                    signPhotoList.remove(pos);
                }
                isSignAllIdExit();
                signPhotoAdapter.notifyDataSetChanged();
            }
        });


        signPhotoAdapter.setOnItemClickListener(new PickupUploadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens the picker library's full-screen preview at the tapped position over the
                // current list.
                PictureSelector.create(NavSendTakePictureActivity.this).externalPicturePreview(position, signPhotoList, 0);
            }
        });
    }

    /**
     * 图片是否存在
     */
    public void isSignAllIdExit() {
        // At least one photo enables the finish button; an empty list disables it.
        if (signPhotoList.size() > 0) {
            showBtnPickUpFinish();
        } else {
            hideBtnPickUpFinish();
        }
    }

    /**
     * The camera opens in single-select mode and the gallery in multi-select mode; both return
     * through onActivityResult under request code 188.
     */
    private void selPic(boolean isCamera, int selectMaxCount) {
        PictureSelectionModel model;
        if (isCamera) {
            model = PictureSelector.create(NavSendTakePictureActivity.this).openCamera(PictureMimeType.ofImage());
        } else {
            model = PictureSelector.create(NavSendTakePictureActivity.this).openGallery(PictureMimeType.ofImage());
        }
        model.loadImageEngine(SelectPicGlideEngine.createGlideEngine())// 图片加载引擎
                .maxSelectNum(selectMaxCount)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(isCamera ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .previewImage(false)// 是否可预览图片
                .isCamera(isCamera)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .previewEggs(false)//预览图片时 是否增强左右滑动
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result carrying data is appended, whatever its request code; a cancel or a result
        // without data only hides the progress dialog.
        if (resultCode == RESULT_OK && intent != null) {
            List<LocalMedia> localList = PictureSelector.obtainMultipleResult(intent);
            signPhotoList.addAll(localList);
            isSignAllIdExit();
            // Passing 114 matches SIGN_PHOTO_CODE, so the grid is redrawn with the appended items.
            adapterNotifyItem(114);
        } else {
            hideProgress();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_icon:
                onBackPressed();
                break;
            case R.id.tv_look_img:
                showLook();
                break;
                case R.id.btn_finish_sign:
                    // NoDoubleClick keeps a quick double tap from opening the next screen twice.
                    if (NoDoubleClick.noDoubleClick()) {
                        Intent intent = new Intent(this, NavScanSignActivity.class);
                        intent.putExtra("deliveryOrderId", deliveryOrderId);
                        intent.putExtra("transOrderId", transOrderId);
                        intent.putExtra("orderRelId", orderRelId);
                        intent.putExtra("sendNum", sendNum);
                        // payStatus is "1" only when sendNum is exactly "2"; any other value,
                        // including a null sendNum, sends "0".
                        if ("2".equals(sendNum)) {
                            intent.putExtra("payStatus", "1");
                        } else {
                            intent.putExtra("payStatus", "0");
                        }

                        // If NavScanSignActivity is already in the task, CLEAR_TOP closes the
                        // activities above it; this method does not call finish itself.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    break;
            default:
                break;
        }
    }

    public void showLook() {
        new LookPictureDialog(this).builder().setImg(R.drawable.img_send).show();
    }

    @Override
    public void setSendUpPhotoFinishToNext() {
        Intent intent = new Intent(NavSendTakePictureActivity.this, ScanSignActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        intent.putExtra("orderRelId", orderRelId);
        intent.putExtra("payStatus", "0");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void adapterNotifyItem(int requestCode) {
        // Only the sign-photo request code redraws the grid; other codes are ignored.
        if (requestCode == SIGN_PHOTO_CODE) {
            signPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBtnPickUpFinish() {
        // The button is enabled by attaching this activity as its click listener;
        // hideBtnPickUpFinish removes the listener, so taps do nothing while the list is empty.
        btnFinishSign.setOnClickListener(this);
        btnFinishSign.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void hideBtnPickUpFinish() {
        btnFinishSign.setOnClickListener(null);
        btnFinishSign.setBackgroundResource(R.color.gray_c);
    }

    @Override
    public void onBackPressed() {
        // With photos in the list the user must confirm before leaving; an empty list closes at
        // once.
        if (signPhotoList.size() > 0) {
            exitDialog();
        } else {
            finish();
        }
    }

    public void exitDialog() {
        // Confirming finishes the screen, and the collected photos go with it; cancelling runs an
        // empty handler, so the list stays as it was.
        new CommonDialog(this).builder().setTitle("温馨提示").setMsg("确定要终止图片上传并退出吗？")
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
     * Left empty on this screen: the view contract declares these callbacks, but nothing here
     * reacts to them.
     */
    @Override
    public void returnBeforePage(String deliveryStr) {

    }

    @Override
    public void returnTerseBillPage() {

    }


    @Override
    public void setUpFinishToNext(boolean isFinish) {

    }

    @Override
    protected void onDestroy() {
        // The bitmap is recycled before super.onDestroy and set to null, so its pixel memory is
        // freed and the field is not used again.
        if (null != wordBitmap) {
            wordBitmap.recycle();
            wordBitmap = null;
        }
        super.onDestroy();
    }
}
