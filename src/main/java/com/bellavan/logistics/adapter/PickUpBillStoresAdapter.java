/*
 * Binds a pickup bill grouped by store. Header rows give the store number, name, address and shop
 * id, and content rows list that store's goods. BaseSectionQuickAdapter sends headers to
 * convertHead and content entries to convert, which takes the goods from item.t.
 */
package com.bellavan.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStroesParentBean;

import java.util.List;

public class PickUpBillStoresAdapter extends BaseSectionQuickAdapter<BillStroesParentBean, BaseViewHolder> {
    public PickUpBillStoresAdapter(List<BillStroesParentBean> data) {
        super(R.layout.item_pick_up_bill_stores,R.layout.item_pick_up_bill_stores_parent, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BillStroesParentBean item) {
        // For example, orderNum 2 and storesName A read 门店2：A, store 2 followed by its name.
        helper.setText(R.id.tv_stores_name,"门店"+item.orderNum+"："+item.storesName);
        helper.setText(R.id.tv_stores_addr,"("+item.storesAddr+")");
        TextView tvShopId=helper.getView(R.id.tv_shopid);
        // A shopId of 0 is treated as absent and removes the line with GONE; any other value shows
        // it.
        if(item.shopId==0){
            tvShopId.setVisibility(View.GONE);
        }else{
            tvShopId.setVisibility(View.VISIBLE);
            tvShopId.setText("店铺ID:"+item.shopId);
        }
        // Only the entry flagged as first store shows the notice block and hides the head line
        // view. setVisible uses INVISIBLE, so both views keep their space.
        if(item.isFirstStores){
            helper.setVisible(R.id.rl_notice,true);
            helper.setVisible(R.id.view_head_line,false);
        }else{
            helper.setVisible(R.id.rl_notice,false);
            helper.setVisible(R.id.view_head_line,true);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, BillStroesParentBean item) {
        ArrivedGoods goods=item.t;
        ImageView ivImg=helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext,goods.photoURL,ivImg,GlideUtil.goodsRequestOptions);
        helper.setText(R.id.tv_name,goods.title);
        helper.setText(R.id.tv_detail,goods.detail);
        // The "" prefix passes text, so the amount is not taken as a string resource id.
        helper.setText(R.id.tv_amount,""+goods.amount);
    }

}
