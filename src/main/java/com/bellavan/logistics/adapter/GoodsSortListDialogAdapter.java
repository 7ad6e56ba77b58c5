/*
 * Sectioned version of the goods dialog list. Header items show their head text through
 * item_header_goods_sort_list. Every other GoodsListBean wraps a GoodsBean in t, which convert
 * renders as GoodsListDialogAdapter does: name with title fallback, specification, count and
 * photo.
 */
package com.bellavan.logistics.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.main.GoodsBean;
import com.bellavan.logistics.bean.main.GoodsListBean;

import java.util.List;

public class GoodsSortListDialogAdapter extends BaseSectionQuickAdapter<GoodsListBean, BaseViewHolder> {

    public GoodsSortListDialogAdapter(List<GoodsListBean> data) {
        super(R.layout.item_child_goods_list_dialog, R.layout.item_header_goods_sort_list, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodsListBean item) {
        helper.setText(R.id.tv_head, item.head);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        // Child items must carry a GoodsBean in t; any other type throws ClassCastException here.
        GoodsBean bean = (GoodsBean) item.t;
        if (!TextUtils.isEmpty(bean.goodsName)) {
            helper.setText(R.id.tv_goods_name, bean.goodsName);
        } else {
            helper.setText(R.id.tv_goods_name, bean.title);
        }
        helper.setText(R.id.tv_guige, bean.specification);
        helper.setText(R.id.tv_goods_count, bean.initNum + "");
        ImageView iv_goods = (ImageView) helper.getView(R.id.iv_goods);
        GlideUtil.setImageView(mContext, bean.photoURL, iv_goods);
    }
}
