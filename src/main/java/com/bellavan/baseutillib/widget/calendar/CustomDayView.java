package com.bellavan.baseutillib.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bellavan.baseutillib.R;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import com.ldf.calendar.model.State;
import com.ldf.calendar.view.DayView;

/**
 * 考勤日历的日期格：显示日期数字，选中日为实心圆，今天为蓝字，有考勤记录的日期下方画一个小圆点。
 * The layout given to the constructor must hold a TextView with id tv_date. A mark value of "0"
 * (attendance) gives a blue dot, any other value (leave) an orange one, the same colours the
 * attendance screen uses for 出勤 and 请假.
 */
public class CustomDayView extends DayView {
    private static final int COLOR_TEXT = 0xff262626;
    private static final int COLOR_OTHER_MONTH = 0xffbfbfbf;
    private static final int COLOR_SELECTED = 0xff4697fa;
    private static final int COLOR_ATTEND = 0xff4697fa;
    private static final int COLOR_LEAVE = 0xffef8a0b;

    private final TextView dateTv;
    private final CalendarDate today = new CalendarDate();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable selectedBackground = new GradientDrawable();

    public CustomDayView(Context context) {
        this(context, R.layout.basetools_day_view);
    }

    /**
     * attrs are not used: the day cell takes its look from its layout.
     */
    public CustomDayView(Context context, AttributeSet attrs) {
        this(context, R.layout.basetools_day_view);
    }

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.tv_date);
        markPaint.setStyle(Paint.Style.FILL);
        selectedBackground.setShape(GradientDrawable.OVAL);
        selectedBackground.setColor(COLOR_SELECTED);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        dateTv.setText(String.valueOf(date.getDay()));
        if (state == State.SELECT) {
            dateTv.setBackground(selectedBackground);
            dateTv.setTextColor(0xffffffff);
        } else {
            dateTv.setBackground(null);
            if (state == State.PAST_MONTH || state == State.NEXT_MONTH) {
                dateTv.setTextColor(COLOR_OTHER_MONTH);
            } else if (date.equals(today)) {
                dateTv.setTextColor(COLOR_SELECTED);
            } else {
                dateTv.setTextColor(COLOR_TEXT);
            }
        }
        invalidate();
    }

    /**
     * The mark dot, 5dp across, sits centred under the date text. It is drawn after the children
     * so nothing covers it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Day current = day;
        if (current == null || current.getMark() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        markPaint.setColor("0".equals(current.getMark()) ? COLOR_ATTEND : COLOR_LEAVE);
        // Days of the neighbouring months keep their dot but fainter.
        boolean otherMonth = current.getState() == State.PAST_MONTH || current.getState() == State.NEXT_MONTH;
        markPaint.setAlpha(otherMonth ? 0x66 : 0xff);
        canvas.drawCircle(getWidth() / 2f, getHeight() - 4 * density, 2.5f * density, markPaint);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
