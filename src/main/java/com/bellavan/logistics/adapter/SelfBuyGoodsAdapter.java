/*
 * Binds self-bought goods rows from ReturnOfGoodsBean: picture, name, specification, unit price
 * passed through PriceUtil.changeF2Y, and the count in driverClickNum. Plus and minus clicks go to
 * the host through the child-click listener, and the icon colours follow canPlus and canMinus.
 */
package com.bellavan.logistics.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.widget.tool.PriceUtil;

import java.util.List;

/**
 * 自买商品
 */
public class SelfBuyGoodsAdapter extends BaseQuickAdapter<ReturnOfGoodsBean, BaseViewHolder> {

    public SelfBuyGoodsAdapter(@Nullable List<ReturnOfGoodsBean> data) {
        super(R.layout.item_self_buy_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOfGoodsBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext, item.goodsPictureUrl, img, GlideUtil.goodsRequestOptions);
        //设置名称
        helper.setText(R.id.tv_name, item.goodsName);
        //规格
        helper.setText(R.id.tv_detail, item.goodsSpecification);
        //单价
        helper.setText(R.id.tv_amount, PriceUtil.changeF2Y(Long.valueOf(item.goodsUnitPrice)));
        // Shows the count the driver has chosen, not a return count.
        helper.setText(R.id.tv_last_amount_fix, item.driverClickNum + "");

        // This adapter never changes driverClickNum; the host must update the bean and refresh the
        // row.
        helper.addOnClickListener(R.id.iv_plus);
        helper.addOnClickListener(R.id.iv_minus);

        goodsPlusOrMinus(helper, item);
    }

    /**
     * There is no edit mode here: the controls always show, blue when a step is allowed and gray
     * when it is not.
     */
    private void goodsPlusOrMinus(BaseViewHolder helper, ReturnOfGoodsBean item) {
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
    }


}
