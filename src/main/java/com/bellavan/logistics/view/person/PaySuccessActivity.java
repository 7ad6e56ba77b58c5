/*
 * Shows the pay-success screen and closes it when tvKnow is tapped. addOnListener uses tvKnow,
 * which ButterKnife binds in loadActivityLayout, so it relies on that binding having already run.
 */
package com.bellavan.logistics.view.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_know)
    TextView tvKnow;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_success);
        setShownTitle(R.string.pay_success_text);
        // Called after setContentView so the bound views already exist in the activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void processData() {

    }

    @Override
    protected void addOnListener() {
        tvKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tvKnow registers this listener, so any click reaching it closes the screen.
        finish();
    }
}
