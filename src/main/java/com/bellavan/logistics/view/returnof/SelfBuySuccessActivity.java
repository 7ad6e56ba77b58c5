/*
 * Shows a confirmation layout with an empty title, and its one bound view, mTvOk, leads back to
 * ReturnOfGoodsListActivity. The ok tap and the back key both start that list with
 * FLAG_ACTIVITY_CLEAR_TOP and then end this screen. The ok tap calls finish directly, while back
 * relies on the default back handling.
 */
package com.bellavan.logistics.view.returnof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;

public class SelfBuySuccessActivity extends BaseActivity {
    @BindView(R.id.ok)
    TextView mTvOk;

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_buy_success);
        setShownTitle("");
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SelfBuySuccessActivity.this,ReturnOfGoodsListActivity.class);
                // CLEAR_TOP reuses a ReturnOfGoodsListActivity already in the task and removes
                // every screen above it, so the return flow does not stay on the back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SelfBuySuccessActivity.this.startActivity(i);
                SelfBuySuccessActivity.this.finish();
            }
        });
    }

    @Override
    protected void processData() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this,ReturnOfGoodsListActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(i);
        // The list is started before the default handling finishes this activity, so back lands on
        // the list rather than on whatever screen opened this one.
        super.onBackPressed();
    }

    @Override
    public void initInjector() {

    }
}
