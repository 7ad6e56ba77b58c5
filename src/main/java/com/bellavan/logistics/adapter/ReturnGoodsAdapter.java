/*
 * Binds goods rows for returns, showing the remaining real total and either a return button or the
 * returned amount. Which one appears depends on returnTotal and returnAmount. The button tap goes
 * out through the child-click listener.
 */
package com.bellavan.logistics.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;

import java.util.List;

/**
 * 退货adapter
 */
public class ReturnGoodsAdapter extends BaseQuickAdapter<ArrivedGoods, BaseViewHolder> {

    public ReturnGoodsAdapter(@Nullable List<ArrivedGoods> data) {
        super(R.layout.item_return_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivedGoods item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext,item.photoURL,ivImg,GlideUtil.goodsRequestOptions);
        helper.setText(R.id.tv_name, item.title);
        helper.setText(R.id.tv_detail, item.detail);
        helper.setText(R.id.tv_amount, "" + item.lastRealTotal);
        // There are three states. A nonzero returnTotal is shown highlighted with the button
        // hidden. If returnTotal is zero and returnAmount is not, returnAmount is shown in black.
        // If both are zero, only the return button shows. Every branch sets the button, colour and
        // return row, so recycled rows carry nothing over.
        if (item.returnTotal == 0) {
            if(item.returnAmount!=0){
                helper.setVisible(R.id.tv_btn_return,false);
                helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.black_text));
                helper.setVisible(R.id.ll_return,true);
                helper.setText(R.id.tv_return_amount,""+item.returnAmount);
            }else {
                helper.setVisible(R.id.tv_btn_return,true);
                helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.black_text));
                helper.setVisible(R.id.ll_return,false);
            }
        } else {
            helper.setVisible(R.id.tv_btn_return,false);
            helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.color_main_yellow_pri));
            helper.setVisible(R.id.ll_return,true);
            helper.setText(R.id.tv_return_amount,""+item.returnTotal);
        }
        // The listener is registered even when the button is hidden; since setVisible uses
        // INVISIBLE, a hidden button cannot take taps.
        helper.addOnClickListener(R.id.tv_btn_return);
    }
}
