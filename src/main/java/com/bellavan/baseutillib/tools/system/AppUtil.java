package com.bellavan.baseutillib.tools.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * App与系统信息
 */
public class AppUtil {

    private static final String SYS_MIUI = "sys_miui";
    private static final String SYS_OTHER = "sys_other";

    /**
     * 当前手机系统
     *
     * @return 小米手机返回 sys_miui，其他返回 sys_other
     */
    public static String getSystem() {
        // Told apart by maker: Xiaomi phones, Redmi included, ship MIUI.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return SYS_MIUI;
        }
        return SYS_OTHER;
    }

    /**
     * @return 当前App的versionName，取不到时返回空字符串
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * App自己可写的目录（下载的安装包等放在这里），不需要存储权限
     *
     * @return 目录的绝对路径，不以 / 结尾
     */
    public static String getAppSystemPath(Context context) {
        // The external files folder is null while shared storage is unavailable; the internal
        // one is always there.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
