/*
 * Posts and removes one persistent notification that says the app is running in the background,
 * and reports whether the user allows this app's notifications. A lazily created singleton keeps
 * the system NotificationManager in a static field. getInstance must run before showNotification
 * or cancel, because only getInstance sets that field. showNotification uses a channel on API 26+
 * and a compat builder below that. Both paths post under the same id, so a repeat call replaces
 * the notification instead of adding a second one. Dismissing it sends a one-shot broadcast to
 * NotifiBroadcastReceiver.
 */
package com.bellavan.logistics.widget.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.SplashActivity;

import java.lang.reflect.Method;

public class NotifManager {

    public static NotifManager man;
    /**
     * Shared by both posting paths and by cancel, so all of them act on the same notification.
     */
    private static final int NOTIFICATION_ID_1 = 74531;
    private static final String NOTIFICATION_CHANNEL_ID_1 = "1";

    /**
     * Stays null until getInstance has run, which is why simpleNotification and cancel check it
     * first.
     */
    public static NotificationManager manager;

    public static NotifManager getInstance(){
        // The singleton and the manager are created together, only on the first call.
        if(man == null) {
            man = new NotifManager();
            manager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return man;
    }

    public void showNotification() {
        // Notification channels exist from API 26 (O) on, and posting there without one fails, so
        // those versions take the channel path.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            OChannel1Notification();
        } else {
            simpleNotification();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void simpleNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext());
        builder.setTicker("司机端进入后台运行");
        builder.setContentTitle("拼便宜司机端正在运行");
        builder.setContentText("清除通知后司机端将停止运行…");
        builder.setOngoing(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Dismissing the notification fires the broadcast built by getDismissIntent.
        builder.setDeleteIntent(getDismissIntent());
        builder.setContentIntent(getClickIntent());
        builder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.build();
        if(manager != null)
            manager.notify(NOTIFICATION_ID_1, notification);

    }

    private PendingIntent getClickIntent() {
        Intent intent = new Intent(MyApplication.getContext(), SplashActivity.class);
        // With CLEAR_TOP, if SplashActivity is already in the task, the activities above it are
        // closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(MyApplication.getContext(), 1, intent, 0);
    }

    private PendingIntent getDismissIntent() {
        Intent intent = new Intent("dismiss", null, MyApplication.getContext(), NotifiBroadcastReceiver.class);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        return PendingIntent.getBroadcast(MyApplication.getContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public void OChannel1Notification() {
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_1, "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(true);
        // Recreating a channel that already exists keeps the user's settings, so calling this
        // method again does no harm.
        manager.createNotificationChannel(channel);

        Notification.Builder builder = new Notification.Builder(MyApplication.getContext(), NOTIFICATION_CHANNEL_ID_1);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("司机端进入后台运行")
                .setContentTitle("拼便宜司机端正在运行")
                .setContentText("清除通知后司机端将停止运行…")
                .setLocalOnly(true)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);
        builder.setDeleteIntent(getDismissIntent());
        Notification notification = builder.build();
        notification.contentIntent = PendingIntent.getActivity(MyApplication.getContext(), R.string.app_name, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        // The Notification.Builder chain above never sets ongoing, so the flag is added to the
        // built object before it is posted.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        manager.notify(NOTIFICATION_ID_1, notification);
    }

    public void cancel() {
        if(manager != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // On API 26+ the channel is deleted as well, and OChannel1Notification creates it
                // again on its next call.
                manager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID_1);
                manager.cancel(NOTIFICATION_ID_1);
            } else {
                manager.cancel(NOTIFICATION_ID_1);
            }
        }

    }

    /**
     * @description :判断通知是否被授权
     */
    public static boolean getNotiEnabled(Context context) {
        // Below API 26, NotificationManagerCompat answers directly. From 26 on, the check goes
        // through the hidden service method instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }


    /**
     * 兼容 8.0以上系统的通知开关检测
     * 反射调用机制，隐藏方法areNotificationsEnabledForPackage
     */
    public static boolean isEnableV26(Context context) {
        // The hidden method takes the app's package name and uid, both taken from the given
        // context.
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class appOpsClass = manager.getClass();
            // getService is a hidden method that returns the notification service binder, whose
            // class declares areNotificationsEnabledForPackage.
            Method getService = appOpsClass.getDeclaredMethod("getService");
            getService.setAccessible(true);
            Object mService = getService.invoke(manager);

            Class ISNMClass = mService.getClass();
            Method areNotificationsEnabledForPackage = ISNMClass.getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            areNotificationsEnabledForPackage.setAccessible(true);
            boolean oppoFlag = (Boolean) areNotificationsEnabledForPackage.invoke(mService, pkg, uid);
            return oppoFlag;
        } catch (Exception e) {
            // Any reflection failure, such as a missing method or access denied, counts as
            // enabled, so callers see true.
            return true;
        }
    }

}
