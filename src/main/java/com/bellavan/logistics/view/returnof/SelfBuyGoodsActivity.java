/*
 * Lists the goods of one return waybill, each with minus and plus buttons, and shows a running
 * total with a buy button that pays from the wallet. The presenter loads the goods for
 * returnWaybillId and keeps the goods list and totalCash. It drives this screen through
 * adapterNotify, setBottomTotalCash and setIsSureBuy or setNoSureBuy. A buy tap fetches wallet
 * info; getWalletInfoViewOk shows the payment popup, whose commit runs the checks in buyGoods
 * before buyGoodsCommit. buySuccess posts an event, opens the success screen and closes this one.
 */
package com.bellavan.logistics.view.returnof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.SelfBuyGoodsAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.eventbus.EventBusManager;
import com.bellavan.logistics.eventbus.bean.BuySuccess;
import com.bellavan.logistics.presenter.returngoods.ISelfBuyContact;
import com.bellavan.logistics.presenter.returngoods.SelfBuyPreImpl;
import com.bellavan.logistics.widget.dialog.SelectWalletPayPop;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 退货-自购页面
 */
public class SelfBuyGoodsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, ISelfBuyContact.ISelfBuyView, View.OnClickListener {

    /**
     * Displays the presenter's goods list; adapterNotify refreshes it after the presenter changes
     * quantities.
     */
    private SelfBuyGoodsAdapter adapter;
    @Inject
    SelfBuyPreImpl presenter;
    private long returnWaybillId;
    private SelectWalletPayPop mSelectWalletPayPop;
    /**
     * Set in getWalletInfoViewOk and read in buyGoods; the popup that triggers buyGoods is shown
     * only after this is set.
     */
    private WalletDetailBean mWalletDetailBean;
    private String returnGoodsList;


    @BindView(R.id.btn_sure_buy)
    Button btnSureBuy;

    @BindView(R.id.tv_self_notice)
    TextView tvSelfNotice;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.tv_buy_cash)
    TextView tvBuyCash;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_buy_goods);
        setShownTitle(getResources().getString(R.string.self_buy_title));
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        // The waybill id defaults to 0 when the extra is missing, and the value is passed to the
        // presenter as is.
        returnWaybillId = getIntent().getLongExtra("returnWaybillId", 0L);
        // The adapter is built before the data request, so adapterNotify has an adapter to refresh
        // when the goods arrive.
        initAdatper();
        presenter.getBuyData(returnWaybillId);
        mSelectWalletPayPop = new SelectWalletPayPop(this);


        // A confirm in the popup goes through buyGoods, so its checks run before any purchase is
        // sent.
        mSelectWalletPayPop.setOnCommitListener(new SelectWalletPayPop.OnCommitListener() {
            @Override
            public void commit() {
                buyGoods();
            }
        });

    }

    /**
     * Taps on child views inside a row are routed to onItemChildClick.
     */
    private void initAdatper() {
        adapter = new SelfBuyGoodsAdapter(presenter.getGoodsList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * This listener is set only on btnSureBuy, by setIsSureBuy, so every click here is a buy
     * request; the wallet is fetched fresh each time.
     */
    @Override
    public void onClick(View v) {
        showProgress();
        presenter.getWalletInfo();
    }

    @Override
    public void getWalletInfoViewOk(WalletDetailBean mWalletDetailBean) {
        this.mWalletDetailBean = mWalletDetailBean;
        // The popup receives the order total and the wallet balance, and is anchored to the total
        // label.
        mSelectWalletPayPop.setViewInfo(presenter.totalCash, mWalletDetailBean.currentAmount);
        mSelectWalletPayPop.show(tvBuyCash);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The row position is passed straight to the presenter, which changes that item's
        // quantity.
        switch (view.getId()) {
            case R.id.iv_minus:
                presenter.goodsMinus(position);
                break;
            case R.id.iv_plus:
                presenter.goodsPlus(position);
                break;
        }
    }

    private void dialogAccount(String money) {
        new CommonDialog(this).builder()
                .setMsg(" 将从你的运费中抵扣\n     " + money)
                .setPositiveTextColor(R.color.color_main)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.buyGoodsCommit();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


    /**
     * The popup stays open whenever a check fails, so the user can correct the choice and confirm
     * again.
     */
    private void buyGoods() {
        if (!mSelectWalletPayPop.getCbIsChecked()) {
            showMsg("请勾选支付方式");
            return;
        }

        // The total is compared in hundredths: a totalCash of 12.50 becomes 1250, so a
        // currentAmount of 1249 is refused and 1250 passes.
        if (mWalletDetailBean.currentAmount < Math.round(Double.valueOf(presenter.totalCash) * 100)) {
            showMsg("钱包余额不足不能购买");
            return;
        }


        // The popup is dismissed only after both checks pass, just before the purchase is sent.
        mSelectWalletPayPop.dismiss();
        showProgress();
        presenter.buyGoodsCommit();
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

    @Override
    public void adapterNotify() {
        // Skips the refresh when the adapter has not been built yet.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void buySuccess(String amount) {
        // Posts BuySuccess for other screens, then finishes so Back does not return to a completed
        // purchase.
        EventBusManager.buySuccess(new BuySuccess());
        Intent intent=new Intent(this, SelfBuySuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setBottomTotalCash(String totalCash) {

        // The total is shown with the 元 (yuan) unit appended.
        tvBuyCash.setText(totalCash + "元");
    }

    @Override
    public void setIsSureBuy() {
        // Attaching the listener enables buying; setNoSureBuy removes it, so the button only works
        // while the presenter allows it.
        btnSureBuy.setOnClickListener(this);
        btnSureBuy.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void setNoSureBuy() {
        btnSureBuy.setOnClickListener(null);
        btnSureBuy.setBackgroundResource(R.drawable.shape_btn_gray);
    }
}
