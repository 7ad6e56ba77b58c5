/*
 * Shows a grouped goods list in which each ArrivedGoods item is either a goods-type header or a
 * goods row, chosen by its item type. Each bound view is tagged with its item's parent position so
 * click handlers can find the group. Goods rows show the picture, name, detail, amount and
 * delivery amount. The return-amount line shows only when a return was made.
 */
package com.bellavan.logistics.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;

import java.util.List;

public class StoresBillMultiAdapter extends BaseMultiItemQuickAdapter<ArrivedGoods, com.chad.library.adapter.base.BaseViewHolder> {


    /**
     * Item type ids that ArrivedGoods items must report; each maps to a layout in the constructor.
     */
    public static final int MENUHEADITEM = 1008;
    public static final int CHILDITEM = 1009;
    public StoresBillMultiAdapter(List<ArrivedGoods> data) {
        super(data);
        addItemType(MENUHEADITEM, R.layout.item_stores_bill_mult_head_item);
        addItemType(CHILDITEM, R.layout.item_stores_bill_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivedGoods item) {

        // The parent position is stored as the row view's tag, so later code can read the group
        // from the view.
        int parentPosition = getParentPosition(item);
        helper.itemView.setTag(parentPosition);

        // Unknown item types bind nothing.
        switch (helper.getItemViewType()) {
            case MENUHEADITEM:
                headHolderView(helper,item);
                break;

            case CHILDITEM:
                childHolderView(helper,item);
                break;
            default:
                break;
        }
    }



    public void headHolderView(BaseViewHolder helper, ArrivedGoods itemData) {
        helper.setText(R.id.tv_goods_type,itemData.goodsTypeName);
    }

    public void childHolderView(BaseViewHolder helper, ArrivedGoods itemData) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext,itemData.photoURL,iv_img,GlideUtil.goodsRequestOptions);
        helper.setText(R.id.tv_name,itemData.title);
        helper.setText(R.id.tv_detail,itemData.detail);
        TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
        // Joining to an empty string makes the number show as text rather than act as a resource
        // id.
        tv_amount.setText(""+itemData.amount);
        TextView tv_last_amount = (TextView) helper.getView(R.id.tv_last_amount);
        tv_last_amount.setText(""+itemData.deliveryAmount);

        //如果退货的数量为0 隐藏退货数量
        if(itemData.returnAmount != 0){
            // Any nonzero return amount shows the line, since setGone(id, true) makes it visible;
            // zero removes it from layout.
            helper.setGone(R.id.ll_return_num,true);
            helper.setText(R.id.tv_return_num,""+itemData.returnAmount);
        }else{
            helper.setGone(R.id.ll_return_num,false);
        }

    }
}
