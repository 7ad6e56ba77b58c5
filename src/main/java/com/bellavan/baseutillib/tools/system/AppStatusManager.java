package com.bellavan.baseutillib.tools.system;

/**
 * App运行状态：-1 进程被回收后重建（还没经过启动页），1 正常启动
 */
public class AppStatusManager {

    private static AppStatusManager instance;

    /**
     * Lives only as long as the process, so after the system kills and recreates the app it is
     * back at -1 until the splash page sets it again.
     */
    private int appStatus = -1;

    private AppStatusManager() {
    }

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
