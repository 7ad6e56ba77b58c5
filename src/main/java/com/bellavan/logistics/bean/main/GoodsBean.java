/*
 * Holds one goods item's photo, naming, specification, id, initial count and status. goodsName and
 * title default to empty strings rather than null.
 */
package com.bellavan.logistics.bean.main;

public class GoodsBean {
    public String photoURL;
    public String goodsName = "";
    public String title = "";
    public String specification;
    public int goodsId;
    public int initNum;
    public int status;
}
