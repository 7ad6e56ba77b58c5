/*
 * Shows the summary screen after either a pickup run or a delivery run, chosen by the "status"
 * intent extra. With status 0 it asks the presenter for pickup totals, which arrive in
 * setPickUpAllData, and its button starts NavPickUpingActivity for delivery. With any other status
 * it fills the texts directly from intent extras and its button just finishes. Back is blocked
 * unless status is 1, and finish is overridden so that status 1 also opens MainActivity. Both
 * branches start speech through base-class helpers.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.POrSAllCalculate;
import com.bellavan.logistics.presenter.novicenavigation.NavPOrSCompletePreImpl;
import com.bellavan.logistics.presenter.waybill.IPOrSCompleteContact;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

public class NavPickupCompleteActivity extends BaseActivity implements IPOrSCompleteContact.IPOrSCompleteView {

    @BindView(R.id.tv_pickpup_count)
    TextView tvPickpupCount;
    @BindView(R.id.tv_store_count)
    TextView tvStoreCount;
    @BindView(R.id.tv_complete)
    TextView tvcomplete;
    @BindView(R.id.btn_next)
    Button btn_next;

    @Inject
    NavPOrSCompletePreImpl presenter;

    /**
     * Set to -1 when the intent lacks the extra, and passed unchanged to the presenter.
     */
    private long transOrderId;
    /**
     * 0, which is also the default when the extra is absent, means pickup is finished; any other
     * value takes the delivery branch.
     */
    private int status;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        initTitle();
    }

    private void initTitle() {
        setContentView(R.layout.activity_nav_pickup_complete);
        setTitleBarIsShow(false);
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Attaches this view to the presenter, whose reply calls setPickUpAllData. slideUnlockInit
        // needs btn_next already bound by ButterKnife in initTitle, otherwise setOnClickListener
        // throws a NullPointerException.
        mPresenter = presenter;
        presenter.isNeedLogin(false);
        presenter.attachView(this);
        slideUnlockInit();
    }

    @Override
    protected void addOnListener() {
    }

    @Override
    protected void processData() {
        String expectedIncome = getIntent().getStringExtra("expectedIncome");
        String pointCount = getIntent().getStringExtra("pointCount");
        transOrderId = getIntent().getLongExtra("transOrderId", -1);
        status = getIntent().getIntExtra("status", 0);
        // For example, status 2 shows the delivery texts, but onBackPressed and finish test for
        // status 1, so back stays blocked and MainActivity is not opened.
        if (status == 0) {
            presenter.getPickUpAllData(transOrderId);
            initSpeak();
        } else {
            tvcomplete.setText("配送完成");
            // The string extras are shown as given; a missing extra is concatenated as the text
            // "null".
            tvPickpupCount.setText("已完成" + pointCount + "个送货点的配送");
            tvStoreCount.setText("预计收入：" + expectedIncome + "元");
            btn_next.setText("完成");
            initSendSpeak();
        }
    }

    /**
     * Starts the speech helper, then posts two runnables to the main thread with the same 10 ms
     * delay. They therefore run in posting order: first an empty text, then the two prompt strings
     * joined together.
     */
    private void initSpeak(){
        xfSpeakInit();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText("");
            }
        },10);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_5_1) + getString(R.string.nav_page_voice_5_2));
            }
        },10);
    }

    /**
     * Follows the same sequence as initSpeak, but speaks the delivery prompt strings.
     */
    private void initSendSpeak(){
        xfSpeakInit();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText("");
            }
        },10);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_15_1) + getString(R.string.nav_page_voice_15_2));
            }
        },10);
    }

    private void slideUnlockInit() {
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status 0, opens NavPickUpingActivity with status 1 and sendNum "1" and
                // closes this screen. The finish call here does not open MainActivity, because
                // status is still 0.
                if (status == 0) {
                    Intent intent = new Intent(NavPickupCompleteActivity.this, NavPickUpingActivity.class);
                    intent.putExtra("status", 1);
                    intent.putExtra("sendNum", "1");
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only status 1 may leave with back, and finish then also opens MainActivity.
        if (status == 1) {
            finish();
        } else {
            ToastUtils.showShortToast("开始送货吧，无法返回 ^_^");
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
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void setPickUpAllData(POrSAllCalculate pOrSAllCalculate) {
        tvcomplete.setText("取货完成");
        tvPickpupCount.setText("已完成" + pOrSAllCalculate.count + "个取货点的取货");
        // With a null list, the store-count text keeps its previous value. Otherwise each entry
        // adds one line of name, goods type amount and goods amount, and every line ends in a
        // newline, so the text ends with a trailing newline.
        if (pOrSAllCalculate.pickupOrderStatisticsVOList != null) {
            StringBuilder strName = new StringBuilder();
            for (POrSAllCalculate.SingleCalculate value : pOrSAllCalculate.pickupOrderStatisticsVOList) {
                strName.append(value.name + "：" + value.goodsTypeAmount + "种" + value.goodsAmount + "件" + "\n");
            }
            tvStoreCount.setText(strName.toString());
        }
        btn_next.setText("开始送货");
    }

    @Override
    public void finish() {
        // With status 1, every finish() call, whether from back or from the button, opens
        // MainActivity and then finishes this activity.
        if (status == 1) {
            startActivity(new Intent(this, MainActivity.class));
            super.finish();
        } else
            super.finish();
    }
}
