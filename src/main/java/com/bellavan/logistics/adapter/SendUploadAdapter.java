/*
 * Shows picked local pictures as tiles and adds a trailing add tile while there are fewer than
 * selectMax. Picture tiles load their compressed path with Glide and show a delete control. The
 * delete control reports the tile's current position to OnremoveLocalPicListener. Tapping the add
 * tile calls onAddPicClickListener, and tapping a picture calls OnItemClickListener if one was
 * set. The list given to the constructor is used directly, so the caller's changes appear after a
 * notify.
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

/**
 * 适配器
 *
 */
public class SendUploadAdapter extends RecyclerView.Adapter<SendUploadAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * The constructor replaces this with the caller's list; getItemCount reads its size, so it
     * must not be null.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; the add tile shows only while the list is shorter.
     */
    private int selectMax = 9;
    /**
     * Drawable resource shown on the add tile.
     */
    private int defultImg;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    protected OnItemClickListener mItemClickListener;
    private PickUpOrderTitleBean titleBean;


    /**
     * View type of the trailing add tile; TYPE_PICTURE is used for every other position.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private OnremoveLocalPicListener localPicListener;

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public SendUploadAdapter(Context context, List<LocalMedia> list, int defultImg) {
        this.context = context;
        this.list = list;
        this.defultImg = defultImg;
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One layout serves both tile types; binding decides how it looks.
        View view = mInflater.inflate(R.layout.item_upload_image, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        // Example: selectMax 3 with 2 pictures gives 3 items, the last being the add tile. With 3
        // pictures it gives 3 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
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
     * 判断是否添加图片
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // size always equals list.size(), so the add tile is the position just past the last
        // picture.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            // The add-tile listener must be set before a tap, since it is called without a null
            // check.
            viewHolder.mImg.setImageResource(defultImg);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick(v);
                }
            });
            // INVISIBLE hides the delete control but keeps its layout space.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, because earlier removals shift tiles.
                    int index = viewHolder.getAdapterPosition();
                    // getAdapterPosition()有时会返回-1，此时不做处理
                    if (index != RecyclerView.NO_POSITION) {
                        // The listener receives the current adapter position and must already
                        // be set.
                        localPicListener.removeLocalPic(index);
                    }
                }
            });
            String path = "";
            // Loads the compressed path, not the original file path.
            path = list.get(position).getCompressPath();

            // Crops to fill the tile, shows a placeholder while loading and caches on disk.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_defult_good_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(requestOptions)
                    .into(viewHolder.mImg);

            // The item click listener is attached only if it was set before this bind; setting it
            // later affects only rows bound afterwards.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }


    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 移除本地图片的监听器
     *
     * @param listener
     */
    public void setOnRemoveLocalPicListener(OnremoveLocalPicListener listener) {
        this.localPicListener = listener;
    }


    /**
     * Looks up the tile's image, delete control and duration text once per inflated view.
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

    /**
     * Receives the tapped picture's adapter position and view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }


    /**
     * 移除本地的图片
     */
    public interface OnremoveLocalPicListener {
        /**
         * Receives the adapter position of the picture whose delete control was tapped.
         */
        void removeLocalPic(int position);
    }

    /**
     * 添加图片的接口
     */
    public interface onAddPicClickListener {
        /**
         * Receives the tapped add-tile view.
         */
        void onAddPicClick(View view);
    }

    /**
     * 设置添加图片的监听器
     *
     * @param mAddPicClickListener
     */
    public void setAddPicListener(onAddPicClickListener mAddPicClickListener) {
        // Must be set before the add tile can be tapped.
        this.mOnAddPicClickListener = mAddPicClickListener;
    }
}
