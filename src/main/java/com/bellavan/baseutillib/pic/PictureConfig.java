/*
 * Holds the display settings for ImagePagerActivity, built step by step through Builder and then
 * carried whole in an intent, which is why it is Serializable. The fields are package-private so
 * the activity, in the same package, reads them directly.
 */
package com.bellavan.baseutillib.pic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 大图浏览的配置，交给 ImagePagerActivity 显示
 * <pre>
 * PictureConfig config = new PictureConfig.Builder()
 *         .setListData(urls)
 *         .setPosition(0)
 *         .build();
 * ImagePagerActivity.startActivity(context, config);
 * </pre>
 */
public class PictureConfig implements Serializable {

    /**
     * 图片地址列表
     */
    ArrayList<String> list;
    /**
     * 最先显示第几张
     */
    int position;
    /**
     * 保存图片的文件夹名
     */
    String downloadPath;
    /**
     * 是否显示 当前张/总张数
     */
    boolean isShowNumber;
    /**
     * 是否显示保存按钮
     */
    boolean needDownload;
    /**
     * 加载中和加载失败时的图片资源id，0为不显示
     */
    int placeHolder;

    /**
     * Private, so instances come only from Builder.
     */
    private PictureConfig() {
    }

    public static class Builder {

        /**
         * Every setter writes straight into this one instance; unset values stay at their
         * defaults, such as position 0, both flags false and placeHolder 0.
         */
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> list) {
            config.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        /**
         * Returns the same instance the setters wrote to, so calling a setter on this Builder
         * afterwards also changes the config already returned.
         */
        public PictureConfig build() {
            return config;
        }
    }
}
