package com.bellavan.logistics.sso;

import android.content.Context;
import android.content.Intent;

import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.view.LoginActivity;

/**
 * Description : 单点登录处理
 * 服务端返回 4001/4002(新报文) 或 -6001(旧报文) 表示账号已在其他设备登录：
 * 清掉本机登录态并回到登录页，由登录页弹出下线通知
 */
public class SSOManager {

    private static SSOManager instance;

    private SSOManager() {
    }

    public static synchronized SSOManager getInstance() {
        if (instance == null) {
            instance = new SSOManager();
        }
        return instance;
    }

    /**
     * 被挤下线：清除 token/userId（偏好与两个请求管理类的公共头），打开登录页并带上 ssoNotice
     */
    public void ssoJudge() {
        Context context = MyApplication.getContext();
        SharePrefUtil.clearKeyData(context, "token");
        SharePrefUtil.clearKeyData(context, "userId");
        // The request heads keep their own copies, so later requests would still carry the old
        // session without these removals.
        RetrofitManager.getInstance().getBaseMap().remove("token");
        RetrofitManager.getInstance().getBaseMap().remove("userId");
        NewRetrofitManager.getInstance().getBaseMap().remove("token");
        NewRetrofitManager.getInstance().getBaseMap().remove("userId");

        Intent intent = new Intent(context, LoginActivity.class);
        // LoginActivity only checks that the extra is present.
        intent.putExtra("ssoNotice", "sso");
        // Started from the application context, so a new task is required; CLEAR_TOP drops the
        // pages above an existing login page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
