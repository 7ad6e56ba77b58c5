/*
 * Sends the two login requests: requestCheckNum asks the server to send a security code and
 * checklogin submits the login map. Both go through NewRetrofitManager.getLoginInfo rather than
 * getMainInfo. Results and server error messages go back to the ILoginPresenter passed in. Each
 * method returns the Subscription that its getSubscription callback stored in the one shared
 * field.
 */
package com.bellavan.logistics.model.login;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.login.CheckLoginBean;
import com.bellavan.logistics.presenter.login.ILoginContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class LoginModelImpl {
	@Inject
	public LoginModelImpl() {
	}
	NewRetrofitManager mretrofitmanager;
	private Subscription msubscription;

	public Subscription checklogin(final ILoginContact.ILoginPresenter callBack, WeakHashMap map){
		NewRetrofitManager.getInstance().getLoginInfo("ppy-logis-driver-api/api/drivers/login", map).compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						CheckLoginBean bean= JSONObject.parseObject(object.getString("body"),CheckLoginBean.class);
						// A body that parses to null produces no callback at all, neither a
						// response nor an error, so the presenter hears nothing for that request.
						if(bean!=null){
							callBack.responseLoginInfo(bean);
						}
					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);
					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
		return msubscription;

	}

	public Subscription requestCheckNum(final ILoginContact.ILoginPresenter callback, WeakHashMap<String,Object> map){
		NewRetrofitManager.getInstance().getLoginInfo("ppy-logis-driver-api/api/drivers/sendSecurityCode", map).compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						// The response body is ignored; the presenter only learns that the send
						// succeeded and always receives an empty string.
						callback.responseCheckNum("");
					}

					@Override
					public void onError(int code, String msg) {
						callback.error(msg);
					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
		return msubscription;
	}
}
