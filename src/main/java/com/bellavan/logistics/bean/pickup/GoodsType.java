package com.bellavan.logistics.bean.pickup;

public class GoodsType {
    /**
     * typeCode pairs with typeName; the note below lists the code values.
     */
    public String typeName;//商品小分类名
    public String typeCode;
/*  活口		live
   长货		spare*/
}
