package com.bellavan.logistics.bean.Orders;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section row. Header rows use the four-argument constructor, and item rows wrap an UnpaidOrders.
 */
public class DontPayOrderBean extends SectionEntity<UnpaidOrders> {
    public boolean isShowTime;
    public String headTime;
    public String transOrderId = "";

    public DontPayOrderBean(UnpaidOrders t) {
        super(t);
    }

    public DontPayOrderBean(boolean isHeader, String header, String transOrderId, boolean isShowTime) {
        super(isHeader, header);
        this.transOrderId = transOrderId;
        this.isShowTime = isShowTime;
        headTime = header;
    }

    /**
     * Equality and hash use headTime, so two headers with the same time count as one;
     * a row without headTime equals only itself.
     * headTime is set only by the header constructor.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true; //判断是否是同一个引用
        if (!(obj instanceof DontPayOrderBean)) return false; //obj是否是DontPayOrderBean类
        DontPayOrderBean u = (DontPayOrderBean) obj;
        return headTime != null && headTime.equals(u.headTime);
    }

    @Override
    public int hashCode() {
        return headTime == null ? super.hashCode() : headTime.hashCode();
    }
}
