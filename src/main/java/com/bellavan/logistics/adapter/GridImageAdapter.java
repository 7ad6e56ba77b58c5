/*
 * Shows one order row's images in a grid with an optional add tile at the end, backed by a
 * LocalMedia list shared with the caller. getItemCount adds that tile only while the list is below
 * selectMax and the row's title bean is not checked, and getItemViewType places it at index
 * list.size(). A delete tap removes the image from the shared list, refreshes the grid and reports
 * through both removal listeners. Taps on the add tile and on images only report positions:
 * titlePosition for adding, the image index for preview.
 */
package com.bellavan.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.order.PickUpOrderTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个订单下的图片网格：已选图片(可删除)之后跟一个"添加"格，已选满 selectMax 张时不显示添加格。
 * 所属订单已核对(title.ischecked)时只能查看，不显示添加格和删除按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Both types inflate the same layout. They differ only in how onBindViewHolder fills it.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    /**
     * Position of the image row in the outer list. It is handed back on add and remove so the
     * outer adapter knows which row the grid belongs to.
     */
    private int titlePosition;
    /**
     * A null bean leaves the grid editable.
     */
    private PickUpOrderTitleBean titleBean;

    /**
     * This listener is told only that some image was removed, with no positions, after the removal
     * is done.
     */
    private SendExpandableAdapter.onRemoveImageListener removeImageListener;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnremoveLocalPicListener localPicListener;

    public GridImageAdapter(SendExpandableAdapter.onRemoveImageListener removeImageListener, PickUpOrderTitleBean titleBean,
                            Context context, onAddPicClickListener onAddPicClickListener, int titlePosition) {
        this.removeImageListener = removeImageListener;
        this.titleBean = titleBean;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.titlePosition = titlePosition;
    }

    /**
     * Keeps the caller's list; removals made here change it too.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    private boolean isReadOnly() {
        return titleBean != null && titleBean.ischecked;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images with selectMax 9 give 4 items, the last being the add tile. 9 images
        // give 9 items and no add tile, and so does a read-only row at any count.
        if (list.size() < selectMax && !isReadOnly()) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the slot right after the last image.
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.ic_photo_add);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick(v, titlePosition);
                    }
                }
            });
            // The add tile may reuse a holder that showed an image, so that holder's delete button
            // and whole-item click are cleared here.
            viewHolder.mDel.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        // The reverse case: a holder that was the add tile must lose its add-click handler before
        // it shows an image.
        viewHolder.mImg.setOnClickListener(null);
        viewHolder.mDel.setVisibility(isReadOnly() ? View.INVISIBLE : View.VISIBLE);
        viewHolder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = viewHolder.getAdapterPosition();
                // The index check stops a tap from acting on a position that no longer holds an
                // image.
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                notifyItemRemoved(index);
                // Later tiles are rebound as well, since each of them has moved down by one.
                notifyItemRangeChanged(index, list.size());
                if (localPicListener != null) {
                    // The index passed is the removed image's position before the removal, along
                    // with the owning row.
                    localPicListener.removeLocalPic(titlePosition, index);
                }
                if (removeImageListener != null) {
                    removeImageListener.onRemove();
                }
            }
        });
        LocalMedia media = list.get(position);
        // A compressed copy is shown when there is one, otherwise the original file.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        // DiskCacheStrategy.ALL keeps both the source and the resized result on disk, so scrolling
        // back reloads from the cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_defult_good_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(viewHolder.itemView.getContext())
                .load(path)
                .apply(options)
                .into(viewHolder.mImg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = viewHolder.getAdapterPosition();
                // Taps are reported only for an image still in the adapter, and the index is read
                // at tap time.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDel;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    public interface OnItemClickListener {
        /**
         * 图片点击(预览)
         *
         * @param position 图片位置
         */
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 删除图片后回调：所属行位置和被删图片位置
     */
    public interface OnremoveLocalPicListener {
        void removeLocalPic(int titlePostion, int removePostion);
    }

    public void setOnRemoveLocalPicListener(OnremoveLocalPicListener localPicListener) {
        this.localPicListener = localPicListener;
    }

    /**
     * 点击添加格：所属行位置
     */
    public interface onAddPicClickListener {
        void onAddPicClick(View view, int position);
    }
}
