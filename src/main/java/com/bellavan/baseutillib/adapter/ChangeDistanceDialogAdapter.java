package com.bellavan.baseutillib.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.R;
import com.bellavan.baseutillib.bean.DialogChangeDistanceBean;
import com.bellavan.baseutillib.widget.checkbox.SmoothCheckBox;

import java.util.List;

/**
 * 选择列表适配器（切换目的地、选择原因）。
 * Each row shows storeName, the address when there is one, and a round box that is checked for
 * selectState "1". Rows with "3" are greyed out; the adapter itself does not stop them being
 * tapped, that is up to the item click listener.
 */
public class ChangeDistanceDialogAdapter extends BaseQuickAdapter<DialogChangeDistanceBean, BaseViewHolder> {
    private static final int COLOR_NAME = 0xff262626;
    private static final int COLOR_ADDRESS = 0xff8c8c8c;
    private static final int COLOR_DISABLED = 0xffbfbfbf;

    public ChangeDistanceDialogAdapter(List<DialogChangeDistanceBean> data) {
        super(R.layout.basetools_item_change_distance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogChangeDistanceBean item) {
        boolean disabled = "3".equals(item.selectState);
        helper.setText(R.id.tv_change_distance_name, item.storeName == null ? "" : item.storeName);
        helper.setTextColor(R.id.tv_change_distance_name, disabled ? COLOR_DISABLED : COLOR_NAME);

        // Only stops have an address; reason rows leave it empty and show just the name.
        boolean hasAddress = !TextUtils.isEmpty(item.address);
        helper.setGone(R.id.tv_change_distance_address, hasAddress);
        helper.setText(R.id.tv_change_distance_address, hasAddress ? item.address : "");
        helper.setTextColor(R.id.tv_change_distance_address, disabled ? COLOR_DISABLED : COLOR_ADDRESS);

        // type true marks a pickup point, false a delivery point.
        TextView tvType = helper.getView(R.id.tv_change_distance_type);
        tvType.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        tvType.setText(item.type ? "取" : "送");
        tvType.setBackgroundColor(disabled ? COLOR_DISABLED : (item.type ? 0xff3a8cff : 0xff4caf50));

        helper.setGone(R.id.tv_change_distance_merge, item.isMergePick);

        SmoothCheckBox checkBox = helper.getView(R.id.cb_change_distance);
        // The box only shows the state; taps go to the row.
        checkBox.setClickable(false);
        checkBox.setChecked("1".equals(item.selectState));
        checkBox.setAlpha(disabled ? 0.4f : 1f);
    }
}
