/*
 * Binds arrived delivery-point orders. Each row shows the parent order id, a payment-type badge
 * and a delivery status with a matching text color and arrow icon. It only reflects fields already
 * on ArrivedOrder and registers no clicks.
 */
package com.bellavan.logistics.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedOrder;

import java.util.List;

public class NavArrivedSendPointAdapter extends BaseQuickAdapter<ArrivedOrder, BaseViewHolder> {

    public NavArrivedSendPointAdapter(@Nullable List<ArrivedOrder> data) {
        super(R.layout.item_arrivied_send_point, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivedOrder item) {
        // Appending "" turns the id into text, so the int setText overload does not read it as a
        // resource id.
        helper.setText(R.id.tv_order_num,item.fatherOrderId+"");
        // isCOD true picks the first label with the green shape; false picks the second label with
        // the yellow shape.
        if(item.isCOD){
            helper.setText(R.id.tv_pay_state,"在线支付");
            helper.setBackgroundRes(R.id.tv_pay_state,R.drawable.shape_green_circle_corner);
        }else{
            helper.setText(R.id.tv_pay_state,"货到付款");
            helper.setBackgroundRes(R.id.tv_pay_state,R.drawable.shape_yellow_circle_corner);
        }
        // Status 10 is unsigned (main color, blue arrow), 20 is signed (black text, gray arrow),
        // 30 is refused by the customer and 40 is payment deferred; the last two share yellow text
        // and a red arrow. Any other code sets nothing, so a recycled row keeps its earlier state.
        switch (item.status){
            case 10:
                helper.setText(R.id.tv_send_state,"未签收");
                helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(R.color.color_main));
                helper.setBackgroundRes(R.id.iv_send_state,R.drawable.ic_arrow_blue);
                break;
            case 20:
                helper.setText(R.id.tv_send_state,"已签收");
                helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(R.color.black_text_c));
                helper.setBackgroundRes(R.id.iv_send_state,R.drawable.ic_arrow_gray_tow);
                break;
            case 30:
                helper.setText(R.id.tv_send_state,"用户拒收");
                helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(R.color.color_main_yellow_pri));
                helper.setBackgroundRes(R.id.iv_send_state,R.drawable.ic_arrow_red);
                break;
            case 40:
                helper.setText(R.id.tv_send_state,"暂不付款");
                helper.setTextColor(R.id.tv_send_state, mContext.getResources().getColor(R.color.color_main_yellow_pri));
                helper.setBackgroundRes(R.id.iv_send_state,R.drawable.ic_arrow_red);
                break;
        }
    }
}
