/*
 * One goods line with an image, name and specification, plus its ordered, delivered, lacking and
 * returned counts.
 */
package com.bellavan.logistics.bean.pickup;

public class GoodsDetailListBean {
    public String goodsImageUrl;
    public String goodsName;
    public String specification;
    public int goodsCount;
    public int goodsDeliverCount;
    public int goodsLackCount;
    public int goodsRetunCount;
}
