// Stand-in for the Baidu panorama SDK: the SDK entry point. There is no key check here, so init always
// reports permission state 0.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) listener.onGetPermissionState(0);
        return true;
    }
}
