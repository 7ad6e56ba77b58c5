/*
 * Shows a titled pay-result screen with a back icon and nothing else; the view-lookup, data and
 * listener hooks from BaseActivity are left empty.
 */
package com.bellavan.logistics.view.person;

import android.os.Bundle;

import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;

public class PayResultActivity extends BaseActivity {

    @Override
    public void initInjector() {
        // Dependencies come from the shared activityComponent.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_result);
        setBackIconVisibility(true);
        setShownTitle(getResources().getString(R.string.pay_result_title));
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void processData() {

    }

    @Override
    protected void addOnListener() {

    }
}
