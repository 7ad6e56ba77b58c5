/*
 * Shows one return's detail as a set of summary labels plus a table of goods rows. processData
 * reads the order-relation id from the intent and asks the injected presenter for the detail. The
 * presenter calls back setDetailInfo for the summary labels, setTable for the rows, and
 * showProgress, hideProgress and showMsg around the request. processData uses the presenter
 * directly, so it relies on initInjector and findId having run first to inject and attach it.
 */
package com.bellavan.logistics.view.waybill.send;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.presenter.waybill.IReturnDetailContact;
import com.bellavan.logistics.presenter.waybill.ReturnDetailPreImpl;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class ReturnDetailActivity extends BaseActivity implements IReturnDetailContact.IReturnDetailView {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_kind)
    TextView tvPayKind;
    @BindView(R.id.tv_return_all_num)
    TextView tvReturnAllNum;
    @BindView(R.id.tv_return_state)
    TextView tvReturnState;
    @BindView(R.id.tv_handle_method)
    TextView tvHandleMethod;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    /**
     * Set by the members injector, then handed to the base class as mPresenter in findId so the
     * base class also holds it.
     */
    @Inject
    ReturnDetailPreImpl presenter;

    private long deliveryOrderId;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_detail);
        setShownTitle("退货详情");
        // Binding has to come after setContentView, because the bound views are looked up in the
        // layout that call inflates.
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
        // Missing extras read as 0; in that case the detail request below is made with 0 as the
        // id.
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        long orderRelId = getIntent().getLongExtra("orderRelId", 0);
        presenter.getReturnDetail(orderRelId);
    }

    /**
     * Adds one inflated row per list entry to llTable without clearing it first, so a second call
     * appends more rows. Entry 0 becomes the header: its goods fields are ignored and the six
     * column titles are written at text size 13. Middle entries show their goods fields. The last
     * entry becomes a total row: it gets a total label instead of its id, blank ordered and
     * delivered counts, and a visible bottom line. Example: 4 entries give a header, two goods
     * rows and a total row; 1 entry gives only the header; an empty list adds nothing.
     */
    public void initTable(List<ArrivedGoods> goodsList) {
        ArrivedGoods goods;
        for (int i = 0; i < goodsList.size(); i++) {
            goods = goodsList.get(i);
            // With a null parent, the layout parameters declared on the row's root element are not
            // applied.
            View view = LayoutInflater.from(this).inflate(R.layout.item_send_bill_terse, null);
            LinearLayout ll_table_root = (LinearLayout) view.findViewById(R.id.ll_table_root);
            TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            TextView tv_should_amount = (TextView) view.findViewById(R.id.tv_should_amount);
            TextView tv_last_amount = (TextView) view.findViewById(R.id.tv_last_amount);
            TextView tv_return_amount = (TextView) view.findViewById(R.id.tv_return_amount);
            View view_bottom_line = view.findViewById(R.id.view_bottom_line);
            if (i == 0) {
                ll_table_root.setBackgroundColor(getResources().getColor(R.color.table_one_item));
                tv_number.setText("id");
                tv_number.setTextSize(13);
                tv_name.setText("商品");
                tv_name.setTextSize(13);
                tv_detail.setText("规格");
                tv_detail.setTextSize(13);
                tv_should_amount.setText("下单数");
                tv_should_amount.setTextSize(13);
                tv_last_amount.setText("送达数");
                tv_last_amount.setTextSize(13);
                tv_return_amount.setText("退货数");
                tv_return_amount.setTextSize(13);
            } else {
                // Numbers are concatenated with an empty string, because setText with a bare int
                // would treat it as a resource id.
                tv_number.setText(goods.goodsId + "");
                tv_name.setText(goods.title);
                tv_detail.setText(goods.detail);
                tv_should_amount.setText(goods.amount + "");
                tv_last_amount.setText(goods.deliveryAmount + "");
                tv_return_amount.setText(goods.returnTotal + "");
                // With exactly two entries, the only non-header entry is also the last, so it is
                // shown as the total row.
                if (i == (goodsList.size() - 1)) {
                    tv_number.setText("退货合计");
                    tv_should_amount.setText("");
                    tv_last_amount.setText("");
                    view_bottom_line.setVisibility(View.VISIBLE);
                }
            }
            llTable.addView(view);
        }
    }

    /**
     * Joins the order ids with a "、" separator between them and none after the last one, e.g. [12,
     * 34, 56] gives "12、34、56". A null list leaves the label empty.
     */
    @Override
    public void setDetailInfo(BillTerseBean terseOrderBean) {
        StringBuilder sb = new StringBuilder();
        if (terseOrderBean.orderIdList != null) {
            for (int i = 0; i < terseOrderBean.orderIdList.size(); i++) {
                if (i != (terseOrderBean.orderIdList.size() - 1)) {
                    sb.append(terseOrderBean.orderIdList.get(i)).append("、");
                } else {
                    sb.append(terseOrderBean.orderIdList.get(i));
                }
            }
        }
        tvOrderNum.setText(sb.toString());

        // The value 50 selects the first payment label; any other value selects the second.
        if (terseOrderBean.isWaitingPay == 50) {
            tvPayKind.setText("货到付款");
        } else {
            tvPayKind.setText("在线支付");
        }

        // Combines the two totals into one label, e.g. 3 and 10 give "3种10件".
        tvReturnAllNum.setText(terseOrderBean.totalReturnTypeAmount + "种" + terseOrderBean.totalReturnAmount + "件");

        // Only returnState 10 gets the pending text in yellow; every other value shows the
        // approved text in the main colour.
        if (terseOrderBean.returnState == 10) {
            tvReturnState.setText("客服审核中");
            tvReturnState.setTextColor(getResources().getColor(R.color.color_main_yellow_pri));
        } else {
            tvReturnState.setText("审核通过");
            tvReturnState.setTextColor(getResources().getColor(R.color.color_main));
        }

        tvHandleMethod.setText(terseOrderBean.handleMethod);
    }

    @Override
    public void setTable(List<ArrivedGoods> goodsList) {
        initTable(goodsList);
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
    public void showMsg(String content) {
        ToastUtils.showShortToast(content);
    }
}
