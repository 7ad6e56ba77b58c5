/*
 * Maps route-calculation result codes to Chinese descriptions in a table filled once by the static
 * block; getError looks a code up and falls back to a fixed text.
 */
package com.bellavan.logistics.map;

import android.util.SparseArray;

/**
 * 导航算路错误码说明
 * 错误码请参照http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/
 */
public class ErrorInfo {

    private static final SparseArray<String> ERRORS = new SparseArray<>();

    static {
        ERRORS.put(-1, "本地鉴权失败");
        // Code 1 is the success result, so a caller can pass any result code, not only failures.
        ERRORS.put(1, "路径计算成功");
        ERRORS.put(2, "网络超时或网络失败");
        ERRORS.put(3, "起点错误");
        ERRORS.put(4, "协议解析错误");
        ERRORS.put(6, "终点错误");
        ERRORS.put(7, "算路服务端编码失败");
        ERRORS.put(8, "路径数据缺乏预览数据");
        ERRORS.put(9, "Buf数据格式错误");
        ERRORS.put(10, "起点没有找到道路");
        ERRORS.put(11, "终点没有找到道路");
        ERRORS.put(12, "途经点没有找到道路");
        ERRORS.put(13, "用户key非法或过期");
        ERRORS.put(14, "请求服务不存在");
        ERRORS.put(15, "请求服务响应错误");
        ERRORS.put(16, "无权限访问此服务");
        ERRORS.put(17, "请求超出配额");
        ERRORS.put(18, "请求参数非法");
        ERRORS.put(19, "未知错误");
        ERRORS.put(20, "起点/终点/途经点的距离太长");
        ERRORS.put(21, "途经点错误");
        ERRORS.put(22, "MD5安全码未通过验证");
        ERRORS.put(23, "单位时间内访问过于频繁");
        ERRORS.put(24, "请求中使用的key与绑定平台不符");
    }

    /**
     * @param errorCode 算路失败回调中的错误码
     * @return 错误说明，未收录的错误码返回"未知错误码"
     */
    public static String getError(int errorCode) {
        // Codes never put, such as 5 or 0, return "未知错误码"; -1 is found like any other key.
        return ERRORS.get(errorCode, "未知错误码");
    }
}
