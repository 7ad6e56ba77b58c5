/*
 * Nested region list: each named entry holds zones, and each zone holds a list of area name
 * strings.
 */
package com.bellavan.logistics.bean.wallet;

import java.util.List;

public class CitySelectBean {
    public String name;
    public List<ZoneBean> city;

    public static class ZoneBean {
        public String name;
        public List<String> area;

    }
}
