package com.bellavan.logistics.bean.history;

import java.util.List;

/**
 * One receiver (delivery) point of a finished waybill, with its name and coordinates. orders
 * stays null until set and holds the orders delivered there with their receipt URLs.
 */
public class ReceiversList {
    public String id;
    public double latitude;
    public double longitude;
    public String name;
    public List<HWDetailListChild> orders;

    public ReceiversList(String id, double latitude, double longitude, String name) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
}
