/*
 * Shows the screen after a return, with one of two bottom layouts chosen by the "state" intent
 * extra. processData reads state and returnWaybillId from the intent. With state 0 it shows a
 * single next button, whose listener goes back to ReturnOfGoodsListActivity. Any other state shows
 * a layout whose two buttons lead either back to the list or to SureReturnNumActivity, which
 * receives the waybill id. processData uses views bound by ButterKnife in findId, so it needs
 * findId to have run first.
 */
package com.bellavan.logistics.view.returnof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;

/**
 * 还货完成页面
 */
public class ReturnFinishActivity extends BaseActivity {
    @BindView(R.id.btn_wait_for)
    Button btnWaitFor;
    @BindView(R.id.btn_continue_return)
    Button btnContinueReturn;
    @BindView(R.id.ll_bottom_continue)
    LinearLayout llBottomContinue;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Read from the intent, defaulting to 0 when absent; it is used only when forwarding to
     * SureReturnNumActivity.
     */
    private long returnWaybillId;
    private int state;//state == 0 确认按钮   其它  继续还货


    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_finish);
        setShownTitle(R.string.return_finish_title);
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        // A missing "state" extra reads as 0, so a caller that omits it gets the single next
        // button.
        state = getIntent().getIntExtra("state", 0);
        returnWaybillId = getIntent().getLongExtra("returnWaybillId", 0);
        if (state == 0) {
            llBottomContinue.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            // btnNext's listener is attached only in this branch; in the other branch the button
            // is hidden and this class gives it no listener.
            slideUnlockInit();
        } else {
            llBottomContinue.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        }
    }

    private void slideUnlockInit() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnNext is not bound through @OnClick, so it does not get the binding's
                // debouncing listener; NoDoubleClick is the only guard against repeated taps here.
                if (NoDoubleClick.noDoubleClick()) {
                    Intent intent = new Intent(ReturnFinishActivity.this, ReturnOfGoodsListActivity.class);
                    // CLEAR_TOP removes any activities above an existing list activity in the
                    // task, and finish() also drops this screen, so Back does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.btn_wait_for, R.id.btn_continue_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wait_for:
                Intent intentWait = new Intent(ReturnFinishActivity.this, ReturnOfGoodsListActivity.class);
                intentWait.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentWait);
                finish();
                break;
            case R.id.btn_continue_return:
                // Continuing passes the stored waybill id on, which is 0 if the intent never
                // carried one.
                Intent intent = new Intent(ReturnFinishActivity.this, SureReturnNumActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("returnWaybillId", returnWaybillId);
                startActivity(intent);
                finish();
                break;
        }
    }
}
