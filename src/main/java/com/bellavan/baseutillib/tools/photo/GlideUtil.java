/*
 * Wraps Glide loading into an ImageView for URLs, in-memory bitmaps, drawable resources and local
 * files. Two shared option sets add a placeholder, an error image and a centre crop for map and
 * goods pictures. Each call starts a Glide request tied to the given context or view.
 */
package com.bellavan.baseutillib.tools.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bellavan.baseutillib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide图片加载
 */
public class GlideUtil {

    /**
     * 地图缩略图：加载中和失败时显示占位图
     */
    public static final RequestOptions mapRequestOptions = new RequestOptions()
            .placeholder(R.drawable.ic_iamge_zhanwei)
            .error(R.drawable.ic_iamge_zhanwei)
            .centerCrop();

    /**
     * 商品图：加载中和失败时显示默认商品图
     */
    public static final RequestOptions goodsRequestOptions = new RequestOptions()
            .placeholder(R.drawable.ic_defult_good_img)
            .error(R.drawable.ic_defult_good_img)
            .centerCrop();

    /**
     * 加载网络图片
     */
    public static void setImageView(Context context, String url, ImageView imageView) {
        // No placeholder, error image or transformation is applied here.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按指定的配置加载网络图片
     */
    public static void setImageView(Context context, String url, ImageView imageView, RequestOptions options) {
        // Pass mapRequestOptions or goodsRequestOptions here to get their placeholder and centre
        // crop.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载内存中的Bitmap
     */
    public static void setImageView(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    /**
     * 加载本地资源图片
     *
     * @param isCircle 是否裁成圆形
     */
    public static void setImageView(Context context, int resId, ImageView imageView, boolean isCircle) {
        if (isCircle) {
            // circleCropTransform cuts the image to a circle centred on it.
            Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
        } else {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    /**
     * 加载手机上的图片文件
     */
    public static void loadLocaltionPic(String path, ImageView imageView) {
        // Glide.with(imageView) ties the request to the view's host, so no context is needed; the
        // path is read as a local file, not as a URL.
        Glide.with(imageView).load(new File(path)).into(imageView);
    }
}
