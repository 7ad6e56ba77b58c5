// Stand-in for the Baidu panorama SDK: told whether the key check passed (0 = passed).
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int iError);
}
