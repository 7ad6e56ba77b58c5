/*
 * Holds one city name, filled through its no-argument constructor and setter.
 */
package com.bellavan.baseutillib.widget.picker.domian;

/**
 * 城市，由 fastjson 从城市数据 {"name": ...} 解析
 */
public class CityModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
