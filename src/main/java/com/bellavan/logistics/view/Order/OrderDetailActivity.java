/*
 * Shows one order's details: a header with order number, shop, phone, address, amount due and item
 * counts, above a list supplied by the presenter, inside a pull-to-refresh layout. The order is
 * identified by the long transOrderId and string orderId from the starting intent, and both the
 * first load and each refresh pass them to getOrderDetailList. The presenter returns the order
 * record through setDetailView, which rebuilds the header. The phone contact field goes through
 * the same permission request and confirm dialog as the unpaid order list.
 */
package com.bellavan.logistics.view.Order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.OrderDetailAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.order.UnpaidDetail;
import com.bellavan.logistics.presenter.order.IOrderDetailContact;
import com.bellavan.logistics.presenter.order.OrderDetailPresenterImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能简述:订单详情
 */

public class OrderDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, IOrderDetailContact.IOrderDetailView, View.OnClickListener {

    @BindView(R.id.rl_order_detail)
    RecyclerView rlOrderDetail;
    @BindView(R.id.trl_detail)
    TwinklingRefreshLayout trlDetail;
    @Inject
    OrderDetailPresenterImpl presenter;
    private OrderDetailAdapter madapter;
    /**
     * Read from the intent in processData and reused by every refresh.
     */
    private long transOrderId;
    private String orderId;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        setOpenStatusBar(false, R.color.white);
        setBaseBackgroundColor(R.color.gray_a);
        setBackIconVisibility(true);
        setShownTitle(getString(R.string.order_detail));
        // Binds rl_order_detail and trl_detail from the layout just set; it must run after
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Unlike the list screen, the presenter is attached here in findId rather than in
        // addOnListener, which is left empty.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void processData() {
        // A missing extra yields 0 for the id and null for the order id.
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderId = getIntent().getStringExtra("orderId");
        // The first load is requested only when both ids are present; otherwise the screen stays
        // without data until a refresh.
        if (transOrderId != 0 && orderId != null) {
            presenter.getOrderDetailList(true, transOrderId, orderId);
        }
        setRefreshLayout();
        initRecyclerView();
    }

    /**
     * @method 方法体功能  下拉刷新上拉加载的设置
     */
    private void setRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(this);
        trlDetail.setHeaderView(headerView);
        trlDetail.setHeaderHeight(60);
        trlDetail.setBottomHeight(30);
        trlDetail.setEnableOverScroll(false);
        // Load-more is disabled, so only pulling down reloads the detail.
        trlDetail.setEnableLoadmore(false);
        trlDetail.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.getOrderDetailList(false, transOrderId, orderId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    private void initRecyclerView() {
        rlOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from the presenter's list, and a header is added once the order
        // record arrives.
        madapter = new OrderDetailAdapter(presenter.getList());
        // Whole-item clicks go to onItemClick, whose body is empty.
        madapter.setOnItemClickListener(this);
        rlOrderDetail.setAdapter(madapter);
    }

    private void initRecyHeadView(final UnpaidDetail unpaidDetail) {
        // Inflated with no parent and added as an adapter header instead of being placed in the
        // activity layout.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_header_orderdetail, null);
        TextView tvOrderNum, tvStoreName, tvPhoneNum, tvPhoneContact, tvDetailAddress, tvPayMoney, tvCountKind;
        tvOrderNum = (TextView) headView.findViewById(R.id.tv_order_num);
        tvStoreName = (TextView) headView.findViewById(R.id.tv_store_name);
        tvPhoneNum = (TextView) headView.findViewById(R.id.tv_phone_num);
        tvPhoneContact = (TextView) headView.findViewById(R.id.tv_phone_contact);
        tvDetailAddress = (TextView) headView.findViewById(R.id.tv_detail_address);
        tvPayMoney = (TextView) headView.findViewById(R.id.tv_pay_money);
        tvCountKind = (TextView) headView.findViewById(R.id.tv_count_kind);
        tvOrderNum.setText("订单编号：" + unpaidDetail.orderId);
        tvStoreName.setText("店铺名：" + unpaidDetail.shopName);
        tvPhoneNum.setText("手机号：" + unpaidDetail.phoneNumber);
        // The click handler captures this record, so each rebuilt header dials the number from its
        // own record.
        tvPhoneContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(unpaidDetail.phoneNumber);
            }
        });
        tvDetailAddress.setText("详细地址：" + unpaidDetail.address);
        // The amount is shown as the raw number, with no label prefix.
        tvPayMoney.setText(String.valueOf(unpaidDetail.needPayAmount));
        // Kinds and pieces are joined in one string, for example goodsTypeAmount 3 and goodsAmount
        // 10 give "3种10件".
        tvCountKind.setText(unpaidDetail.goodsTypeAmount + "种" + unpaidDetail.goodsAmount + "件");
        // Removing old headers first keeps exactly one header after repeated setDetailView calls,
        // such as one after each refresh.
        madapter.removeAllHeaderView();
        madapter.addHeaderView(headView);
        madapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void addOnListener() {

    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        // Stops the pull-down animation and hides the loading dialog, whichever one was showing.
        trlDetail.finishRefreshing();
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    /*
    * dialog 对话框
    * @param phone 打电话的手机号
    * */
    private void dialogCall(String phone) {
        CommonDialog dialog;
        // Confirm dialog showing the number; only the positive button dials, and the negative
        // button's listener has no body.
        dialog = new CommonDialog(OrderDetailActivity.this).builder();
        dialog.setMsg("确定拨打：" + phone).setPositiveButton("确定",new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL dials directly and needs CALL_PHONE at tap time; without the grant
                // the tap returns without calling.
                if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * @param phone  手机号
     * @method 方法体功能  权限管理，调用拨打电话权限
     */
    public void callPhone(final String phone) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        // Granted opens the confirm dialog, denied shows the cancel dialog with CALL_PHONE listed,
        // and "no ask" shows the dialog for permanently refused permissions.
        requestRunPermission(permissions, new PermissionManager.PermissionListener() {
            @Override
            public void onGranted() {
                dialogCall(phone);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CALL_PHONE});
            }

            @Override
            public void onNoAsked(List<String> noAskedPermission) {
                userRefusePermissionsDialog(noAskedPermission);
            }
        });
    }

    @Override
    public void setDetailView(UnpaidDetail detail) {
        // Presenter callback with the loaded order; the header is rebuilt on each delivery.
        initRecyHeadView(detail);
    }
}
