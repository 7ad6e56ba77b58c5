/*
 * Backs a list of CollectionCashChild records with the item_carry_over_child row layout; convert
 * binds no fields, so each row shows the layout as inflated.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.person.CollectionCashChild;

import java.util.List;

public class CarryOverPayAdapter extends BaseQuickAdapter<CollectionCashChild, BaseViewHolder> {
    public CarryOverPayAdapter(@Nullable List<CollectionCashChild> data) {
        super(R.layout.item_carry_over_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionCashChild item) {
    }
}
