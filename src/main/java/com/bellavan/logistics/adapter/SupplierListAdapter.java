/*
 * Binds one supplier per row: name, address, driver count and goods count, with the goods count
 * followed by a piece-count unit.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.mergepickup.SupplierListBean;

import java.util.List;

public class SupplierListAdapter extends BaseQuickAdapter<SupplierListBean,BaseViewHolder> {

    public SupplierListAdapter(@Nullable List<SupplierListBean> data) {
        super(R.layout.item_supplier_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierListBean item) {
        helper.setText(R.id.tv_name,item.supplierName);
        helper.setText(R.id.tv_addr,item.supplierAddress);
        // Joining to an empty string keeps the count as text rather than a resource id.
        helper.setText(R.id.tv_diver_num,""+item.driverNum);
        helper.setText(R.id.tv_goods_num,item.goodsNum+"件");
    }
}
