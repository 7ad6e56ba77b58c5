/*
 * Contracts for the account screen. The presenter takes account and driver info results and a
 * lookup by id through getDriverInfoQiyu. The view shows that data and follows an update check
 * through found, not found, download progress, error and completion.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.person.MyAccount;
import com.bellavan.logistics.bean.update.UpdateBean;

public interface IMyAccountContact {

    interface IMyAccountPresenter extends BasePresenter {
        void resMyAccount(MyAccount myAccount);
        void resDirver(DriverInfo driverInfo);
        void getDriverInfoQiyu(String id);
    }

    interface IMyAccountView extends BaseView {
        void setMyAccount(MyAccount myAccount);
        void setDirverInfo(DriverInfo driverInfo);
        /**
         * findNewVersion carries the UpdateBean; noFindNewVersion carries no data.
         */
        void findNewVersion(UpdateBean bean);
        void noFindNewVersion();
        /**
         * Progress arrives as two ints, the amount so far and the total.
         */
        void setDownProgress(int progress,int total);
        void setDownError();
        /**
         * Completion passes the apk as a string.
         */
        void setDownCompleted(String apk);
        void getDriverInfoQiyu(String driverInfo);
    }
}
