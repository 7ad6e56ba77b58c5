/*
 * Binds one row per goods item of the selected shop and edits the items in place in the caller's
 * list. Tapping the check mark flips isCheck and reports whether every item is now checked.
 * Tapping minus or plus moves pickupGoodsNum by one, within 0..goodsNum and only while the item is
 * unchecked, then reports the shop's new total. Each change rebinds just that row, so its check
 * icon and stepper colors follow the new values.
 */
package com.bellavan.logistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedBtypeCheckBean;

import java.util.List;

/**
 * 按店铺核对页的商品列表(当前店铺)：逐个商品核对(打勾)，未核对的商品可用加减调整实取数量(0~应取数量)
 */
public class ArrivedBtypeGoodsAdapter extends RecyclerView.Adapter<ArrivedBtypeGoodsAdapter.ViewHolder> {

    /**
     * The caller's list of the selected shop's goods, kept as passed.
     */
    private List<ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean> mData;
    /**
     * Optional. When it is unset, taps still change the items but nothing is reported.
     */
    private OnArrivedGodsClickListener mClickListener;
    /**
     * Shared by all rows. The same default image shows while loading and on failure.
     */
    private RequestOptions mOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_defult_good_img)
            .error(R.drawable.ic_defult_good_img);

    public ArrivedBtypeGoodsAdapter(List<ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean> data) {
        this.mData = data;
    }

    public void setClickListener(OnArrivedGodsClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrived_btype_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean bean = mData.get(position);
        Glide.with(holder.itemView.getContext())
                .load(bean.photoURL)
                .apply(mOptions)
                .into(holder.ivImg);
        holder.tvTitle.setText(bean.title);
        holder.tvDetail.setText(bean.detail);
        holder.tvNum.setText("应取数量：" + bean.goodsNum);
        // Concatenating with "" passes text, so the int is not taken as a string resource id.
        holder.tvPickupNum.setText("" + bean.pickupGoodsNum);
        holder.ivCheck.setImageResource(bean.isCheck ? R.drawable.ic_blue_select : R.drawable.ic_gray_select);
        // A checked item is locked: the steppers turn gray and ignore taps until it is unchecked.
        boolean canMinus = !bean.isCheck && bean.pickupGoodsNum > 0;
        // Example: with goodsNum 3 and pickupGoodsNum 3, plus turns gray and minus stays blue. At
        // 0 it is the other way round.
        boolean canPlus = !bean.isCheck && bean.pickupGoodsNum < bean.goodsNum;
        holder.ivMinus.setImageResource(canMinus ? R.drawable.ic_blue_minus : R.drawable.ic_gray_minus);
        holder.ivPlus.setImageResource(canPlus ? R.drawable.ic_blue_plus : R.drawable.ic_gray_plus);

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, because the one captured at bind time can be
                // stale after the list changes. A holder being removed reports NO_POSITION and is
                // ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // Checking does not depend on the count. An item can be checked with any
                // pickupGoodsNum, and checking then locks that count.
                mData.get(index).isCheck = !mData.get(index).isCheck;
                notifyItemChanged(index);
                if (mClickListener != null) {
                    mClickListener.selChange(isAllCheck());
                }
            }
        });
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeNum screens out bad positions, checked items and out-of-range counts.
                changeNum(holder.getAdapterPosition(), -1);
            }
        });
        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(holder.getAdapterPosition(), 1);
            }
        });
    }

    /**
     * Moves one item's picked count by step within 0..goodsNum, then reports the new total of the
     * whole list together with the item's position.
     */
    private void changeNum(int index, int step) {
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean bean = mData.get(index);
        int num = bean.pickupGoodsNum + step;
        // Example: goodsNum 2 and pickupGoodsNum 2 with step +1 gives 3, which exceeds 2, so
        // nothing changes and no callback fires. A checked item ignores both steps.
        if (bean.isCheck || num < 0 || num > bean.goodsNum) {
            return;
        }
        bean.pickupGoodsNum = num;
        notifyItemChanged(index);
        if (mClickListener != null) {
            // The total is summed again over every item instead of being adjusted by step. Counts
            // of 1, 2 and 0 report 3.
            int total = 0;
            for (ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean item : mData) {
                total += item.pickupGoodsNum;
            }
            mClickListener.numChange(total, index);
        }
    }

    /**
     * An empty list counts as all checked.
     */
    private boolean isAllCheck() {
        // Stops at the first unchecked item.
        for (ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean item : mData) {
            if (!item.isCheck) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, but the click and count methods still read mData directly.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        ImageView ivImg;
        TextView tvTitle;
        TextView tvDetail;
        TextView tvNum;
        ImageView ivMinus;
        TextView tvPickupNum;
        ImageView ivPlus;

        ViewHolder(View view) {
            super(view);
            ivCheck = (ImageView) view.findViewById(R.id.iv_btype_goods_check);
            ivImg = (ImageView) view.findViewById(R.id.iv_btype_goods_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_btype_goods_title);
            tvDetail = (TextView) view.findViewById(R.id.tv_btype_goods_detail);
            tvNum = (TextView) view.findViewById(R.id.tv_btype_goods_num);
            ivMinus = (ImageView) view.findViewById(R.id.iv_btype_goods_minus);
            tvPickupNum = (TextView) view.findViewById(R.id.tv_btype_goods_pickup_num);
            ivPlus = (ImageView) view.findViewById(R.id.iv_btype_goods_plus);
        }
    }

    /**
     * 商品核对和数量变化
     */
    public interface OnArrivedGodsClickListener {
        /**
         * 实取数量变化
         *
         * @param num      当前店铺全部商品的实取数量合计
         * @param position 变化的商品位置
         */
        void numChange(int num, int position);

        /**
         * 核对状态变化
         *
         * @param over 当前店铺商品是否全部核对
         */
        void selChange(boolean over);
    }
}
