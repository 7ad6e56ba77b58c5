/*
 * Pairs a numeric image info id with its URL.
 */
package com.bellavan.logistics.bean.pickup;

/**
 * 批量询图片信息时返回（搜索）
 */
public class ImageInfoBean {
    public long imgInfoId;
    public String imgUrl;
}
