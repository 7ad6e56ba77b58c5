/*
 * Shows the pickup bill for one pickupOrderId: a header with order, supplier, counts and driver,
 * and a table of goods built row by row. processData reads the extras and asks the presenter to
 * load the bill. The presenter answers through setDataView, which fills the header and calls
 * initTable. For status "0" a button opens a confirm dialog whose positive choice calls
 * reqCommitSupplierSure. The presenter then calls setMergeSureFinishInfo, whose statistics list
 * decides whether to open the completion screen or return to the pickup-in-progress screen.
 */
package com.bellavan.logistics.view.mergepickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.mergepickup.MergePickBillBean;
import com.bellavan.logistics.bean.mergepickup.MergePickUpFinish;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.presenter.mergepickup.MergeBillListContact;
import com.bellavan.logistics.presenter.mergepickup.MergePickBillPreImpl;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
* 功能简述:合单取货 取货清单展示
*/
public class HelpTakeBillActivity extends BaseActivity implements MergeBillListContact.IMergeBillListView{
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.btn_sure_commit)
    Button btnSureCommit;
    @BindView(R.id.tv_trans_no)
    TextView tvTransNo;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_text)
    TextView tvDriverText;

    /**
     * 0 when the extra is missing; it is sent unchanged both to the load request and to the
     * commit.
     */
    private long pickupOrderId;
    private String status;
    /**
     * Defaults to 0 when the extra is absent and is only forwarded to the two screens opened from
     * setMergeSureFinishInfo.
     */
    private long transOrderId;

    @Inject
    MergePickBillPreImpl presenter;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void findId() {
        presenter.attachView(this);
        // Needs initInjector to have run first, or attachView throws a NullPointerException.
        mPresenter = presenter;
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_take_bill);
        ButterKnife.bind(this);
        setShownTitle(R.string.arrived_pickup_point_bill);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        pickupOrderId = getIntent().getLongExtra("pickupOrderId", 0L);
        transOrderId = getIntent().getLongExtra("transOrderId",0L);
        status = getIntent().getStringExtra("status");
        // With a null status nothing is loaded and the button keeps whatever visibility the layout
        // gives it.
        if (status != null) {
            presenter.getHelpTakeOfData(status, pickupOrderId);
            // Statuses other than "0" and "1" still load the bill but leave the button as the
            // layout sets it.
            switch (status) {
                case "0":
                    btnSureCommit.setVisibility(View.VISIBLE);
                    btnSureCommit.setText("取回货物");
                    break;
                case "1":
                    btnSureCommit.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @OnClick(R.id.btn_sure_commit)
    public void onViewClicked() {
        //取回货物dialog提示
        dialogSurePick();
    }

    /**
     * Only the positive button does anything: it sends the commit for pickupOrderId. The negative
     * listener is empty.
     */
    private void dialogSurePick(){
        new CommonDialog(this).builder()
                .setTitle("确认取回")
                .setMsg("请确保您已经按照取货清单取回您的货物")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.reqCommitSupplierSure(pickupOrderId);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        })
                .show();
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
    public void setDataView(MergePickBillBean bean) {
        // Appending "" turns displayId into a String, so setText takes the text overload even if
        // displayId is numeric.
        tvTransNo.setText(bean.displayId + "");
        tvSupplierName.setText(bean.name);
        // For example, typeAmount 3, amount 10, realTypeAmount 3 and realAmount 9 give
        // "应取3种10件,实取3种9件".
        tvGoodsNum.setText("应取"+bean.typeAmount+"种"+bean.amount+"件,实取"+bean.realTypeAmount+"种"+bean.realAmount+"件");
        // Status "0" shows the agent driver. Every other status shows the assigned driver and
        // changes the label to match.
        if ("0".equals(status)) {
            tvDriverName.setText(bean.agentDriverName + " " + bean.agentDriverPhone);
            tvDriverText.setText("代取司机：");
        } else {
            tvDriverName.setText(bean.driverName + " " + bean.driverPhone);
            tvDriverText.setText("应取司机：");
        }

        // A null goods list leaves the table empty, with not even a header row.
        if (bean.goodsDetailVOList != null) {
            // An empty ArrivedGoods at index 0 takes the header's place; initTable treats index 0
            // as the header and never reads its fields.
            List<ArrivedGoods> list = new ArrayList<>();
            ArrivedGoods listHead = new ArrivedGoods();
            list.add(listHead);
            list.addAll(bean.goodsDetailVOList);
            initTable(list);
        }
    }

    @Override
    public void setMergeSureFinishInfo(MergePickUpFinish data) {
    	// A non-empty statistics list leads to the completion screen, which is given the whole
    	// result as JSON through fastjson. A null or empty list goes back to PickUpingActivity.
    	if (data.pickupOrderStatisticsVOList != null && data.pickupOrderStatisticsVOList.size() > 0) {
			String jsonData = JSON.toJSONString(data);
			Intent intent = new Intent(this, PickupCompleteActivity.class);
			intent.putExtra("transOrderId", transOrderId);
			intent.putExtra("mergeStatus","true");
			intent.putExtra("mergeFinishData",jsonData);
			// Put as an int, unlike the String status this screen received; the other branch
			// likewise puts an int 0.
			intent.putExtra("status",1);
			startActivity(intent);
		} else {
			//完成取货
			Intent intent = new Intent(this, PickUpingActivity.class);
			intent.putExtra("transOrderId", transOrderId);
			// If PickUpingActivity is already in the task, the activities above it, this one
			// included, are finished and it is brought to the front instead of stacking a new
			// copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("status", 0);
			startActivity(intent);
		}
    }

    private void initTable(List<ArrivedGoods> list) {
        // Rows are only appended; llTable is not cleared here.
        for (int i = 0; i < list.size(); i++) {
            ArrivedGoods innerData = list.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_pick_up_bill_terse, null);
            LinearLayout rootLayout = view.findViewById(R.id.ll_table_root);
            TextView tvNumber = view.findViewById(R.id.tv_number);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvDetail = view.findViewById(R.id.tv_detail);
            TextView tvShouldAmount = view.findViewById(R.id.tv_should_amount);
            TextView tvLastAmount = view.findViewById(R.id.tv_last_amount);
            View viewBottomLine = view.findViewById(R.id.view_bottom_line);
            // Row 0 is the header: fixed labels, smaller text and a highlighted background, with
            // no goods data.
            if (i == 0) {
                rootLayout.setBackgroundColor(getResources().getColor(R.color.table_one_item));
                tvNumber.setText("id");
                tvNumber.setTextSize(13);
                tvName.setText("商品");
                tvName.setTextSize(13);
                tvDetail.setText("规格");
                tvDetail.setTextSize(13);
                tvShouldAmount.setText("应取数量");
                tvShouldAmount.setTextSize(12);
                tvLastAmount.setText("取货数量");
                tvLastAmount.setTextSize(12);
            } else {
                tvNumber.setText(innerData.goodsId + "");
                tvName.setText(innerData.title);
                tvDetail.setText(innerData.detail);
                tvShouldAmount.setText(innerData.amount + "");
                tvLastAmount.setText(innerData.pickAmount+ "");

                // For example, amount 5 with pickAmount 4 turns the picked count yellow, while 5
                // and 5 keep the default color.
                if (innerData.amount != innerData.pickAmount) {
                    tvLastAmount.setTextColor(getResources().getColor(R.color.color_main_yellow_pri));
                }

                // Only the last goods row shows the bottom line. With one item, the list size is 2
                // and row 1 gets it; a header-only table gets none because index 0 takes the
                // header branch.
                if (i == list.size() - 1) {
                    viewBottomLine.setVisibility(View.VISIBLE);
                }
            }
            llTable.addView(view);
        }
    }
}
