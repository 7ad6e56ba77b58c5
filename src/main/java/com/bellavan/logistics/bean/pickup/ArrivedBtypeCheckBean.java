/*
 * Holds the arrived-order check data: a list of order ids, and per-shop detail lists that give
 * each goods item's expected and picked-up counts along with selection flags.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class ArrivedBtypeCheckBean {

    public List<String> orderIdList;
    public List<ShopDetailListBean> shopDetailList;

    /**
     * These are non-static inner classes, so a ShopDetailListBean needs an enclosing
     * ArrivedBtypeCheckBean, and each goods entry needs an enclosing ShopDetailListBean.
     */
    public class ShopDetailListBean {
        public Long shopId;
        public int totalNum;
        public int pickupTotalNum;
        public boolean isSel;
        public boolean isCheckOver;
        public List<ShopGoodsDetailVOListBean> shopGoodsDetailVOList;

        public class ShopGoodsDetailVOListBean {
            public int goodsId;
            public String title;
            public String detail;
            public int goodsNum;
            public int pickupGoodsNum;
            public String photoURL;
            public String subOrderNo;
            public boolean isCheck;
        }
    }
}
