/*
 * Shows the logged-in driver's account screen. On start it registers for wallet-change events and
 * asks the presenter for account data and driver data; the callbacks setMyAccount and
 * setDirverInfo fill the views and set the fields that later taps read. Taps are routed through
 * onViewClicked to other screens, to phone-call or online-support popups, to the update check and
 * download dialog, or to logout. Five quick taps on the version label reveal a list that rewrites
 * the API base URL, resets both Retrofit managers and logs out. Logout clears the stored
 * credentials and the request-map entries, then opens the login screen.
 */
package com.bellavan.logistics.view.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.baseutillib.tools.photo.GlideUtil;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.ActivityPageManager;
import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.baseutillib.widget.dialog.DownloadDialog;
import com.bellavan.baseutillib.widget.popup.PopupBottom;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.SwitchEnvironmentAdapter;
import com.bellavan.logistics.api.HttpConsManager;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.person.MyAccount;
import com.bellavan.logistics.bean.update.UpdateBean;
import com.bellavan.logistics.eventbus.bean.WalletChange;
import com.bellavan.logistics.presenter.person.IMyAccountContact;
import com.bellavan.logistics.presenter.person.MyAccountPreImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.view.LoginActivity;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.history.HistoryWaybillActivity;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity;
import com.bellavan.logistics.view.person.wallet.MyWalletActivity;
import com.bellavan.logistics.view.web.WebActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.widget.tool.PriceUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.RequestCallback;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the account contract: the presenter answers through setMyAccount,
 * setDirverInfo, getDriverInfoQiyu, findNewVersion, noFindNewVersion, the three download callbacks
 * and the progress methods.
 */
