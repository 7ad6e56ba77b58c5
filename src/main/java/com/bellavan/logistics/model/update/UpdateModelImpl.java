/*
 * Fetches the latest app version record from the server and downloads an APK file, reporting both
 * outcomes to an update presenter passed with each call. reqVersionInfo sends the caller's
 * parameter map through NewRetrofitManager and moves the work onto the schedulers from
 * TransformUtils. It then binds the response body to an UpdateBean. reqDownLoadApp hands a URL to
 * the Easy download helper and relays completion, failure and progress. The two methods share no
 * state except msubscription, which only the version request sets.
 */
package com.bellavan.logistics.model.update;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bellavan.baseutillib.widget.download.request.Easy;
import com.bellavan.baseutillib.widget.download.request.EasyDownloadListener;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.update.UpdateBean;
import com.bellavan.logistics.presenter.update.IUpdateContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class UpdateModelImpl {

    /**
     * Holds the last subscription handed over by the request subscriber; each reqVersionInfo call
     * overwrites it.
     */
    private Subscription msubscription;
    RetrofitManager mRetrofitManager;

    @Inject
    public UpdateModelImpl() {
    }

    /**
     * Returns whatever msubscription holds once subscribe returns. That is this request's
     * subscription only if getSubscription ran before then; otherwise it is the value from an
     * earlier call, or null.
     */
    public Subscription reqVersionInfo(WeakHashMap map, IUpdateContact.IUpdatePresenter callBack) {
        NewRetrofitManager.getInstance().getLoginInfo("ppy-logis-driver-api/api/drivers/getLastAppInfo", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        // The body string is parsed into a JSONObject and serialized again before
                        // being bound to UpdateBean.
                        String infoString = JSON.parseObject(obj.getString("body")).toString();
                        UpdateBean bean = JSONObject.parseObject(infoString, UpdateBean.class);
                        callBack.respondUpdateInfo(bean);

                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                });
        return msubscription;
    }

    public void reqDownLoadApp(Context context, String url, String appName, IUpdateContact.IUpdatePresenter callBack) {
        // The path is built before the URL check. For appName "2.1" it ends in /app_wuliu_2.1.apk
        // under the directory from AppUtil.getAppSystemPath.
        String appFilePath = AppUtil.getAppSystemPath(context) + "/" + "app_wuliu_" + appName + ".apk";
        // A null URL ends the call silently, with no callback to the presenter.
        if (url == null) {
            return;
        }
        Easy.load(context, url)
                .asDownload(appFilePath).execute(new EasyDownloadListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                callBack.respondDownCompleted(appFilePath);
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                callBack.respondDownError();
            }

            // Warnings, pauses, pending states and block completion are not forwarded to the
            // presenter.
            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Total bytes are passed before bytes so far, the reverse of the listener's own
                // parameter order.
                callBack.respondDownProgress(totalBytes, soFarBytes);
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void blockComplete(BaseDownloadTask task) {

            }
        });
    }
}
