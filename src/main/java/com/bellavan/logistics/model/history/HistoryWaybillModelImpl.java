/*
 * Loads the history waybill list: reqHistoryWaybillList posts the caller's parameter map to the
 * history list endpoint and pulls the "pageData" array out of the response body. It passes the
 * parsed HistoryListBean list to the presenter. Errors reach the presenter's error method with the
 * server message, and the Subscription reported by getSubscription is kept in a field and
 * returned.
 */
package com.bellavan.logistics.model.history;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.history.HistoryListBean;
import com.bellavan.logistics.presenter.history.IHistoryWaybillContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class HistoryWaybillModelImpl {
@Inject
public HistoryWaybillModelImpl() {
}
	RetrofitManager mRetrofitManager;
	NewRetrofitManager newRetrofitManager;
	private Subscription msubscription;

	public Subscription reqHistoryWaybillList(WeakHashMap weakHashMap, final IHistoryWaybillContact.IHistoryWaybillPresenter back){

		NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/transportation/history/list", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						JSONObject body=object.getJSONObject("body");
						JSONArray array=body.getJSONArray("pageData");
						// Starts as null, so a body without a "pageData" array reaches the
						// presenter as null rather than as an empty list; the presenter must
						// handle both.
						List<HistoryListBean> list = null;
						if(array!=null){
							list=JSONObject.parseArray(array.toString(),HistoryListBean.class);
						}

						back.respondHWListData(list);
					}

					@Override
					public void onError(int code, String msg) {
						back.error(msg);

					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
		return msubscription;
	}
}
