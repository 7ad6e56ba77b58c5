/*
 * Shows unpaid orders in sections. Header items go through convertHead, which shows the waybill
 * number and, if asked, a date strip. Other items go through convert, which reads the wrapped
 * order from t. Taps on the phone view and on the whole order row are registered as child clicks
 * for the adapter's child-click listener.
 */
package com.bellavan.logistics.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.system.DensityUtil;
import com.bellavan.baseutillib.tools.system.DoubleUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.Orders.DontPayOrderBean;

import java.util.List;

public class DontPayOrderAdapter extends BaseSectionQuickAdapter<DontPayOrderBean, BaseViewHolder> {

    public DontPayOrderAdapter(List data) {
        super(R.layout.item_dont_pay_order_child, R.layout.item_dont_pay_order_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DontPayOrderBean item) {
        LinearLayout ll_date = (LinearLayout) helper.getView(R.id.ll_date);

        // setVisible(false) only hides the strip, so its height is also forced to 0 to free the
        // space. When shown, the height goes back to 40dp converted to pixels; -1 is MATCH_PARENT.
        if (item.isShowTime) {
            helper.setVisible(R.id.ll_date, true);
            ll_date.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(mContext, 40)));
            helper.setText(R.id.tv_date, item.header);
        } else {
            helper.setVisible(R.id.ll_date, false);
            ll_date.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
        }
        helper.setText(R.id.tv_order_no, "运单编号：" + item.transOrderId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DontPayOrderBean item) {
        helper.setText(R.id.tv_order_id, item.t.displayOrderId);
        helper.setText(R.id.tv_store_name, item.t.shopName);
        // needPayAmount is passed as it is, with no division, to roundToStr with 2.
        helper.setText(R.id.tv_pay_money, DoubleUtil.roundToStr(Double.valueOf(item.t.needPayAmount), 2));
        helper.addOnClickListener(R.id.tv_phone);
        helper.addOnClickListener(R.id.ll_pay_order_item);
    }
}
