/*
 * Holds a single name field for an exception report.
 */
package com.bellavan.logistics.bean.pickup;

public class ExceptionReportBean {
    public String name;
}
