/*
 * Shows a grid of chosen local photos for a pickup, with an add tile after them until selectMax
 * photos are picked. getItemCount and isShowAddItem both read list.size(), so the add tile is
 * always the slot at index size. The adapter holds the caller's list without copying it, and it
 * never changes that list. Removing a photo is left to the OnremoveLocalPicListener, and adding
 * one to the onAddPicClickListener. After changing the list, the caller must notify the adapter.
 */
package com.bellavan.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.order.PickUpOrderTitleBean;

import java.util.ArrayList;
import java.util.List;

public class PickupUploadAdapter extends RecyclerView.Adapter<PickupUploadAdapter.ViewHolder> {
    private onAddPicClickListener mOnAddPicClickListener;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on chosen photos; while the list is below it, one extra add slot is counted.
     */
    private int selectMax = 9;

    private OnremoveLocalPicListener localPicListener;
    private Context context;
    private int defultImg;

    private PickUpOrderTitleBean titleBean;


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public PickupUploadAdapter(Context context, List<LocalMedia> list, int defultImg) {
        this.context = context;
        this.list = list;
        this.defultImg = defultImg;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PickupUploadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_upload_image, parent, false);
        return new PickupUploadAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three photos give four slots, the last being the add tile. Nine photos
        // give nine slots and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else { //如果选择的图片已经达到最大值
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * The add tile sits at the index just past the last photo, so every smaller position maps
     * straight to list.get(position).
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final PickupUploadAdapter.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add tile shows the image given to the constructor and hides the delete control.
            // INVISIBLE keeps its space, so the tile stays the same size as a photo tile.
            viewHolder.mImg.setImageResource(defultImg);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick(v);
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position is used, not the bound one, so the right photo
                    // is removed after earlier removals have shifted the grid.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        localPicListener.removeLocalPic(index);
                    }
                }
            });
            // The compressed file path is shown, not the original, so every LocalMedia in the list
            // must already carry a compress path.
            String path = list.get(position).getCompressPath();
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_defult_good_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(viewHolder.mImg);

            // A tap handler on a photo is only set if an item listener was registered before
            // binding; one registered later only reaches rows bound after that.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(position, v);
                    }
                });
            }
        }
    }

    /**
     * Caches the tile's image, delete container and duration views, found once when the holder is
     * made.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }


    public interface OnItemClickListener {
        /**
         * item点击
         *
         * @param position
         * @param v
         */
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnremoveLocalPicListener {
        void removeLocalPic(int position);
    }


    public void setOnRemoveLocalPicListener(OnremoveLocalPicListener localPicListener) {
        this.localPicListener = localPicListener;
    }


    public void setAddPicListener(onAddPicClickListener listener) {
        this.mOnAddPicClickListener = listener;
    }


    public interface onAddPicClickListener {
        void onAddPicClick(View view);
    }
}
