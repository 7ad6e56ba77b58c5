/*
 * Loads the merged pickup bill and confirms taking back an agent pickup order, reporting each
 * outcome to a merge-bill-list presenter. Each method posts the caller's map to the main API on
 * the shared flowable schedulers and parses the "body" field into a bean. It then calls the
 * matching presenter method, while request failures go to errorCodeRefresh with both the code and
 * the message. The two methods share one subscription field, which is overwritten by whichever
 * request reports its Subscription last.
 */
package com.bellavan.logistics.model.mergepickup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.mergepickup.MergePickBillBean;
import com.bellavan.logistics.bean.mergepickup.MergePickUpFinish;
import com.bellavan.logistics.presenter.mergepickup.MergeBillListContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class MergePickBillModelImpl {
    @Inject
    public MergePickBillModelImpl() {}

    private Subscription msubscription;

    /**
     * Parses body as a single MergePickBillBean rather than a list. When parsing gives null, no
     * presenter method is called, so the presenter receives neither data nor an error.
     */
    public Subscription reqMergePickBillData(WeakHashMap map, final MergeBillListContact.IMergeBillListPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/merge/queryMergeOrder", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        MergePickBillBean body = JSONObject.parseObject(result.getString("body"),MergePickBillBean.class);
                        if (body != null) {
                            callBack.respondMergeBillListData(body);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callBack.errorCodeRefresh(errorCode, message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Takes the presenter before the parameter map, the reverse of reqMergePickBillData's order.
     */
    public Subscription reqSureOrder(final MergeBillListContact.IMergeBillListPresenter callBack, WeakHashMap map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/merge/tackBackAgentPickupOrder", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // "body" is parsed into a JSONObject and serialized back to text before it
                        // is bound to MergePickUpFinish. A missing body is reported as an error.
                        String bodyText = result.getString("body");
                        MergePickUpFinish  body = bodyText == null ? null : JSONObject.parseObject(JSON.parseObject(bodyText).toString(),MergePickUpFinish.class);
                        if (body != null) {
                            callBack.respondSure(body);
                        } else {
                            // A null body reaches the presenter through error rather than
                            // errorCodeRefresh, so no error code comes with it.
                            callBack.error("数据异常");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callBack.errorCodeRefresh(errorCode, message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        // Returns the field's value at this moment, which is this request's Subscription only if
        // getSubscription ran before subscribe returned.
        return msubscription;
    }
}
