/*
 * Reads two JSON text files shipped in the app's assets and caches each in a static string on
 * first request. getJson and getCityData both go through readAssets, which copies the asset stream
 * into memory in 8 KB chunks and decodes it as UTF-8. A failed read is logged and yields null, and
 * null is not cached, so the next call tries the file again.
 */
package com.bellavan.logistics.widget.json;

import android.util.Log;

import com.bellavan.logistics.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Description : 读取 assets 中自带的 json 数据
 */
public class JsonFileUtil {

    /**
     * 新手引导(novicenavigation)各页面的演示数据：一个对象，每个页面取自己的 key
     */
    public static final String NAV_GUIDE_FILE = "novice_navigation.json";
    /**
     * 省市数据：数组 [{name, districts:[{name}]}]
     */
    public static final String CITY_FILE = "province_city.json";

    private static String navGuideJson;
    private static String cityJson;

    /**
     * 新手引导数据，读取失败返回 null
     */
    public static synchronized String getJson() {
        // Assets never change while the app runs, so the text is read once.
        if (navGuideJson == null) {
            navGuideJson = readAssets(NAV_GUIDE_FILE);
        }
        return navGuideJson;
    }

    /**
     * 银行卡开户地的省市数据，读取失败返回 null
     */
    public static synchronized String getCityData() {
        // Both getters are static synchronized on the same class lock, so concurrent first calls
        // read each file only once.
        if (cityJson == null) {
            cityJson = readAssets(CITY_FILE);
        }
        return cityJson;
    }

    private static String readAssets(String fileName) {
        InputStream in = null;
        try {
            in = MyApplication.getContext().getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream; each pass writes only the len bytes actually
            // filled, since the last chunk is usually shorter than the buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("JsonFileUtil", "read assets " + fileName + " failed", e);
            return null;
        } finally {
            // in is still null when open itself threw, so close is only tried on an opened stream;
            // a failing close is ignored because the result or the logged failure is already
            // settled.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
