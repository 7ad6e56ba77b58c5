/*
 * Fills a sectioned list through BaseSectionQuickAdapter. Header entries go to convertHead and
 * show a title and notice. All other entries go to convert, with their ArrivedOrder in item.t.
 * Return orders take their own path through convertReturn. Delivery orders show the payment type,
 * a status chosen from the status code, and the split-car notice. setSendState sets the status
 * text, color and arrow together, so each branch overwrites all three.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedOrder;
import com.bellavan.logistics.bean.pickup.ArrivedSendParentOrder;

import java.util.List;

/**
 * 到达送货点的订单列表，分"送货单"和"退货单"两段：段头显示标题和提示，
 * 送货单行显示订单号、付款方式、签收状态和拆车提示，退货单行显示售后单号和核对状态
 */
public class ArrivedSendPartAdapter extends BaseSectionQuickAdapter<ArrivedSendParentOrder, BaseViewHolder> {

    public ArrivedSendPartAdapter(@Nullable List<ArrivedSendParentOrder> data) {
        // The first layout is for order rows, the second for section headers.
        super(R.layout.item_arrivied_send_point, R.layout.item_arrived_send_part_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ArrivedSendParentOrder item) {
        helper.setText(R.id.tv_part_title, item.title);
        helper.setText(R.id.tv_part_notice, item.notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivedSendParentOrder item) {
        ArrivedOrder order = item.t;
        // Appending "" passes text, so the id is never looked up as a string resource.
        helper.setText(R.id.tv_order_num, order.fatherOrderId + "");
        // Return orders leave here, so none of the payment or delivery-status values below apply
        // to them.
        if (order.isReturnOrder) {
            convertReturn(helper, order);
            return;
        }
        // isCOD marks cash on delivery.
        if (order.isCOD) {
            helper.setText(R.id.tv_pay_state, "货到付款");
            helper.setBackgroundRes(R.id.tv_pay_state, R.drawable.shape_yellow_circle_corner);
        } else {
            helper.setText(R.id.tv_pay_state, "在线支付");
            helper.setBackgroundRes(R.id.tv_pay_state, R.drawable.shape_green_circle_corner);
        }
        // Codes 10, 20, 30 and 40 each pick a text, a text color and an arrow. Codes 30 and 40
        // share the yellow color and red arrow and differ only in text.
        switch (order.status) {
            case 10:
                //未签收
                setSendState(helper, "未签收", R.color.color_main, R.drawable.ic_arrow_blue);
                break;
            case 20:
                //已签收
                setSendState(helper, "已签收", R.color.black_text_c, R.drawable.ic_arrow_gray_tow);
                break;
            case 30:
                //用户拒收
                setSendState(helper, "用户拒收", R.color.color_main_yellow_pri, R.drawable.ic_arrow_red);
                break;
            case 40:
                //暂不付款
                setSendState(helper, "暂不付款", R.color.color_main_yellow_pri, R.drawable.ic_arrow_red);
                break;
            default:
                // Rows are recycled, so an unknown status must not keep the previous row's text.
                setSendState(helper, "", R.color.black_text_c, R.drawable.ic_arrow_gray_tow);
                break;
        }
        // setGone(id, true) makes the view visible.
        helper.setGone(R.id.tv_notice, Boolean.TRUE.equals(order.hasSplitCar));
    }

    /**
     * 退货单：状态 1 待核对(可点击进入核对)，其余为已核对
     */
    private void convertReturn(BaseViewHolder helper, ArrivedOrder order) {
        helper.setText(R.id.tv_pay_state, "退货单");
        helper.setBackgroundRes(R.id.tv_pay_state, R.color.color_orange_1);
        // Only status 1 counts as waiting for a check. Every other value, including unknown ones,
        // shows as checked.
        if (order.status == 1) {
            setSendState(helper, "待核对", R.color.color_main, R.drawable.ic_arrow_blue);
        } else {
            setSendState(helper, "已核对", R.color.black_text_c, R.drawable.ic_arrow_gray_tow);
        }
        // The notice is hidden for every return order, since the row view may have shown it for a
        // delivery order before.
        helper.setGone(R.id.tv_notice, false);
    }

    private void setSendState(BaseViewHolder helper, String text, int colorRes, int arrowRes) {
        helper.setText(R.id.tv_send_state, text);
        // The color resource is resolved through mContext, the context held by the base adapter.
        helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(colorRes));
        helper.setBackgroundRes(R.id.iv_send_state, arrowRes);
    }
}
