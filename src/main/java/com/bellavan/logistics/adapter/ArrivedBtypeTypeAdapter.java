/*
 * Draws one tile per shop from flags the caller sets on each bean. isSel chooses the blue outlined
 * look and isCheckOver shows the done mark. A tap only reports the tile's position. The adapter
 * never changes isSel itself, so the caller must update the beans and notify for the selection to
 * move.
 */
package com.bellavan.logistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedBtypeCheckBean;

import java.util.List;

/**
 * 按店铺核对页的店铺格子：显示店铺号(无店铺号为"A品类部分")，选中的店铺蓝框，核对完成的店铺打勾
 */
public class ArrivedBtypeTypeAdapter extends RecyclerView.Adapter<ArrivedBtypeTypeAdapter.ViewHolder> {

    /**
     * The caller's list, kept as passed. The caller fills it and calls notifyDataSetChanged.
     */
    private List<ArrivedBtypeCheckBean.ShopDetailListBean> mData;
    /**
     * Optional. Without it, taps do nothing.
     */
    private OnArrivedClickListener mClickListener;

    public ArrivedBtypeTypeAdapter(List<ArrivedBtypeCheckBean.ShopDetailListBean> data) {
        this.mData = data;
    }

    public void setClickListener(OnArrivedClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrived_btype_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ArrivedBtypeCheckBean.ShopDetailListBean bean = mData.get(position);
        // A null shopId shows the fixed label instead of a number.
        if (bean.shopId == null) {
            holder.tvName.setText("A品类部分");
        } else {
            // Concatenation makes the id text, so setText is never handed a number as a resource
            // id.
            holder.tvName.setText("" + bean.shopId);
        }
        // Both branches set the background and the text color, since a recycled tile may still
        // carry the other state.
        if (bean.isSel) {
            holder.tvName.setBackgroundResource(R.drawable.shape_empty_blue);
            holder.tvName.setTextColor(holder.itemView.getResources().getColor(R.color.color_main));
        } else {
            holder.tvName.setBackgroundResource(R.color.gray_a);
            holder.tvName.setTextColor(holder.itemView.getResources().getColor(R.color.black_text));
        }
        // GONE takes the mark out of the layout instead of leaving a blank space.
        holder.ivOver.setVisibility(bean.isCheckOver ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, after any change to the list.
                int index = holder.getAdapterPosition();
                if (mClickListener != null && index != RecyclerView.NO_POSITION) {
                    mClickListener.typeClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivOver;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_btype_name);
            ivOver = (ImageView) view.findViewById(R.id.iv_btype_over);
        }
    }

    /**
     * 店铺点击
     */
    public interface OnArrivedClickListener {
        void typeClick(int position);
    }
}
