package com.bellavan.logistics.widget.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bellavan.baseutillib.tools.system.ActivityPageManager;

/**
 * 常驻通知被用户清除时收到 "dismiss"(NotifManager 设置的 deleteIntent)。
 * 通知上提示"清除通知后司机端将停止运行"，这里关闭所有页面
 */
public class NotifiBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("dismiss".equals(intent.getAction())) {
            // The notification is only shown while the app is in the background, where every
            // page has been handed to ActivityPageManager in onPause.
            ActivityPageManager.getInstance().popAllActivity();
        }
    }
}
