/*
 * Contracts for the work record screen: the presenter receives the record list, one day's stats
 * and leave results, and the view shows them and refreshes its adapter.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.person.WorkRecord;

import java.util.HashMap;
import java.util.List;

public interface IWorkRecordContact {

    interface IWorkRecordPresenter extends BasePresenter {
        void respondWorkInfo(List<WorkRecord> records);

        void respondDayStat(WorkRecord deData);

        /**
         * A leave success is reported by list position, the same int that the view's setLeaveInfo
         * takes.
         */
        void respondLeaveSuccess(int position);

    }

    interface IWorkRecordCashView extends BaseView {
        void setDataStatInfo(WorkRecord deData);

        /**
         * Takes the records together with a string-to-string map of fields.
         */
        void setWorkInfoData(List<WorkRecord> workRecordList, HashMap<String, String> allField);

        void setLeaveInfo(int position);

        void adapterNotify();
    }
}
