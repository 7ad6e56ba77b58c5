/*
 * Talks to the attendance paths of the driver API: it reads the record list, posts an action
 * through the execute path, and reads one day's statistics. Successful replies become WorkRecord
 * objects, or a bare success signal, for the IWorkRecordPresenter. Failures pass their message to
 * error. Each request stores its handle in the shared msubscription field and returns it.
 */
package com.bellavan.logistics.model.person;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.person.WorkRecord;
import com.bellavan.logistics.presenter.person.IWorkRecordContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class WorkRecordModelImpl {
    @Inject
    public WorkRecordModelImpl() {
    }

    NewRetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqWoreRecordInfo(WeakHashMap weakHashMap, IWorkRecordContact.IWorkRecordPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/attendance/record", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                // bodyList, inherited from MyNewSubscription, maps the reply to a WorkRecord list;
                // a null result sends nothing to the presenter.
                List<WorkRecord> records = bodyList(object, WorkRecord.class);

                if (records != null) {
                    callBack.respondWorkInfo(records);
                }
            }

            @Override
            public void onError(int errecode, String retmsg) {
                callBack.error(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }
        });

        return msubscription;
    }

    /**
     * type is not sent to the server unless the caller also puts it in weakHashMap. It is only
     * handed back through respondLeaveSuccess, so the presenter knows which action finished.
     */
    public Subscription reqLeave(WeakHashMap weakHashMap, int type, IWorkRecordContact.IWorkRecordPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/attendance/execute", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                // The reply content is not read; success alone triggers the callback.
                callBack.respondLeaveSuccess(type);
            }

            @Override
            public void onError(int errecode, String retmsg) {
                callBack.error(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }
        });

        return msubscription;
    }

    public Subscription reqDayStat(WeakHashMap weakHashMap, IWorkRecordContact.IWorkRecordPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/attendance/dayStat", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                // One day's figures reuse WorkRecord and are parsed straight from body rather than
                // through bodyList.
                WorkRecord record = JSONObject.parseObject(object.getString("body"), WorkRecord.class);
                if (record != null) {
                    callBack.respondDayStat(record);
                }
            }

            @Override
            public void onError(int errecode, String retmsg) {
                callBack.error(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }
        });

        return msubscription;
    }

}
