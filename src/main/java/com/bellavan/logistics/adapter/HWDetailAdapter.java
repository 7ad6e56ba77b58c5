/*
 * Shows a history waybill's points in sections. Header items name a point and colour its dot.
 * Child items show one order number and register their row as a child-click view.
 */
package com.bellavan.logistics.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.history.HWDetailList;
import com.bellavan.logistics.bean.history.HWDetailListChild;

import java.util.List;

public class HWDetailAdapter extends BaseSectionQuickAdapter<HWDetailList, BaseViewHolder> {
    public HWDetailAdapter(List<HWDetailList> data) {
        super(R.layout.item_history_waybill_detail, R.layout.item_header_history_waybill_detail, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HWDetailList item) {
        // status must be non-null on headers. A value of "1" adds the supplier suffix and an
        // orange dot; any other value gets the plain name and a blue dot.
        if (item.status.equals("1")) {
            helper.setText(R.id.tv_hw_detail_name, item.name + "(供应商)");
            helper.setBackgroundRes(R.id.view_circle_color, R.drawable.shape_point_circle_orange);
        } else {
            helper.setText(R.id.tv_hw_detail_name, item.name);
            helper.setBackgroundRes(R.id.view_circle_color, R.drawable.shape_point_circle_blue);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, HWDetailList item) {
        // For child items, t holds an HWDetailListChild.
        HWDetailListChild bean = (HWDetailListChild) item.t;
        helper.setText(R.id.tv_hw_detail_order_num, "订单编号:" + bean.orderId);
        helper.addOnClickListener(R.id.ll_hw_detail_item);
    }
}
