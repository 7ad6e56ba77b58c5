/*
 * Lists history waybills by date, one item_history_waybill2 card per HistoryListBean. The card's
 * time view shows the date, and its ll_content is rebuilt on every bind with one detail view per
 * entry in historyBillInfoVOList. Each detail shows the display number, status text, pickup and
 * delivery point counts, planned and finished times, and expected income when present. Tapping a
 * detail passes its bean to the OnHistoryItemClickListener given to setOnHistoryItemClickListener,
 * read at click time.
 */
package com.bellavan.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.system.DensityUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.history.HistoryListBean;
import com.bellavan.logistics.widget.tool.PriceUtil;

import java.util.List;

/**
 * 历史运单adapter2
 */
public class HistoryWaybillAdapter2 extends BaseQuickAdapter<HistoryListBean, BaseViewHolder> {
    /**
     * Made once from the constructor's context and reused to inflate every detail view.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the constructor's context, which converts the dp margins to pixels for each detail
     * view.
     */
    private Context mContext;
    private OnHistoryItemClickListener mOnHistoryItemClickListener;

    public HistoryWaybillAdapter2(@Nullable List<HistoryListBean> data, Context context) {
        super(R.layout.item_history_waybill2, data);
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListBean item) {
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        LinearLayout ll_content = (LinearLayout) helper.getView(R.id.ll_content);
        tv_time.setText(item.date);
        // Clearing first stops a recycled card from keeping the previous date's details; a null
        // list leaves the card with just its date.
        ll_content.removeAllViews();
        if (item.historyBillInfoVOList != null) {
            for (HistoryListBean.HistoryBillInfoVOListBean bean : item.historyBillInfoVOList) {
                View view = mLayoutInflater.inflate(R.layout.item_history_waybill2_detail, null);
                // Inflating with a null parent drops the layout's own params. So full width,
                // wrapped height, 16dp side margins and 10dp top and bottom margins are set here.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = DensityUtil.dp2px(mContext, 16);
                params.rightMargin = DensityUtil.dp2px(mContext, 16);
                params.topMargin = DensityUtil.dp2px(mContext, 10);
                params.bottomMargin = DensityUtil.dp2px(mContext, 10);
                view.setLayoutParams(params);
                TextView tv_display_no = view.findViewById(R.id.tv_display_no);
                TextView tv_status = view.findViewById(R.id.tv_status);
                TextView tv_pick_send_num = view.findViewById(R.id.tv_pick_send_num);
                TextView tv_planned_time = view.findViewById(R.id.tv_planned_time);
                TextView tv_finish_time = view.findViewById(R.id.tv_finish_time);
                TextView tv_expected_income = view.findViewById(R.id.tv_expected_income);
                tv_display_no.setText("运单号:" + bean.displayNo);
                tv_status.setText(bean.statusValue);
                // With 2 pickup points and 3 delivery points this reads 取货点2个，送货点3个.
                tv_pick_send_num.setText("取货点" + bean.pickupPointAmount + "个，送货点" + bean.deliveryPointAmount + "个");
                tv_planned_time.setText("计划配送时间：" + bean.plannedStartTime);
                tv_finish_time.setText("实际完成时间：" + bean.deliverFinishTime);
                // A null expectedIncome hides the income line; otherwise the line shows
                // changeF2Y's result with a leading +.
                if (bean.expectedIncome == null) {
                    tv_expected_income.setVisibility(View.GONE);
                } else {
                    tv_expected_income.setVisibility(View.VISIBLE);
                    tv_expected_income.setText("+" + PriceUtil.changeF2Y(bean.expectedIncome));
                }
                // The listener captures this pass's bean, so each detail reports its own bill
                // rather than the last one in the list.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnHistoryItemClickListener != null) {
                            mOnHistoryItemClickListener.onItemClick(bean);
                        }
                    }
                });
                ll_content.addView(view);

            }
        }


    }

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener onHistoryItemClickListener) {
        this.mOnHistoryItemClickListener = onHistoryItemClickListener;
    }


    public interface OnHistoryItemClickListener {
        void onItemClick(HistoryListBean.HistoryBillInfoVOListBean historyBillInfoVOListBean);
    }
}
