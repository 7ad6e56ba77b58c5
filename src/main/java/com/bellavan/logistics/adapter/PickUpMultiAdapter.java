/*
 * Shows picking goods in one list of two row kinds: a goods-type heading, and goods rows with a
 * photo, counts, a select mark and plus/minus controls. convert routes each bound item to
 * headHolderView or childHolderView by its view type. childHolderView gets its look from the
 * item's own flags and leaves the decisions to the caller: taps on the plus, minus, modify, select
 * and content views go out through the adapter's child-click listener. After changing flags such
 * as isModifying, canPlus or isCollate, the caller must refresh the row so it is redrawn.
 */
package com.bellavan.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.pic.ImagePagerActivity;
import com.bellavan.baseutillib.pic.PictureConfig;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 拣货adapter
 */
public class PickUpMultiAdapter extends BaseMultiItemQuickAdapter<ArrivedGoods, BaseViewHolder> {

    /**
     * View-type keys for heading rows and goods rows; each item's item type must be one of these
     * for a layout to be found.
     */
    public static final int MENUHEADITEM = 1008;
    public static final int CHILDITEM = 1009;

    public PickUpMultiAdapter(List<ArrivedGoods> datas) {
        super(datas);
        // Each view type is paired with its layout, so convert can tell rows apart by
        // getItemViewType.
        addItemType(MENUHEADITEM, R.layout.item_pick_up_mult_head_item);
        addItemType(CHILDITEM, R.layout.item_pick_up_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivedGoods bean) {
        // The row view's tag is set to the value getParentPosition returns for the bound item, so
        // code that gets the view can read that position back.
        int parentPosition = getParentPosition(bean);
        helper.itemView.setTag(parentPosition);
        switch (helper.getItemViewType()) {
            case MENUHEADITEM:
                headHolderView(helper, bean);
                break;
            case CHILDITEM:
                childHolderView(helper, bean);
                break;
            default:
                break;
        }
    }

    public void headHolderView(BaseViewHolder helper, ArrivedGoods bean) {
        helper.setText(R.id.tv_goods_type, bean.goodsTypeName);
    }

    public void childHolderView(BaseViewHolder helper, ArrivedGoods arrivedGoods) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The image view is reused across recycled rows, so the photo and tap handler are set
        // again on every bind.
        GlideUtil.setImageView(mContext, arrivedGoods.photoURL, ivImg, GlideUtil.goodsRequestOptions);
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets a one-item list holding only this goods photo, opened at index
                // 0.
                ArrayList<String> stringList = new ArrayList<>();
                stringList.add(arrivedGoods.photoURL);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(stringList)
                        .setPosition(0)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.ic_iamge_zhanwei)
                        .build();
                ImagePagerActivity.startActivity(mContext, config);
            }
        });
        helper.setText(R.id.tv_name, arrivedGoods.title);
        helper.setText(R.id.tv_detail, arrivedGoods.detail);
        ((TextView)helper.getView(R.id.tv_amount)).setText(""+arrivedGoods.amount);
        ((TextView)helper.getView(R.id.tv_last_amount)).setText(""+arrivedGoods.lastAmount);
        ((TextView)helper.getView(R.id.tv_last_amount_fix)).setText(""+arrivedGoods.lastAmount);
        // The remaining count turns highlighted as soon as it differs from the original amount.
        // For example, amount 5 and lastAmount 3 show 3 in the highlight colour, while 5 and 5
        // show black.
        if(arrivedGoods.amount==arrivedGoods.lastAmount){
            helper.setTextColor(R.id.tv_last_amount, mContext.getResources().getColor(R.color.black_text));
        }else {
            helper.setTextColor(R.id.tv_last_amount, mContext.getResources().getColor(R.color.color_main_yellow_pri));
        }
        // Each branch sets the icon explicitly, so a recycled row never keeps the select state of
        // the goods it showed before.
        if(arrivedGoods.isCollate){
            helper.setImageResource(R.id.checkbox_select,R.drawable.ic_blue_select);
        }else {
            helper.setImageResource(R.id.checkbox_select,R.drawable.ic_gray_select);
        }
        if(arrivedGoods.isShowFix){
            helper.setVisible(R.id.tv_btn_modify, true);
        }else {
            helper.setVisible(R.id.tv_btn_modify, false);
        }
        // The count-editing controls are drawn last, after the plain counts they may hide.
        goodsPlusOrMinus(helper, arrivedGoods);
        // These registrations only pass taps on to the child-click listener; the count and
        // selection changes are made outside this class.
        helper.addOnClickListener(R.id.iv_plus);
        helper.addOnClickListener(R.id.iv_minus);
        helper.addOnClickListener(R.id.tv_btn_modify);
        helper.addOnClickListener(R.id.checkbox_select);
        helper.addOnClickListener(R.id.rl_content);
    }

    /**
     * Switches a goods row between edit mode and display mode. In edit mode the editor layout is
     * shown and the plain remaining count is hidden; display mode does the reverse. The plus and
     * minus icons are only set in edit mode, blue or gray from canPlus and canMinus, because
     * outside edit mode their container is gone.
     */
    private void goodsPlusOrMinus(BaseViewHolder helper, ArrivedGoods arrivedGoods) {
        if(arrivedGoods.isModifying){
            ((LinearLayout)helper.getView(R.id.ll_amount_fix)).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.tv_last_amount)).setVisibility(View.GONE);
            if (arrivedGoods.canPlus) {
                helper.setImageResource(R.id.iv_plus, R.drawable.ic_blue_plus);
            } else {
                helper.setImageResource(R.id.iv_plus, R.drawable.ic_gray_plus);
            }
            if (arrivedGoods.canMinus) {
                helper.setImageResource(R.id.iv_minus, R.drawable.ic_blue_minus);
            } else {
                helper.setImageResource(R.id.iv_minus, R.drawable.ic_gray_minus);
            }
        }else {
            ((LinearLayout)helper.getView(R.id.ll_amount_fix)).setVisibility(View.GONE);
            ((TextView)helper.getView(R.id.tv_last_amount)).setVisibility(View.VISIBLE);
        }
    }
}
