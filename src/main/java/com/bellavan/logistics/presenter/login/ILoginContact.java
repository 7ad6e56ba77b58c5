/*
 * Pairs the login screen with its presenter: the presenter requests a verification code and a
 * login for a phone number, and reports back through countdown ticks, a countdown reset and the
 * logged-in user.
 */
package com.bellavan.logistics.presenter.login;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.login.CheckLoginBean;

public interface ILoginContact {


    interface ILoginView extends BaseView{
        /**
         * Receives the remaining seconds as text on each countdown tick.
         */
        void updateTime(String time);

        void againStartDowmTime();

        void saveUserInfo(CheckLoginBean bean);

    }

    interface ILoginPresenter extends BasePresenter{
        void requestCheckNum(String phoneNum);
        void requestLoginInfo(String phoneNum,String checkNum);
        void responseLoginInfo(CheckLoginBean bean);
        void responseCheckNum(String message);
    }
}
