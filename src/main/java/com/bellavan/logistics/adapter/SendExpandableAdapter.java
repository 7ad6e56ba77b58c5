/*
 * Shows a delivery list of three row kinds, where order titles expand to goods rows and each goods
 * row can own an image row. The image row sits under a goods row, which sits under a title. Each
 * image row builds its own nested picture grid of at most three pictures. Tapping the add tile
 * saves the row position in selectedPostion and opens the gallery. setPhotoData then writes the
 * chosen media and id list into that image row, its title and the two maps. Both maps are keyed by
 * the goods row's titlePosition, and removing a picture in a grid updates them.
 */
package com.bellavan.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.order.PickUpOrderTitleBean;
import com.bellavan.logistics.bean.order.PickupOrderChildBean;
import com.bellavan.logistics.bean.order.PickupOrderImageBean;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配送列表适配器
 */
public class SendExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The image row bound most recently; every IMG bind replaces it.
     */
    private PickupOrderImageBean bean;

    /**
     * The three view type ids, which the constructor maps to layouts; each row's item type must be
     * one of them.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int IMG = 2;

    /**
     * Static, so it is shared by every instance of this adapter; it holds the adapter position of
     * the last bound image row and is handed to that row's grid.
     */
    private static int thisAdapterPostion = -1;


    //图片适配器
    private GridImageAdapter adapter;

    /**
     * 记录当前选择集合的position
     */
    int selectedPostion;

    /**
     * 记录每个用户拍摄图片
     */
    HashMap<Integer, ArrayList<LocalMedia>> localPicMap = new HashMap<>();

    /**
     * 记录用户上传图片的url
     */
    HashMap<Integer, List<Long>> localImageUrls = new HashMap<>();


    /**
     * Passed into every grid created in convert, so it has to be set before image rows bind or
     * those grids receive null.
     */
    private onRemoveImageListener removeListenter;

    /**
     * Parent lookups in this class need the data ordered with each title first, then its goods
     * rows, then the image row under its goods row.
     */
    public SendExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_send_order_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_send_order_child);
        addItemType(IMG, R.layout.item_photo);

    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Picks the binding by row type; an unknown type binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                PickUpOrderTitleBean title = (PickUpOrderTitleBean) item;
                helper.setText(R.id.tv_store_name, title.storeName);
                helper.setText(R.id.tv_order_num, "订单编号（后六位）：" + title.orderNum);
                // In this library setGone's second argument is visibility: true shows the view and
                // false removes it from layout. So tv_check shows only for checked orders.
                if (title.ischecked) {
                    helper.setGone(R.id.tv_check, true);
                } else {
                    helper.setGone(R.id.tv_check, false);
                }
                // Cash-on-delivery orders get an orange badge; all other orders get a green
                // online-payment badge.
                if (title.isCOD) {
                    helper.setBackgroundRes(R.id.tv_pay_state, R.drawable.shape_point_circle_orange);
                    helper.setText(R.id.tv_pay_state, "货到付款");
                } else {
                    helper.setText(R.id.tv_pay_state, "在线支付");
                    helper.setBackgroundRes(R.id.tv_pay_state, R.drawable.shape_circle_green_nor);
                }
                // The arrow and the tap-to-toggle behaviour depend on the title's current expanded
                // state.
                expandOrCollapse(title, helper);
                break;
            case TYPE_LEVEL_1:
                PickupOrderChildBean icon = (PickupOrderChildBean) item;
                ImageView iv_goods = helper.getView(R.id.iv_goods);
                GlideUtil.setImageView(iv_goods.getContext(), icon.imgUrl, iv_goods, GlideUtil.goodsRequestOptions);
                helper.setText(R.id.tv_goods_name, icon.goodsName);
                helper.setText(R.id.tv_guige, icon.guige);
                // Joining to an empty string makes setText take a String, so the number is shown
                // as text rather than used as a resource id.
                helper.setText(R.id.tv_goods_count, "" + icon.goodsCount);
                showChildView(icon, helper);

                break;

            case IMG:
                // The field is overwritten on each bind, so rowBean is kept as a final local. This
                // lets the preview listener open this row's pictures even after other rows bind.
                this.bean = (PickupOrderImageBean) item;
                final PickupOrderImageBean rowBean = this.bean;
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rlv_photo);
                // A four-column vertical grid for the row's pictures.
                FullyGridLayoutManager manager = new FullyGridLayoutManager(recyclerView.getContext(), 4, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
                // Two parent hops lead from this image row to its order title, which is handed to
                // the grid.
                PickUpOrderTitleBean titles = handleTitleImgUrl(bean);
                thisAdapterPostion = helper.getAdapterPosition();
                // A new grid adapter is made on every bind, and the field keeps only the latest
                // one, which setPhotoData notifies.
                adapter = new GridImageAdapter(removeListenter, titles, recyclerView.getContext(), onAddPicClickListener, thisAdapterPostion);
                // Before any pick, selectList can be null, and then no list is given to the grid.
                if (bean.selectList != null) {
                    adapter.setList(bean.selectList);
                }
                // Three matches maxSelectNum(3) used when opening the gallery.
                adapter.setSelectMax(3);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // 预览图片
                        PictureSelector.create((ArrivedSendActivity) v.getContext()).externalPicturePreview(position, rowBean.selectList, 0);
                    }
                });
                // Fires after the grid removes a picture at removePostion from the image row at
                // titlePostion.
                adapter.setOnRemoveLocalPicListener(new GridImageAdapter.OnremoveLocalPicListener() {
                    @Override
                    public void removeLocalPic(int titlePostion, int removePostion) {
                        //先取出adapter的当前id 去掉对应的数据
                        PickupOrderImageBean bean1 = (PickupOrderImageBean) getData().get(titlePostion);
                        // titlePostion indexes an IMG row. Its parent child row's titlePosition is
                        // the key for both maps. The grid has already taken the one picture out of
                        // the row's list, which the map keeps.
                        PickupOrderChildBean bean2 = (PickupOrderChildBean) getData().get(getParentPosition(bean1));
                        // Stores the row's own list object, not a copy, under the goods row's key.
                        localPicMap.put(bean2.titlePosition, (ArrayList<LocalMedia>) bean1.selectList);
                        List<Long> urls = localImageUrls.get(bean2.titlePosition);
                        // removePostion is an int, so this removes by index, not by value. It
                        // needs an entry for this key, which setPhotoData puts.
                        urls.remove(removePostion);

                    }
                });
                break;
        }
    }

    /**
     * 加减器 显示  退货 签收 隐藏
     *
     * @param icon
     * @param helper
     */
    private void showChildView(PickupOrderChildBean icon, BaseViewHolder helper) {
        // The goods row's parent is its order title, whose flags decide the button states.
        PickUpOrderTitleBean bean = (PickUpOrderTitleBean) getData().get(getParentPosition(icon));
        // For a checked cash-on-delivery order, both stepper buttons turn grey and no click
        // targets are added for them.
        if (bean.ischecked && bean.isCOD) {
            helper.setImageDrawable(R.id.iv_add, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_add_gray));
            helper.setImageDrawable(R.id.iv_reduce, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_reduce_gray));
        } else {
            btnPlusAndMinus(icon, helper);
        }

        TextView tv_exception_report = helper.getView(R.id.tv_exception_report);
        // Only reportable rows register the report view as a click target; the colour shows which
        // state it is in.
        if (icon.canReportException) {
            helper.addOnClickListener(R.id.tv_exception_report);
            helper.setTextColor(R.id.tv_exception_report, tv_exception_report.getResources().getColor(R.color.color_main));
        } else {
            helper.setTextColor(R.id.tv_exception_report, tv_exception_report.getResources().getColor(R.color.black_text_f));
        }

        // The last goods row's confirm button turns grey when the order is checked and either paid
        // on delivery or not reportable. For example, checked with isCOD false and
        // canReportException true makes it clickable and blue.
        if (bean.ischecked && icon.isLastPosition && bean.isCOD) {
            helper.setBackgroundRes(R.id.btn_confrim_pickup, R.drawable.shape_btn_gray);
        } else if (bean.ischecked && icon.isLastPosition && !icon.canReportException) {
            helper.setBackgroundRes(R.id.btn_confrim_pickup, R.drawable.shape_btn_gray);
        } else {
            helper.addOnClickListener(R.id.btn_confrim_pickup);
            helper.setBackgroundRes(R.id.btn_confrim_pickup, R.drawable.selector_btn_blue);
        }

        // Only the last goods row shows the confirm area, and it hides the goods area, so it works
        // as the order's footer.
        helper.setGone(R.id.rl_confirm, icon.isLastPosition);
        helper.setGone(R.id.rl_goods, !icon.isLastPosition);

        if (icon.isLastPosition) {
            helper.setText(R.id.tv_pay_kind, icon.payStatusText);
        }

    }

    /**
     * 根据签收商品数量设置加减按钮状态
     *
     * @param icon
     * @param helper
     */
    private void btnPlusAndMinus(PickupOrderChildBean icon, BaseViewHolder helper) {

        // Example: with maxCount 5, a count of 5 greys the add button and leaves reduce blue,
        // while a count of 0 greys reduce. Only blue buttons are registered as click targets.
        if (icon.goodsCount == icon.maxCount) {
            helper.setImageDrawable(R.id.iv_add, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_add_gray));
        } else {
            helper.addOnClickListener(R.id.iv_add);
            helper.setImageDrawable(R.id.iv_add, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_add_blue));
        }

        if (icon.goodsCount == 0) {
            helper.setImageDrawable(R.id.iv_reduce, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_reduce_gray));
        } else {
            helper.addOnClickListener(R.id.iv_reduce);
            helper.setImageDrawable(R.id.iv_reduce, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_reduce_blue));
        }

    }

    /***
     * 展开或闭合
     * @param titleBean
     * @param helper
     */
    private void expandOrCollapse(final PickUpOrderTitleBean titleBean, final BaseViewHolder helper) {
        // A down arrow means the title is expanded and a right arrow means it is collapsed.
        if (titleBean.isExpanded()) {
            helper.setImageDrawable(R.id.iv_arrow, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_down_order_gray));
        } else {
            helper.setImageDrawable(R.id.iv_arrow, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right_order_gray));
        }
        // The position is read at tap time, because expanding or collapsing earlier titles shifts
        // rows. notifyItemChanged then redraws this title's arrow.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getAdapterPosition();
                if (titleBean.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
                notifyItemChanged(pos);
            }
        });

    }

    /**
     * 设置得到的数据
     *
     * @param selectList1
     * @param imageUrls
     */
    public void setPhotoData(List<LocalMedia> selectList1, List<Long> imageUrls) {

        // selectedPostion is the image row recorded by the last add-tile tap. adapter is the grid
        // bound most recently, which may belong to another row.
        PickupOrderImageBean bean = (PickupOrderImageBean) getData().get(selectedPostion);
        bean.selectList = selectList1;
        adapter.notifyDataSetChanged();
        PickUpOrderTitleBean titles = handleTitleImgUrl(bean);
        List<Long> urls = new ArrayList<>();
        urls.addAll(imageUrls);
        // The title gets a copy of the id list, while localImageUrls keeps the caller's list
        // itself. Later removals through the grid change the map's list but not titles.imgUrls.
        titles.imgUrls = urls;
        notifyItemChanged(selectedPostion);

        PickupOrderImageBean pickupOrderImageBean = (PickupOrderImageBean) getData().get(selectedPostion);
        // The image row's parent is the goods row, whose titlePosition keys both maps.
        PickupOrderChildBean childBean = (PickupOrderChildBean) getData().get(getParentPosition(pickupOrderImageBean));

        // The cast needs the list to be an ArrayList at runtime, or it throws ClassCastException.
        localPicMap.put(childBean.titlePosition, (ArrayList<LocalMedia>) selectList1);
        localImageUrls.put(childBean.titlePosition, imageUrls);

    }

    /**
     * 处理title的数据
     *
     * @param bean
     * @return
     */
    private PickUpOrderTitleBean handleTitleImgUrl(PickupOrderImageBean bean) {
        // First hop: image row up to its goods row; second hop: goods row up to its order title.
        int iParentPos = getParentPosition(bean);
        PickupOrderChildBean bean1 = (PickupOrderChildBean) getData().get(iParentPos);

        int childPos = getParentPosition(bean1);
        PickUpOrderTitleBean titleBean = (PickUpOrderTitleBean) getData().get(childPos);
        return titleBean;
    }

    /***
     * 添加照片的监听器
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Records the tapped row for setPhotoData, then opens the image-only gallery with request
        // code 188. The row's current pictures are passed in as preselected.
        @Override
        public void onAddPicClick(View view, int position) {
            selectedPostion = position;
            // The view's context must be an ArrivedSendActivity, or the cast throws.
            PictureSelector.create((ArrivedSendActivity) view.getContext())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)// 最大图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .compress(false)// 是否压缩
                    .enableCrop(false)
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                    .selectionMedia(((PickupOrderImageBean) getData().get(position)).selectList)// 是否传入已选图片
                    .forResult(188);
        }
    };

    /**
     * Must be called before image rows bind, because convert reads the field when it creates each
     * grid.
     */
    public void setonImgeRemoveListenter(onRemoveImageListener listenter) {
        this.removeListenter = listenter;
    }

    /**
     * Returns the live map, keyed by goods-row titlePosition, not a copy.
     */
    public HashMap<Integer, ArrayList<LocalMedia>> getLocalPicMap() {
        return localPicMap;
    }

    /**
     * Returns the live map; its lists are the ones that removals shrink by index.
     */
    public HashMap<Integer, List<Long>> getLocalImageUrls() {
        return localImageUrls;
    }

    /**
     * Handed to every grid adapter as a callback for picture removal.
     */
    public interface onRemoveImageListener {
        void onRemove();
    }
}
