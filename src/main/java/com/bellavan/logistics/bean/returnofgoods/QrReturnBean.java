/*
 * Plain holder of return QR data: ids, version, links and driver contact as strings, plus an int
 * pkAuthUser.
 */
package com.bellavan.logistics.bean.returnofgoods;

public class QrReturnBean {

    public String id;
    public String version;
    public String url;
    public String aftersaleId;
    public String phone;
    public String driverName;
    public String confirmUrl;
    public int pkAuthUser;
}
