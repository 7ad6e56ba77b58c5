/*
 * Section-list row for history waybills: either a header holding a date string or an item wrapping
 * a HistoryWaybillChild. date is set only by the header constructor.
 */
package com.bellavan.logistics.bean.history;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HistoryWaybill extends SectionEntity<HistoryWaybillChild> {
    public String date;

    public HistoryWaybill(boolean isHeader, String header) {
        super(isHeader, header);
        date = header;
    }

    public HistoryWaybill(HistoryWaybillChild historyWaybillChild) {
        super(historyWaybillChild);
    }
}
