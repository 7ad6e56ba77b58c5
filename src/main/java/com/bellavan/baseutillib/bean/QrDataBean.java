package com.bellavan.baseutillib.bean;

/**
 * 二维码弹框的数据
 */
public class QrDataBean {
    /**
     * 订单编号
     */
    public String orderNum;
    /**
     * 司机（发起人）姓名
     */
    public String sender;
    /**
     * 联系电话
     */
    public String phone;
    /**
     * 生成二维码的内容
     */
    public String url;
    /**
     * 金额
     */
    public String money;
    /**
     * 拍照开关 0：关 1：开
     */
    public int takePhotoSwitch;
}
