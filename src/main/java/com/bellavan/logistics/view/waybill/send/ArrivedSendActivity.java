/*
 * Shows the parent orders due at one delivery stop, with the receiver's name, phone and address,
 * and lets the courier either finish the stop or report it as undeliverable with a reason. The
 * delivery and dispatch order ids come from the Intent, and the list is reloaded from the
 * presenter on every resume. The presenter owns both the order list and the reason list. It calls
 * back into this view to refresh rows, fill the header, enable or disable the finish button, show
 * the reason dialog, or navigate once a request succeeds. Tapping a row opens the delivery detail
 * screen or the return check screen, depending on that order's status.
 */
package com.bellavan.logistics.view.waybill.send;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.bean.DialogChangeDistanceBean;
import com.bellavan.baseutillib.tools.system.ActivityPageManager;
import com.bellavan.baseutillib.widget.dialog.ChangeDistanceDialog;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.ArrivedSendPartAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedSendBean;
import com.bellavan.logistics.bean.pickup.CanNotDelivery;
import com.bellavan.logistics.bean.pickup.UploadOrderSuccessBean;
import com.bellavan.logistics.presenter.waybill.ArrivedSendPresentImpl;
import com.bellavan.logistics.presenter.waybill.IArrivedSendContact;
import com.bellavan.logistics.view.returnof.ReturnNaviActivity;
import com.bellavan.logistics.view.returnof.ReturnPickUpCheckActivity;
import com.bellavan.logistics.view.returnof.ReturnTakePictureActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 送达站点
 */
