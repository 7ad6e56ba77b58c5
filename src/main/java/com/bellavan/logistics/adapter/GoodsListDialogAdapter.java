/*
 * Shows each GoodsBean as an item_goods_list_dialog row in a dialog list: name, specification,
 * initial count and a photo that GlideUtil loads from photoURL.
 */
package com.bellavan.logistics.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.main.GoodsBean;

import java.util.List;

public class GoodsListDialogAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsListDialogAdapter(@Nullable List data) {
        super(R.layout.item_goods_list_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to title.
        if (!TextUtils.isEmpty(item.goodsName)) {
            helper.setText(R.id.tv_goods_name, item.goodsName);
        } else {
            helper.setText(R.id.tv_goods_name, item.title);
        }

        helper.setText(R.id.tv_guige, item.specification);
        // The empty-string concatenation turns the count into text, which keeps setText off its
        // int resource-id overload.
        helper.setText(R.id.tv_goods_count, item.initNum + "");
        ImageView iv_goods = (ImageView) helper.getView(R.id.iv_goods);
        GlideUtil.setImageView(mContext, item.photoURL, iv_goods);
    }
}
