/*
 * Lists a history waybill's PointListBean entries as a flat list, reusing the section header
 * layout as the row. Each row gets the point name and a dot coloured by type.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.history.HistoryListDetailBean;

import java.util.List;

/**
 * 历史运单详情adapter2
 */
public class HWDetailAdapter2 extends BaseQuickAdapter<HistoryListDetailBean.PointListBean, BaseViewHolder> {
    public HWDetailAdapter2(@Nullable List<HistoryListDetailBean.PointListBean> data) {
        super(R.layout.item_header_history_waybill_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListDetailBean.PointListBean item) {
        // type 1 gets a blue dot; any other type gets a green one.
        if (item.type == 1) {
            helper.setBackgroundRes(R.id.view_circle_color, R.drawable.shape_point_circle_blue);
        } else {
            helper.setBackgroundRes(R.id.view_circle_color, R.drawable.shape_point_circle_green);
        }
        helper.setText(R.id.tv_hw_detail_name, item.name);
    }
}
