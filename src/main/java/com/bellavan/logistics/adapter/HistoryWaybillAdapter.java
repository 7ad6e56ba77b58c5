/*
 * Shows history waybills grouped by date. Header items carry the date, and child items wrap a
 * HistoryWaybillChild in t. convert writes the supplier and receiver labels, maps the status code
 * to a label and shows the formatted start time. It also registers the whole row for the adapter's
 * child-click listener.
 */
package com.bellavan.logistics.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.system.TimeUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.history.HistoryWaybill;
import com.bellavan.logistics.bean.history.HistoryWaybillChild;

import java.util.List;

public class HistoryWaybillAdapter extends BaseSectionQuickAdapter<HistoryWaybill, BaseViewHolder> {

    public HistoryWaybillAdapter(List<HistoryWaybill> data) {
        super(R.layout.item_history_waybill, R.layout.item_header_history_waybill, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HistoryWaybill item) {
        helper.setText(R.id.tv_history_head_date, item.date);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryWaybill item) {
        // A child item with no payload is skipped entirely, so neither its text nor its click view
        // is set.
        if (item.t == null) {
            return;
        }
        HistoryWaybillChild historyChild = (HistoryWaybillChild) item.t;

        helper.setText(R.id.tv_history_waybill_supplier, historyChild.supplier + "万云（供应商）");
        helper.setText(R.id.tv_history_waybill_stores, historyChild.receiver + "（便利店）");

        // The cast gives the switch an int, which it needs if status is a long or floating value.
        // Every known code pairs its label with the same TimeUtil.format(startTime) text.
        switch ((int) historyChild.status) {
            // The codes are 0 not started, 200 picking up, 400 delivering, 600 completed, 800
            // settled, 10000 reassigned and 11000 cancelled. Any other code matches no case and
            // leaves the status and time views as they were last bound.
            case 0:
                helper.setText(R.id.tv_history_waybill_status, "未开始");
                helper.setText(R.id.tv_history_waybill_time, TimeUtil.format(historyChild.startTime));
                break;
            case 200:
                helper.setText(R.id.tv_history_waybill_status, "取货中");
                helper.setText(R.id.tv_history_waybill_time, TimeUtil.format(historyChild.startTime));
                break;
            case 400:
                helper.setText(R.id.tv_history_waybill_status, "配送中");
                helper.setText(R.id.tv_history_waybill_time, TimeUtil.format(historyChild.startTime));
                break;
            case 600:
                helper.setText(R.id.tv_history_waybill_status, "已完成");
                helper.setText(R.id.tv_history_waybill_time, TimeUtil.format(historyChild.startTime));
                break;
            case 800:
                helper.setText(R.id.tv_history_waybill_status, "已结算");
                helper.setText(R.id.tv_history_waybill_time, TimeUtil.format(historyChild.startTime));
                break;
            case 10000:
                helper.setText(R.id.tv_history_waybill_status, "已改派");
                helper.setText(R.id.tv_history_waybill_time, TimeUtil.format(historyChild.startTime));
                break;
            case 11000:
                helper.setText(R.id.tv_history_waybill_status, "已取消");
                helper.setText(R.id.tv_history_waybill_time, TimeUtil.format(historyChild.startTime));
                break;
        }

        // This comes after the switch, so it is set for every item with a payload, whatever its
        // status.
        helper.addOnClickListener(R.id.rl_history_waybill_item);
    }
}
