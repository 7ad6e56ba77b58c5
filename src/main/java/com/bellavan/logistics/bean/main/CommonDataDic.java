/*
 * Holds one dictionary entry: a value, its description and an id. The value starts as "0" until it
 * is assigned.
 */
package com.bellavan.logistics.bean.main;

public class CommonDataDic {
    public String dataValue = "0";
    public String dataDesc;
    public int id;
}
