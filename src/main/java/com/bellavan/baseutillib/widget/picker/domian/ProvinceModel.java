package com.bellavan.baseutillib.widget.picker.domian;

import java.util.List;

/**
 * 省份，由 fastjson 从城市数据 {"name": ..., "districts": [城市...]} 解析
 */
public class ProvinceModel {
    private String name;
    /**
     * The cities of this province. A province without the key leaves it null.
     */
    private List<CityModel> districts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getDistricts() {
        return districts;
    }

    public void setDistricts(List<CityModel> districts) {
        this.districts = districts;
    }
}
