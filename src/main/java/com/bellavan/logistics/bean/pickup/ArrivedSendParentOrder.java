/*
 * Row type for a sectioned delivery list: a header that carries a title and a notice, or an item
 * that wraps an ArrivedOrder.
 */
package com.bellavan.logistics.bean.pickup;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 父级
 */

public class ArrivedSendParentOrder extends SectionEntity<ArrivedOrder> {

    public String title;
    public String notice;
    public ArrivedSendParentOrder(boolean isHeader, String header, String notice) {
        super(isHeader, header);
        // title copies the header string; item rows built by the other constructor leave title and
        // notice null.
        this.title = header;
        this.notice = notice;

    }

    public ArrivedSendParentOrder(ArrivedOrder order) {
        super(order);
    }

}
