package com.bellavan.logistics.view.novicenavigation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class NavSendBillTerseActivity_ViewBinding<T extends NavSendBillTerseActivity> implements Unbinder {
  protected T target;

  private View rlItemReturnStatusClickView;

  private View btnPartReturnClickView;

  private View btnAllRefuseClickView;

  public NavSendBillTerseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvReceivedInfo = finder.findRequiredViewAsType(source, R.id.tv_received_info, "field 'tvReceivedInfo'", TextView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayKind = finder.findRequiredViewAsType(source, R.id.tv_pay_kind, "field 'tvPayKind'", TextView.class);
    target.llTable = finder.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.llBottomReturn = finder.findRequiredViewAsType(source, R.id.ll_bottom_return, "field 'llBottomReturn'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_item_return_status, "field 'rlItemReturnStatus' and method 'onViewClicked'");
    target.rlItemReturnStatus = finder.castView(view, R.id.rl_item_return_status, "field 'rlItemReturnStatus'", RelativeLayout.class);
    rlItemReturnStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", Button.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvCheckStatus = finder.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.tvSaveStatus = finder.findRequiredViewAsType(source, R.id.tv_save_status, "field 'tvSaveStatus'", TextView.class);
    target.tvRefreshCheckStatus = finder.findRequiredViewAsType(source, R.id.tv_refresh_check_status, "field 'tvRefreshCheckStatus'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_part_return, "field 'btnPartReturn' and method 'onViewClicked'");
    target.btnPartReturn = finder.castView(view, R.id.btn_part_return, "field 'btnPartReturn'", Button.class);
    btnPartReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all_refuse, "field 'btnAllRefuse' and method 'onViewClicked'");
    target.btnAllRefuse = finder.castView(view, R.id.btn_all_refuse, "field 'btnAllRefuse'", Button.class);
    btnAllRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSureCommit = finder.findRequiredViewAsType(source, R.id.ll_sure_commit, "field 'llSureCommit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvReceivedInfo = null;
    target.tvOrderNum = null;
    target.tvPayKind = null;
    target.llTable = null;
    target.llBottomReturn = null;
    target.rlItemReturnStatus = null;
    target.btnSureCommit = null;
    target.scrollView = null;
    target.tvCheckStatus = null;
    target.tvSaveStatus = null;
    target.tvRefreshCheckStatus = null;
    target.btnPartReturn = null;
    target.btnAllRefuse = null;
    target.llSureCommit = null;

    rlItemReturnStatusClickView.setOnClickListener(null);
    rlItemReturnStatusClickView = null;
    btnPartReturnClickView.setOnClickListener(null);
    btnPartReturnClickView = null;
    btnAllRefuseClickView.setOnClickListener(null);
    btnAllRefuseClickView = null;

    this.target = null;
  }
}