public class ArrivedSendActivity extends BaseActivity implements View.OnClickListener,
        IArrivedSendContact.IArrivedSendView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by activityComponent.inject in initInjector. It must be set before findId attaches
     * this view and before initAdapter reads the presenter's list.
     */
    @Inject
    ArrivedSendPresentImpl presenter;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_can_not_send)
    TextView tvCannotSend;
    @BindView(R.id.tv_send_addr)
    TextView tvSendAddr;
    @BindView(R.id.ll_send_header)
    LinearLayout llSendHeader;
    @BindView(R.id.tv_bottom_notice)
    TextView tvBottomNotice;
    @BindView(R.id.btn_send_finish)
    Button btnSendFinish;

    /**
     * Replaced by a new dialog each time showExceptionDialog runs, so it only ever refers to the
     * most recently shown reason dialog.
     */
    private ChangeDistanceDialog exceptionDialog;

    private long deliveryOrderId;  //配送单号
    private long transOrderId;   //调度单号
    public String orderId;   //客户端订单ID
    private ArrivedSendPartAdapter adapter;
    /**
     * Only whether this is null matters: any non-null value makes popStack close the return flow
     * screens.
     */
    private String isReturnDrawCome;    //是否从退货取件流程进入
    private boolean NotDoubleClick = true;

    @Override
    public void initInjector() {
        // Assigns the presenter field. Nothing else in this class can touch the presenter until
        // this has run.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle bundle) {
        initTitle();
    }

    private void initTitle() {
        // The layout must be inflated before ButterKnife.bind, because the binding looks up every
        // @BindView id inside it.
        setContentView(R.layout.activity_arrived_send);
        setBackIconVisibility(true);
        setLeftIcon(false);
        setShownTitle(getResources().getString(R.string.arrived_send_point));
        // Assigns all @BindView fields through ArrivedSendActivity_ViewBinding. A missing id or a
        // wrong view type throws here instead of leaving a null field.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Gives the base class the same presenter and attaches this screen, so the presenter's
        // callbacks reach the methods below.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // The finish button gets no listener here; showBottomBtn and hideBottomBtn attach and
        // remove it as the presenter decides.
        tvCannotSend.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        tvCannotSend.getPaint().setAntiAlias(true);//抗锯齿
        // ORing in the underline flag keeps the paint's existing flags, including the anti-alias
        // flag set just above.
        tvCannotSend.getPaint().setFlags(tvCannotSend.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A missing extra yields 0, and a deliveryOrderId of 0 makes onResume skip loading the
        // list.
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        isReturnDrawCome = getIntent().getStringExtra("isReturnDrawCome");

        initAdapter();
        popStack();
    }


    /**
     * Finishes the return-check, return-photo, return-navigation and pickup-scan screens, so back
     * navigation from here does not land in the finished return flow. It does nothing when the
     * screen was not opened from that flow.
     */
    private void popStack() {
        if (isReturnDrawCome == null) {
            return;
        }
        //finish了退货核对页面跳出栈
        ActivityPageManager.getInstance().finhActivityclass(ReturnPickUpCheckActivity.class);
        //finish退货拍照页面
        ActivityPageManager.getInstance().finhActivityclass(ReturnTakePictureActivity.class);
        //finish退货导航页面
        ActivityPageManager.getInstance().finhActivityclass(ReturnNaviActivity.class);
        //finish完成取件二维码页面
        ActivityPageManager.getInstance().finhActivityclass(PickUpScanActivity.class);
    }

    /**
     * 页面复刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the detail or return-check screens
        // once the user comes back to this one.
        if (deliveryOrderId != 0) {
            presenter.getArrivedSendListData(deliveryOrderId);
        }
    }


    private void initAdapter() {
        // The adapter keeps the list instance returned here. Later refreshes only show new data if
        // the presenter keeps filling that same list.
        adapter = new ArrivedSendPartAdapter(presenter.getParentOrderList());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows with no t payload ignore taps.
        if (presenter.getParentOrderList().get(position).t == null) {
            return;
        }
        //进入送货取货页面
        if (presenter.getParentOrderList().get(position).t.status == 10) {
            Intent intent = new Intent(this, SendBillTerseActivity.class);
            intent.putExtra("deliveryOrderId", deliveryOrderId);
            intent.putExtra("transOrderId", transOrderId);
            // CLEAR_TOP reuses an existing SendBillTerseActivity in the back stack and removes the
            // screens above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("orderRelId", presenter.getParentOrderList().get(position).t.orderRelId);
            startActivity(intent);
        } else if (presenter.getParentOrderList().get(position).t.status == 1) {
            Intent intent = new Intent(this, ReturnPickUpCheckActivity.class);
            // The order id is sent as a String built by concatenation, unlike the long ids passed
            // to the detail screen.
            intent.putExtra("id", "" + presenter.getParentOrderList().get(position).t.orderRelId);
            intent.putExtra("type", 0);
            intent.putExtra("arrivePage", "y");
            intent.putExtra("deliveryOrderId", deliveryOrderId);
            intent.putExtra("transOrderId", transOrderId);
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_finish:
                // This case is only reachable while showBottomBtn has attached this listener to
                // the button.
                presenter.sendCommitFinish(deliveryOrderId, transOrderId);
                break;
            case R.id.tv_can_not_send://无法送达
                //判断是否有商品退货
                if (presenter.isContentQuitGoods()) {
                    noSendSureDialog();
                } else {
                    //判断有没有获取过不能送达原因
                    if (presenter.getReasonList().size() == 0) {
                        presenter.getCanNotDeliverReason();
                    } else {
                        showExceptionDialog();
                    }
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void refreshUi() {
        // Does the same thing as adapterNotify; the presenter may call either one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCanNotReason() {
        showExceptionDialog();
    }


    private void showExceptionDialog() {
        final ArrayList<DialogChangeDistanceBean> list = new ArrayList<>();
        DialogChangeDistanceBean bean;
        // Builds one dialog entry per cached reason. A dataValue that is not an integer throws
        // NumberFormatException here.
        for (int i = 0; i < presenter.getReasonList().size(); i++) {
            bean = new DialogChangeDistanceBean();
            bean.id = Integer.parseInt(presenter.getReasonList().get(i).dataValue);
            bean.selectState = "2";
            bean.storeName = presenter.getReasonList().get(i).dataDesc;
            list.add(bean);
        }
        exceptionDialog = new ChangeDistanceDialog(this);
        exceptionDialog.builder(1)
                .setTitle("无法送达？请选择原因").setCountList(list)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确认", new ChangeDistanceDialog.onSelectedListenter() {
            @Override
            public void selectedPosition(int position) {
                // The position indexes the list built above, so bean.id is the parsed reason code
                // sent with the undeliverable request.
                DialogChangeDistanceBean bean = list.get(position);
                //调用无法送达接口
                presenter.getCanNotDeliver(deliveryOrderId, transOrderId, bean.id);
            }
        }).show();

    }

    /**
     * 设置顶部基本信息数据
     */
    @Override
    public void setArrivedSendBaseInfo(ArrivedSendBean bean) {
        // String concatenation turns a null name or phone into the text "null" instead of failing.
        tvUserName.setText("" + bean.receiverName);
        tvPhone.setText("" + bean.receiverPhone);
        tvSendAddr.setText(bean.address);
    }

    /**
     * 通知adater刷新数据
     */
    @Override
    public void adapterNotify() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 调用 无法送达,跳回到取件页面
     */
    @Override
    public void setIntentToPickUpActivity() {
        // This screen is not finished, so it stays beneath the pickup list in the back stack.
        Intent intent = new Intent(this, PickUpingActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("status", 1);
        startActivity(intent);
    }

    /**
     * 跳转到取件完成页面
     */
    @Override
    public void jumpCompleteActivity(CanNotDelivery delivery) {
        Intent intent = new Intent(this, PickupCompleteActivity.class);
        // The count is sent as a String, while expectedIncome keeps the type of the statistics
        // field.
        intent.putExtra("pointCount", "" + delivery.statistics.count);
        intent.putExtra("expectedIncome", delivery.statistics.expectedIncome);
        intent.putExtra("status", 2);
        intent.putExtra("transOrderId", transOrderId);
        startActivity(intent);
        // Finishing means back from the completion page does not return to this stop.
        finish();
    }

    /**
     * 显示底部btn
     */
    @Override
    public void showBottomBtn() {
        // Attaching the listener is what enables the button; the background only changes its look.
        btnSendFinish.setOnClickListener(this);
        btnSendFinish.setBackgroundResource(R.drawable.selector_btn_blue);
    }

    /**
     * 隐藏底部btn
     */
    @Override
    public void hideBottomBtn() {
        // Removing the listener makes taps do nothing while the button stays visible in gray.
        btnSendFinish.setOnClickListener(null);
        btnSendFinish.setBackgroundResource(R.drawable.shape_btn_gray);
    }


    @Override
    public void setCommitSuccess(UploadOrderSuccessBean bean) {
        // bean.last picks the exit. For the last stop it opens the completion page with the
        // statistics; otherwise it goes back to the pickup list with CLEAR_TOP, reusing any copy
        // already in the stack. This screen finishes in both cases.
        if (bean.last) {
            Intent intent2 = new Intent(this, PickupCompleteActivity.class);
            intent2.putExtra("pointCount", "" + bean.statistics.count);
            intent2.putExtra("expectedIncome", bean.statistics.expectedIncome);
            intent2.putExtra("status", 2);
            intent2.putExtra("transOrderId", transOrderId);
            startActivity(intent2);
            finish();
        } else {
            Intent intent = new Intent(this, PickUpingActivity.class);
            intent.putExtra("transOrderId", transOrderId);
            intent.putExtra("status", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 退货提示框
     */
    public void noSendSureDialog() {
        // The positive button, labelled 取消, only closes the dialog. The negative button, 继续,
        // proceeds to the undeliverable reasons.
        new CommonDialog(this).builder().setTitle("操作确认").setMsg("当前店铺需退货，无法送达后可在退货列表继续处理退货任务").setPositiveTextColor(R.color.color_main).setPositiveButton("取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setNegativeTextColor(R.color.color_59).setNegativeButton("继续",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断有没有获取过不能送达原因
                        if (presenter.getReasonList().size() == 0) {
                            presenter.getCanNotDeliverReason();
                        } else {
                            showExceptionDialog();
                        }
                    }

                }).show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showNoCanSend() {
        // The presenter decides whether the undeliverable link is offered, by calling this method
        // or hideNoCanSend.
        tvCannotSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoCanSend() {
        tvCannotSend.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
