/*
 * Binds the rows of the quantity-confirmation screen from ReturnOfGoodsBean, with a picture that
 * opens a full-screen viewer, expected and actual counts, a check mark, an optional modify button
 * and reason, and plus and minus controls for editing the actual count. convert fills the fields
 * and then calls goodsPlusOrMinus to pick between the plain count and the editor. The adapter
 * never changes a bean: plus, minus, modify, check mark and row clicks go to the host through the
 * child-click listener, which must update the bean and refresh the row.
 */
package com.bellavan.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.pic.ImagePagerActivity;
import com.bellavan.baseutillib.pic.PictureConfig;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnSureNumListAdapter extends BaseQuickAdapter<ReturnOfGoodsBean, BaseViewHolder> {
    public boolean openEdit;

    public ReturnSureNumListAdapter(@Nullable List<ReturnOfGoodsBean> data, boolean openEdit) {
        super(R.layout.item_return_sure_num, data);
        this.openEdit = openEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReturnOfGoodsBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        // This screen reads goodsPictureUrl, the same field the viewer below opens.
        GlideUtil.setImageView(mContext, item.goodsPictureUrl, img, GlideUtil.goodsRequestOptions);

        // A new listener is set on each bind, so a recycled row always opens the picture of the
        // item it currently shows.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets a one-image list starting at position 0, with download enabled.
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(item.goodsPictureUrl);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(imageUrls)
                        .setPosition(0)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.ic_iamge_zhanwei)
                        .build();
                ImagePagerActivity.startActivity(mContext, config);
            }
        });
        //设置名称
        helper.setText(R.id.tv_name, item.goodsName);
        //规格
        helper.setText(R.id.tv_detail, item.goodsSpecification);
        //应取数
        TextView tvAmount = helper.getView(R.id.tv_amount);
        // returnNum is the expected count here, not goodsNum as on the check screen.
        tvAmount.setText(item.returnNum + "");

        //实际取货数
        ((TextView) helper.getView(R.id.tv_last_amount)).setText(item.actualReturnNum + "");
        ((TextView) helper.getView(R.id.tv_last_amount_fix)).setText(item.actualReturnNum + "");

        if (item.returnNum == item.actualReturnNum) {
            helper.setTextColor(R.id.tv_last_amount, mContext.getResources().getColor(R.color.black_text));
        } else {
            helper.setTextColor(R.id.tv_last_amount, mContext.getResources().getColor(R.color.black_text));
        }
        //是否选中核对
        if (item.isCollate) {
            helper.setImageResource(R.id.checkbox_select, R.drawable.ic_blue_select);
        } else {
            helper.setImageResource(R.id.checkbox_select, R.drawable.item_empty_gray_circle);
        }

        // isShowFix controls only whether the modify button is visible; entering edit mode depends
        // on isModifying.
        if (item.isShowFix) {
            helper.setVisible(R.id.tv_btn_modify, true);
        } else {
            helper.setVisible(R.id.tv_btn_modify, false);
        }

        if (!TextUtils.isEmpty(item.returnReason)) {
            helper.setVisible(R.id.ll_return_reason, true);
            helper.setText(R.id.tv_return_reason, item.returnReason);
        } else {
            helper.setVisible(R.id.ll_return_reason, false);
        }

        // Must run on every bind, because a recycled row may still show the editor left over from
        // another item.
        goodsPlusOrMinus(helper, item);

        helper.addOnClickListener(R.id.iv_plus);
        helper.addOnClickListener(R.id.iv_minus);
        helper.addOnClickListener(R.id.tv_btn_modify);
        helper.addOnClickListener(R.id.checkbox_select);
        helper.addOnClickListener(R.id.rl_content);

    }

    /**
     * In edit mode the editor replaces the plain count, and each button is blue when canPlus or
     * canMinus allows that step and gray otherwise. Outside edit mode the plain count returns and
     * the icons are left as they were.
     */
    private void goodsPlusOrMinus(BaseViewHolder helper, ReturnOfGoodsBean item) {
        if (item.isModifying) {
            ((LinearLayout) helper.getView(R.id.ll_amount_fix)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_last_amount)).setVisibility(View.GONE);
            if (item.canPlus) {
                helper.setImageResource(R.id.iv_plus, R.drawable.ic_blue_plus);
            } else {
                helper.setImageResource(R.id.iv_plus, R.drawable.ic_gray_plus);
            }

            if (item.canMinus) {
                helper.setImageResource(R.id.iv_minus, R.drawable.ic_blue_minus);
            } else {
                helper.setImageResource(R.id.iv_minus, R.drawable.ic_gray_minus);
            }
        } else {
            ((LinearLayout) helper.getView(R.id.ll_amount_fix)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_last_amount)).setVisibility(View.VISIBLE);
        }
    }


}
