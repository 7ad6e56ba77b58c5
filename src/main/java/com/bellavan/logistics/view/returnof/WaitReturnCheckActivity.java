/*
 * Return check screen that inflates its layout, binds views, shows the header icon group and reads
 * type and returnWaybillId from the intent. Both header icons send their taps to onClick, which
 * has no cases, so they have no effect. The adapter setup and the row-click handler set nothing
 * up. View binding happens in loadActivityLayout, since findId is empty.
 */
package com.bellavan.logistics.view.returnof;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;

public class WaitReturnCheckActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.btn_finish_check)
    Button btnFinishCheck;

    private long returnWaybillId;
    private int type;
    private boolean speedCheckControl = true;

    @Override
    public void initInjector() {
        // The activity is injected through the base activityComponent even though it declares no
        // @Inject fields.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_pick_up_check);
        setShownTitle("退货核对");
        ll_group_img.setVisibility(View.VISIBLE);
        // Binding right after setContentView is what fills mRecycleView and btnFinishCheck,
        // because findId binds nothing.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void addOnListener() {
        iv_group_left.setOnClickListener(this);
        iv_group_right.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        // The type defaults to 0 here, unlike the 1 that SureReturnNumActivity falls back to.
        type = getIntent().getIntExtra("type", 0);
        returnWaybillId = getIntent().getLongExtra("returnWaybillId", 0);
        initAdapter();
    }

    private void initAdapter() {
    }

    @Override
    public void onClick(View view) {
        // The header icon taps registered in addOnListener end here, and with only a default case
        // they do nothing.
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
