/*
 * Renders each ArrivedOrder as one item_arrivied_send_point row in a BaseQuickAdapter list.
 * convert fills in the order number and a payment badge chosen by isCOD. It then sets the sign-off
 * status text, its colour and an arrow, all chosen by the numeric status. Finally it sets the
 * visibility of a notice from hasSplitCar.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedOrder;

import java.util.List;

public class ArrivedSendPointAdapter extends BaseQuickAdapter<ArrivedOrder, BaseViewHolder> {
    public ArrivedSendPointAdapter(@Nullable List<ArrivedOrder> data) {
        super(R.layout.item_arrivied_send_point, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivedOrder item) {
        // Appending an empty string turns the value into a String, so setText takes its
        // CharSequence overload rather than reading a number as a string-resource id.
        helper.setText(R.id.tv_order_num, item.fatherOrderId + "");
        // When isCOD is false the badge reads online payment on a green shape; when it is true it
        // reads cash on delivery on a yellow one.
        if (!item.isCOD) {
            helper.setText(R.id.tv_pay_state, "在线支付");
            helper.setBackgroundRes(R.id.tv_pay_state, R.drawable.shape_green_circle_corner);
        } else {
            helper.setText(R.id.tv_pay_state, "货到付款");
            helper.setBackgroundRes(R.id.tv_pay_state, R.drawable.shape_yellow_circle_corner);
        }
        // Codes 10, 20, 30 and 40 mean unsigned, signed, refused by the customer and payment
        // deferred. Codes 30 and 40 share the yellow text and red arrow. Any other value matches
        // no case and leaves both views as they were.
        switch (item.status) {
            case 10:
                //未签收
                helper.setText(R.id.tv_send_state, "未签收");
                helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(R.color.color_main));
                helper.setBackgroundRes(R.id.iv_send_state, R.drawable.ic_arrow_blue);
                break;
            case 20:
                //已签收
                helper.setText(R.id.tv_send_state, "已签收");
                helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(R.color.black_text_c));
                helper.setBackgroundRes(R.id.iv_send_state, R.drawable.ic_arrow_gray_tow);
                break;
            case 30:
                //用户拒收
                helper.setText(R.id.tv_send_state, "用户拒收");
                helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(R.color.color_main_yellow_pri));
                helper.setBackgroundRes(R.id.iv_send_state, R.drawable.ic_arrow_red);
                break;
            case 40:
                //暂不付款
                helper.setText(R.id.tv_send_state, "暂不付款");
                helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(R.color.color_main_yellow_pri));
                helper.setBackgroundRes(R.id.iv_send_state, R.drawable.ic_arrow_red);
                break;
        }
        // Both branches amount to passing hasSplitCar straight to setGone, so the notice's
        // visibility follows that flag on every bind, recycled rows included.
        if (item.hasSplitCar) {
            helper.setGone(R.id.tv_notice, true);
        } else {
            helper.setGone(R.id.tv_notice, false);
        }
    }
}
