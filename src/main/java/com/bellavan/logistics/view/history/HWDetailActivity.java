/*
 * Shows one finished waybill's details: order number, finish time, pick-up and delivery counts, an
 * expense breakdown with its total, and a list driven by HWDetailAdapter2. processData reads the
 * waybill id from the launching intent, shows the loading dialog and asks the presenter for data.
 * The presenter answers through setDetailInfo, setPointWayRouteView and adapterNotify. Route
 * points stay in fields until the title bar's right-hand text is tapped; that tap passes them to
 * HWDetailLineActivity, or shows a toast if any of them is still null.
 */
package com.bellavan.logistics.view.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.HWDetailAdapter2;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.history.DriveRouteInfo;
import com.bellavan.logistics.bean.history.HistoryListDetailBean;
import com.bellavan.logistics.presenter.history.HWDetailPreImpl;
import com.bellavan.logistics.presenter.history.IHWDetailContact;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.widget.tool.PriceUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class HWDetailActivity extends BaseActivity implements IHWDetailContact.IHWDetailView {

    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_expense_detail_list)
    LinearLayout llExpenseDetailList;
    @BindView(R.id.ll_price_type)
    LinearLayout llPriceType;
    @BindView(R.id.tv_price_count)
    TextView tvPriceCount;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pick_or_send)
    TextView tvPickOrSend;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @Inject
    HWDetailPreImpl presenter;

    private HWDetailAdapter2 adapter;

    //运单ID
    private String transBillId;

    /**
     * Created in loadActivityLayout and used by setDetailInfo to inflate one row per expense item,
     * so setDetailInfo needs the layout step to have run first.
     */
    LayoutInflater mLayoutInflater;

    /**
     * Filled only by setPointWayRouteView and read only by the right-text click handler; all four
     * stay null until the presenter delivers route data.
     */
    private LatLonPoint start;
    private LatLonPoint end;
    private ArrayList<LatLonPoint> wayLists;
    private ArrayList<DriveRouteInfo> pointList;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hwdetail);
        setShownTitle(R.string.history_waybill_detail_title);
        setRightTextVisibility(true);
        setRightText("配送线路");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values must be non-null before the route screen opens; the bundle keys
                // match the ones HWDetailLineActivity reads back.
                if (start != null && end != null && wayLists != null && pointList != null) {
                    Intent intent = new Intent(HWDetailActivity.this, HWDetailLineActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("start", start);
                    bundle.putParcelable("end", end);
                    bundle.putParcelableArrayList("wayLists", wayLists);
                    bundle.putParcelableArrayList("pointList", pointList);
                    intent.putExtras(bundle);
                    HWDetailActivity.this.startActivity(intent);
                } else {
                    showMsg("未获取到数据,请稍后再试");
                }
            }
        });
        mLayoutInflater = LayoutInflater.from(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void findId() {
        // ButterKnife.bind looks up views in the content view, so it relies on setContentView in
        // loadActivityLayout having already run.
        ButterKnife.bind(this);
        mPresenter = presenter;
        presenter.attachView(this);
    }


    @Override
    protected void processData() {
        // The id comes from the "transBillId" extra; HistoryWaybillActivity puts the tapped row's
        // id there as a string, e.g. id 1024 arrives as "1024".
        transBillId = getIntent().getStringExtra("transBillId");
        showProgress();
        presenter.getHWDetailListData(transBillId);
        // The adapter is built on the presenter's detail list; when the presenter reports new
        // data, adapterNotify redraws it.
        adapter = new HWDetailAdapter2(presenter.getHwDetailLists());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPointWayRouteView(LatLonPoint start, LatLonPoint end, ArrayList<LatLonPoint> lists, ArrayList<DriveRouteInfo> pointList) {
        // The route is stored unless both endpoints are null; with just one null endpoint the data
        // is still stored, and the click handler then refuses to open the route screen.
        if (start == null && end == null) {
            ToastUtils.showShortToast("起终点数据错误，请稍后再试");
            return;
        }
        this.start = start;
        this.end = end;
        this.wayLists = lists;
        this.pointList = pointList;
    }

    @Override
    public void setDetailInfo(HistoryListDetailBean bean) {
        if (bean.expenseDetailList != null && bean.expenseDetailList.size() > 0) {
            llExpenseDetailList.setVisibility(View.VISIBLE);
            // Clears rows from any earlier call, so a repeated setDetailInfo does not duplicate
            // expense lines.
            llPriceType.removeAllViews();
            for (HistoryListDetailBean.ExpenseDetailListBean item : bean.expenseDetailList) {
                // Inflating with a null parent means the row gets LinearLayout's default layout
                // params when added; the row layout must have the type TextView first and the
                // price TextView second, or the casts below fail.
                LinearLayout expenseDetail = (LinearLayout) mLayoutInflater.inflate(R.layout.item_expense_detail, null, false);
                TextView tvType = (TextView) expenseDetail.getChildAt(0);
                TextView tvPrice = (TextView) expenseDetail.getChildAt(1);
                tvType.setText(item.typeValue);
                tvPrice.setText(PriceUtil.changeF2Y(Long.valueOf(item.amount)));
                llPriceType.addView(expenseDetail);
            }
            // The total comes from expectedIncome rather than from summing the rows, and it is set
            // only when there is at least one expense item; otherwise the section and total keep
            // whatever the layout shows.
            tvPriceCount.setText(PriceUtil.changeF2Y(Long.valueOf(bean.expectedIncome)));
        }
        tvOrderNo.setText(bean.displayNo);
        tvTime.setText(bean.deliverFinishTime);
        // With 2 pick-up points and 5 delivery points this reads 取货点2个,送货点5个.
        tvPickOrSend.setText("取货点" + bean.pickupPointAmount + "个,送货点" + bean.deliveryPointAmount + "个");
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
        // Called by the presenter after it changes the list the adapter shows.
        adapter.notifyDataSetChanged();
    }
}
