/*
 * Binds the goods rows of the check screen from ReturnOfGoodsBean: picture, name, specification,
 * expected count goodsNum, actual count actualReturnNum, a check mark driven by isCollate and an
 * optional return reason. Clicks on the edit button, the check mark and the row body are only
 * registered here and reach the host through the adapter's child-click listener.
 */
package com.bellavan.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

import java.util.List;

/**
 * 核对
 */
public class ReturnPickCheckAdapter extends BaseQuickAdapter<ReturnOfGoodsBean, BaseViewHolder> {

    public ReturnPickCheckAdapter(int type, @Nullable List<ReturnOfGoodsBean> data) {
        super(R.layout.item_return_check_num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOfGoodsBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        // This screen reads goodsImageUrl, whereas the other return adapters read goodsPictureUrl.
        GlideUtil.setImageView(mContext, item.goodsImageUrl, img, GlideUtil.goodsRequestOptions);
        //设置名称
        helper.setText(R.id.tv_name, item.goodsName);
        //规格
        helper.setText(R.id.tv_detail, item.specification);
        //应取数
        TextView tvAmount = helper.getView(R.id.tv_amount);
        // Appending "" turns the count into text; an int passed straight to setText would be read
        // as a string resource id.
        tvAmount.setText(item.goodsNum + "");

        //实际取货数
        ((TextView) helper.getView(R.id.tv_last_amount)).setText(item.actualReturnNum + "");
        ((TextView) helper.getView(R.id.tv_last_amount_fix)).setText(item.actualReturnNum + "");

        if (item.goodsNum == item.actualReturnNum) {
            helper.setTextColor(R.id.tv_last_amount, mContext.getResources().getColor(R.color.color_59));
        } else {
            helper.setTextColor(R.id.tv_last_amount, mContext.getResources().getColor(R.color.color_59));
        }
        //是否选中核对
        if (item.isCollate) {
            // A filled blue mark means the item has been checked, an empty gray circle means it
            // has not.
            helper.setImageResource(R.id.checkbox_select, R.drawable.ic_blue_select);
        } else {
            helper.setImageResource(R.id.checkbox_select, R.drawable.item_empty_gray_circle);
        }


        // setVisible(false) keeps the reason row's space in the layout, so rows keep the same
        // height with or without a reason.
        if (!TextUtils.isEmpty(item.returnReason)) {
            helper.setVisible(R.id.ll_return_reason, true);
            helper.setText(R.id.tv_return_reason, item.returnReason);
        } else {
            helper.setVisible(R.id.ll_return_reason, false);
        }

        // The adapter changes no bean fields itself; the host must update the bean and refresh the
        // row for a new state to appear.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.checkbox_select);
        helper.addOnClickListener(R.id.rl_content);

    }

    private void goodsPlusOrMinus(BaseViewHolder helper, ReturnOfGoodsBean item) {
        if (item.isModifying) {
            ((LinearLayout) helper.getView(R.id.ll_amount_fix)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_last_amount)).setVisibility(View.GONE);
            if (item.canPlus) {
                helper.setImageResource(R.id.iv_plus, R.drawable.ic_blue_plus);
            } else {
                helper.setImageResource(R.id.iv_plus, R.drawable.ic_gray_plus);
            }

            if (item.canMinus) {
                helper.setImageResource(R.id.iv_minus, R.drawable.ic_blue_minus);
            } else {
                helper.setImageResource(R.id.iv_minus, R.drawable.ic_gray_minus);
            }
        } else {
            ((LinearLayout) helper.getView(R.id.ll_amount_fix)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_last_amount)).setVisibility(View.VISIBLE);
        }
    }


}
