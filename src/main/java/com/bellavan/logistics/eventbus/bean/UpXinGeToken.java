/*
 * Event carrying a single string, posted by upLoadTokenEvent.
 */
package com.bellavan.logistics.eventbus.bean;

/**
 * 信鸽 token 上传事件
 */
public class UpXinGeToken {

    public String msg;

    public UpXinGeToken(String msg) {
        this.msg = msg;
    }
}
