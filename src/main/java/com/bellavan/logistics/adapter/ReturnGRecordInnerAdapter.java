/*
 * Binds one goods line of a return record: photo, name, unit price, specification and quantity
 * shown as "x" followed by the count. ReturnGoodsRecordAdapter builds one of these for each record
 * that has a detail list.
 */
package com.bellavan.logistics.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.returnofgoods.ReturnGoodsRecordChild;
import com.bellavan.logistics.widget.tool.PriceUtil;

import java.util.List;

/**
 * 退货明细内部adapter
 */
public class ReturnGRecordInnerAdapter extends BaseQuickAdapter<ReturnGoodsRecordChild, BaseViewHolder> {

    public ReturnGRecordInnerAdapter(@Nullable List<ReturnGoodsRecordChild> data) {
        super(R.layout.item_return_goods_inner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnGoodsRecordChild item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext,item.goodsPictureUrl,ivImg);
        helper.setText(R.id.tv_name, item.goodsName);
        // The unit price goes through Long.valueOf and is then formatted by PriceUtil.changeF2Y
        // before it is shown.
        helper.setText(R.id.tv_amount, PriceUtil.changeF2Y(Long.valueOf(item.goodsUnitPrice)));
        helper.setText(R.id.tv_detail, item.goodsSpecification);
        helper.setText(R.id.tv_num, "x" + item.driverBuyNum);
    }

}