public class MyAccountActivity extends BaseActivity implements IMyAccountContact.IMyAccountView {
    /**
     * Container for the environment list; switchPopup sets it visible when the five-tap sequence
     * completes.
     */
    @BindView(R.id.ll_environment)
    LinearLayout llEnvironment;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Pull-to-refresh wrapper; a pull reloads account data, and hideProgress calls
     * finishRefreshing to end the spinner.
     */
    @BindView(R.id.trl_my_account)
    TwinklingRefreshLayout trlMyAccount;
    @BindView(R.id.iv_person_header)
    ImageView ivPersonHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_finish_order_count)
    TextView tvFinishOrderCount;
    @BindView(R.id.ll_my_receive_cash)
    LinearLayout llMyReceiveCash;
    @BindView(R.id.tv_total_receive_cash)
    TextView tvTotalReceiveCash;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_my_account_servicePhone)
    TextView tvMyAccountServicePhone;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @BindView(R.id.tv_quit_login)
    TextView tvQuitLogin;
    @BindView(R.id.rl_service_manager)
    RelativeLayout rlServiceManager;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_conllect_money)
    RelativeLayout rlConllectMoney;

    @BindView(R.id.rl_month_bill)
    RelativeLayout rlMonthBill;
    @BindView(R.id.tv_month_bill_count_line)
    TextView tvMonthBillCountLine;
    @BindView(R.id.v_month_line)
    View vMonthLine;
    @BindView(R.id.rl_is_cooperation_driver)
    RelativeLayout rlIsCooperationDriver;
    @BindView(R.id.rl_contact_my_company)
    RelativeLayout rlContactMyCompany;

    @BindView(R.id.view_record)
    View view_record;
    @BindView(R.id.rl_work_record)
    RelativeLayout rlWorkRecord;
    @BindView(R.id.tv_environment_title)
    TextView tvEnvironmentTitle;
    @BindView(R.id.rl_private_policy)
    RelativeLayout rlPrivatePolicy;

    /**
     * Filled by initInjector, which must run before findId attaches this view to it.
     */
    @Inject
    MyAccountPreImpl presenter;
    private DownloadDialog downloadDialog;
    /**
     * Last account data passed to setMyAccount; it stays null until the first load, which the
     * update-check tap guards against.
     */
    private MyAccount myAccountDate;
    /**
     * Reset to zero by the delayed task two seconds after the first tap of a burst.
     */
    private int clickNum = 0;//切换环境点击计数
    /**
     * True while no reset task is pending, so each burst of taps schedules only one reset.
     */
    private boolean isOpenDownTime = true;//开启第一次的启动计时
    /**
     * Written by setDirverInfo; it stays false until driver data arrives, so an early tap on the
     * attendance row shows the account-exception dialog.
     */
    private boolean isInterWorkRecord = false;//控制考勤入口显隐
    /**
     * Counts retries of setting the support user profile in openUnicorn. It is never reset, so
     * once one retry has happened, any later failure on this screen goes straight to the error
     * message.
     */
    private int tryCount = 0;
    /**
     * Driver data from setDirverInfo; read by the online-support menu option and by
     * getDriverInfoQiyu for the driver id.
     */
    DriverInfo mDriverInfo;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_account);
        setShownTitle(R.string.my_account_title);
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
        // mPresenter is given the same instance, and attachView lets the presenter call back into
        // this activity.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        // Registering first means a sticky WalletChange that was posted earlier is delivered right
        // away, which triggers a further account reload.
        EventBus.getDefault().register(this);
        // The two requests run independently; their results arrive in setMyAccount and
        // setDirverInfo in whichever order they finish.
        presenter.getMyAccountInfoData();
        presenter.getDirverInfoData();
        setRefreshLayout();
        // Runs after the requests are sent; it only reads the configured base URL and does not
        // wait for data.
        jageSwitchEnvironment();
    }

    /**
     * Runs on the main thread. Because the subscription is sticky, a wallet change posted before
     * this screen existed still reloads the account. The event is not removed here, so each later
     * registration receives it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WalletChange walletChange) {
        if (walletChange != null) {
            presenter.getMyAccountInfoData();
        }
    }

    /**
     * Maps the current base URL to the environment banner. The production host hides it, and each
     * test host shows it with that host's label. The demo host sets a label but leaves the banner
     * hidden. A URL that matches no case leaves the banner as it was.
     */
    private void jageSwitchEnvironment() {
        String headUrl = new HttpConsManager().getHeadUrl(MyAccountActivity.this);
        switch (headUrl) {
            case "https://api.freight.example/":
                tvEnvironmentTitle.setVisibility(View.GONE);
                break;
            case "https://api-test.freight.example/":
                tvEnvironmentTitle.setVisibility(View.VISIBLE);
                tvEnvironmentTitle.setText("当前环境：test环境");
                break;
            case "https://api-dev.freight.example/":
                tvEnvironmentTitle.setVisibility(View.VISIBLE);
                tvEnvironmentTitle.setText("当前环境：dev1环境");
                break;
            case "https://api-alpha.freight.example/":
                tvEnvironmentTitle.setVisibility(View.VISIBLE);
                tvEnvironmentTitle.setText("当前环境：alpha环境");
                break;
            case "https://api-beta.freight.example/":
                tvEnvironmentTitle.setVisibility(View.VISIBLE);
                tvEnvironmentTitle.setText("当前环境：beta环境");
                break;
            case "https://api-dev2.freight.example/":
                tvEnvironmentTitle.setVisibility(View.VISIBLE);
                tvEnvironmentTitle.setText("当前环境：dev2环境");
                break;
            case "https://api-dev3.freight.example/":
                tvEnvironmentTitle.setVisibility(View.VISIBLE);
                tvEnvironmentTitle.setText("当前环境：dev3环境");
                break;
            case "https://api-demo.freight.example/":
                tvEnvironmentTitle.setVisibility(View.GONE);
                tvEnvironmentTitle.setText("当前环境：演示环境");
                break;
        }
    }

    /**
     * Sets up pull-to-refresh only. Overscroll and load-more are turned off, and a pull
     * re-requests account data.
     */
    private void setRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(this);
        trlMyAccount.setHeaderView(headerView);
        trlMyAccount.setHeaderHeight(60);
        trlMyAccount.setBottomHeight(30);
        trlMyAccount.setEnableOverScroll(false);// 关闭越界回弹
        trlMyAccount.setEnableLoadmore(false);// 禁止加载更多
        trlMyAccount.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.getMyAccountInfoData();
            }

            // Left empty because load-more is disabled above.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Single handler for every listed view; the cases are chosen by view id.
     */
    @OnClick({R.id.rl_check_update, R.id.tv_current_version, R.id.rl_history_item, R.id.rl_my_wallet, R.id.rl_service_manager ,R.id.rl_conllect_money, R.id.rl_contact_my_company, R.id.tv_quit_login, R.id.rl_new_guide, R.id.rl_work_record, R.id.rl_private_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_conllect_money:
                startActivity(new Intent(this, CollectionCashActivity.class));
                break;
            case R.id.rl_new_guide:
                startNewGuideTutorial();
                break;
            case R.id.rl_check_update:
                // The update check needs loaded account data. A non-empty upgradeDescription is
                // taken as the sign that a newer version exists, and only then is the presenter
                // asked for update details.
                if (myAccountDate == null) {
                    showMsg("请等待数据加载完成");
                    return;
                }
                if (!TextUtils.isEmpty(myAccountDate.upgradeDescription)) {
                    presenter.checkUpdate();
                } else {
                    showMsg("当前已经是最新版本");
                }
                break;
            case R.id.tv_current_version:
                // Each tap counts toward the five-tap environment switch in initSwitchEnvironment.
                initSwitchEnvironment();
                break;
            case R.id.rl_history_item:
                startActivity(new Intent(this, HistoryWaybillActivity.class));
                break;
            case R.id.rl_my_wallet:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case R.id.rl_work_record:
                // Attendance opens only when setDirverInfo found both cooperation status and
                // account status equal to 50. In every other case, including before driver data
                // loads, the exception dialog is shown.
                if (isInterWorkRecord) {
                    startActivity(new Intent(this, WorkRecordActivity.class));
                } else {
                    accountExceptionDialog();
                }
                break;
            case R.id.rl_contact_my_company:
                // Reads the presenter's own account copy, not myAccountDate. The same number is
                // passed both as the number to dial and as the first menu label, followed by the
                // online-support label. Position 0 therefore calls the number and position 1 opens
                // online support.
                if (presenter.myAccount == null) {
                    showMsg("请等待数据加载完成");
                    return;
                }
                bottomPopup(presenter.myAccount.servicePhone, presenter.myAccount.servicePhone, "在线客服");
                break;
            case R.id.rl_service_manager:
                // Guarded by the presenter's isRequestSuccess flag. This popup gets only one
                // label, so only the call option appears.
                if (presenter.isRequestSuccess) {
                    bottomPopup(presenter.myAccount.serviceManagerPhone, "呼叫经理");
                } else {
                    ToastUtils.showShortToast("网络异常，请刷新再试");
                }
                break;
            case R.id.tv_quit_login:
                // 退出登录
                new CommonDialog(this).builder()
                        .setMsg("确定退出登录？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                quitLogin();
                            }
                        }).show();
                break;
            case R.id.rl_private_policy:
                // Opens the privacy page inside WebActivity, passing the page title and the URL as
                // extras.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", getResources().getString(R.string.private_policy_text));
                intent.putExtra("url", "https://m.freight.example/privacy-policy.html");
                startActivity(intent);
                break;
        }
    }
    /**
     * Shows one OK button whose handler is empty, so tapping it only closes the dialog.
     */
    private void accountExceptionDialog() {
        new CommonDialog(this).builder()
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setMsg("您的账户存在异常，请联系主管")
                .show();
    }

    /**
     * 弹出开始新手教程
     */
    private void startNewGuideTutorial() {
        // Confirming opens the first guide page with the extra mycount set to me; cancel does
        // nothing.
        new CommonDialog(this).builder().setMsg("开始新手教程").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyAccountActivity.this, NavFirstPageActivity.class);
                intent.putExtra("mycount", "me");
                startActivity(intent);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * Example: taps at 0, 0.4, 0.8, 1.2 and 1.6 seconds bring clickNum to 5 before the reset
     * scheduled by the first tap fires at 2 seconds, so the list opens. If the fifth tap came at
     * 2.1 seconds, the count would already be 0 and that tap would make it 1.
     */
    private void initSwitchEnvironment() {
        clickNum++;
        if (isOpenDownTime) {
            isOpenDownTime = false;
            // The Handler is created on the UI thread, so the reset runs there too, in sequence
            // with the taps.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickNum = 0;
                    isOpenDownTime = true;
                }
            }, 2000);
        }
        // The equality test means only the fifth tap opens the list; a sixth tap inside the same
        // window does nothing more.
        if (clickNum == 5) {
            ToastUtils.showShortToast("开启选择环境模式");
            switchPopup();
        }
    }

    /**
     * The labels are listed in the same order as the cases in the item listener, so position i
     * selects the i-th URL. Reordering one list without the other would send a label to a
     * different host.
     */
    private void switchPopup() {
        llEnvironment.setVisibility(View.VISIBLE);
        List<String> strings = new ArrayList<>();
        strings.add("正式环境");
        strings.add("test环境");
        strings.add("dev1环境");
        strings.add("alpha环境");
        strings.add("beta环境");
        strings.add("dev2环境");
        strings.add("dev3环境");
        strings.add("演示环境");

        SwitchEnvironmentAdapter environmentAdapter = new SwitchEnvironmentAdapter(strings);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(environmentAdapter);
        environmentAdapter.notifyDataSetChanged();
        environmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                switch (position) {
                    case 0:
                        HttpConsManager.getInstance().setPoolUrl("https://api.freight.example/");
                        break;
                    case 1:
                        HttpConsManager.getInstance().setPoolUrl("https://api-test.freight.example/");
                        break;
                    case 2:
                        HttpConsManager.getInstance().setPoolUrl("https://api-dev.freight.example/");
                        break;
                    case 3:
                        HttpConsManager.getInstance().setPoolUrl("https://api-alpha.freight.example/");
                        break;
                    case 4:
                        HttpConsManager.getInstance().setPoolUrl("https://api-beta.freight.example/");
                        break;
                    case 5:
                        HttpConsManager.getInstance().setPoolUrl("https://api-dev2.freight.example/");
                        break;
                    case 6:
                        HttpConsManager.getInstance().setPoolUrl("https://api-dev3.freight.example/");
                        break;
                    case 7:
                        HttpConsManager.getInstance().setPoolUrl("https://api-demo.freight.example/");
                        break;
                }
                // Both Retrofit managers are reset after the URL changes, so later requests are
                // built against the new base URL. Logout then clears the session and forces a
                // fresh login.
                RetrofitManager.resetInit();
                NewRetrofitManager.resetInit();
                intentToLoginPage();
            }
        });
    }

    /**
     * Delegates to quitLogin with no confirmation dialog.
     */
    private void intentToLoginPage() {
        quitLogin();
    }

    /**
     * Order: end the support SDK session, finish MainActivity through the page manager, delete
     * four stored keys, strip token and userId from both managers' base maps, then open
     * LoginActivity with setting set to quit.
     */
    private void quitLogin() {
        Unicorn.logout();
        ActivityPageManager.getInstance().finhActivityclass(MainActivity.class);
        SharePrefUtil.clearKeyData(MyAccountActivity.this, "token");
        SharePrefUtil.clearKeyData(MyAccountActivity.this, "userId");
        SharePrefUtil.clearKeyData(MyAccountActivity.this, "XGToken");
        SharePrefUtil.clearKeyData(MyAccountActivity.this, "userPhone");
        // The stored copies are cleared above, but without these removals the in-memory maps would
        // still hold the old token and userId for requests.
        RetrofitManager.getInstance().getBaseMap().remove("token");
        RetrofitManager.getInstance().getBaseMap().remove("userId");
        NewRetrofitManager.getInstance().getBaseMap().remove("token");
        NewRetrofitManager.getInstance().getBaseMap().remove("userId");

        Intent intent2 = new Intent(MyAccountActivity.this, LoginActivity.class);
        intent2.putExtra("setting", "quit");
        startActivity(intent2);
    }

    /**
     * servicePhone is the number dialed at position 0, and the varargs become the menu labels in
     * order. Position 1 is reachable only when a second label is passed, as in the contact-company
     * case.
     */
    private void bottomPopup(final String servicePhone, String... name) {
        final PopupBottom popupBottom = new PopupBottom(this);
        popupBottom.setItemText(name);
        popupBottom.showPopupWindow();
        popupBottom.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // Permission is requested through the base activity. On grant, CALL_PHONE
                        // is checked again before ACTION_CALL, because starting that intent
                        // without the runtime permission throws a SecurityException.
                        requestRunPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionManager.PermissionListener() {
                            @Override
                            public void onGranted() {
                                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone));
                                if (ActivityCompat.checkSelfPermission(MyAccountActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(dialIntent);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {
                                cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CALL_PHONE});
                            }

                            @Override
                            public void onNoAsked(List<String> noAskPermission) {
                                userRefusePermissionsDialog(noAskPermission);
                            }
                        });
                        // The popup closes as soon as the request is issued, without waiting for
                        // the user's answer.
                        popupBottom.dismiss();
                        break;
                    case 1:
                        // Online support needs the driver id; if driver data has not loaded, the
                        // popup stays open and a message is shown.
                        if (mDriverInfo == null) {
                            showMsg("请等待司机信息加载完成在操作");
                            return;
                        }
                        // The presenter fetches support data for this driver and answers through
                        // getDriverInfoQiyu.
                        presenter.getDriverInfoQiyu(mDriverInfo.id);
                        popupBottom.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Builds the support user profile from the driver id and the JSON returned by the presenter,
     * then passes it to openUnicorn. It reads mDriverInfo, which the menu handler checked before
     * making the request.
     */
    @Override
    public void getDriverInfoQiyu(String jsonData) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = mDriverInfo.id + "";
        userInfo.authToken = "auth-token-from-user-server";

        userInfo.data = jsonData;
        openUnicorn(userInfo);
    }

    /**
     * Registers the profile and opens the support chat on success. A failure code is retried once
     * by calling this method again. A second failure, or any exception, hides the loading dialog
     * and shows a message. Example: the first onFailed sees tryCount 0, sets it to 1 and retries;
     * if that also fails, 1 > 0 ends with the message.
     */
    private void openUnicorn(YSFUserInfo userInfo) {
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // hideProgress also finishes any pull-to-refresh that is still showing.
                hideProgress();
                ConsultSource consultSource = new ConsultSource("https://8.163.com/", "在线客服", null);
                //启动到用户的会话界面
                Unicorn.openServiceActivity(MyAccountActivity.this, "在线客服", consultSource);
            }

            @Override
            public void onFailed(int code) {
                if (tryCount > 0) {
                    hideProgress();
                    showMsg("用户信息设置失败,请重试");
                } else {
                    tryCount++;
                    openUnicorn(userInfo);
                }
            }

            @Override
            public void onException(Throwable exception) {
                hideProgress();
                showMsg("设置信息异常");
            }
        });
    }

    @Override
    public void setMyAccount(MyAccount data) {
        // Cached so the update-check tap can tell whether data has loaded and whether an upgrade
        // is described.
        this.myAccountDate = data;
        //设置人员信息
        GlideUtil.setImageView(this, R.drawable.ic_user_head_img, ivPersonHeader, true);
        tvUserName.setText(data.driverName);
        tvUserPhone.setText(data.driverPhoneNumber);
        tvCarNumber.setText(data.licensePlateNumber);
        tvCarType.setText(data.vehicleType);

        // A null currentAmount selects the month-bill row and shows monthBillCount there.
        // Otherwise the cooperation row shows the same count plus currentAmount converted by
        // PriceUtil.changeF2Y. Example: a null amount with a count of 12 shows 12 in the
        // month-bill row and hides the cash row.
        if (data.currentAmount == null) { // 无当前金额时显示月账单
            rlIsCooperationDriver.setVisibility(View.GONE);
            rlMonthBill.setVisibility(View.VISIBLE);
            vMonthLine.setVisibility(View.VISIBLE);
            tvMonthBillCountLine.setText(data.monthBillCount + "");
        } else {
            rlIsCooperationDriver.setVisibility(View.VISIBLE);
            rlMonthBill.setVisibility(View.GONE);
            vMonthLine.setVisibility(View.GONE);
            tvFinishOrderCount.setText(data.monthBillCount + "");
            tvTotalReceiveCash.setText(PriceUtil.changeF2Y(data.currentAmount));
        }
        tvMyAccountServicePhone.setText("如需帮助,请联系我们");

        //设置服务经理
        if (TextUtils.isEmpty(data.serviceManagerName) || TextUtils.isEmpty(data.serviceManagerPhone)) {
            rlServiceManager.setVisibility(View.GONE);
        } else {
            rlServiceManager.setVisibility(View.VISIBLE);
            tvManagerName.setText(data.serviceManagerName);
            SharePrefUtil.putString(MyApplication.getContext(), "servicemanagerphone", data.serviceManagerPhone);
        }

        // Uses the same upgradeDescription test as the update-check tap: empty shows the installed
        // version name, and non-empty flags a new version.
        if (TextUtils.isEmpty(data.upgradeDescription)) {
            tvNewVersion.setVisibility(View.GONE);
            tvVersionInfo.setText("" + AppUtil.getVersionName(this));
        } else {
            tvNewVersion.setVisibility(View.VISIBLE);
            tvVersionInfo.setText("有新版本，请更新");
        }

    }

    /**
     * The dialog has only a positive button; tapping it starts the download and then closes the
     * dialog.
     */
    @Override
    public void findNewVersion(final UpdateBean updateBean) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.builder().setPositiveButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog(); //下载应用
                dialog.dismissDialog();
            }
        }).setTitle("已检测到新版本" + updateBean.version)
                .setMsg(updateBean.remark)
                .show();
    }

    /**
     * Creates the progress dialog once and keeps it until the completion callback or the error
     * dialog's back-key callback clears the field. A later call while the dialog exists only
     * restarts the download request. Outside taps and the back key do not close it, and its retry
     * button starts hidden; retry calls getUpdateDownApp again.
     */
    private void downloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(this);
            downloadDialog.builder().setMsg("快运app下载").setAgainUpdateBtn("", new View.OnClickListener() {
                @Override
                public void onClick(View view) { //点击重新下载
                    presenter.getUpdateDownApp();
                }
            }).show();
            downloadDialog.setDialogOnTouchClose(false);//外部点击无效
            downloadDialog.setOnBackKeyClose(false);//返回无效
            downloadDialog.setAgainUpdateBtnShow(false);
        }
        presenter.getUpdateDownApp();
    }

    @Override
    public void noFindNewVersion() {
        ToastUtils.showShortToast("当前已是最新版本");
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @Override
    public void finish() {
        // The transition is set after super.finish so these animations replace the default exit
        // animation for this screen.
        super.finish();
        overridePendingTransition(R.anim.activity_mycount_out_out, R.anim.activity_mycount_in_out);
    }

    /**
     * Does nothing if the dialog field was already cleared. The completion callback nulls the
     * field, so the next update builds a new dialog.
     */
    @Override
    public void setDownCompleted(String url) {
        if (downloadDialog != null) {
            downloadDialog.setBottomStatusText("下载成功", false);
            downloadDialog.setShowDownloadOk(url, new DownloadDialog.DownloadAllComplete() {
                @Override
                public void downloadComplete() {
                    //下载完成
                    downloadDialog = null;
                }
            });
        }
    }

    /**
     * Switches the dialog to its error state with a retry label. Pressing back there clears the
     * field, so the next update builds a new dialog.
     */
    @Override
    public void setDownError() {
        if (downloadDialog != null) {
            downloadDialog.setShowDownloadError("重新下载", new DownloadDialog.DownloadOnBackKey() {
                @Override
                public void downloadOnBackKey() {
                    downloadDialog = null;
                }
            });
        }
    }

    /**
     * The callback receives total then current, but the dialog method takes current then total, so
     * the arguments are swapped here.
     */
    @Override
    public void setDownProgress(int total, int curr) {
        if (downloadDialog != null) {
            downloadDialog.setUpDateProgress(curr, total);
        }
    }

    /**
     * Stores driverType in preferences as driver_type, then sets isInterWorkRecord to true only
     * when cooperationStatus and accountStatus are both 50. The attendance row and its divider
     * show for driverType 1, 40 or 50 and hide for any other value. Example: driverType 40 with
     * accountStatus 30 shows the row, but tapping it opens the exception dialog.
     */
    @Override
    public void setDirverInfo(DriverInfo data) {
        SharePrefUtil.putInt(this, "driver_type", data.driverType);
        mDriverInfo = data;
        if (data.cooperationStatus == 50 && data.accountStatus == 50) {
            isInterWorkRecord = true;
        } else {
            isInterWorkRecord = false;
        }
        //判断是否是司机
        if (data.driverType == 1 ||
                data.driverType == 50 || data.driverType == 40) {
            rlWorkRecord.setVisibility(View.VISIBLE);
            view_record.setVisibility(View.VISIBLE);
        } else {
            rlWorkRecord.setVisibility(View.GONE);
            view_record.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    /**
     * Also ends the pull-to-refresh animation, so a refresh started by a pull stops when the
     * request completes.
     */
    @Override
    public void hideProgress() {
        hideLoadingDialog();
        trlMyAccount.finishRefreshing();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Removes the subscriber registered in processData so EventBus no longer holds this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
