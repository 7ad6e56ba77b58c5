package com.bellavan.baseutillib.bean;

/**
 * 选择弹框中的一行（切换取送货点、选择原因）
 */
public class DialogChangeDistanceBean {
    /**
     * 1：选中 2：可选未选中 3：不可选（已完成）
     */
    public String selectState;
    /**
     * 名称（店名或原因）
     */
    public String storeName;
    /**
     * 地址
     */
    public String address;
    /**
     * 原因等的id
     */
    public int id;
    /**
     * 是否为合并取货点
     */
    public boolean isMergePick;
    /**
     * true：取货点
     */
    public boolean type;
}
