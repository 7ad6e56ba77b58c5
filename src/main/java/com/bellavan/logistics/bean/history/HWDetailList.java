/*
 * Section-list row that is either a header with a name and a status or an item wrapping an
 * HWDetailListChild. name and status are set only by the header constructor.
 */
package com.bellavan.logistics.bean.history;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HWDetailList extends SectionEntity<HWDetailListChild> {
    public String name;
    public String status;

    public HWDetailList(boolean isHeader, String header, String status) {
        super(isHeader, header);
        name = header;
        this.status = status;
    }

    public HWDetailList(HWDetailListChild detailListChild) {
        super(detailListChild);
    }
}
