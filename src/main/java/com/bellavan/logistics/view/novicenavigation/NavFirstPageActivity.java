/*
 * Shows a "virtual waybill" list for the novice-navigation flow and speaks voice prompts over it.
 * processData asks the presenter for the list, passing the "status" extra. The presenter then
 * calls back into the view to refresh the adapter, toggle the empty page and unpaid-order banner,
 * show a goods dialog or open another screen. A child-button tap looks up its row in the
 * presenter's getList() and branches on that row's transOrderStatus, either asking the presenter
 * to act or opening NavPickUpingActivity. The "mycount" extra decides whether leaving returns to
 * MainActivity.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.MainListAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.main.GoodsBean;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.presenter.main.IMainContact;
import com.bellavan.logistics.presenter.novicenavigation.NavMainPresenterImpl;
import com.bellavan.logistics.tool.TTSController;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.Order.DontPayOrderActivity;
import com.bellavan.logistics.view.history.HistoryWaybillActivity;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.widget.dialog.GoodsListDialog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页
 */

public class NavFirstPageActivity extends BaseActivity implements View.OnClickListener, IMainContact.IMainView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Injected in initInjector and also assigned to the base class's mPresenter in findId, so both
     * names refer to one presenter.
     */
    @Inject
    NavMainPresenterImpl mainPresenterImpl;
    @BindView(R.id.trl_main)
    TwinklingRefreshLayout trlMain;
    /**
     * Built on the first "cannot deliver" tap and reused for later taps, so the dialog chain runs
     * once per activity.
     */
    private CommonDialog commonDialog;
    private MainListAdapter madapter;
    @BindView(R.id.empty_main_page)
    RelativeLayout emptyMainPage;
    @BindView(R.id.btn_dont_pay_order)
    Button btnDontPayOrder;
    @BindView(R.id.rl_unpaid_order_view)
    RelativeLayout rlUnpaidOrderView;
    private MapManager mapManager;
    private long exitTime = 0;
    /**
     * Order id of the row last tapped; set at the start of every child click and read later by
     * jumpActivity and the status-400 branch.
     */
    private long transOrderId;


    /**
     * Shared by both startActivityForResult calls in this class.
     */
    private final int REQUEST_CODE = 100;

    private String status;
    private String sendNum;
    private String mycount;
    private boolean isFirst = true;
    private boolean isNoLongerPrompt = false;
    /**
     * Starts true and becomes false once the speech-complete listener has opened
     * NavPickUpingActivity; the status-200 branch reopens that screen only while it is false.
     */
    boolean xfComplete = true;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // initTitle must run first because it sets the content view and binds the ButterKnife
        // fields that initRecyclerView then uses.
        initTitle();
        initRecyclerView();
    }

    @Override
    protected void findId() {
        mPresenter = mainPresenterImpl;
        mainPresenterImpl.isNeedLogin(false);
        mainPresenterImpl.attachView(this);
    }

    @Override
    protected void addOnListener() {
        rl_left.setOnClickListener(this);
        rl_right_up.setOnClickListener(this);
        btnDontPayOrder.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    protected void processData() {
        // A non-null status is passed to the waybill request and also picks the shorter spoken
        // prompt; mycount is read only by finish.
        status = getIntent().getStringExtra("status");
        mycount = getIntent().getStringExtra("mycount");
        setRefreshLayout();
        mainPresenterImpl.reqWaybillList(status);
        if (status != null) {
            initSendSpeak();
        } else {
            initSpeak();
        }


    }

    /**
     * Speaks an empty utterance, then three page-one prompts. The three later runnables share a
     * 500 ms delay, but each is posted after the one before it, so the main looper runs them in
     * posting order: 1_1, then 1_2, then 1_3.
     */
    private void initSpeak() {
        xfSpeakInit();
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                speakingText("");
                            }
                        },
                        10
                );

        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                speakingText(getString(R.string.nav_page_voice_1_1));
                            }
                        },
                        500
                );
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                speakingText(getString(R.string.nav_page_voice_1_2));
                            }
                        },
                        500
                );
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                speakingText(getString(R.string.nav_page_voice_1_3));
                            }
                        },
                        500
                );
    }

    /**
     * Used when a status extra is present and speaks only prompt 5_4; its Handler is bound to the
     * calling thread's looper rather than explicitly to the main looper.
     */
    private void initSendSpeak() {
        xfSpeakInit();
        new Handler()
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                speakingText(getString(R.string.nav_page_voice_5_4));
                            }
                        },
                        10
                );
    }


    private void initRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the presenter's list. onItemChildClick and setGoodsListDialog
        // index that same getList() by adapter position, so rows and positions must stay in step.
        madapter = new MainListAdapter(mainPresenterImpl.getList());
        rlv.setAdapter(madapter);
        madapter.setOnItemChildClickListener(this);
    }

    private void initTitle() {
        setContentView(R.layout.activity_nav_first_page);
        setOpenStatusBar(false, R.color.white);
        setBaseBackgroundColor(R.color.gray_a);
        setBackIconVisibility(false);
        setLeftIcon(false);
        setRightUpIcon(false);
        setShownTitle("虚拟运单");

        ButterKnife.bind(this);
    }

    private void setRefreshLayout() {
        // Configures a pull-to-refresh header only, with load-more turned off below; hideProgress
        // ends any running refresh animation.
        ProgressLayout headerView = new ProgressLayout(this);
        trlMain.setHeaderView(headerView);
        //设置头部和尾部的高度
        trlMain.setHeaderHeight(60);
        trlMain.setBottomHeight(30);
        //是否允许边界回弹
        trlMain.setEnableOverScroll(false);
        //禁用加载更多功能
        trlMain.setEnableLoadmore(false);

        trlMain.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // rl_left and rl_right_up are views owned by the base activity; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.rl_left: //个人
                i = new Intent(this, MyAccountActivity.class);
                startActivity(i);
                // The custom enter and exit animations apply only to the account screen.
                overridePendingTransition(R.anim.activity_mycount_in, R.anim.activity_mycount_out);
                break;

            case R.id.rl_right_up: //历史运单
                startActivity(new Intent(this, HistoryWaybillActivity.class));
                break;

            case R.id.btn_dont_pay_order: //未支付订单
                startActivity(new Intent(this, DontPayOrderActivity.class));
                break;
        }
    }


    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        // Ends the pull-to-refresh animation as well as the loading dialog, so a refresh started
        // by a pull stops spinning when the request finishes.
        trlMain.finishRefreshing();
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }


    /**
     * 点击事件部分 start
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's order id is read before the tapped child is checked; a position outside the
        // list throws IndexOutOfBoundsException here.
        transOrderId = mainPresenterImpl.getList().get(position).t.transOrderId;
        switch (view.getId()) {
            case R.id.tv_can_not_send: {
                if (commonDialog == null) {
                    commonDialog = new CommonDialog(this).builder().setTitle("无法配送？").setMsg("如果您无法完成此单的配送，请联系客服人员").setMsgGravity(Gravity.START)
                            .setPositiveButton("联系客服", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setNegativeTextColor(R.color.black);
                }
                commonDialog.show();

            }
            break;
            case R.id.tv_pickup: {
                // Only a row flagged isFirstWayBill reacts to the pickup button; other rows, and
                // statuses other than -100, 0, 200 and 400, are ignored.
                if (mainPresenterImpl.getList().get(position).t.isFirstWayBill) {
                    switch (mainPresenterImpl.getList().get(position).t.transOrderStatus) {
                        // Status -100 asks the presenter to confirm pickup for this order and row,
                        // then speaks prompts 1_4 and 1_5 joined into one utterance.
                        case -100: {
                            mainPresenterImpl.getSurePickOrder(transOrderId, position);
                            String text = getString(R.string.nav_page_voice_1_4) + getString(R.string.nav_page_voice_1_5);
                            speakingText(text);
                        }
                        break;
                        case 0: {
                            // Status 0 starts pickup, speaks 1_7 and registers a listener. The
                            // first completed speech after that opens NavPickUpingActivity with
                            // pickUpNum and firstpage both "1", and clearing xfComplete stops
                            // later completions from opening it again.
                            mainPresenterImpl.requestStartPickup(position);
                            String text = getString(R.string.nav_page_voice_1_7);
                            speakingText(text);
                            setSpeakListener(new TTSController.onCompleteVoiceListener() {
                                @Override
                                public void completeSpeak() {
                                    if (xfComplete) {
                                        Intent i = new Intent(NavFirstPageActivity.this, NavPickUpingActivity.class);
                                        i.putExtra("pickUpNum", "1");
                                        i.putExtra("firstpage", "1");
                                        startActivity(i);
                                        xfComplete = false;
                                    }

                                }
                            });

                        }
                        break;
                        case 200: {
                            // Status 200 reopens the pickup screen only after the status-0 path
                            // has opened it once. FLAG_ACTIVITY_CLEAR_TOP closes any activities
                            // stacked above an existing NavPickUpingActivity in the task.
                            if (!xfComplete) {
                                Intent i = new Intent(NavFirstPageActivity.this, NavPickUpingActivity.class);
                                i.putExtra("pickUpNum", "1");
                                i.putExtra("firstpage", "1");
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }

                        }
                        break;
                        case 400: {
                            // Status 400 opens the pickup screen with the row's order id, status 1
                            // and sendNum "1", and waits for a result under REQUEST_CODE.
                            Intent i = new Intent(this, NavPickUpingActivity.class);
                            i.putExtra("transOrderId", transOrderId);
                            i.putExtra("firstpage", "1");
                            i.putExtra("status", 1);
                            i.putExtra("sendNum", "1");
                            startActivityForResult(i, REQUEST_CODE);
                        }
                        break;
                    }

                }

            }
            break;
            default:
                break;
        }

    }


    @Override
    public void updateUi() {
        // Redraws every row from the list the adapter was built over.
        madapter.notifyDataSetChanged();
    }

    @Override
    public void jumpActivity() {
        // Opens PickUpingActivity, not the Nav variant, for the order id that onItemChildClick
        // stored last.
        Intent i = new Intent(this, PickUpingActivity.class);
        i.putExtra("transOrderId", transOrderId);
        startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    public void setEmptyPageShow(List<MainListBean> hides) {
        // An empty list shows the empty page; a null list would throw NullPointerException.
        if (hides.size() > 0) {
            emptyMainPage.setVisibility(View.GONE);
        } else {
            emptyMainPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setGoodsListDialog(List<GoodsBean> goodsBeanList, int position) {
        GoodsListDialog goodsListDialog;
        // The title joins the row's counts: for example, goodsKind 3 and goodsCount 12 give
        // "3种12件". The list is cast to ArrayList, so the caller must pass an ArrayList or the cast
        // throws ClassCastException.
        goodsListDialog = new GoodsListDialog(this).builder()
                .setTitle(mainPresenterImpl.getList().get(position).t.goodsKind + "种" + mainPresenterImpl.getList().get(position).t.goodsCount + "件").setCountList((ArrayList<GoodsBean>) goodsBeanList);
        goodsListDialog.show();
    }

    @Override
    public void setUnpaidOrders(int count) {
        // The banner shows for any positive count; zero or a negative count hides it.
        if (count > 0) {
            rlUnpaidOrderView.setVisibility(View.VISIBLE);
        } else {
            rlUnpaidOrderView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件部分 end
     */

    /**
     * 关闭地图相关的连接
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep the client from being destroyed twice.
        if (mapManager != null) {
            mapManager.destroyClient();
            mapManager = null;
        }

    }


    @Override
    public void onBackPressed() {
        // Goes through the finish() override, so back without mycount opens MainActivity first.
        finish();
    }


    @Override
    public void setIsOrder(boolean isFirst) {

    }

    @Override
    public void showCollecationCashDialog(String amount) {

    }

    @Override
    public void setReturnListRedPointNum(String num) {

    }

    @Override
    public void setReturnWarnShow(String returnWarnNum) {

    }

    @Override
    public void setReturnWarnHide() {

    }

    @Override
    public void finish() {
        // Without a mycount extra MainActivity is started and then this activity finishes.
        if (mycount != null) {
            super.finish();
        } else {
            Intent intent1 = new Intent(this, MainActivity.class);
            startActivity(intent1);
            super.finish();
        }

    }
}
