/*
 * Holds a count and the goods and type amounts for each name; SingleCalculate is non-static and
 * needs an outer instance.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class POrSAllCalculate {
    public List<SingleCalculate>pickupOrderStatisticsVOList;
    public int count;

    public class SingleCalculate{
        public String name;
        public int goodsAmount;
        public int goodsTypeAmount;

    }
}
