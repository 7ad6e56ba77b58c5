// Stand-in for the AMap search SDK: a point of interest; none are known here.
package com.amap.api.services.poisearch;

public class PoiItem {
}
