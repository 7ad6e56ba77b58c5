/*
 * Backs the work-record calendar. It asks WorkRecordModelImpl for a month of records, a day's
 * stats or a leave request. The model calls back into respondWorkInfo, respondDayStat,
 * respondLeaveSuccess or error, which hide progress and update mView. respondWorkInfo also turns
 * each record's executeTime into a markData key, mapping unpadded dates to attendance types for
 * calendar marks. Getters and setters expose recordList, recordInfo, markData and currentDate to
 * the screen.
 */
package com.bellavan.logistics.presenter.person;

import com.ldf.calendar.model.CalendarDate;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.person.WorkRecord;
import com.bellavan.logistics.model.person.WorkRecordModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * @describe 工作记录
 */

public class WorkRecordPreImpl extends PresenterManager<IWorkRecordContact.IWorkRecordCashView> implements IWorkRecordContact.IWorkRecordPresenter {

    private WorkRecordModelImpl recordModel;
    // 工作统计集合
    private List<WorkRecord> recordList;
    private WorkRecord recordInfo;
    /**
     * Only stored and returned through its accessors; no request here reads it.
     */
    private CalendarDate currentDate;
    // 日历标记集合
    private HashMap<String,String> markData;
    /**
     * Both collections start empty rather than null, so getMarkData and getRecordList have a value
     * before any response. respondWorkInfo may later set recordList to null.
     */
    @Inject
    public WorkRecordPreImpl(WorkRecordModelImpl recordModel) {
        this.recordModel = recordModel;
        recordList = new ArrayList<>();
        markData = new HashMap<>();
    }

    /**
     * 获取日历信息
     */
    public void getWorkRecord(String curDate) {
        beforeRequest();
        WeakHashMap map = new WeakHashMap();
        map.put("date",curDate);
        recordModel.reqWoreRecordInfo(map,this);
    }

    /**
     * 获取每天请假信息
     * @param calendarDate
     */
    public void getDayStat(CalendarDate calendarDate,int type) {
        beforeRequest();
        WeakHashMap map = new WeakHashMap();
        // 请假类型
        map.put("type",type);
        // Builds a zero-padded year-month-day string. Month 3 and day 7 of year Y give "Y-03-07",
        // and month 11 and day 25 give "Y-11-25". A null calendarDate sends an empty date.
        String date = "";
        if (calendarDate != null) {
            if (calendarDate.getMonth()<10) {
                if (calendarDate.getDay()<10) {
                    date = calendarDate.getYear()+"-0"+calendarDate.getMonth()+"-0"+calendarDate.getDay();
                } else {
                    date = calendarDate.getYear() + "-0" + calendarDate.getMonth() + "-" + calendarDate.getDay();
                }
            } else {
                if (calendarDate.getDay()<10) {
                    date = calendarDate.getYear()+"-"+calendarDate.getMonth()+"-0"+calendarDate.getDay();
                } else {
                    date = calendarDate.getYear()+"-"+calendarDate.getMonth()+"-"+calendarDate.getDay();
                }
            }
        }
        map.put("date",date);
        // type is passed to the model twice, inside the map and as its own argument.
        recordModel.reqLeave(map,type,this);
    }

    public void getDayRecordInfo(CalendarDate calendarDate) {
        beforeRequest();
        WeakHashMap map = new WeakHashMap();
        // Uses the same padded format as getDayStat but sends no type.
        String date = "";
        if (calendarDate != null) {
            if (calendarDate.getMonth()<10) {
                if (calendarDate.getDay()<10) {
                    date = calendarDate.getYear()+"-0"+calendarDate.getMonth()+"-0"+calendarDate.getDay();
                } else {
                    date = calendarDate.getYear() + "-0" + calendarDate.getMonth() + "-" + calendarDate.getDay();
                }
            } else {
                if (calendarDate.getDay()<10) {
                    date = calendarDate.getYear()+"-"+calendarDate.getMonth()+"-0"+calendarDate.getDay();
                } else {
                    date = calendarDate.getYear()+"-"+calendarDate.getMonth()+"-"+calendarDate.getDay();
                }
            }
        }
        map.put("date",date);
        recordModel.reqDayStat(map,this);
    }

    @Override
    public void error(String message) {
        mView.hideProgress();
        mView.showMsg(message);
    }

    /**
     * 获取每个月的工作信息
     * @param model
     */
    @Override
    public void respondWorkInfo(List<WorkRecord> model) {
        // Assigned before the null check, so a null response also sets recordList to null.
        this.recordList = model;
        mView.hideProgress();
        if (model==null)
            return;
        try {
            // An empty list leaves markData unchanged and sends nothing to the view.
            if (model.size()>0) {
                for (WorkRecord record : model) {
                    // executeTime must start with a yyyy-MM-dd date: characters 0-3 are the year,
                    // 5-6 the month and 8-9 the day. Leading zeros are stripped, so "Y-03-07..."
                    // becomes the key "Y-3-7", unlike the padded form sent in requests.
                    String year = record.executeTime.substring(0,4);
                    String month = record.executeTime.substring(5,7);
                    if (month.substring(0,1).equals("0")) {
                        month = month.substring(1,2);
                    }
                    String day = record.executeTime.substring(8,10);
                    if (day.startsWith("0")) {
                        day = day.substring(1,2);
                    }
                    String date = year+"-"+month+"-"+day;
                    // markData is not cleared between responses, so keys from earlier months stay.
                    // When two records share a date, the later record's attendanceType wins.
                    markData.put(date,record.attendanceType+"");
                }
                mView.setWorkInfoData(model,markData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请假成功
     */
    @Override
    public void respondLeaveSuccess(int type) {
        mView.hideProgress();
        mView.setLeaveInfo(type);
    }

    /**
     * 获取记录
     * @param model
     */
    @Override
    public void respondDayStat(WorkRecord model) {
        this.recordInfo = model;
        mView.hideProgress();
        mView.setDataStatInfo(model);
    }


    public HashMap<String, String> getMarkData() {
        return markData;
    }

    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
    }

    public List<WorkRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<WorkRecord> recordList) {
        this.recordList = recordList;
    }

    public WorkRecord getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(WorkRecord recordInfo) {
        this.recordInfo = recordInfo;
    }

    public CalendarDate getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(CalendarDate currentDate) {
        this.currentDate = currentDate;
    }
}
