/*
 * Shows a month calendar of the user's attendance and a panel describing one selected day, from
 * which attendance or leave can be set. processData seeds currentDate with today, asks the
 * presenter for the month's records and today's day info, and builds the calendar pager. The
 * presenter answers through the view callbacks setWorkInfoData, setDataStatInfo and setLeaveInfo.
 * currentDate is the shared state: calendar taps replace it, and the attendance buttons and the
 * popup send it to presenter.getDayStat. setDataStatInfo compares that date with today to pick one
 * of four panel modes in handleBackTime.
 */
package com.bellavan.logistics.view.person;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.system.TimeUtil;
import com.bellavan.baseutillib.widget.calendar.CustomDayView;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.person.WorkRecord;
import com.bellavan.logistics.presenter.person.IWorkRecordContact;
import com.bellavan.logistics.presenter.person.WorkRecordPreImpl;
import com.bellavan.logistics.widget.dialog.ChangeAttenTypePop;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 *  个人中心--工作统计
 */

public class WorkRecordActivity extends BaseActivity implements View.OnClickListener,IWorkRecordContact.IWorkRecordCashView {
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.tv_month_title)
    TextView tvMonthTitle;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.calendar_view)
    MonthPager calendar;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_hide_text)
    TextView tv_hide_text;
    @BindView(R.id.ll_op_type)
    LinearLayout ll_op_type;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_leave)
    TextView tv_leave;
    @BindView(R.id.tv_attendance)
    TextView tv_attendance;
    private OnSelectDateListener onSelectDateListener;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Pager index of the page last selected; the arrow buttons step from it by one. It starts at
     * the same index that initCalendar selects first.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * The day the bottom panel describes. It starts as today and is replaced on each calendar tap.
     * setDataStatInfo, setLeaveInfo and every getDayStat call read it.
     */
    private CalendarDate currentDate;
    /**
     * Last record given to setDataStatInfo. setLeaveInfo passes it a fresh record, so it then
     * holds only the attend flag.
     */
    private WorkRecord workRecord;
    @Inject
    WorkRecordPreImpl presenter;
    /**
     * 当前显示的页面为currentPage的数据
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    /**
     * Popup shown from tv_change; its commit forwards the chosen type together with currentDate.
     */
    ChangeAttenTypePop mChangeAttenTypePop;

    @Override
    public void initInjector() {
        // Fills the injected presenter field. findId reads that field, so injection must happen
        // first or attachView would be called on null.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_record);
        setShownTitle(getResources().getString(R.string.work_record_title));
        // Binding must follow setContentView, because the required-view lookups search the layout
        // that was just set and throw if the views are absent.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Hands the presenter to the base class and registers this activity as its view, so later
        // presenter callbacks reach this screen.
        mPresenter=presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // Only the three attendance buttons are routed to onClick; the arrow images are wired
        // separately through @OnClick.
        tv_change.setOnClickListener(this);
        tv_leave.setOnClickListener(this);
        tv_attendance.setOnClickListener(this);
    }

    @Override
    protected void processData() {

        // Seeds the selected day with today, so a button press before any calendar tap targets
        // today.
        currentDate = new CalendarDate();
        currentDate.setMonth(TimeUtil.getMouth());
        currentDate.setYear(TimeUtil.getYear());
        currentDate.setDay(TimeUtil.getDay());
        mChangeAttenTypePop=new ChangeAttenTypePop(this);
        // The commit callback reads currentDate when the popup is confirmed, not when the popup is
        // created.
        mChangeAttenTypePop.setOnPopClickListener(new ChangeAttenTypePop.OnPopClickListener() {
            @Override
            public void commit(int type) {
                presenter.getDayStat(currentDate,type);
            }
        });
        presenter.getWorkRecord(TimeUtil.getYM());
        initCalendar();
        tvMonthTitle.setText(TimeUtil.getYear()+"年"+TimeUtil.getMouth()+"月");
        // A separate object for today is used for the first day-info request, leaving currentDate
        // untouched.
        CalendarDate calendarDate=new CalendarDate();
        calendarDate.setYear(TimeUtil.getYear());
        calendarDate.setMonth(TimeUtil.getMouth());
        calendarDate.setDay(TimeUtil.getDay());
        presenter.getDayRecordInfo(calendarDate);


    }

    /**
     * 初始化CustomDayView，并作为CalendarViewAdapter的参数传入
     */
    private void initCalendar() {
        // A tap on a day makes it currentDate, updates the title and loads that day's info. A tap
        // on a neighbouring month's day only moves the pager by the given offset.
        onSelectDateListener=new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
                presenter.getDayRecordInfo(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上一个月 ，1表示下一个月
                calendar.selectOtherMonth(offset);
            }

        };
        // Each day cell is drawn from the custom_day layout. The adapter starts in month mode with
        // weeks beginning on Monday.
        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {

            }
        });
        calendar.setAdapter(calendarAdapter);
        // Opens the pager on the current month's page.
        calendar.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);

        // Fades pages by distance from centre: alpha = sqrt(1 - |position|). A page 0.75 off
        // centre gets x = 0.25 and alpha 0.5, while the centred page stays fully opaque.
        calendar.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float positon) {
                float x = 1 - Math.abs(positon);
                view.setAlpha((float) Math.sqrt(x));
            }
        });
        calendar.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Remembered so that the arrow buttons move relative to the page now shown.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // Pager positions range wider than the adapter's list of reused pages, so the
                // position is reduced modulo the list size. With three pages, position 1000 maps
                // to index 1.
                if(currentCalendars.get(position%currentCalendars.size())!=null){
                    CalendarDate date = currentCalendars.get(position%currentCalendars.size()).getSeedDate();
                    tvMonthTitle.setText(date.getYear()+"年"+date.getMonth()+"月");
                    // Zero-pads the month before requesting that month's records: month 3 becomes
                    // YYYY-03 and month 11 stays YYYY-11.
                    String month=date.getMonth()<10?date.getYear()+"-"+"0"+date.getMonth():date.getYear()+"-"+date.getMonth();
                    presenter.getWorkRecord(month);
                }

            }
        });
    }

    @Override
    public void setWorkInfoData(List<WorkRecord> monthList, HashMap<String, String> markData) {
        // The new marks go to the adapter, and the current page is then redrawn so they appear.
        calendarAdapter.setMarkData(markData);
        calendarAdapter.invalidateCurrentCalendar();
    }

    @Override
    public void setLeaveInfo(int type) {
        // Type 0 means attendance was recorded, so attend is false; any other type means leave, so
        // attend is true. The panel is redrawn from this fresh record, and then the month is
        // reloaded so the calendar marks follow.
        WorkRecord workRecord=new WorkRecord();
        if(type==0){
            workRecord.attend=false;
            setDataStatInfo(workRecord);
            showMsg("出勤成功");
        }else{
            workRecord.attend=true;
            setDataStatInfo(workRecord);
            showMsg("你已请假，请及时联系主管");
        }
        if(currentDate!=null){
            String month=currentDate.getMonth()<10?currentDate.getYear()+"-"+"0"+currentDate.getMonth():currentDate.getYear()+"-"+currentDate.getMonth();
            presenter.getWorkRecord(month);
        }
    }

    @Override
    public void setDataStatInfo(WorkRecord workRecord) {
        // Builds a zero-padded yyyy-MM-dd string for the selected day, falling back to today when
        // no day is selected. Month 3, day 7 yields -03-07.
        this.workRecord=workRecord;
        String temp;
        if(currentDate!=null){
            if (currentDate.getMonth()<10){
                if(currentDate.getDay()<10){
                    temp=currentDate.getYear()+"-"+"0"+currentDate.getMonth()+"-"+"0"+currentDate.getDay();
                }else{
                    temp=currentDate.getYear()+"-"+"0"+currentDate.getMonth()+"-"+currentDate.getDay();
                }
            }else{
                if(currentDate.getDay()<10){
                    temp=currentDate.getYear()+"-"+currentDate.getMonth()+"-"+"0"+currentDate.getDay();
                }else{
                    temp=currentDate.getYear()+"-"+currentDate.getMonth()+"-"+currentDate.getDay();
                }
            }
        }else{
            temp= TimeUtil.getCurrentYMD();
        }
        // This local variable shadows the field and holds today parsed at day precision. Comparing
        // it with the selected day, parsed the same way, decides the mode: equal means today,
        // before means past, and after means either the next day or a later day.
        Date currentDate=TimeUtil.parseTime(TimeUtil.getCurrentYMD(),"yyyy-MM-dd");
        Date dateBy=TimeUtil.parseTime(temp,"yyyy-MM-dd");
        if(currentDate==null || dateBy==null){
            showMsg("时间异常");
        }else{
            if(dateBy.getTime()==currentDate.getTime()){
//                今天
                handleBackTime(0,workRecord);
            }else if(dateBy.before(currentDate)){
//                某天之前
                handleBackTime(1,workRecord);
            }else{
//                某天之后
                Date afterDate=TimeUtil.getAppointTime(1);
                Log.i("tag","--------->"+TimeUtil.formatDate(afterDate,"yyyy-MM-dd"));
                // The day TimeUtil.getAppointTime(1) yields, reduced to the same yyyy-MM-dd form,
                // is compared with the selected day. A match gives mode 2, and any other later day
                // gives mode 3.
                if( TimeUtil.formatTime(afterDate,"yyyy-MM-dd").getTime()== dateBy.getTime()){
//                    明天
                    handleBackTime(2,workRecord);
                }else{
                    handleBackTime(3,workRecord);
                }
            }
        }
    }

    /**
     *
     * @param type 0(今天) 1（过去） 2（明天） 3（其他）
     */
    private void handleBackTime(int type, WorkRecord workRecord) {
        // The status text covers three states. null shows grey "no data", true shows orange
        // "leave", and false shows blue "attended".
        if(workRecord.attend==null){
            tv_content.setTextColor(0xffbfbfbf);
            tv_content.setText("暂无数据");
        }else if(workRecord.attend){
            tv_content.setTextColor(0xffef8a0b);
            tv_content.setText("请假");
        }else{
            tv_content.setTextColor(0xff4697fa);
            tv_content.setText("出勤");
        }

        // For today and for past days the action bar is hidden. A past day shows its completed
        // order count only when that count is above zero.
        if(type==0){
//            今天
            ll_op_type.setVisibility(View.GONE);
            tv_hide_text.setVisibility(View.GONE);
        }else if(type==1){
//            过去
            ll_op_type.setVisibility(View.GONE);
            if(workRecord.orders>0){
                tv_hide_text.setVisibility(View.VISIBLE);
                tv_hide_text.setText("当日完成运单数: "+workRecord.orders);
            }else{
                tv_hide_text.setVisibility(View.GONE);
            }
        }else{
//            其他
            ll_op_type.setVisibility(View.VISIBLE);
//            出勤状态  true-请假 false-出勤  null-未出勤
            if(workRecord.attend==null){
//                未出勤
                tv_content.setText("是否出勤？");
                tv_content.setTextColor(0xff262626);
                tv_change.setVisibility(View.GONE);
                tv_leave.setVisibility(View.VISIBLE);
                tv_attendance.setVisibility(View.VISIBLE);
            }else{
                tv_change.setVisibility(View.VISIBLE);
                tv_leave.setVisibility(View.GONE);
                tv_attendance.setVisibility(View.GONE);
            }
            // For the next day after 16:00 the action bar is hidden again and a locked notice is
            // shown. Later days never lock.
            if(type==2){
//                明天
                if(isBeyondFour()){
//                    超过16:00
                    ll_op_type.setVisibility(View.GONE);
                    tv_hide_text.setText("已过16:00，出勤状态不可变更");
                    tv_hide_text.setVisibility(View.VISIBLE);
                }else{
                    tv_hide_text.setVisibility(View.GONE);
                }
            }else{
//                其他
                tv_hide_text.setVisibility(View.GONE);
            }

        }
    }

    /**
     * @return 当前时间是否超过16:00
     */
    private boolean isBeyondFour() {
        // Parses now and today at 16:00, both at minute precision. Because after() is strict,
        // exactly 16:00 does not count as beyond.
        boolean isBeyond=false;
        String temp=TimeUtil.getCurrentYMD()+" 16:00";
        Date currentDate=TimeUtil.parseTime(TimeUtil.getCurrentYMDHM(),"yyyy-MM-dd HH:mm");
        Date dateBy=TimeUtil.parseTime(temp,"yyyy-MM-dd HH:mm");
        if(currentDate.after(dateBy)){
//            当前时间在4点之后
            isBeyond=true;
        }
        return isBeyond;
    }

    /**
     * @return 是否是今天
     */

    private boolean isToday(){
        if(currentDate==null){
            return false;
        }
        String temp=currentDate.getYear()+currentDate.getMonth()+currentDate.getDay()+"";
        String today=TimeUtil.getYMD();
        if(temp.equals(today)){
            return true;
        }
        return false;
    }

    /**
     * 点击今日工作item
     */
    private void clickTodayWorkItem(){
        if(workRecord.attendanceType ==0){
            if(currentDate!=null){
                presenter.getDayStat(currentDate,1);
                return;
            }
        }
        presenter.getDayStat(currentDate,0);
    }

    private void refreshClickDate(CalendarDate date) {
        // Only the title is refreshed here; the caller then requests the day's info, and that
        // response redraws the panel.
        currentDate = date;
        tvMonthTitle.setText(currentDate.getYear()+"年"+currentDate.getMonth()+"月");
    }

    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        tvMonthTitle.setText(today.getMonth()+"月");
    }

    /**
     * Each arrow moves the pager one page, but only when NoDoubleClick.noDoubleClick() returns
     * true. The page change then runs onPageSelected, which updates the title and loads that
     * month.
     */
    @OnClick({R.id.iv_arrow_left, R.id.iv_arrow_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                if (NoDoubleClick.noDoubleClick()){
                    calendar.setCurrentItem(mCurrentPage - 1);
                }
                break;
            case R.id.iv_arrow_right:
                if (NoDoubleClick.noDoubleClick()){
                    calendar.setCurrentItem(mCurrentPage + 1);
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Leave sends type 1 and attendance sends type 0 for currentDate, matching how
        // setLeaveInfo reads the type. Change opens the popup anchored on tv_change.
        switch (view.getId()){
            case R.id.tv_change:
                mChangeAttenTypePop.show(tv_change);
                break;
            case R.id.tv_leave:
            presenter.getDayStat(currentDate,1);
                break;
            case R.id.tv_attendance:
            presenter.getDayStat(currentDate,0);
                break;
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets the presenter make the calendar adapter redraw after its data changes.
     */
    @Override
    public void adapterNotify() {
        calendarAdapter.notifyDataChanged();
    }
}
