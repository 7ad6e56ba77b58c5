/*
 * Holds a last flag and statistics; StatisticsBean is static, unlike CanNotDelivery's Statistics,
 * which has the same fields.
 */
package com.bellavan.logistics.bean.pickup;

public class UploadOrderSuccessBean {

    public StatisticsBean statistics;
    public boolean last;

    public static class StatisticsBean {
        public String expectedIncome;
        public int count;
    }
}
