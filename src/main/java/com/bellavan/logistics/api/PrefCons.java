/*
 * Holds string key constants for the login token, user id and phone numbers, the last known
 * coordinates, five guide flags and the push token.
 */
package com.bellavan.logistics.api;

public class PrefCons {

    public static final String TOKEN = "token";

    public static final String USERPHONE = "userPhone";

    public static final String NOTIISAGAIN = "noti_is_again_show";//记录是否需要再提醒

    public static final String USERID = "userId";

    /**
     * PHONE and USERPHONE are separate keys with the values phone and userPhone, so they never
     * refer to the same stored entry.
     */
    public static final String PHONE = "phone";//当前登录人手机号

    public static final String INSTALLFLAGGUIDEFLOW = "installFlagGuideFlow";//第一次启动权限提醒界面

    public static final String SERVICEMANAGERPHONE = "servicemanagerphone";

    public static final String LONGITUDE = "longitude";//经度

    public static final String LATITUDE = "latitude";//纬度

    public static final String GUIDE_ONE = "guide_one";//向导引导图

    /**
     * The value is guide_tow, and every read and write of this flag has to use that exact string.
     */
    public static final String GUIDE_TOW = "guide_tow";

    public static final String GUIDE_THREE = "guide_three";

    public static final String GUIDE_FOUR = "guide_four";

    public static final String GUIDE_FIVE = "guide_five";

    public static final String XGTOKEN = "XGToken";
}
