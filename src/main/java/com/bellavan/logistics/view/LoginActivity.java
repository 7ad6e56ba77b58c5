/*
 * Runs the phone-number and verification-code login screen. The base activity's hooks inflate the
 * layout, attach the injected presenter, wire the listeners and then check stored credentials,
 * jumping straight to MainActivity when a saved token and a non-zero user id exist. Otherwise code
 * requests and login attempts go to the presenter, which calls back through showProgress,
 * updateTime, againStartDowmTime, showMsg and saveUserInfo. findId uses the injected presenter, so
 * initInjector must have run before it. The intent extras "ssoNotice" and "setting" clear the
 * other tracked activities, and "ssoNotice" also shows a forced-offline dialog.
 */
package com.bellavan.logistics.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.ActivityPageManager;
import com.bellavan.baseutillib.tools.widget.EditTextClearUtils;
import com.bellavan.baseutillib.widget.dialog.DialogAlertView;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.login.CheckLoginBean;
import com.bellavan.logistics.presenter.login.ILoginContact;
import com.bellavan.logistics.presenter.login.LoginPresenterImpl;
import com.bellavan.logistics.tool.TTSManager;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.xinge.XinGePushManager;
import com.qiyukf.unicorn.api.Unicorn;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity<LoginPresenterImpl> implements ILoginContact.ILoginView,View.OnClickListener {

  /**
   * Filled by LoginActivity_MembersInjector, which assigns it directly, so it must stay
   * non-private; findId also stores it in the base class's mPresenter.
   */
  @Inject
  LoginPresenterImpl loginPresenterImpl;

  @BindView(R.id.iv_login_clear_phone)
  ImageView ivLoginClearPhone;
  @BindView(R.id.et_phone)
  TextInputEditText etPhone;
  @BindView(R.id.iv_login_clear_check_num)
  ImageView ivLoginClearCheckNum;
  @BindView(R.id.et_check_num)
  TextInputEditText etCheckNum;
  @BindView(R.id.tv_check_num)
  TextView tvCheckNum;
  @BindView(R.id.btn_login)
  TextView btnLogin;

  /**
   * Read from the intent in initsso; a non-null value triggers the offline dialog.
   */
  private String ssoNotice = null;
  private String setting;


  @Override
  public void initInjector() {
    activityComponent.inject(this);
  }

  @Override protected void loadActivityLayout(Bundle savedInstanceState) {

    setOpenStatusBar(true, R.color.white);
    // Dark status bar text is only requested on API 23 and above, since light status bars are not
    // available below that level.
    if (Build.VERSION.SDK_INT >= 23) {
      setStatusBarTextColor(true);
    }

    setContentView(R.layout.activity_login);

    setTitleBarIsShow(false);
    setBaseBackgroundColor(R.color.white);
    // Binding has to come after setContentView, or the binder cannot find the ids in the inflated
    // layout.
    ButterKnife.bind(this);
  }

  @Override protected void findId() {
    mPresenter = loginPresenterImpl;
    mPresenter.isNeedLogin(false);
    loginPresenterImpl.attachView(this);
  }

  @Override protected void addOnListener() {
    // This activity's onClick handles the code button. updateTime removes the listener while the
    // countdown runs and againStartDowmTime restores it, so a second code request cannot start
    // mid-countdown.
    tvCheckNum.setOnClickListener(this);
    EditTextClearUtils.editTextInputOnListener(ivLoginClearPhone,etPhone);
    EditTextClearUtils.editTextInputOnListener(ivLoginClearCheckNum,etCheckNum);
  }

  @Override protected void processData() {
    setting = getIntent().getStringExtra("setting");
    String token = SharePrefUtil.getString(MyApplication.getContext(), "token");
    long userId = SharePrefUtil.getLong(MyApplication.getContext(), "userId");
    // Both values are required: a stored token with userId 0 is treated as not logged in and stays
    // on this screen.
    if (token != null && userId != 0L) {
      startActivity(new Intent(this, MainActivity.class));
      finish();
      // Returning here skips the offline-notice handling and TTS initialisation, because this
      // activity is already finishing.
      return;
    }
    initsso();
    TTSManager.getInstance().init();
  }

  @Override public void againStartDowmTime() {
    tvCheckNum.setOnClickListener(this);
    tvCheckNum.setText(R.string.register_check_text);
  }

  @Override public void updateTime(String time) {
    // For example, a time of "59" is shown as 59 followed by the right-hand suffix resource.
    tvCheckNum.setText(time + getResources().getString(R.string.register_check_time_right));
    tvCheckNum.setOnClickListener(null);
  }

  @Override protected void onResume() {
    super.onResume();
    XinGePushManager.setReOpenLaucherQuestion(this);

  }

  /**
   * Only the trimmed phone from the input field is stored, under the key "userPhone";
   * checkLoginBean is not read here.
   */
  @Override public void saveUserInfo(CheckLoginBean checkLoginBean) {
    //保存手机号
    SharePrefUtil.putString(this, "userPhone", etPhone.getText().toString().trim());
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  @OnClick({ R.id.iv_login_clear_check_num, R.id.iv_login_clear_phone, R.id.btn_login })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_login_clear_check_num:
        EditTextClearUtils.clearAccountInfo(ivLoginClearCheckNum, etCheckNum);
        break;
      case R.id.iv_login_clear_phone:
        EditTextClearUtils.clearAccountInfo(ivLoginClearPhone, etPhone);
        break;
      case R.id.btn_login:
        // Both inputs are trimmed and passed on as they are; any validation is left to the
        // presenter.
        loginPresenterImpl.requestLoginInfo(etPhone.getText().toString().trim(),
          etCheckNum.getText().toString().trim());
        break;
    }
  }

  @Override public void showProgress() {
    showLoadingDialog();
  }

  @Override public void hideProgress() {
    hideLoadingDialog();
  }

  @Override public void showMsg(String msg) {
    ToastUtils.showShortToast(msg);
  }

   @Override
  public void onClick(View v) {
    // Only tvCheckNum registers this listener, so every click requests a code for whatever phone
    // text is currently entered.
    loginPresenterImpl.requestCheckNum(etPhone.getText().toString().trim());
  }

  private void initsso() {
    ssoNotice = getIntent().getStringExtra("ssoNotice");
    // setting is read again here, so initsso does not depend on processData having set it.
    setting = getIntent().getStringExtra("setting");

    if (ssoNotice != null) {
      ssoDialog();
      // Leaves LoginActivity as the only tracked activity, so back navigation cannot return to
      // screens from the previous session.
      ActivityPageManager.getInstance().popAllActivityExceptOne(LoginActivity.class);
    }
    if (setting != null) {
      ActivityPageManager.getInstance().popAllActivityExceptOne(LoginActivity.class);
    }
  }
  public void ssoDialog() {
    //下线
    Unicorn.logout();
    DialogAlertView dialogAlertView = new DialogAlertView(this);
    // builder() is called before any setter, which then configure the built dialog.
    dialogAlertView.builder();
    dialogAlertView.setTitle("下线通知");
    // Touching outside the dialog does not close it, so the notice must be answered with a button.
    dialogAlertView.setDialogOnTouchClose(false);
    dialogAlertView.setPositiveButton("确定", new View.OnClickListener() {
      @Override public void onClick(View view) {

      }
    }).setNegativeButton("取消", new View.OnClickListener() {
      @Override public void onClick(View view) {
      }
    }).setMsg("您的账号已在其他设备上登录，请重新登录").show();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back exits the whole app: it finishes this screen, pops every tracked activity and then ends
    // the process. Returning true consumes the key.
    if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
      finish();
      ActivityPageManager.getInstance().popAllActivity();
      System.exit(0);
      android.os.Process.killProcess(android.os.Process.myPid());
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
