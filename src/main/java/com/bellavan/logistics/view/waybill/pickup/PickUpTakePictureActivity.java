/*
 * Lets a user attach photos to a pickup order in three groups, each capped at three, and then
 * submit the pickup once the presenter allows it. Each group is a three-column grid whose adapter
 * is built over the injected presenter's list for that group, so those presenter lists are the
 * state the grids show. Tapping a grid's add cell opens a bottom popup offering camera or gallery.
 * The chosen group code is stored in selCode and read back in onActivityResult, which passes
 * compressed paths and the picked items to the presenter. The presenter then calls back through
 * the view interface to refresh a grid, enable or disable the submit button, or move to another
 * screen.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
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
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.baseutillib.widget.popup.PopupBottom;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.FullyGridLayoutManager;
import com.bellavan.logistics.adapter.PickupUploadAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.waybill.ITakePictureContact;
import com.bellavan.logistics.presenter.waybill.TakePicturePreImpl;
import com.bellavan.logistics.tool.SelectPicGlideEngine;
import com.bellavan.logistics.tool.TakePictureManager;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity;
import com.bellavan.logistics.widget.dialog.LookPictureDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PickUpTakePictureActivity extends BaseActivity implements View.OnClickListener, ITakePictureContact.ITakePictureView {

    @BindView(R.id.tv_up_pick_up)
    TextView tvUpPickUp;
    @BindView(R.id.recycle_pick_up)
    RecyclerView recyclePickUp;
    @BindView(R.id.tv_up_goods_img)
    TextView tvUpGoodsImg;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.tv_supplier_img)
    TextView tvSupplierImg;
    @BindView(R.id.recycle_supplier)
    RecyclerView recycleSupplier;
    @BindView(R.id.btn_sure_commit)
    TextView btnSureCommit;
    /**
     * One adapter per photo group, each given the presenter's matching list, so edits to that list
     * appear after notifyDataSetChanged.
     */
    private PickupUploadAdapter pickUpImgAdapter;
    private PickupUploadAdapter goodsImgAdapter;
    private PickupUploadAdapter doorAdapter;
    private PopupBottom popupBottom;

    /**
     * Group codes that tell selPic, compPic and adapterNotifyItem which of the three photo lists
     * and grids an action is for.
     */
    public static final int PICKUP_IMG_CODE = 111;
    public static final int GOODS_IMG_CODE = 112;
    public static final int DOOR_IMG_CODE = 113;
    /**
     * Read from the launching Intent in processData; each is 0 when its extra is absent.
     */
    private long pickupOrderId;
    private long transOrderId;
    private long version;
    private boolean isOpenLook;
    private List<LocalMedia> pickUpImgData;
    private List<LocalMedia> goodsImgData;
    private List<LocalMedia> doorImgData;
    /**
     * Per-group photo limit; selPic subtracts the photos already in the group to get how many more
     * may be picked.
     */
    int maxSelPic = 3;
    /**
     * Group that the next picker result belongs to, starting as the pickup group; selPic sets it
     * before the picker opens and onActivityResult reads it.
     */
    int selCode = PICKUP_IMG_CODE;
    @Inject
    TakePicturePreImpl presenter;
    private TakePictureManager takePictureManager;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pick_up_take_picture);
        setBackIconVisibility(true);
        setShownTitle(getResources().getString(R.string.pick_up_img_title));
        setRightTextVisibility(true);
        setRightText(getResources().getString(R.string.pick_up_img_show));
        // Binding comes after setContentView so the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Hands the presenter to the base class and attaches this activity as its view so the
        // presenter's callbacks reach it.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // The submit button is not wired here; showBtnPickUpFinish and hideBtnPickUpFinish attach
        // and detach its listener.
        tv_right.setOnClickListener(this);
        ll_back_icon.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        // The ids are kept for the upload calls and for the extras sent to later screens.
        pickupOrderId = getIntent().getLongExtra("pickupOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        version = getIntent().getLongExtra("version", 0);
        // The grids must exist before any picker result or presenter callback arrives, since both
        // use the adapters.
        initAdapterOne();
        initAdapterTow();
        initAdapterThree();
        initPopupWindow();
    }

    /**
     * Popup labels; position 0 opens the camera and position 1 the gallery in selectPhotoStatus.
     */
    private String[] photoList;

    public void initPopupWindow() {
        popupBottom = new PopupBottom(this);
        photoList = new String[]{getResources().getString(R.string.fill_in_stores_photo_1), getResources().getString(R.string.fill_in_stores_photo_2)};
    }

    /**
     * All three groups share one popup; its click listener is replaced on each call, so the code
     * captured here decides which group the pick goes to.
     */
    private void selectSystemPhoto(int code) {
        popupBottom.setItemText(photoList);
        popupBottom.showPopupWindow();
        selectPhotoStatus(popupBottom, photoList, code);
    }

    //资源选择
    private void selectPhotoStatus(final PopupBottom popup, String[] items, final int code) {
        // Any other position only closes the popup without opening a picker.
        popup.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        selPic(true, code);
                        break;
                    case 1:
                        selPic(false, code);
                        break;
                    default:
                        popup.dismiss();
                        break;
                }
                popup.dismiss();
            }
        });
    }

    /**
     * Works out how many photos the group can still take, e.g. with 1 photo already in the pickup
     * list the picker allows 3 - 1 = 2. It then opens the camera in single mode or the gallery in
     * multiple mode, and the result arrives in onActivityResult.
     */
    private void selPic(boolean camera, int selCode) {
        // Stored on the field so onActivityResult knows the target group; the parameter shadows
        // the field of the same name.
        this.selCode = selCode;
        // Local copy, so a code matching no group keeps the full limit of 3.
        int maxSelPic = this.maxSelPic;
        if (selCode == PICKUP_IMG_CODE) {
            int selIndex = presenter.getPickUpImgList().size();
            maxSelPic = this.maxSelPic - selIndex;
        } else if (selCode == GOODS_IMG_CODE) {
            int selIndex = presenter.getGoodsImgList().size();
            maxSelPic = this.maxSelPic - selIndex;
        } else if (selCode == DOOR_IMG_CODE) {
            int selIndex = presenter.getDoorImgList().size();
            maxSelPic = this.maxSelPic - selIndex;
        }
        PictureSelectionModel selector;
        if (camera) {
            selector = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        } else {
            selector = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        }
        selector.loadImageEngine(SelectPicGlideEngine.createGlideEngine())//实现PictureSelector中的图片加载器,通过activity,fragmentActivity,fragment实现
                .maxSelectNum(maxSelPic)// 最多选择几张
                .minSelectNum(1)// 最小选择数量
                .selectionMode(camera ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置屏幕的方向
                .previewImage(false)// 是否可预览图片
                .isCamera(camera)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(60)// 压缩图片清晰度
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不进行压缩
                .forResult(188);
    }


    /**
     * Routes every OK result by the stored selCode, not by requestCode. For the matching group it
     * collects each item's compressed path, hands them to compPic with the pickup order id, and
     * then passes the picked items to that group's setter. A selCode matching no group ignores the
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMedias;
            switch (selCode) {
                case PICKUP_IMG_CODE:
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> pathList = new ArrayList<>();
                    for (LocalMedia m : localMedias) {
                        pathList.add(m.getCompressPath());
                    }
                    presenter.compPic(this, pathList, pickupOrderId, PICKUP_IMG_CODE);
                    presenter.setPickUpImgList(localMedias);
                    break;
                case GOODS_IMG_CODE:
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> pathList2 = new ArrayList<>();
                    for (LocalMedia m : localMedias) {
                        pathList2.add(m.getCompressPath());
                    }
                    presenter.compPic(this, pathList2, pickupOrderId, GOODS_IMG_CODE);
                    presenter.setGoodsImgList(localMedias);
                    break;
                case DOOR_IMG_CODE:
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> pathList3 = new ArrayList<>();
                    for (LocalMedia m : localMedias) {
                        pathList3.add(m.getCompressPath());
                    }
                    presenter.compPic(this, pathList3, pickupOrderId, DOOR_IMG_CODE);
                    presenter.setDoorImgList(localMedias);
                    break;
            }
        } else {
            // Any non-OK result, such as leaving the picker without choosing, closes the loading
            // dialog.
            hideProgress();
        }
    }

    /**
     * Builds the pickup-photo grid: three columns, an add cell limited to three items, and the
     * presenter's pickup list as data.
     */
    private void initAdapterOne() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        pickUpImgAdapter = new PickupUploadAdapter(this, presenter.getPickUpImgList(), R.drawable.ic_photo_three);
        recyclePickUp.setLayoutManager(manager);
        pickUpImgAdapter.setSelectMax(3);
        recyclePickUp.setAdapter(pickUpImgAdapter);
        pickUpImgAdapter.setAddPicListener(new PickupUploadAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(View v) {
                selectSystemPhoto(PICKUP_IMG_CODE);
            }
        });
        // Removes the item at this position from both the photo list and the id list, which are
        // kept at matching positions. Each removal is skipped when its list is empty.
        // isAllImgIdExit runs before the grid is redrawn.
        pickUpImgAdapter.setOnRemoveLocalPicListener(new PickupUploadAdapter.OnremoveLocalPicListener() {
            @Override
            public void removeLocalPic(int position) {
                if (presenter.getPickUpImgList().size() > 0) {
                    presenter.getPickUpImgList().remove(position);
                }
                if (presenter.getPickIds().size() > 0) {
                    presenter.getPickIds().remove(position);
                }
                presenter.isAllImgIdExit();
                pickUpImgAdapter.notifyDataSetChanged();
            }
        });
        // Tapping a thumbnail opens a full-screen preview of the whole group, starting at the
        // tapped position.
        pickUpImgAdapter.setOnItemClickListener(new PickupUploadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelector.create(PickUpTakePictureActivity.this).externalPicturePreview(position, presenter.getPickUpImgList(), 0);
            }
        });
    }

    /**
     * Same setup as initAdapterOne, for the goods group and its id list.
     */
    private void initAdapterTow() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        goodsImgAdapter = new PickupUploadAdapter(this, presenter.getGoodsImgList(), R.drawable.ic_photo_three);
        recycleGoods.setLayoutManager(manager);
        goodsImgAdapter.setSelectMax(3);
        recycleGoods.setAdapter(goodsImgAdapter);
        goodsImgAdapter.setAddPicListener(new PickupUploadAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(View v) {
                selectSystemPhoto(GOODS_IMG_CODE);
            }
        });
        goodsImgAdapter.setOnRemoveLocalPicListener(new PickupUploadAdapter.OnremoveLocalPicListener() {
            @Override
            public void removeLocalPic(int position) {
                if (presenter.getGoodsImgList().size() > 0) {
                    presenter.getGoodsImgList().remove(position);
                }
                if (presenter.getGoodsIds().size() > 0) {
                    presenter.getGoodsIds().remove(position);
                }
                presenter.isAllImgIdExit();
                goodsImgAdapter.notifyDataSetChanged();
            }
        });
        goodsImgAdapter.setOnItemClickListener(new PickupUploadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelector.create(PickUpTakePictureActivity.this).externalPicturePreview(position, presenter.getGoodsImgList(), 0);
            }
        });
    }

    /**
     * Same setup as initAdapterOne, for the third grid, backed by the door list and door ids.
     */
    private void initAdapterThree() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        doorAdapter = new PickupUploadAdapter(this, presenter.getDoorImgList(), R.drawable.ic_photo_three);
        recycleSupplier.setLayoutManager(manager);
        doorAdapter.setSelectMax(3);
        recycleSupplier.setAdapter(doorAdapter);
        doorAdapter.setAddPicListener(new PickupUploadAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick(View v) {
                selectSystemPhoto(DOOR_IMG_CODE);
            }
        });
        doorAdapter.setOnRemoveLocalPicListener(new PickupUploadAdapter.OnremoveLocalPicListener() {
            @Override
            public void removeLocalPic(int position) {
                if (presenter.getDoorImgList().size() > 0) {
                    presenter.getDoorImgList().remove(position);
                }
                if (presenter.getDoorIds().size() > 0) {
                    presenter.getDoorIds().remove(position);
                }
                presenter.isAllImgIdExit();
                doorAdapter.notifyDataSetChanged();
            }
        });
        doorAdapter.setOnItemClickListener(new PickupUploadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelector.create(PickUpTakePictureActivity.this).externalPicturePreview(position, presenter.getDoorImgList(), 0);
            }
        });
    }

    /**
     * Handles the title bar's right text, the back icon and submit; the submit case only fires
     * while showBtnPickUpFinish has set this as the button's listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                showLook();
                break;
            case R.id.btn_sure_commit:
                // Sends the version taken from the Intent with the finish request.
                presenter.reqPickupFinish(version);
                break;
            case R.id.ll_back_icon:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows a fixed example image in a dialog.
     */
    public void showLook() {
        new LookPictureDialog(this).builder().setImg(R.drawable.img_pick_up).show();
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the presenter with a group code to redraw that group's grid; any other code does
     * nothing.
     */
    @Override
    public void adapterNotifyItem(int code) {
        switch (code) {
            case PICKUP_IMG_CODE:
                pickUpImgAdapter.notifyDataSetChanged();
                break;
            case GOODS_IMG_CODE:
                goodsImgAdapter.notifyDataSetChanged();
                break;
            case DOOR_IMG_CODE:
                doorAdapter.notifyDataSetChanged();
                break;
        }
    }

    //返回到上一页
    @Override
    public void returnBeforePage(String msg) {
        exceptionDialog(msg);
    }


    /**
     * Enables submit by attaching the listener and the blue background. hideBtnPickUpFinish
     * reverses both, so the button looks and acts disabled without calling setEnabled.
     */
    @Override
    public void showBtnPickUpFinish() {
        btnSureCommit.setOnClickListener(this);
        btnSureCommit.setBackgroundResource(R.drawable.selector_item_btn_blue);

    }

    @Override
    public void hideBtnPickUpFinish() {
        btnSureCommit.setOnClickListener(null);
        btnSureCommit.setBackgroundResource(R.color.gray_c);
    }

    /**
     * Picks the next screen after the finish request. When isCommitCon is true, the complete
     * screen gets both ids and status 1; otherwise PickUpingActivity gets only the transport id.
     * This activity finishes in both cases.
     */
    @Override
    public void setUpFinishToNext(boolean isCommitCon) {
        if (isCommitCon) {
            Intent intent = new Intent(PickUpTakePictureActivity.this, PickupCompleteActivity.class);
            intent.putExtra("transOrderId", transOrderId);
            intent.putExtra("pickupOrderId", pickupOrderId);
            intent.putExtra("status", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(PickUpTakePictureActivity.this, PickUpingActivity.class);
            intent.putExtra("transOrderId", transOrderId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void setSendUpPhotoFinishToNext() {
    }

    /**
     * Notice with one button that goes to ArrivedPickupActivity with both ids.
     * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an instance of it already in the task.
     */
    @Override
    public void returnTerseBillPage() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.builder().setTitle("温馨提示").setMsg(getResources().getString(R.string.pick_up_exce_notice_text)).setCancelable(false)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PickUpTakePictureActivity.this, ArrivedPickupActivity.class);
                        intent.putExtra("transOrderId", transOrderId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("pickupOrderId", pickupOrderId);
                        startActivity(intent);
                        finish();
                    }
                }).show();
        // Back key and outside taps are both turned off, so the button is the only way out of the
        // dialog.
        dialog.setOnBackKeyClose(false);
        dialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * Same pattern as returnTerseBillPage, but it shows the given message and goes to
     * PickUpingActivity.
     */
    public void exceptionDialog(String msg) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.builder().setTitle("温馨提示").setMsg(msg).setCancelable(false)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PickUpTakePictureActivity.this, PickUpingActivity.class);
                        intent.putExtra("transOrderId", transOrderId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("pickupOrderId", pickupOrderId);
                        startActivity(intent);
                        finish();
                    }
                }).show();
        dialog.setOnBackKeyClose(false);
        dialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * Asks for confirmation only when isUpImgExit reports true; otherwise the activity closes at
     * once.
     */
    @Override
    public void onBackPressed() {
        if (presenter.isUpImgExit()) {
            exitDialog();
        } else {
            finish();
        }

    }

    /**
     * Only the confirm button calls finish; the cancel handler is empty.
     */
    public void exitDialog() {
        new CommonDialog(this).builder().setTitle("温馨提示").setMsg("确定要终止图片上传并退出吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }


}
