package com.bellavan.logistics.bean.history;

/**
 * One supplier (pick-up) point of a finished waybill, with its name and coordinates.
 */
public class SuppliersList {
    public String id;
    public double latitude;
    public double longitude;
    public String name;

    public SuppliersList(String id, double latitude, double longitude, String name) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
}
