/*
 * Looks up every view the activity needs and stores it in the matching field. It also routes both
 * arrow images to onViewClicked. unbind reverses all of this: it nulls the fields, detaches the
 * two click listeners, and drops the target.
 */
package com.bellavan.logistics.view.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ldf.calendar.view.MonthPager;
import com.bellavan.logistics.R;

public class WorkRecordActivity_ViewBinding<T extends WorkRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the left-arrow view so that unbind can detach its listener.
   */
  private View view2131296523;

  private View view2131296524;

  public WorkRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onViewClicked'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    view2131296523 = view;
    // ButterKnife's debouncing listener forwards clicks to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMonthTitle = finder.findRequiredViewAsType(source, R.id.tv_month_title, "field 'tvMonthTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight' and method 'onViewClicked'");
    target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.calendar = finder.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar'", MonthPager.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_hide_text = finder.findRequiredViewAsType(source, R.id.tv_hide_text, "field 'tv_hide_text'", TextView.class);
    target.ll_op_type = finder.findRequiredViewAsType(source, R.id.ll_op_type, "field 'll_op_type'", LinearLayout.class);
    target.tv_change = finder.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_leave = finder.findRequiredViewAsType(source, R.id.tv_leave, "field 'tv_leave'", TextView.class);
    target.tv_attendance = finder.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tv_attendance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivArrowLeft = null;
    target.tvMonthTitle = null;
    target.ivArrowRight = null;
    target.calendar = null;
    target.tv_content = null;
    target.tv_hide_text = null;
    target.ll_op_type = null;
    target.tv_change = null;
    target.tv_leave = null;
    target.tv_attendance = null;

    // Removing the listeners stops the arrow views from holding the activity through their click
    // callbacks.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;

    this.target = null;
  }
}
