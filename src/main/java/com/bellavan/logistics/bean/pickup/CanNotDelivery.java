/*
 * Holds a last flag and statistics giving a count and expected income as text; Statistics is
 * non-static.
 */
package com.bellavan.logistics.bean.pickup;

public class CanNotDelivery {

    public boolean last;
    public Statistics statistics;

    public class Statistics{
        public int count;
        public String expectedIncome;
    }
}
