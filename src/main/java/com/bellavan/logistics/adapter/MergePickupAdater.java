/*
 * Binds the goods rows of a merged pickup. Each row has an image, name, spec, current count and
 * add/reduce buttons whose icons turn gray at the limits. Button clicks are only registered here;
 * icons are set only in convert, so after the owner's child-click listener changes goodsCount the
 * row must be rebound for them to follow.
 */
package com.bellavan.logistics.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.order.PickupOrderChildBean;

import java.util.List;

public class MergePickupAdater extends BaseQuickAdapter<PickupOrderChildBean, BaseViewHolder> {
    public MergePickupAdater(@Nullable List<PickupOrderChildBean> data) {
        super(R.layout.item_order_child, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PickupOrderChildBean item) {
        ImageView ivGoods=helper.getView(R.id.iv_goods);
        GlideUtil.setImageView(ivGoods.getContext(),item.imgUrl,ivGoods,GlideUtil.goodsRequestOptions);
        helper.setText(R.id.tv_goods_name,item.goodsName);
        helper.setText(R.id.tv_guige,item.guige);
        // Concatenating with "" passes a String, so the int setText overload does not take the
        // count as a string resource id.
        helper.setText(R.id.tv_goods_count,""+item.goodsCount);
        // The add icon is gray exactly at the maximum. For example, maxCount 5 and goodsCount 5
        // give a gray add icon, and a blue reduce icon because the count is not 0.
        if(item.goodsCount==item.maxCount){
            helper.setImageDrawable(R.id.iv_add,helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_add_gray));
        }else{
            helper.setImageDrawable(R.id.iv_add,helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_add_blue));
        }
        if(item.goodsCount==0){
            helper.setImageDrawable(R.id.iv_reduce,helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_reduce_gray));
        }else{
            helper.setImageDrawable(R.id.iv_reduce,helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_reduce_blue));
        }
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_reduce);
    }
}
