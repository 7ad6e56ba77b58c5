/*
 * Shows the list of unpaid orders in a RecyclerView inside a pull-to-refresh layout, with a
 * presenter that loads the list, reports progress and messages, and tells the screen when to
 * redraw. The adapter is built from the presenter's list, and taps read that same list again by
 * position. Tapping a row opens the order detail screen with the order's two ids. Tapping the
 * phone field first requests the call permission, then shows a confirm dialog before dialing.
 */
package com.bellavan.logistics.view.Order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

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
import com.bellavan.logistics.adapter.DontPayOrderAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.order.DontPayOrderPresenterImpl;
import com.bellavan.logistics.presenter.order.IDontPayOrderContact;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能简述:未付款订单列表
 */

public class DontPayOrderActivity extends BaseActivity implements IDontPayOrderContact.IDontPayOrderView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bound by ButterKnife.bind in loadActivityLayout and null until then.
     */
    @BindView(R.id.rl_order)
    RecyclerView rlOrder;
    @BindView(R.id.tkl_pay_order)
    TwinklingRefreshLayout trlPayOrder;
    /**
     * Filled through the activity component in initInjector, then attached and handed to the base
     * class in addOnListener.
     */
    @Inject
    DontPayOrderPresenterImpl presenter;
    /**
     * Created in initRecyclerView; adapterNotify calls it, so it must exist before the presenter
     * asks for a redraw.
     */
    private DontPayOrderAdapter madapter;

    @Override
    public void initInjector() {
        // Assigns the presenter field through the member injector; every presenter call below
        // depends on this having run.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dont_pay_order);
        setOpenStatusBar(false, R.color.white);
        setBaseBackgroundColor(R.color.gray_a);
        setBackIconVisibility(true);
        setShownTitle(getString(R.string.dont_pay_order));
        // Must follow setContentView, because binding looks up rl_order and tkl_pay_order in the
        // inflated layout and fails if either is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {
        // Sets the base class's mPresenter and attaches this activity, so the presenter's
        // showProgress, hideProgress, showMsg and adapterNotify calls reach this screen.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void processData() {
        // The first load passes true while pull-to-refresh passes false; what the flag changes is
        // decided inside the presenter.
        presenter.getUnpaidordersList(true);
        initRecyclerView();
        setRefreshLayout();
    }

    /**
     * @method 方法体功能  下拉刷新上拉加载的设置
     */
    private void setRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(this);
        trlPayOrder.setHeaderView(headerView);
        trlPayOrder.setHeaderHeight(60);
        trlPayOrder.setBottomHeight(30);
        // Over-scroll and load-more are both turned off, so only a pull-down refresh triggers a
        // reload from this layout.
        trlPayOrder.setEnableOverScroll(false);
        trlPayOrder.setEnableLoadmore(false);
        trlPayOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reloads the list; the refresh header keeps animating until hideProgress calls
                // finishRefreshing.
                presenter.getUnpaidordersList(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    private void initRecyclerView() {
        rlOrder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the presenter's list; onItemChildClick indexes presenter.getList()
        // with the adapter position, so both must describe the same rows.
        madapter = new DontPayOrderAdapter(presenter.getList());
        rlOrder.setAdapter(madapter);
        // Child-view clicks, not whole-item clicks, are routed to onItemChildClick, which tells
        // them apart by view id.
        madapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        // Called after the first load as well as after a pull, so finishRefreshing also runs when
        // no refresh was in progress.
        trlPayOrder.finishRefreshing();
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The extras use the keys "transOrderId" and "orderId", which
        // OrderDetailActivity.processData reads back; that screen skips its first load when the id
        // is 0 or the order id is null.
        if (view.getId() == R.id.ll_pay_order_item) {
            long transOrderId = presenter.getList().get(position).t.transOrderId;
            String orderId = presenter.getList().get(position).t.orderId;
            Intent intent = new Intent();
            intent.putExtra("transOrderId", transOrderId);
            intent.putExtra("orderId", orderId);
            intent.setClass(DontPayOrderActivity.this, OrderDetailActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_phone) {
            // Goes through callPhone rather than dialCall so the CALL_PHONE permission is
            // requested before the dialog appears.
            callPhone(presenter.getList().get(position).t.phoneNumber);
        }
    }

    /*
     * dialog 对话框
     * @param phone 打电话的手机号
     * */
    private void dialogCall(String phone) {
        CommonDialog dialog;
        // Builds a confirm dialog showing the number; the positive button dials and the negative
        // button's listener has no body.
        dialog = new CommonDialog(DontPayOrderActivity.this).builder();
        dialog.setMsg("确定拨打：" + phone).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call without opening the dialer, which is why CALL_PHONE
                // is checked again just before starting it; without the grant the tap does
                // nothing.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(DontPayOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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

    @Override
    public void adapterNotify() {
        // Redraws every row from the adapter's current data; the presenter calls this after
        // changing the list.
        madapter.notifyDataSetChanged();
    }

    /**
     * @param phone 手机号
     * @method 方法体功能  权限管理，调用拨打电话权限
     */
    public void callPhone(final String phone) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        // The base class's requestRunPermission reports one of three outcomes: granted opens the
        // confirm dialog, denied shows the cancel dialog, and "no ask" shows the dialog for
        // permanently refused permissions.
        requestRunPermission(permissions, new PermissionManager.PermissionListener() {
            @Override
            public void onGranted() {
                dialogCall(phone);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // Passes the requested permission array along with the denied list so the dialog
                // can ask again for CALL_PHONE.
                cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CALL_PHONE});
            }

            @Override
            public void onNoAsked(List<String> noAskedPermission) {
                userRefusePermissionsDialog(noAskedPermission);
            }
        });
    }

}
