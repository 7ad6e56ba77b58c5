/*
 * Shows the details of one wallet transaction passed in through the launching Intent under the key
 * "WalletExchangeHistoryBean". processData reads that record and initViews fills the header views
 * from it. For trade codes "01" and "03" it also asks the injected presenter for more data, which
 * comes back through getSettlementDetailViewOk or getShoppingGoodsDetailViewOk and is drawn into
 * llContent. Both callbacks inflate their layouts with the shared mLayoutInflater, so processData
 * must set it before any presenter result can arrive.
 */
package com.bellavan.logistics.view.person.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.baseutillib.tools.system.DensityUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.wallet.SettlementDetailBean;
import com.bellavan.logistics.bean.wallet.ShoppingGoodsDetailBean;
import com.bellavan.logistics.bean.wallet.WalletExchangeHistoryBean;
import com.bellavan.logistics.presenter.person.wallet.IWalletDetailsInfoContact;
import com.bellavan.logistics.presenter.person.wallet.WalletDetailsInfoPresenter;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.widget.tool.PriceUtil;

import javax.inject.Inject;

/**
 * 流水明细
 */
public class WalletDetailsInfoActivity extends BaseActivity implements IWalletDetailsInfoContact.IWalletDetailsInfoView {
    /**
     * The views below are filled by ButterKnife.bind in findId; each id must exist in
     * activity_wallet_details_info or binding fails.
     */
    @BindView(R.id.iv_op_type)
    ImageView ivOpType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    /**
     * Supplied by the injector during initInjector and null until then.
     */
    @Inject
    WalletDetailsInfoPresenter presenter;

    /**
     * The record being displayed; it is set once in processData from the Intent extras and read by
     * initViews.
     */
    WalletExchangeHistoryBean mWalletExchangeHistoryBean;
    /**
     * Created in processData and used by both detail callbacks to inflate their card and row
     * layouts.
     */
    LayoutInflater mLayoutInflater;

    @Override
    public void initInjector() {
        // Fills the @Inject presenter field; this must happen before findId, which attaches that
        // presenter.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle saveInstanceState) {
        setContentView(R.layout.activity_wallet_details_info);
        setShownTitle("明细详情");
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
        // Gives the presenter to the base-class field as well, then attaches this activity as its
        // view so that its results reach the callbacks below.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
    }

    @Override
    protected void processData() {
        mLayoutInflater = LayoutInflater.from(this);
        // The record must have been put into the extras as a Serializable under exactly this key.
        mWalletExchangeHistoryBean = (WalletExchangeHistoryBean) getIntent().getExtras().getSerializable("WalletExchangeHistoryBean");
        initViews();
    }

