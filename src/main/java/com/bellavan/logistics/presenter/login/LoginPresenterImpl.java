/*
 * Drives phone-number login. requestCheckNum validates the number and asks the model to send a
 * code; responseCheckNum then starts a one-second countdown on the main thread. requestLoginInfo
 * validates again, attaches the stored push token and submits the code. The model answers through
 * responseLoginInfo or error, and clearTimer shares the timer field with countdownTimer so the
 * screen can stop the ticks.
 */
package com.bellavan.logistics.presenter.login;

import android.text.TextUtils;

import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.ThreadUtils;
import com.bellavan.baseutillib.tools.utils.RegexUtils;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.login.CheckLoginBean;
import com.bellavan.logistics.model.login.LoginModelImpl;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class LoginPresenterImpl extends PresenterManager<ILoginContact.ILoginView> implements ILoginContact.ILoginPresenter{

    private LoginModelImpl mLoginModel;
    /**
     * Countdown counter; it starts at 61 so the first tick, which runs at once, shows 60.
     */
    private int codeCount = 61;
    private Timer timer;

    @Inject
    public LoginPresenterImpl(LoginModelImpl loginModel) {
        mLoginModel = loginModel;
    }

    @Override
    public void requestCheckNum(String phoneNum) {
        if(checkPhoneNum(phoneNum)){
            WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
            weakHashMap.put("phoneNumber",phoneNum);
            // No loading dialog is started here, unlike requestLoginInfo, which calls
            // beforeRequest first.
            mSubscription = mLoginModel.requestCheckNum(this,weakHashMap);
        }
    }

    /**
     * Checks stop at the first failure and show one message each: empty or null, then any length
     * other than 11 (a 10-character input fails here before the regex), then
     * RegexUtils.checkPhone.
     */
    private boolean checkPhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            mView.showMsg("电话号码不能为空");
            return false;
        } else if (phoneNum.length() != 11) {
            mView.showMsg("电话号码必须为11位数字");
            return false;
        } else if (!RegexUtils.checkPhone(phoneNum)) {
            mView.showMsg("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void responseCheckNum(String message) {
        onSuccess();
        mView.showMsg("发送验证码成功");
        countdownTimer();

    }

    /**
     * 倒计时定时器
     */
    public void countdownTimer() {
        // Cancelling the earlier timer first keeps a second send from running two countdowns that
        // both decrement codeCount.
        clearTimer();
        codeCount = 61;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from 61, the immediate first tick shows 60 and the 61st tick
                        // shows 0. The next tick hands the resend state back to the view, resets
                        // the counter and cancels this TimerTask.
                        if (codeCount <= 0) {
                            mView.againStartDowmTime();
                            codeCount = 61;
                            cancel();
                        } else {
                            codeCount--;
                            mView.updateTime(codeCount + "");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    public void clearTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void requestLoginInfo(String phoneNum, String checkNum) {
        if(checkPhoneNum(phoneNum)){
            // A code shorter than 4 characters is rejected with a toast rather than through mView.
            if (checkNum.length() < 4) {
                ToastUtils.showShortToast("验证码不能低于4位");
                return;
            }
            String token = SharePrefUtil.getString(MyApplication.getContext(), "XGToken");
            WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
            weakHashMap.put("phoneNumber",phoneNum);

            // The pushToken key is always sent; when nothing is stored it goes as an empty string.
            if(!TextUtils.isEmpty(token)){
                weakHashMap.put("pushToken",token);
            }else {
                weakHashMap.put("pushToken", "");
            }

            weakHashMap.put("verifCode",checkNum);
            beforeRequest();
            mSubscription = mLoginModel.checklogin(this,weakHashMap);
        }
    }

    @Override
    public void responseLoginInfo(CheckLoginBean bean) {
        // Token and user id are written to shared preferences before the view receives the bean.
        SharePrefUtil.putString(MyApplication.getContext(), "token", bean.token);
        SharePrefUtil.putLong(MyApplication.getContext(), "userId", bean.userId);
        mView.saveUserInfo(bean);
    }

    @Override
    public void error(String message) {
        onError(message);
    }
}
