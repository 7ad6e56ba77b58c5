/*
 * Attendance presenter that works without PresenterManager: it builds its own WorkRecordModelImpl
 * and reports to the given activity through toasts. getDayInfo asks for the day's record. If the
 * record has no attend value, respondDayStat opens a ChangeAttenType2Pop whose commit sends the
 * chosen type through getDayStat, and respondLeaveSuccess confirms the result. getDayInfo must run
 * first, since getDayStat reuses the month it stored.
 */
package com.bellavan.logistics.presenter.main;

import android.widget.Toast;

import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.person.WorkRecord;
import com.bellavan.logistics.model.person.WorkRecordModelImpl;
import com.bellavan.logistics.presenter.person.IWorkRecordContact;
import com.bellavan.logistics.widget.dialog.ChangeAttenType2Pop;

import java.util.List;
import java.util.WeakHashMap;

public class OtherWorkRecordPresenter implements IWorkRecordContact.IWorkRecordPresenter {
    WorkRecordModelImpl model;
    ChangeAttenType2Pop pop;
    BaseActivity baseActivity;

    /**
     * Date sent by getDayInfo and reused as the date of the later attend/leave request; null until
     * getDayInfo runs.
     */
    String month;

    public OtherWorkRecordPresenter( BaseActivity baseActivity) {
        model = new WorkRecordModelImpl();
        this.baseActivity = baseActivity;
    }

    public void getDayInfo( String month) {
        this.month = month;
        WeakHashMap<String,Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("date",month );
        model.reqDayStat(weakHashMap,this);
    }

    public void getDayStat(int type) {
        WeakHashMap<String,Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("type",type);
        weakHashMap.put("date",month);
        model.reqLeave(weakHashMap,type,this);
    }

    @Override
    public void respondLeaveSuccess(int type) {
        String string;
        // Type 0 gets the attendance confirmation; every other type gets the leave notice.
        if(type == 0){//出勤
            string = "出勤成功";
        }else{
            string = "你已请假，请及时联系主管";
        }
        Toast.makeText(baseActivity,string,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void respondWorkInfo(List<WorkRecord> workRecordBeanList) {

    }



    @Override
    public void respondDayStat(WorkRecord record) {
        // A null record shows nothing; only a present record whose attend is null opens the popup.
        if(record!=null&&record.attend==null){
            pop = new ChangeAttenType2Pop(baseActivity);
            pop.show(baseActivity.fl_main_root);
            pop.setOnPopClickListener(new ChangeAttenType2Pop.OnPopClickListener() {
                @Override
                public void commit(int type) {
                    getDayStat(type);
                }
            });
        }
    }

    @Override
    public void error(String message) {
        Toast.makeText(baseActivity,message,Toast.LENGTH_SHORT).show();
    }
}
