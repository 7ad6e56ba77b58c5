/*
 * Builds a two-level expandable pickup list: order title rows, and below them the goods rows of
 * that order. convert casts each item to the bean for its view type, so a title item must be a
 * PickUpOrderTitleBean and a goods item a PickupOrderChildBean. Tapping a title row expands or
 * collapses it through the base adapter. Add, reduce and confirm taps go out through the
 * child-click listener, which changes the counts and refreshes the row.
 */
package com.bellavan.logistics.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.order.PickUpOrderTitleBean;
import com.bellavan.logistics.bean.order.PickupOrderChildBean;

import java.util.List;

/**
 * 提货Expandable列表adapter
 */
public class PickupExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Item types returned by the entities: 0 for order titles, 1 for the goods below them.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public PickupExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_order_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_order_child);
    }

    /**
     * 列表控制
     *
     * @param holder 列表holder
     * @param item   列表元素数据类型
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final PickUpOrderTitleBean titleBean = (PickUpOrderTitleBean) item;
                // The store line and order-number line are built from the bean's fields with fixed
                // Chinese labels.
                holder.setText(R.id.tv_store_name, "订单" + titleBean.orderNo + "：" + titleBean.storeName);
                holder.setText(R.id.tv_order_num, "订单编号（后六位）：" + titleBean.orderNum);
                // setGone shows tv_check when the flag is true and removes it from layout when it
                // is false.
                if (titleBean.ischecked) {
                    holder.setGone(R.id.tv_check, true);
                } else {
                    holder.setGone(R.id.tv_check, false);
                }
                expandOrCollapse(titleBean, holder);
                break;
            case TYPE_LEVEL_1:
                final PickupOrderChildBean childBean = (PickupOrderChildBean) item;
                ImageView ivGoods = holder.getView(R.id.iv_goods);
                GlideUtil.setImageView(ivGoods.getContext(),childBean.imgUrl,ivGoods,GlideUtil.goodsRequestOptions);
                holder.setText(R.id.tv_goods_name, childBean.goodsName);
                holder.setText(R.id.tv_guige, childBean.guige);
                holder.setText(R.id.tv_goods_count, childBean.goodsCount + "");
                showChildView(childBean, holder);
                break;
            default:
                break;
        }
    }

    /**
     * Draws a goods row's counter buttons and picks which of two layouts the row shows. Add turns
     * gray at the limit and reduce turns gray at zero. For example, with maxCount 3, a count of 3
     * grays add and a count of 0 grays reduce. Only the icon colour changes here; the handler must
     * still enforce the bounds.
     */
    private void showChildView(PickupOrderChildBean childBean, BaseViewHolder holder) {
        if (childBean.goodsCount == childBean.maxCount) {
            holder.setImageDrawable(R.id.iv_add, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_add_gray));
        } else {
            holder.setImageDrawable(R.id.iv_add, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_add_blue));
        }
        if (childBean.goodsCount == 0) {
            holder.setImageDrawable(R.id.iv_reduce, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_reduce_gray));
        } else {
            holder.setImageDrawable(R.id.iv_reduce, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_reduce_blue));
        }

        holder.addOnClickListener(R.id.iv_add);
        holder.addOnClickListener(R.id.iv_reduce);
        holder.addOnClickListener(R.id.btn_confrim_pickup);


        // A child flagged isLastPosition shows only the confirm-pickup area instead of goods
        // details, so each order can close with a confirm row.
        holder.setGone(R.id.rl_confirm, childBean.isLastPosition);
        holder.setGone(R.id.rl_goods, !childBean.isLastPosition);
    }

    /**
     * 一级列表折叠
     *
     * @param titleBean 列表数据
     * @param holder    列表holder
     */
    private void expandOrCollapse(final PickUpOrderTitleBean titleBean, final BaseViewHolder holder) {
        // The arrow points down while the title is expanded and right while it is collapsed.
        if (titleBean != null && titleBean.isExpanded()) {
            holder.setImageDrawable(R.id.iv_arrow, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_down_order_gray));
        } else {
            holder.setImageDrawable(R.id.iv_arrow, holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right_order_gray));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it stays right
                // after rows above have been inserted or removed by expanding.
                int pos = holder.getAdapterPosition();
                if (titleBean != null && titleBean.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
                // The title row is refreshed so its arrow matches the new state.
                notifyItemChanged(pos);
            }
        });
    }
}