    private void initViews() {
        // Only codes "01" and "03" trigger a follow-up request. Codes "02", "04" and "05" only
        // choose an icon, and any other code leaves the icon unchanged and llContent empty.
        switch (mWalletExchangeHistoryBean.tradeCode) {
            case "01":
                ivOpType.setImageResource(R.drawable.wallet_history_1);
                // The loading dialog opens before the request is sent; closing it goes through
                // hideProgress.
                showProgress();
                presenter.getSettlementDetail(mWalletExchangeHistoryBean.tradeNo);
                break;
            case "02":
                ivOpType.setImageResource(R.drawable.wallet_history_2);
                break;
            case "03":
                ivOpType.setImageResource(R.drawable.wallet_history_3);
                showProgress();
                presenter.getShoppingDetail(mWalletExchangeHistoryBean.tradeNo);
                break;
            case "04":
            case "05":
                ivOpType.setImageResource(R.drawable.wallet_history_4);
                break;
        }
        tvName.setText(mWalletExchangeHistoryBean.tradeCodeValue);
        // A plus sign is added only for positive amounts: 1500 shows "+" followed by the changeF2Y
        // text, while zero and negative amounts get no prefix.
        tvMoney.setText((mWalletExchangeHistoryBean.tradeAmount > 0 ? "+" : "") + PriceUtil.changeF2Y(mWalletExchangeHistoryBean.tradeAmount));
        // The record id, not tradeNo, is shown as the order number; the empty-string concatenation
        // turns it into text.
        tvOrderNo.setText(mWalletExchangeHistoryBean.id + "");
        tvCreateTime.setText(mWalletExchangeHistoryBean.createTime);
        // An empty or null status shows the trade as complete ("交易成功"), and any non-empty value
        // shows it as in progress.
        if (TextUtils.isEmpty(mWalletExchangeHistoryBean.status)) {
            tvOrderState.setText("交易成功");
        } else {
            tvOrderState.setText("交易中");
        }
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
    public void getSettlementDetailViewOk(SettlementDetailBean bean) {
        // Clears earlier content, so a repeated result replaces the card instead of stacking a
        // second one under it.
        llContent.removeAllViews();
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied;
        // the card is added to llContent at the end of the method.
        View dialVeiw = mLayoutInflater.inflate(R.layout.item_wallet_settlement_details_info, null);
        TextView tvOrderCount = dialVeiw.findViewById(R.id.tv_order_count);
        TextView tvOrderNo = dialVeiw.findViewById(R.id.tv_order_no);
        TextView tvFinishTime = dialVeiw.findViewById(R.id.tv_finish_time);
        TextView tvStartTime = dialVeiw.findViewById(R.id.tv_start_time);
        TextView tvEndTime = dialVeiw.findViewById(R.id.tv_end_time);
        LinearLayout llOrderDetail = dialVeiw.findViewById(R.id.ll_order_detail);
        // 运单数
        tvOrderCount.setText("共" + bean.transCount + "笔运单");
        // 结算单号
        tvOrderNo.setText(bean.settlementCode);
        // 最后结算时间
        tvFinishTime.setText(bean.settlementTime);
        // 结算起始时间
        tvStartTime.setText(bean.settlementPeriodStartTime + " 起");
        // 结算截止时间
        tvEndTime.setText(bean.settlementPeriodEndTime + " 止");

        // Rows are rebuilt from settlementDetailVOList, and a null list leaves the card with no
        // rows instead of failing.
        llOrderDetail.removeAllViews();
        if (bean.settlementDetailVOList != null) {
            for (SettlementDetailBean.SettlementDetailVOListBean sdv : bean.settlementDetailVOList) {

                View itemView = mLayoutInflater.inflate(R.layout.item_wallet_details_order_info, null);
                TextView tvOpName = itemView.findViewById(R.id.tv_op_name);
                TextView tvMoney = itemView.findViewById(R.id.tv_money);
                TextView tvDescription = itemView.findViewById(R.id.tv_description);
                LinearLayout llMoneyContent = itemView.findViewById(R.id.ll_money_content);
                TextView tvTradeNo = itemView.findViewById(R.id.tv_trade_no);
                TextView tvEffectiveDate = itemView.findViewById(R.id.tv_effective_date);
                // 交易名称
                tvOpName.setText(sdv.name);
                // 交易金额
                tvMoney.setText((sdv.totalAmount < 0 ? "" : "+") + PriceUtil.changeF2Y(sdv.totalAmount));
                // 交易说明
                if (TextUtils.isEmpty(sdv.description)) {
                    // The description is hidden rather than left blank, so an empty one takes no
                    // space.
                    tvDescription.setVisibility(View.GONE);
                } else {
                    tvDescription.setVisibility(View.VISIBLE);
                    tvDescription.setText("交易说明:" + sdv.description);
                }
                // Fee lines are rebuilt for each row: one TextView per entry in
                // settlementFeeVOList, and none when that list is null.
                llMoneyContent.removeAllViews();
                if (sdv.settlementFeeVOList != null) {
                    for (SettlementDetailBean.SettlementFeeVOList sfv : sdv.settlementFeeVOList) {
                        // Each fee line is built in code as grey 12sp text with a 10dp top gap,
                        // reading typeName, a colon, then the changeF2Y form of amount.
                        TextView tvLeft = new TextView(WalletDetailsInfoActivity.this);
                        tvLeft.setTextColor(getResources().getColor(R.color.color_99));
                        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tvLeft.setPadding(0, DensityUtil.dp2px(this, 10f), 0, 0);
                        tvLeft.setText(sfv.typeName + ":" + PriceUtil.changeF2Y(sfv.amount));
                        llMoneyContent.addView(tvLeft);
                    }
                }
                // 编号
                tvTradeNo.setText("编号:" + sdv.tradeNo);
                tvEffectiveDate.setText("生效时间:" + sdv.effectiveDate);
                // Rows are appended in list order.
                llOrderDetail.addView(itemView);
            }
        }
        // The card is added to llContent only after all its rows and fee lines are filled.
        llContent.addView(dialVeiw);
    }

    @Override
    public void getShoppingGoodsDetailViewOk(ShoppingGoodsDetailBean bean) {
        llContent.removeAllViews();
        View dialVeiw = mLayoutInflater.inflate(R.layout.item_wallet_buy_goods_details, null);
        TextView tvBackNo = dialVeiw.findViewById(R.id.tv_back_no);
        LinearLayout llGoodsDetail = dialVeiw.findViewById(R.id.ll_goods_detail);

        tvBackNo.setText(bean.returnWaybillId);
        llGoodsDetail.removeAllViews();
        // One goods row is added per list entry, in order; a null list shows only the
        // returnWaybillId header.
        if (bean.shoppingGoodsDetailVOList != null) {
            for (ShoppingGoodsDetailBean.ShoppingGoodsDetailVOListBean sdv : bean.shoppingGoodsDetailVOList) {

                View goodsDetailView = mLayoutInflater.inflate(R.layout.item_wallet_buy_goods_details_info, null);
                ImageView iv_goods_pic = goodsDetailView.findViewById(R.id.iv_goods_pic);
                TextView tv_goods_name = goodsDetailView.findViewById(R.id.tv_goods_name);
                TextView tv_goods_specification = goodsDetailView.findViewById(R.id.tv_goods_specification);
                TextView tv_goods_price = goodsDetailView.findViewById(R.id.tv_goods_price);
                TextView tv_goods_count = goodsDetailView.findViewById(R.id.tv_goods_count);
                // GlideUtil loads the picture URL into the row image.
                GlideUtil.setImageView(this, sdv.goodsPictureUrl, iv_goods_pic);
                tv_goods_name.setText(sdv.goodsName);
                tv_goods_specification.setText(sdv.goodsSpecification);
                // The unit price is prefixed with "¥" and the count with "×", so a count of 3
                // reads "×3".
                tv_goods_price.setText("¥" + PriceUtil.changeF2Y(sdv.goodsUnitPrice));
                tv_goods_count.setText("×" + sdv.driverBuyNum);
                llGoodsDetail.addView(goodsDetailView);
            }
        }

        llContent.addView(dialVeiw);
    }
}
