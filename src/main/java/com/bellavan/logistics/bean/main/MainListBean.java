/*
 * Row type for a sectioned list: a header built from a string, or an item that wraps a
 * MainListChildBean.
 */
package com.bellavan.logistics.bean.main;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MainListBean extends SectionEntity<MainListChildBean> {
    /**
     * Neither constructor sets carCount, income or waybillDate, so callers assign them after
     * construction.
     */
    public String carCount;
    public String income;
    public String waybillDate;

    public MainListBean(MainListChildBean mainListChildBean) {
        super(mainListChildBean);
    }

    public MainListBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
