/*
 * Lists the goods a driver bought under one return waybill, one entry per goods item.
 */
package com.bellavan.logistics.bean.wallet;

import java.util.List;

public class ShoppingGoodsDetailBean {
    /**
     * returnWaybillId is a String here, whereas the returnofgoods beans hold it as a long, so
     * passing values between them needs conversion.
     */
    public String returnWaybillId;
    public List<ShoppingGoodsDetailVOListBean> shoppingGoodsDetailVOList;

    public static class ShoppingGoodsDetailVOListBean {
        /**
         * driverBuyNum :    购买的数量
         * goodsId :         商品id
         * goodsPictureUrl : 商品图片
         * goodsSpecification : 包装规格
         */

        public int driverBuyNum;
        public int goodsId;
        public String goodsName;
        public String goodsPictureUrl;
        public String goodsSpecification;
        /**
         * goodsUnitPrice is text here but a long in ReturnOfGoodsBean and ReturnGoodsRecordChild.
         */
        public String goodsUnitPrice;


    }
}
