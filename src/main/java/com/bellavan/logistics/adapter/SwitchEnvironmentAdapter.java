/*
 * Lists plain strings, one per row, writing each into the row's text view, for choosing an
 * environment.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;

import java.util.List;

public class SwitchEnvironmentAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public SwitchEnvironmentAdapter(@Nullable List<String> data) {
        super(R.layout.item_switch_environment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_select,item);

    }
}
