package com.bellavan.logistics.system;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 运行时权限申请
 * requestRunPermission 发起申请，页面的 onRequestPermissionsResult 再把结果交回 onRequestPermissionsResult 分发给监听
 */
public class PermissionManager {

    /**
     * Request code of every request made here; results with another code are not ours.
     */
    public static final int REQUEST_CODE = 0x0F01;

    /**
     * 申请权限，已全部授予时直接回调 onGranted
     *
     * @param permissions 需要的权限
     * @param listener    结果监听
     * @param activity    发起申请并接收结果的页面
     */
    public static void requestRunPermission(String[] permissions, PermissionListener listener, Activity activity) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            // Only the missing ones are asked for; the answer arrives in the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, needRequest.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * 分发申请结果：全部同意 onGranted；有被勾选"不再询问"而拒绝的 onNoAsked；其余拒绝 onDenied
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionListener listener) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> noAsked = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // An interrupted request comes back with empty results; those count as refused.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permissions[i]);
                // After a refusal the system stops offering the rationale only when the user chose
                // "don't ask again", so asking again would not show any dialog.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    noAsked.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty() && grantResults.length > 0) {
            listener.onGranted();
        } else if (!noAsked.isEmpty()) {
            listener.onNoAsked(noAsked);
        } else {
            listener.onDenied(denied);
        }
    }

    /**
     * 权限申请结果监听
     */
    public interface PermissionListener {
        /**
         * 全部权限已授予
         */
        void onGranted();

        /**
         * 部分权限被拒绝，可以再次申请
         */
        void onDenied(List<String> deniedPermission);

        /**
         * 权限被拒绝且勾选了不再询问，只能去设置页开启
         */
        void onNoAsked(List<String> noAskPermission);
    }
}
