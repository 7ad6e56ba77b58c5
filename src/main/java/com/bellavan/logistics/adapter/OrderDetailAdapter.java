/*
 * Binds each order-detail goods entry to a row showing its title, detail text, amount and photo,
 * and registers no clicks.
 */
package com.bellavan.logistics.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.Orders.OrderDetailBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.OrderDetailTitleBean, BaseViewHolder> {

    /**
     * The untyped List must hold OrderDetailTitleBean entries, the type that convert reads.
     */
    public OrderDetailAdapter(@Nullable List data) {
        super(R.layout.item_goods_list_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderDetailTitleBean item) {
        helper.setText(R.id.tv_goods_name,item.title);
        helper.setText(R.id.tv_guige,item.detail);
        // The "" prefix makes the amount text, avoiding the resource-id setText overload.
        helper.setText(R.id.tv_goods_count,""+item.amount);
        ImageView ivGoods=helper.getView(R.id.iv_goods);
        GlideUtil.setImageView(ivGoods.getContext(),item.photoURL,ivGoods,GlideUtil.goodsRequestOptions);
    }
}
