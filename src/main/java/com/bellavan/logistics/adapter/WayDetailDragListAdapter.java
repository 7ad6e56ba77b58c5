/*
 * Shows the stops of a route, each tagged as pickup "取", delivery "送" or return "退". The stop type
 * sets the icon colour, drag handle image and count badge style, and whether the count, return and
 * shop id labels appear. A drag flag set from outside shows the drag handle and hides both badges.
 * The badges are registered as child click targets, so taps on them go through the base adapter's
 * child click handling instead of a listener kept here.
 */
package com.bellavan.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.WayDetailBean;

import java.util.List;

public class WayDetailDragListAdapter extends BaseQuickAdapter<WayDetailBean, BaseViewHolder> {

    /**
     * False until setDragPatterm is called. Rows read it only when they are bound, so after
     * changing it the list must be refreshed for rows already on screen to update.
     */
    private boolean canDrag;

    /**
     * The raw List is passed straight to the base class, and convert treats every element as a
     * WayDetailBean.
     */
    public WayDetailDragListAdapter(List data) {
        super(R.layout.item_drag_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WayDetailBean item) {
        helper.setText(R.id.tv_address, item.address);
        // Supplier stops are forced to type 0 on the bean itself, so the change stays after
        // binding. There is no case 0, so they fall to the default pickup styling.
        if (item.issupplier) {
            item.type = 0;
        }
        switch (item.type) {
            // Covers type 0 and every type not listed below. In BaseQuickAdapter, setGone(id,
            // true) makes a view visible: here the count badge shows, and the return badge and
            // shop id stay hidden.
            default:
                helper.setText(R.id.tv_pickup_points, item.pickupPoint);
                helper.setText(R.id.tv_icon, "取");
                helper.setBackgroundRes(R.id.tv_icon, R.drawable.shape_orange_circle);
                helper.setImageResource(R.id.iv_drag, R.drawable.ic_drag_red);
                helper.setBackgroundRes(R.id.tv_count_kind, R.drawable.selector_btn_red_solid);
                helper.setTextColor(R.id.tv_count_kind, mContext.getResources().getColor(R.color.color_orange_1));
                helper.setGone(R.id.tv_count_kind, true);
                helper.setGone(R.id.tv_return_kind, false);
                helper.setGone(R.id.tv_shopid,false);
                break;
            case 1:
            case 3:
                helper.setText(R.id.tv_icon, "送");
                helper.setText(R.id.tv_pickup_points, item.pickupPoint);
                helper.setBackgroundRes(R.id.tv_icon, R.drawable.shape_blue_circle);
                helper.setImageResource(R.id.iv_drag, R.drawable.ic_drag_blue);
                helper.setBackgroundRes(R.id.tv_count_kind, R.drawable.shape_empty_blue);
                helper.setTextColor(R.id.tv_count_kind, mContext.getResources().getColor(R.color.color_blue));
                // Stored on the bean: true only for type 3, and only then is the return badge
                // shown next to the count badge.
                item.isQuitPick = item.type==3;
                helper.setGone(R.id.tv_return_kind, item.isQuitPick);
                helper.setGone(R.id.tv_count_kind, true);
                // Built from the pickup amounts, not the delivery amounts; for example,
                // pickGoodsTypeAmount 2 and pickGoodsAmount 5 give "共2种5件".
                helper.setText(R.id.tv_return_kind, "共" + item.pickGoodsTypeAmount + "种" + item.pickGoodsAmount + "件");
                TextView tv_shopid = helper.getView(R.id.tv_shopid);
                // A shopId of 0 hides the label, and any other value shows "店铺ID:" followed by the
                // number. Both branches set visibility because recycled rows would otherwise keep
                // the old state.
                if (item.shopId == 0) {
                    tv_shopid.setVisibility(View.GONE);
                } else {
                    tv_shopid.setVisibility(View.VISIBLE);
                    tv_shopid.setText("店铺ID:" + item.shopId);
                }
                break;
            case 2:
                helper.setText(R.id.tv_icon, "退");
                helper.setText(R.id.tv_pickup_points,item.pickupPoint);
                helper.setBackgroundRes(R.id.tv_icon, R.drawable.shape_green_circle);
                helper.setImageResource(R.id.iv_drag, R.drawable.ic_drag_blue);
                helper.setBackgroundRes(R.id.tv_count_kind, R.drawable.shape_empty_green);
                helper.setTextColor(R.id.tv_count_kind, mContext.getResources().getColor(R.color.green_return));
                // Return stops show only the return badge; the count badge is hidden, the reverse
                // of the default branch.
                helper.setGone(R.id.tv_return_kind, true);
                helper.setGone(R.id.tv_count_kind, false);
                helper.setText(R.id.tv_return_kind, "共" + item.pickGoodsTypeAmount + "种" + item.pickGoodsAmount + "件");
                TextView tv_shopid1 = helper.getView(R.id.tv_shopid);
                if (item.shopId == 0) {
                    tv_shopid1.setVisibility(View.GONE);
                } else {
                    tv_shopid1.setVisibility(View.VISIBLE);
                    tv_shopid1.setText("店铺ID:" + item.shopId);
                }
                break;
        }

        // Set for every type after the switch, from goodsTypeAmount and goodsAmount, even where
        // the badge is hidden.
        helper.setText(R.id.tv_count_kind, "共" + item.goodsTypeAmount + "种" + item.goodsAmount + "件");
        // The drag handle is visible only when drag mode is on.
        helper.setGone(R.id.iv_drag, canDrag);
        // In drag mode both badges are hidden whatever the stop type, overriding the visibility
        // chosen in the switch.
        if (canDrag) {
            helper.setGone(R.id.tv_count_kind, false);
            helper.setGone(R.id.tv_return_kind, false);
        }
        // Registered on every bind, and harmless even when the badge is hidden, since a hidden
        // view receives no taps.
        helper.addOnClickListener(R.id.tv_count_kind);
        helper.addOnClickListener(R.id.tv_return_kind);

    }

    public void setDragPatterm(boolean canDrag) {
        this.canDrag = canDrag;
    }
}
