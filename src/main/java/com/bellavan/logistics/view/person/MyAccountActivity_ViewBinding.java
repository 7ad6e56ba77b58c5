/*
 * Connects MyAccountActivity's view fields to views looked up by resource id in a source object,
 * and sends clicks on eleven of those views to the single target.onViewClicked handler. The
 * constructor looks up each view and casts it to the field's type where the target has a field.
 * For every clickable view it also keeps a private reference, so that unbind can later detach that
 * view's listener. unbind runs once after binding: it nulls each bound field on the target,
 * removes the listeners, drops the references, and throws if it is called again.
 */
package com.bellavan.logistics.view.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

/**
 * T is bounded by MyAccountActivity, so a subclass instance can be bound by this same code; all
 * lookups and listeners work against the target passed to the constructor.
 */
public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here is how unbind
   * detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * Keeps the clickable view found for rl_contact_my_company so unbind can remove its listener;
   * each private View field below does the same for one other clickable view.
   */
  private View view2131296910;

  private View view2131297296;

  private View view2131296909;

  private View view2131296907;

  private View view2131296936;

  private View view2131296944;

  private View view2131296931;

  private View view2131296922;

  private View view2131297150;

  private View view2131296924;

  private View view2131296913;

  /**
   * Every lookup is a required one: if an id is missing from the source or the view has the wrong
   * type, binding stops with an exception whose message uses the quoted description string, so no
   * half-bound activity is left in use.
   */
  public MyAccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for each clickable view, holding it between the lookup, the field
    // assignment and the listener setup.
    View view;
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivPersonHeader = finder.findRequiredViewAsType(source, R.id.iv_person_header, "field 'ivPersonHeader'", ImageView.class);
    target.tvUserPhone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvCarNumber = finder.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llMyReceiveCash = finder.findRequiredViewAsType(source, R.id.ll_my_receive_cash, "field 'llMyReceiveCash'", LinearLayout.class);
    // Looked up as a plain View first and cast separately, because the same instance is needed
    // both for the typed field and for the stored listener reference; the description names both
    // the field and the method so a failure points at either use.
    view = finder.findRequiredView(source, R.id.rl_contact_my_company, "field 'rlContactMyCompany' and method 'onViewClicked'");
    target.rlContactMyCompany = finder.castView(view, R.id.rl_contact_my_company, "field 'rlContactMyCompany'", RelativeLayout.class);
    view2131296910 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed through unchanged, so onViewClicked can tell the eleven
        // clickable views apart, for example by their ids, since all of them share this one
        // handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quit_login, "field 'tvQuitLogin' and method 'onViewClicked'");
    target.tvQuitLogin = finder.castView(view, R.id.tv_quit_login, "field 'tvQuitLogin'", TextView.class);
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvManagerName = finder.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_conllect_money, "field 'rlConllectMoney' and method 'onViewClicked'");
    target.rlConllectMoney = finder.castView(view, R.id.rl_conllect_money, "field 'rlConllectMoney'", RelativeLayout.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyAccountServicePhone = finder.findRequiredViewAsType(source, R.id.tv_my_account_servicePhone, "field 'tvMyAccountServicePhone'", TextView.class);
    target.trlMyAccount = finder.findRequiredViewAsType(source, R.id.trl_my_account, "field 'trlMyAccount'", TwinklingRefreshLayout.class);
    target.tvVersionInfo = finder.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = finder.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service_manager, "field 'rlServiceManager' and method 'onViewClicked'");
    target.rlServiceManager = finder.castView(view, R.id.rl_service_manager, "field 'rlServiceManager'", RelativeLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_work_record, "field 'rlWorkRecord' and method 'onViewClicked'");
    target.rlWorkRecord = finder.castView(view, R.id.rl_work_record, "field 'rlWorkRecord'", RelativeLayout.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_private_policy, "field 'rlPrivatePolicy' and method 'onViewClicked'");
    target.rlPrivatePolicy = finder.castView(view, R.id.rl_private_policy, "field 'rlPrivatePolicy'", RelativeLayout.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under view_record is accepted.
    target.view_record = finder.findRequiredView(source, R.id.view_record, "field 'view_record'");
    target.recycleView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llEnvironment = finder.findRequiredViewAsType(source, R.id.ll_environment, "field 'llEnvironment'", LinearLayout.class);
    target.tvEnvironmentTitle = finder.findRequiredViewAsType(source, R.id.tv_environment_title, "field 'tvEnvironmentTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onViewClicked'");
    target.rlMyWallet = finder.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Only bound to a field; unlike the clickable rows it gets no listener and no stored
    // reference.
    target.rlIsCooperationDriver = finder.findRequiredViewAsType(source, R.id.rl_is_cooperation_driver, "field 'rlIsCooperationDriver'", RelativeLayout.class);
    target.tvFinishOrderCount = finder.findRequiredViewAsType(source, R.id.tv_finish_order_count, "field 'tvFinishOrderCount'", TextView.class);
    target.tvTotalReceiveCash = finder.findRequiredViewAsType(source, R.id.tv_total_receive_cash, "field 'tvTotalReceiveCash'", TextView.class);
    target.rlMonthBill = finder.findRequiredViewAsType(source, R.id.rl_month_bill, "field 'rlMonthBill'", RelativeLayout.class);
    // Plain View lookup like view_record; no type check is made for vMonthLine.
    target.vMonthLine = finder.findRequiredView(source, R.id.v_month_line, "field 'vMonthLine'");
    target.tvMonthBillCountLine = finder.findRequiredViewAsType(source, R.id.tv_month_bill_count_line, "field 'tvMonthBillCountLine'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_current_version, "field 'tvCurrentVersion' and method 'onViewClicked'");
    target.tvCurrentVersion = finder.castView(view, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewVersion = finder.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    // rl_new_guide and rl_history_item get click listeners but have no field on the target, so
    // only the private reference is kept, and unbind has no target field to clear for them.
    view = finder.findRequiredView(source, R.id.rl_new_guide, "method 'onViewClicked'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_history_item, "method 'onViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; it undoes every field assignment and listener set up
   * in the constructor.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of calling setOnClickListener
    // on references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding; code that reads
    // these fields later will get null.
    target.tvUserName = null;
    target.ivPersonHeader = null;
    target.tvUserPhone = null;
    target.tvCarNumber = null;
    target.tvCarType = null;
    target.llMyReceiveCash = null;
    target.rlContactMyCompany = null;
    target.tvQuitLogin = null;
    target.tvManagerName = null;
    target.tvMoney = null;
    target.rlConllectMoney = null;
    target.tvMyAccountServicePhone = null;
    target.trlMyAccount = null;
    target.tvVersionInfo = null;
    target.rlCheckUpdate = null;
    target.rlServiceManager = null;
    target.rlWorkRecord = null;
    target.rlPrivatePolicy = null;
    target.view_record = null;
    target.recycleView = null;
    target.llEnvironment = null;
    target.tvEnvironmentTitle = null;
    target.rlMyWallet = null;
    target.rlIsCooperationDriver = null;
    target.tvFinishOrderCount = null;
    target.tvTotalReceiveCash = null;
    target.rlMonthBill = null;
    target.vMonthLine = null;
    target.tvMonthBillCountLine = null;
    target.tvCurrentVersion = null;
    target.tvNewVersion = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target; left attached, a view would keep the activity reachable.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    // Cleared last so the guard above rejects any further unbind call.
    this.target = null;
  }
}
