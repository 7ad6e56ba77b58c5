/*
 * Static mutable state shared app-wide: per-item flags, a transport order id initialised to -1,
 * location points, and a Vector of order ids whose methods are synchronized.
 */
package com.bellavan.logistics.bean;

import com.bellavan.logistics.bean.main.LocationBean;

import java.util.ArrayList;
import java.util.Vector;

public class GlobalvariableBean {
    public static ArrayList<Boolean> isLocalCompList = new ArrayList<>();
    public static long transOrderId = -1;
    public static ArrayList<LocationBean> points = new ArrayList<>();
    public static Vector<Long> transOrderIds = new Vector<>();
}
