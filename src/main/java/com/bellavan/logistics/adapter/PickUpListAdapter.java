/*
 * Binds goods rows for pickup or delivery checking, showing the ordered amount, the confirmed
 * amount and controls whose visibility depends on per-item flags and the adapter-wide openEdit
 * mode. convert sets the amounts and selection state, goodsPlusOrMinus switches between the plain
 * count and an editing panel, and a final openEdit check overrides earlier visibility. The flags
 * isCollate, isBlue, isModifying, canPlus, canMinus and isShowFix are set outside this adapter, so
 * after the owner's child-click listener changes them the row must be rebound.
 */
package com.bellavan.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;

import java.util.List;

public class PickUpListAdapter extends BaseQuickAdapter<ArrivedGoods, BaseViewHolder> {


    public PickUpListAdapter(@Nullable List<ArrivedGoods> data, boolean openEdit) {
        super(R.layout.item_pick_up_list, data);
        this.openEdit = openEdit;
    }

    /**
     * Read on every bind, so a change shows only after a refresh. False hides the editing controls
     * and labels the count as delivered rather than picked up.
     */
    public boolean openEdit;

    @Override
    protected void convert(BaseViewHolder helper, ArrivedGoods item) {
        ImageView ivImg=helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext,item.photoURL,ivImg,GlideUtil.goodsRequestOptions);
        helper.setText(R.id.tv_name,item.title);
        helper.setText(R.id.tv_detail,item.detail);
        TextView tvAmount=helper.getView(R.id.tv_amount);
        tvAmount.setText(item.amount+"");
        TextView tvLastAmount=helper.getView(R.id.tv_last_amount);
        tvLastAmount.setText(item.lastAmount+"");
        // Shows the same lastAmount in the copy inside the editing panel, which goodsPlusOrMinus
        // shows in place of the plain count.
        TextView tvLastAmountFix=helper.getView(R.id.tv_last_amount_fix);
        tvLastAmountFix.setText(item.lastAmount+"");
        // Differing counts mark the confirmed amount in yellow; for example, amount 10 and
        // lastAmount 8 turn it yellow.
        if(item.amount==item.lastAmount){
            helper.setTextColor(R.id.tv_last_amount, mContext.getResources().getColor(R.color.black_text));
        }else{
            helper.setTextColor(R.id.tv_last_amount, mContext.getResources().getColor(R.color.color_main_yellow_pri));
        }
        // Rows already collated get an edit icon. Other rows get a checkbox whose image shows blue
        // or gray selection according to isBlue.
        if(item.isCollate){
            helper.setVisible(R.id.iv_edit,true);
            helper.setVisible(R.id.checkbox_select,false);
        }else{
            helper.setVisible(R.id.iv_edit,false);
            helper.setVisible(R.id.checkbox_select,true);
            if(item.isBlue){
                helper.setImageResource(R.id.checkbox_select,R.drawable.ic_blue_select);
            }else{
                helper.setImageResource(R.id.checkbox_select,R.drawable.ic_gray_select);
            }
        }
        // Runs before the openEdit check, so in read-only mode a modify button shown here is
        // hidden again below.
        goodsPlusOrMinus(helper,item);
        helper.addOnClickListener(R.id.iv_plus);
        helper.addOnClickListener(R.id.iv_minus);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.tv_btn_modify);
        helper.addOnClickListener(R.id.checkbox_select);
        // Runs last so it wins: with openEdit false and isCollate true, iv_edit is shown above and
        // hidden here. Click listeners stay registered on the hidden views.
        if(!openEdit){
            helper.setVisible(R.id.iv_edit,false);
            helper.setVisible(R.id.checkbox_select,false);
            helper.setVisible(R.id.tv_btn_modify,false);
            helper.setText(R.id.tv_pick_or_send,"送达数量：");
        }else{
            helper.setText(R.id.tv_pick_or_send,"取货数量：");
        }
    }

    private void goodsPlusOrMinus(BaseViewHolder helper, ArrivedGoods item) {
        // While modifying, the fix panel replaces the plain count and the modify button is hidden.
        // The plus and minus icons turn blue when their step is allowed and gray otherwise.
        if(item.isModifying){
            ((LinearLayout) helper.getView(R.id.ll_amount_fix)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_last_amount)).setVisibility(View.GONE);
            helper.setVisible(R.id.tv_btn_modify,false);
            if(item.canPlus){
                helper.setImageResource(R.id.iv_plus,R.drawable.ic_blue_plus);
            }else{
                helper.setImageResource(R.id.iv_plus,R.drawable.ic_gray_plus);
            }
            if(item.canMinus){
                helper.setImageResource(R.id.iv_minus,R.drawable.ic_blue_minus);
            }else{
                helper.setImageResource(R.id.iv_minus,R.drawable.ic_gray_minus);
            }
        }else{
            ((LinearLayout) helper.getView(R.id.ll_amount_fix)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_last_amount)).setVisibility(View.VISIBLE);
            // Outside modifying, isShowFix alone decides whether the modify button appears.
            if(item.isShowFix){
                helper.setVisible(R.id.tv_btn_modify,true);
            }else{
                helper.setVisible(R.id.tv_btn_modify,false);
            }
        }
    }
}
