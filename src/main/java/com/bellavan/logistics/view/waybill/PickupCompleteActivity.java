/*
 * Shows the end-of-run summary after a pickup round, a merged pickup or a delivery, and decides
 * where the single button leads. processData reads the Intent extras and picks one of three views.
 * These are a merged summary parsed from JSON, a pickup summary the presenter fetches for
 * transOrderId and delivers to setPickUpAllData, or a delivery summary built from the given
 * strings. status then steers onClick: 1 reopens PickUpingActivity for the same order, any other
 * value returns to MainActivity, and both finish this screen. Back is blocked with a toast.
 */
package com.bellavan.logistics.view.waybill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.mergepickup.MergePickUpFinish;
import com.bellavan.logistics.bean.pickup.POrSAllCalculate;
import com.bellavan.logistics.presenter.waybill.IPOrSCompleteContact;
import com.bellavan.logistics.presenter.waybill.POrSCompletePreImpl;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

public class PickupCompleteActivity extends BaseActivity implements IPOrSCompleteContact.IPOrSCompleteView, View.OnClickListener {

    @BindView(R.id.tv_pickpup_count)
    TextView tvPickpupCount;
    @BindView(R.id.tv_store_count)
    TextView tvStoreCount;
    @BindView(R.id.tv_complete)
    TextView tvcomplete;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Defaults to -1 when the Intent has no "transOrderId"; it is passed both to the presenter
     * request and to PickUpingActivity.
     */
    private long transOrderId;
    private String mergeFinishData;
    private String mergeStatus;
    /**
     * Read from "status" with default -1 and forced to 1 for a merged pickup; only the value 1
     * makes onClick go back to picking up.
     */
    private int status;

    @Inject
    POrSCompletePreImpl presenter;
    @Override
    public void initInjector() {
        // Fills the @Inject presenter field; findId dereferences it, so this must run first.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        initTitle();
    }

    private void initTitle() {
        setContentView(R.layout.activity_pickup_complete);
        setTitleBarIsShow(false);
        ButterKnife.bind(this);
    }
    @Override
    protected void addOnListener() {
    }
    @Override
    protected void findId() {
        mPresenter = presenter;
        // Attaching this view lets the presenter call back showProgress, hideProgress, showMsg and
        // setPickUpAllData.
        presenter.attachView(this);
        slideUnlockInit();
    }
    @Override
    protected void processData() {
        String expectedIncome = getIntent().getStringExtra("expectedIncome");
        String pointCount = getIntent().getStringExtra("pointCount");
        transOrderId = getIntent().getLongExtra("transOrderId", -1);
        mergeFinishData = getIntent().getStringExtra("mergeFinishData");
        mergeStatus = getIntent().getStringExtra("mergeStatus");
        status = getIntent().getIntExtra("status", -1);

        // A non-null mergeStatus wins over the "status" extra: status 2 with mergeStatus set still
        // becomes 1, so the button leads to PickUpingActivity.
        if (mergeStatus != null) {
            status = 1;
            setMergeFinishView(mergeFinishData);
            btnNext.setOnClickListener(this);
        } else {
            if (status == 1) {
                // Single pickup: the button works at once, so a failed totals request cannot
                // leave the user stuck here.
                btnNext.setOnClickListener(this);
                // The totals come back through setPickUpAllData; until then the text views keep
                // whatever the layout gave them.
                presenter.getPickUpAllData(transOrderId);
            } else {
                // Any status other than 1, including the default -1, counts as a finished
                // delivery; a missing pointCount or expectedIncome extra is concatenated as
                // "null".
                btnNext.setOnClickListener(this);
                tvcomplete.setText("配送完成");
                tvPickpupCount.setText("已完成" + pointCount + "个送货点的配送");
                tvStoreCount.setText("预计收入：" + expectedIncome + "元");
                btnNext.setText("完成");
            }
        }

    }

    private void setMergeFinishView(String mergeFinishData) {
        // If the JSON yields null, nothing on screen changes; if only the statistics list is null,
        // the store-count text is left as it was.
        MergePickUpFinish finish = JSON.parseObject(mergeFinishData, MergePickUpFinish.class);
        if (finish != null) {
            tvcomplete.setText("取货完成");
            tvPickpupCount.setText("已完成" + finish.count + "个取货点的取货");
            StringBuilder stringBuilder;
            if (finish.pickupOrderStatisticsVOList != null) {
                stringBuilder = new StringBuilder();
                for (MergePickUpFinish.SingleCalculate pickupOrderStatisticsVO : finish.pickupOrderStatisticsVOList) {
                    // One line per store: name A with goodsTypeAmount 3 and goodsAmount 10 gives
                    // "A：3种10件" followed by a newline.
                    stringBuilder.append(pickupOrderStatisticsVO.name + "：" + pickupOrderStatisticsVO.goodsTypeAmount + "种" + pickupOrderStatisticsVO.goodsAmount + "件\n");
                }
                tvStoreCount.setText(stringBuilder.toString());
            }
            btnNext.setText("开始送货");
        }
    }

    // 数据就绪前按钮点击不做处理
    private void slideUnlockInit() {
        // A view keeps only the last listener set, so this no-op is replaced wherever processData
        // or setPickUpAllData calls setOnClickListener(this).
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the back key never leaves this screen.
        ToastUtils.showShortToast("开始送货吧，无法返回 ^_^");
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
    public void setPickUpAllData(POrSAllCalculate pickUpAllCalculate) {
        // The working handler is set again once the totals have arrived.
        btnNext.setOnClickListener(this);
        tvcomplete.setText("取货完成");
        tvPickpupCount.setText("已完成" + pickUpAllCalculate.count + "个取货点的取货");
        StringBuilder stringBuilder;
        if (pickUpAllCalculate.pickupOrderStatisticsVOList != null) {
             stringBuilder = new StringBuilder();
            for (POrSAllCalculate.SingleCalculate pickupOrderStatisticsVO : pickUpAllCalculate.pickupOrderStatisticsVOList) {
                stringBuilder.append(pickupOrderStatisticsVO.name + "：" + pickupOrderStatisticsVO.goodsTypeAmount + "种" + pickupOrderStatisticsVO.goodsAmount + "件\n");
            }
            tvStoreCount.setText(stringBuilder.toString());
        }
        btnNext.setText("开始送货");
    }

    @Override
    public void onClick(View v) {
        // finish runs only inside this guard, so a rejected click leaves the screen open.
        if (NoDoubleClick.noDoubleClick()) {
            if (status == 1) {
                Intent intent = new Intent(this, PickUpingActivity.class);
                // If a PickUpingActivity is already in the task, the activities above it are
                // closed and that instance receives this Intent carrying the same transOrderId.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("transOrderId", transOrderId);
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        }
    }
}
