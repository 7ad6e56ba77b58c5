/*
 * Binds each DriverListBean to an item_driver_list row showing the driver's name, phone, planned
 * start time and a goods summary.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.mergepickup.DriverListBean;

import java.util.List;

public class DriverListAdapter extends BaseQuickAdapter<DriverListBean, BaseViewHolder> {
    public DriverListAdapter(@Nullable List<DriverListBean> data) {
        super(R.layout.item_driver_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverListBean item) {
        helper.setText(R.id.tv_name, item.driverName);
        helper.setText(R.id.tv_phone, item.driverPhone);
        helper.setText(R.id.tv_time, item.plannedStartTime);
        // The summary joins the type count and the piece count; goodsTypeNum 3 and goodsNum 12
        // give 3种12件.
        helper.setText(R.id.tv_goods_num, item.goodsTypeNum + "种" + item.goodsNum + "件");
    }
}
