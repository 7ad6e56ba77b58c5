/*
 * Holds the goods type and item totals plus the goods list, reusing the main package GoodsBean.
 */
package com.bellavan.logistics.bean.pickup;

import com.bellavan.logistics.bean.main.GoodsBean;

import java.util.List;

public class WayDetailGoodsListBean {
    public int goodsTypeAmount;
    public int goodsAmount;
    public List<GoodsBean> transOrderGoodsVOList;
}
