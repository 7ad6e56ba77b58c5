/*
 * Lets a GoodsBean sit in a sectioned list adapter, either as a header row built from a string or
 * as an item row that wraps the goods.
 */
package com.bellavan.logistics.bean.main;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GoodsListBean extends SectionEntity<GoodsBean> {

    public String head;

    public GoodsListBean(boolean isHeader, String head) {
        super(isHeader, head);
        // head is set only by the header constructor, so item rows leave it null.
        this.head = head;
    }

    public GoodsListBean(GoodsBean goodsBean) {
        super(goodsBean);
    }
}
