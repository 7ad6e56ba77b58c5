/*
 * Shows each CollectionCashChild as an item_child_collection row with its order id, shop name and
 * amount.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.system.DoubleUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.person.CollectionCashChild;

import java.util.List;

public class CollectionMoneyAdapter extends BaseQuickAdapter<CollectionCashChild, BaseViewHolder> {

    public CollectionMoneyAdapter(@Nullable List<CollectionCashChild> data) {
        super(R.layout.item_child_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionCashChild item) {
        helper.setText(R.id.tv_order_num, item.orderId);
        helper.setText(R.id.tv_name, item.shopName);
        // Dividing by 100d forces floating-point division, so a moneyAmount of 1234 becomes 12.34
        // before it goes to roundToStr with 2. Integer division, 1234 / 100, would give 12.
        helper.setText(R.id.tv_money, DoubleUtil.roundToStr(Double.valueOf(item.moneyAmount / 100d), 2));
    }
}
