/*
 * Holds an integer type code and the list of photo ids as Long values.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.ArrayList;

/**
 * 运单文件上传对象
 */
public class CommitUpImgBean {

    /**
     * 1：提货单，非货到付款的单据需要
     * 2:收款单，货到付款的单据需要
     * 3:售后回填单（不需要签字）
     */
    public int type;

    public ArrayList<Long> photoList;
}
