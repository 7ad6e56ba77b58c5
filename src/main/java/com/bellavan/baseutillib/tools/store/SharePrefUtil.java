package com.bellavan.baseutillib.tools.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存储工具，所有数据都存在同一个文件中
 */
public class SharePrefUtil {

    private static final String FILE_NAME = "baseutil_share_data";

    private static SharedPreferences getSp(Context context) {
        // Any context of the app reaches the same file, so activities and the application
        // context read each other's values.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * @return 没有保存过时返回null
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * @return 没有保存过时返回-1
     */
    public static long getLong(Context context, String key) {
        // -1 marks "never stored": the request managers leave userId out of the head on -1,
        // while a stored 0 (a login answer without an id) still fails the != 0 login checks.
        return getSp(context).getLong(key, -1L);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    /**
     * 删除某个key的数据
     */
    public static void clearKeyData(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
