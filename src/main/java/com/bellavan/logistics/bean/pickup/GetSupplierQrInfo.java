package com.bellavan.logistics.bean.pickup;

/**
 * 二维码后参数
 */

public class GetSupplierQrInfo {
    /**
     * Same field names as MergePickBillBean, but confirmVersion here is a long.
     */
    public String driverName;
    /**
     * 0：关
     * 1：开
     */
    public int takePhotoSwitch;
    /**
     * 确认单号或 调度单号
     */
    public String displayId;
    /**
     * 可能是 提货单id， 可能是 配送单id
     */
    public long confirmVersion;
}
