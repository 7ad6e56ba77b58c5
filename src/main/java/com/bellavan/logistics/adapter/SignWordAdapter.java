/*
 * Shows each item's signBm image in a grid cell. It registers both the image and the delete view
 * as child click targets, so taps on them arrive through the base adapter's child click listener.
 */
package com.bellavan.logistics.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.SignWordBean;

import java.util.List;

public class SignWordAdapter extends BaseQuickAdapter<SignWordBean,BaseViewHolder> {


    public SignWordAdapter(@Nullable List<SignWordBean> data) {
        super(R.layout.gv_filter_image, data);
        }

@Override
protected void convert(BaseViewHolder helper, SignWordBean item) {
        ImageView fiv = helper.getView(R.id.fiv);
        GlideUtil.setImageView(mContext,item.signBm,fiv);
        // The delete and image views are told apart by their view ids in the child click callback.
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.fiv);
        }
        }
