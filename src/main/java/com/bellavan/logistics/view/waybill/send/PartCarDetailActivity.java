/*
 * Shows one delivery order whose delivery was partly cancelled. It puts the order number and time
 * at the top, then goods rows in four containers and one card per outside delivery, and two tabs
 * switch between the already-sent and not-sent sections. processData reads the order id and
 * fatherOrderNo from the launching Intent and asks the injected presenter for the data. When
 * setPartSendData is called back, the row lists are read from the presenter's getters, not from
 * the bean. A delivery card's phone icon opens a confirmation dialog that opens the dialer once
 * CALL_PHONE is granted.
 */
package com.bellavan.logistics.view.waybill.send;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.GoodsDetailListBean;
import com.bellavan.logistics.bean.pickup.PartSendBean;
import com.bellavan.logistics.bean.pickup.PartSendData;
import com.bellavan.logistics.presenter.waybill.PartCarDetailContact;
import com.bellavan.logistics.presenter.waybill.PartCarDetailPreImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 部分取消配送订单和商品列表信息
 */

public class PartCarDetailActivity extends BaseActivity implements PartCarDetailContact.IPartCarDetailView
        , View.OnClickListener {
    /**
     * Read from the "transOrderId" extra in processData; it is 0 when the extra is missing.
     */
    private long transOrderId;
    private long deliveryOrderId;
    /**
     * Read from the "fatherOrderNo" extra; it is null when the Intent lacks it and is passed to
     * the presenter as is.
     */
    private String fatherOrderNo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_buy_order_time)
    TextView tvBuyOrderTime;
    @BindView(R.id.ll_my_send_goods)
    LinearLayout llMySendGoods;
    @BindView(R.id.ll_send_form_out)
    LinearLayout llSendFormOut;
    @BindView(R.id.tv_already_send)
    TextView tvAlreadySend;
    @BindView(R.id.view_already_send)
    View viewAlreadySend;
    /**
     * Tab header for the already-sent section; its clicks reach onClick, which shows
     * llAlreadySendOrderItem.
     */
    @BindView(R.id.ll_already_send)
    LinearLayout llAlreadySend;
    @BindView(R.id.tv_no_send)
    TextView tvNoSend;
    @BindView(R.id.view_no_send)
    View viewNoSend;
    /**
     * Tab header for the not-sent section; its clicks reach onClick, which shows
     * llNoSendOrderItem.
     */
    @BindView(R.id.ll_no_send)
    LinearLayout llNoSend;
    @BindView(R.id.ll_already_send_order_item)
    LinearLayout llAlreadySendOrderItem;
    @BindView(R.id.ll_no_start_send_goods)
    LinearLayout llNoStartSendGoods;
    @BindView(R.id.ll_already_cancel)
    LinearLayout llAlreadyCancel;
    @BindView(R.id.ll_no_send_order_item)
    LinearLayout llNoSendOrderItem;
    /**
     * Filled by Dagger when initInjector runs. findId and processData dereference it, so injection
     * has to happen before either of them.
     */
    @Inject
    PartCarDetailPreImpl presenter;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_part_car_detail);
        setShownTitle(R.string.part_car_send_title);
        // Binding must follow setContentView, because the @BindView lookups search the inflated
        // content and fail for ids that are not yet in it.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Publishes the presenter to BaseActivity's mPresenter field and registers this activity
        // as the presenter's view.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // Only the two tab headers get this activity as their listener, so onClick's switch sees
        // only their ids.
        llAlreadySend.setOnClickListener(this);
        llNoSend.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        // getLongExtra falls back to 0 when the key is absent and getStringExtra falls back to
        // null. Both values go to the presenter unchanged.
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        fatherOrderNo = getIntent().getStringExtra("fatherOrderNo");
        presenter.getPartCarData(transOrderId, fatherOrderNo);
    }

    /**
     * 设置部分取消商品信息显示数据
     *
     * @param bean
     */
    @Override
    public void setPartSendData(PartSendBean bean) {
        // Only the order number and order time come from the bean; the goods lists below are
        // pulled from the presenter.
        tvOrderNum.setText("订单编号：" + bean.orderNO);
        tvBuyOrderTime.setText("下单时间：" + bean.orderTime);
        //我的配送商品列表
        setMySendFormData();
        // The two calls chain on: setMySendFormData ends by filling the outside delivery cards,
        // and this one ends by filling the cancelled goods, so all four containers are filled
        // here. Containers are never cleared, so a repeated call appends a second copy of every
        // row.
        setNoSendOrderFormData();
    }

    /**
     * 设置我的配送商品列表
     */
    private void setMySendFormData() {
        // The getter is called for the size check, for each loop test and for each get, so the
        // list has to stay the same for the whole loop. An empty list adds no rows and still falls
        // through to otherSendView.
        if (presenter.getMySendList().size() > 0) {
            for (int i = 0; i < presenter.getMySendList().size(); i++) {
                final GoodsDetailListBean bean = presenter.getMySendList().get(i);
                // Inflated without a parent and then appended to llMySendGoods. Each row shows an
                // image, the name, the specification and three counts.
                final View itemView = LayoutInflater.from(this).inflate(R.layout.item_send_part_car_detail, null);
                final ImageView iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
                GlideUtil.setImageView(this, bean.goodsImageUrl, iv_img);
                TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                TextView tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
                TextView tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
                TextView tv_last_amount = (TextView) itemView.findViewById(R.id.tv_last_amount);
                TextView tv_return_amount = (TextView) itemView.findViewById(R.id.tv_return_amount);
                tv_name.setText(bean.goodsName);
                tv_detail.setText(bean.specification);
                // Each count is concatenated to a String so that setText receives text; if the
                // field is an int, passing it alone would select setText's resource-id overload.
                tv_amount.setText(bean.goodsCount + "");
                tv_last_amount.setText(bean.goodsDeliverCount + "");
                tv_return_amount.setText(bean.goodsRetunCount + "");
                llMySendGoods.addView(itemView);
            }
        }
        // Runs after the own-delivery rows whether or not there were any.
        otherSendView();
    }

    /**
     * 部分取消外部分单商品列表展示
     */

    public void otherSendView() {
        // Builds one card per outside delivery entry, with the driver name, the delivery status
        // and the completion time. The entry's goods rows then go into the card's own
        // ll_form_inner container.
        if (presenter.getOtherSendList().size() > 0) {
            for (int i = 0; i < presenter.getOtherSendList().size(); i++) {
                // Declared final so the phone click listener below captures this iteration's
                // entry; a tap dials the number of the card it belongs to.
                final PartSendData partSendData = presenter.getOtherSendList().get(i);
                final View itemView = LayoutInflater.from(this).inflate(R.layout.item_part_car_send_inner_from, null);
                final LinearLayout ll_form_inner = (LinearLayout) itemView.findViewById(R.id.ll_form_inner);
                TextView tv_sender_name = (TextView) itemView.findViewById(R.id.tv_sender_name);
                TextView tv_send_state = (TextView) itemView.findViewById(R.id.tv_send_state);
                TextView tv_send_time = (TextView) itemView.findViewById(R.id.tv_send_time);
                tv_sender_name.setText("配送员：" + partSendData.driverName);
                tv_send_state.setText(partSendData.deliveryStatus);
                tv_send_time.setText(partSendData.completeTime);
                final ImageView iv_sender_phone = (ImageView) itemView.findViewById(R.id.iv_sender_phone);
                iv_sender_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog(partSendData.phoneNumber);
                    }
                });
                // A card is attached to llSendFormOut only when its goods list is non-null. A null
                // list drops the whole card, including the driver and phone, while an empty list
                // still adds a card with no goods rows.
                if (partSendData.goodsDetailList != null) {
                    for (int j = 0; j < partSendData.goodsDetailList.size(); j++) {
                        final GoodsDetailListBean bean = partSendData.goodsDetailList.get(j);
                        final View childView = LayoutInflater.from(this).inflate(R.layout.item_send_part_car_detail, null);
                        final ImageView iv_img = (ImageView) childView.findViewById(R.id.iv_img);
                        GlideUtil.setImageView(this, bean.goodsImageUrl, iv_img);
                        TextView tv_name = (TextView) childView.findViewById(R.id.tv_name);
                        TextView tv_detail = (TextView) childView.findViewById(R.id.tv_detail);
                        TextView tv_amount = (TextView) childView.findViewById(R.id.tv_amount);
                        TextView tv_last_amount = (TextView) childView.findViewById(R.id.tv_last_amount);
                        TextView tv_return_amount = (TextView) childView.findViewById(R.id.tv_return_amount);
                        tv_name.setText(bean.goodsName);
                        tv_detail.setText(bean.specification);
                        tv_amount.setText(bean.goodsCount + "");
                        tv_last_amount.setText(bean.goodsDeliverCount + "");
                        tv_return_amount.setText(bean.goodsRetunCount + "");
                        ll_form_inner.addView(childView);
                    }
                    llSendFormOut.addView(itemView);
                }
            }
        }
    }

    /**
     * 未开始配送商品列表数据
     */
    private void setNoSendOrderFormData() {

        // Uses the same row layout and fields as the own-delivery list and places the rows into
        // llNoStartSendGoods.
        if (presenter.getNoStartSendList().size() > 0) {
            for (int i = 0; i < presenter.getNoStartSendList().size(); i++) {
                final GoodsDetailListBean bean = presenter.getNoStartSendList().get(i);
                final View itemView = LayoutInflater.from(this).inflate(R.layout.item_send_part_car_detail, null);
                final ImageView iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
                GlideUtil.setImageView(this, bean.goodsImageUrl, iv_img);
                TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                TextView tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
                TextView tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
                TextView tv_last_amount = (TextView) itemView.findViewById(R.id.tv_last_amount);
                TextView tv_return_amount = (TextView) itemView.findViewById(R.id.tv_return_amount);
                tv_name.setText(bean.goodsName);
                tv_detail.setText(bean.specification);
                tv_amount.setText(bean.goodsCount + "");
                tv_last_amount.setText(bean.goodsDeliverCount + "");
                tv_return_amount.setText(bean.goodsRetunCount + "");
                llNoStartSendGoods.addView(itemView);
            }
        }
        // Called unconditionally, so the cancelled list is drawn even when no goods are waiting
        // for delivery.
        setAlreadyCancelSendFormData();
    }

    /**
     * 已经取消配置订单和商品列表
     */
    private void setAlreadyCancelSendFormData() {
        // Rows for the cancelled goods go into llAlreadyCancel; an empty list leaves it untouched.
        if (presenter.getCancelSendList().size() > 0) {
            for (int i = 0; i < presenter.getCancelSendList().size(); i++) {
                final GoodsDetailListBean bean = presenter.getCancelSendList().get(i);
                final View itemView = LayoutInflater.from(this).inflate(R.layout.item_send_part_car_detail, null);
                final ImageView iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
                GlideUtil.setImageView(this, bean.goodsImageUrl, iv_img);
                TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                TextView tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
                TextView tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
                TextView tv_last_amount = (TextView) itemView.findViewById(R.id.tv_last_amount);
                TextView tv_return_amount = (TextView) itemView.findViewById(R.id.tv_return_amount);
                tv_name.setText(bean.goodsName);
                tv_detail.setText(bean.specification);
                tv_amount.setText(bean.goodsCount + "");
                tv_last_amount.setText(bean.goodsDeliverCount + "");
                tv_return_amount.setText(bean.goodsRetunCount + "");
                llAlreadyCancel.addView(itemView);
            }
        }
    }

    /**
     * 调整拨打电话界面
     *
     * @param phoneNum
     */
    public void callDialog(final String phoneNum) {
        // Builds a confirmation dialog that shows the number. Only the positive button goes on,
        // into the permission request; the negative button's handler does nothing of its own.
        new CommonDialog(this).builder().setTitle("拨打提示").setMsg("确定拨打:" + phoneNum + "?")
                .setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPhonePermission(phoneNum);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 打电话授权
     *
     * @param phoneNum
     */
    private void initPhonePermission(final String phoneNum) {
        // requestRunPermission from BaseActivity reports the outcome of the CALL_PHONE request
        // through this listener.
        requestRunPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionManager.PermissionListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onGranted() {
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and the
                // user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // Passes both the denied list and the requested permission to the base class's
                // dialog.
                cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CALL_PHONE});
            }

            @Override
            public void onNoAsked(List<String> deniedPermission) {
                // The onNoAsked outcome goes to a different base-class dialog, which receives only
                // the denied list.
                userRefusePermissionsDialog(deniedPermission);
            }
        });
    }

    //调用父类方法
    @Override
    public void showProgress() {
        // These three view callbacks only forward, to BaseActivity's loading dialog and to
        // ToastUtils.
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

    @Override
    public void onClick(View v) {
        // Switches between the two tabs. The chosen tab's section and underline view become
        // visible and its label turns color_main, while the other tab's section and underline
        // become GONE and its label turns black_text_c.
        switch (v.getId()) {
            case R.id.ll_already_send:
                llAlreadySendOrderItem.setVisibility(View.VISIBLE);
                llNoSendOrderItem.setVisibility(View.GONE);
                tvAlreadySend.setTextColor(getResources().getColor(R.color.color_main));
                tvNoSend.setTextColor(getResources().getColor(R.color.black_text_c));
                viewAlreadySend.setVisibility(View.VISIBLE);
                viewNoSend.setVisibility(View.GONE);
                break;
            case R.id.ll_no_send:
                llAlreadySendOrderItem.setVisibility(View.GONE);
                llNoSendOrderItem.setVisibility(View.VISIBLE);
                viewAlreadySend.setVisibility(View.GONE);
                viewNoSend.setVisibility(View.VISIBLE);
                tvAlreadySend.setTextColor(getResources().getColor(R.color.black_text_c));
                tvNoSend.setTextColor(getResources().getColor(R.color.color_main));
                break;
            default:
                break;
        }
    }
}
