package com.bellavan.logistics.view.waybill.send;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.bellavan.logistics.R;

public class SendBillStoresActivity_ViewBinding<T extends SendBillStoresActivity> implements Unbinder {
  protected T target;

  private View view2131296348;

  private View view2131296363;

  public SendBillStoresActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvReceivedInfo = finder.findRequiredViewAsType(source, R.id.tv_received_info, "field 'tvReceivedInfo'", TextView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayKind = finder.findRequiredViewAsType(source, R.id.tv_pay_kind, "field 'tvPayKind'", TextView.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_part_return, "field 'btnPartReturn' and method 'onViewClicked'");
    target.btnPartReturn = finder.castView(view, R.id.btn_part_return, "field 'btnPartReturn'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all_refuse, "field 'btnAllRefuse' and method 'onViewClicked'");
    target.btnAllRefuse = finder.castView(view, R.id.btn_all_refuse, "field 'btnAllRefuse'", Button.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSureCommit = finder.findRequiredViewAsType(source, R.id.ll_sure_commit, "field 'llSureCommit'", LinearLayout.class);
    target.tvOrderOne = finder.findRequiredViewAsType(source, R.id.tv_order_one, "field 'tvOrderOne'", TextView.class);
    target.tvOtherText = finder.findRequiredViewAsType(source, R.id.tv_other_text, "field 'tvOtherText'", TextView.class);
    target.rlLookOtherSend = finder.findRequiredViewAsType(source, R.id.rl_look_other_send, "field 'rlLookOtherSend'", RelativeLayout.class);
    target.tvCheckStatus = finder.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.rlItemReturnStatus = finder.findRequiredViewAsType(source, R.id.rl_item_return_status, "field 'rlItemReturnStatus'", RelativeLayout.class);
    target.tvSaveStatus = finder.findRequiredViewAsType(source, R.id.tv_save_status, "field 'tvSaveStatus'", TextView.class);
    target.llBottomReturn = finder.findRequiredViewAsType(source, R.id.ll_bottom_return, "field 'llBottomReturn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReceivedInfo = null;
    target.tvOrderNum = null;
    target.tvPayKind = null;
    target.mRecycleView = null;
    target.tabLayout = null;
    target.btnSureCommit = null;
    target.btnPartReturn = null;
    target.btnAllRefuse = null;
    target.llSureCommit = null;
    target.tvOrderOne = null;
    target.tvOtherText = null;
    target.rlLookOtherSend = null;
    target.tvCheckStatus = null;
    target.rlItemReturnStatus = null;
    target.tvSaveStatus = null;
    target.llBottomReturn = null;

    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;

    this.target = null;
  }
}
