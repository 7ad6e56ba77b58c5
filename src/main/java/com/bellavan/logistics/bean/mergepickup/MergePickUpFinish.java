/*
 * Holds a total count plus the goods and type amounts for each name.
 */
package com.bellavan.logistics.bean.mergepickup;

import java.util.List;

public class MergePickUpFinish {
    public int count;
    public List<SingleCalculate> pickupOrderStatisticsVOList;

    /**
     * SingleCalculate is a non-static inner class, so each instance needs an enclosing
     * MergePickUpFinish.
     */
    public class SingleCalculate{
        public String name;
        public int goodsAmount;
        public int goodsTypeAmount;

    }
}
