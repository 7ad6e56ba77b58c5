/*
 * Fetches one history waybill's detail: reqHWDetailList posts the caller's parameter map to the
 * history detail endpoint and hands the result to the presenter passed in. Success and failure
 * arrive through the MyNewSubscription overrides. The Subscription that getSubscription reports is
 * kept in a field and returned.
 */
package com.bellavan.logistics.model.history;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.history.HistoryListDetailBean;
import com.bellavan.logistics.presenter.history.IHWDetailContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class HWDetailModelImpl {
	@Inject
	public HWDetailModelImpl() {
	}
	RetrofitManager mRetrofitManager;
	NewRetrofitManager newRetrofitManager;
	private Subscription msubscription;

	public Subscription reqHWDetailList(WeakHashMap weakHashMap, final IHWDetailContact.IHWDetailPresenter back){

		NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/transportation/history/detail", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						// Only the "body" string is parsed into the bean; the rest of the response
						// object is not read here.
						HistoryListDetailBean bean = JSONObject.parseObject(object.getString("body"),HistoryListDetailBean.class);
						back.respondHWListData(bean);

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
		// Returns the field as it stands when subscribe returns, which holds this request's
		// Subscription only if getSubscription has already run.
		return msubscription;
	}
}
