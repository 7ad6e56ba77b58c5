/*
 * Binds a sectioned transport-order list. Header rows show a waybill date and, when both day
 * totals exist, a car count and income. Child rows show one order's action button, income, pickup
 * and delivery point counts, goods totals and a map image. BaseSectionQuickAdapter sends header
 * entries to convertHead and content entries to convert, which reads the order from item.t. Taps
 * on the check, action, goods-count, cannot-deliver and map views are only registered here; the
 * owner's OnItemChildClickListener handles them.
 */
package com.bellavan.logistics.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.bean.main.MainListChildBean;

import java.util.List;

public class MainListAdapter extends BaseSectionQuickAdapter<MainListBean, BaseViewHolder> {
    /**
     * The first layout is used for content rows and the second for section headers; the raw List
     * must hold MainListBean entries.
     */
    public MainListAdapter(List data) {
        super(R.layout.item_main_child, R.layout.item_main_head, data);
    }
    @Override
    protected void convertHead(BaseViewHolder helper, MainListBean item) {
        helper.setText(R.id.tv_waybill, item.waybillDate);
        // Totals show only when both are non-null; if either is missing, the whole totals row is
        // removed. In this library setGone(id, true) makes the view VISIBLE and false sets it
        // GONE.
        if(item.carCount!=null&&item.income!=null){
            helper.setGone(R.id.ll_car_incom,true);
            helper.setText(R.id.tv_car_count,item.carCount);
            helper.setText(R.id.tv_day_income,item.income+"元");
        }else{
            helper.setGone(R.id.ll_car_incom,false);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, MainListBean item) {
        // Known codes -100, 0, 200 and 400 map to confirm order, set off to pick up, picking up
        // and delivering. Any other value sets no text, so a recycled row keeps its previous
        // label.
        int transStatus=item.t.transOrderStatus;
        // Button text depends on the transport order status
        switch (transStatus){
            case -100:
                helper.setText(R.id.tv_pickup,"确认接单");
                break;
            case 0:
                helper.setText(R.id.tv_pickup,"出发取货");
                break;
            case 200:
                helper.setText(R.id.tv_pickup,"取货中");
                break;
            case 400:
                helper.setText(R.id.tv_pickup,"配送中");
                break;
        }
        helper.setBackgroundRes(R.id.tv_pickup, R.drawable.selector_btn_blue);
        TextView tvCannotSend=helper.getView(R.id.tv_can_not_send);
        // ORing the underline bit into the current paint flags keeps the other flags, and
        // repeating it on each rebind changes nothing.
        tvCannotSend.getPaint().setFlags(tvCannotSend.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        helper.setText(R.id.tv_chid_income,item.t.childIncome+"元");
        // setVisible hides with INVISIBLE, so the car-count slot keeps its space. For example,
        // childCarCount 2 shows 第2车, car number 2.
        if(item.t.isShowCarcouont){
            helper.setVisible(R.id.tv_child_car_count,true);
            helper.setText(R.id.tv_child_car_count,"第"+item.t.childCarCount+"车");
        }else{
            helper.setVisible(R.id.tv_child_car_count,false);
        }
        helper.setText(R.id.tv_pickup_points,"取货点："+item.t.pickupPointCount);
        helper.setText(R.id.tv_linehauls,"送货点："+item.t.lineHauls);
        helper.setText(R.id.tv_list_count,"共"+item.t.goodsKind
                +"种"+item.t.goodsCount+"件");
        ImageView ivMap=helper.getView(R.id.iv_map);
        GlideUtil.setImageView(ivMap.getContext(),item.t.imgUrl,ivMap,GlideUtil.mapRequestOptions);
        helper.addOnClickListener(R.id.tv_check);
        helper.addOnClickListener(R.id.tv_pickup);
        helper.addOnClickListener(R.id.tv_list_count);
        helper.addOnClickListener(R.id.tv_can_not_send);
        helper.addOnClickListener(R.id.iv_map);
    }
}
