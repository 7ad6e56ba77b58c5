/*
 * Lists the goods for the pickup number in the "pickUpNum" intent extra as a RecyclerView under a
 * TabLayout of goods types. Tab taps ask the presenter for a list position, and user scrolling
 * moves the tab indicator back to the type in view. The presenter holds the goods list, type list
 * and goods map and drives the page through updateTabUi, updateUi, the adapterCheck…Notify methods
 * and the finish-button show/hide calls. Each onResume reloads the types, disables the finish
 * button and replays the voice prompts. Once enabled, the button's click sends
 * presenter.getCommit() as JSON to NavPickUpBillTerseActivity, and a load error opens a dialog
 * whose only button repeats the reload.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.PickUpMultiAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.presenter.novicenavigation.NavArrivedPickupPresenterImpl;
import com.bellavan.logistics.presenter.waybill.IArrivedPickupContact;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillTerseActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 描述:新手引导的 到达提货
 */
public class NavArrivedPickupActivity extends BaseActivity implements IArrivedPickupContact.IArrivePickupView, View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.btn_finish_check)
    Button btnFinishCheck;
    @Inject
    NavArrivedPickupPresenterImpl presenter;
    @BindView(R.id.rl_arrived_pickup)
    RelativeLayout rlArrivedPickup;

    /**
     * Read once in processData; it is the key for every getTypeData reload and is forwarded to the
     * next page.
     */
    private String pickUpNum;
    private LinearLayoutManager linearLayoutManager;
    private PickUpMultiAdapter mAdapter;

    private long transOrderId;
    private long pickupOrderId;
    private String mergeStatus;

    /**
     * True while the list is being dragged or is settling; while true, tab selections do not
     * scroll the list.
     */
    private boolean isScrolled = false;
    /**
     * Set by the presenter through the adapterCheck…Notify calls; while false, taps on a row or
     * its checkbox are ignored.
     */
    private boolean speedCheckControl = true;//快速点击控制
    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        initTitle();
    }

    private void initTitle(){
        setContentView(R.layout.activity_nav_arrived_pickup);
        setBackIconVisibility(true);
        setLeftIcon(false);
        setShownTitle(getResources().getString(R.string.arrived_pickup_point_title));
        // Binding follows setContentView so the annotated views exist when ButterKnife looks them
        // up.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.isNeedLogin(false);
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        pickUpNum = getIntent().getStringExtra("pickUpNum");
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the data is reloaded, the finish button is stripped of its listener and greyed
        // until the presenter calls setShowFinishCheckBtn again.
        presenter.getTypeData(pickUpNum);
        btnFinishCheck.setOnClickListener(null);
        btnFinishCheck.setBackgroundResource(R.color.gray_c);
        initSpeak();
    }

    /**
     * Posts four speech calls to the main looper: an empty string after 10 ms, then three prompts
     * after 500 ms each. The three 500 ms posts share one delay, so they run in posting order: 3_1
     * joined with 3_2, then 3_3, then 3_4.
     */
    private void initSpeak(){
        xfSpeakInit();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText("");
            }
        },10L);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_3_1)+getString(R.string.nav_page_voice_3_2));
            }
        },500L);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_3_3));
            }
        },500L);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_3_4));
            }
        },500L);

    }
    @Override
    public void updateUi() {
        // Redraws every row after the presenter has changed its goods list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateTabUi(List<GoodsType> typeList) {
        // Old listeners are cleared before the tabs are rebuilt, so repeated calls do not stack
        // listeners; tab i is typeList entry i.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (int i = 0; i < typeList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(typeList.get(i).typeName));
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (!isScrolled) {//当RecyclerView处于手动滚动状态时  不进行tab选项卡监听
                    // The presenter converts the tab index into a list position;
                    // recycleViewScrollPos is the view call that moves the list.
                    presenter.getRecycleViewPosition(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void recycleViewScrollPos(int pos) {
        // An offset of 0 puts the item flush with the top of the list, rather than only making it
        // visible.
        linearLayoutManager.scrollToPositionWithOffset(pos, 0);
    }
    @Override
    public void adapterCheckToBlueNotify(boolean speedCheckControl,int position) {
        // The position argument is not used here; the whole list is redrawn so the new check state
        // shows.
        this.speedCheckControl = speedCheckControl;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void adapterCheckToEditNotify(boolean speedCheckControl,int position) {
        this.speedCheckControl = speedCheckControl;
        mAdapter.notifyDataSetChanged();
    }

    public void initAdapter(){
        // Kept in a field because recycleViewScrollPos scrolls through this manager.
        linearLayoutManager = new LinearLayoutManager(this);
        mAdapter = new PickUpMultiAdapter(presenter.getArrivedGoodsList());
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter.setOnItemChildClickListener(this);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState有三个值：SCROLL_STATE_IDLE，SCROLL_STATE_DRAGGING，SCROLL_STATE_SETTLING
                //停止滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                }else{
                    //拖动或惯性滚动中
                    isScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls in the dragging or settling state move the tab; a jump from
                // scrollToPositionWithOffset does not enter those states.
                if (isScrolled) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int position = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        Log.d("xLayout",firstItemPosition+"=---"+lastItemPosition);
                        //可见区域中第一项或最后一项需要单独处理
                        if (firstItemPosition == -1 || firstItemPosition == 0) {//第一项和第二项（快速滑动的情况下）
                            position = 0;
                        } else if (lastItemPosition == (presenter.getArrivedGoodsList().size() - 1)) {//判断最后一项
                            position = presenter.getGoodsTypes().size() - 1;//直接选中tabLayout的最后一项
                        }else{//可见区域中的非第一项和非最后一项
                            position = presenter.changeTabPosition(firstItemPosition);
                        }
                        Log.i("position",""+position);
                        // Moves the indicator and highlighted text to the computed tab; an offset
                        // of 0 aligns the indicator exactly on it.
                        tabLayout.setScrollPosition(position, 0, true);
                    }
                }
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Edit, minus and plus always go to the presenter; the row body and the checkbox both
            // toggle the check and are both gated by speedCheckControl.
            case R.id.tv_btn_modify://点击编辑按钮
                presenter.editItem(position);
                break;
            case R.id.rl_content:
                if (speedCheckControl) {
                    presenter.checkItem(position);
                }
                break;
            case R.id.checkbox_select:
                if (speedCheckControl) {
                    presenter.checkItem(position);
                }
                break;
            case R.id.iv_minus:
                presenter.goodsMinus(position);
                break;
            case R.id.iv_plus:
                presenter.goodsPlus(position);
                break;
        }
    }

    /**
     * Looks the id up in the presenter's goods map and returns null when there is no entry.
     */
    public List<ArrivedGoods> getGoodsList(String goodsId) {
        if (presenter.getGoodsMap().containsKey(goodsId)) {
            return presenter.getGoodsMap().get(goodsId);
        }
        return null;
    }

    @Override
    public void setListCheckFinish(List<ArrivedGoods> arrivedGoodsList) {
        // Passes the list on to the presenter to be marked as checked.
        presenter.setCheckListFinish(arrivedGoodsList);
    }

    @Override
    public void setListNoCheckFinish() {

    }


    @Override
    public void showProgress() {
        showLoadingDialog();
    }
    public void showProgress(String msg) {
        showLoadingDialog(msg);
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
    public void errorRefreshPageData() {
        // A page-data error is handled by the blocking refresh dialog below.
        exceptionDialog();
    }

    @Override
    public void returnBeforePage() {
        // Returns to NavPickUpingActivity with transOrderId and status 0. CLEAR_TOP drops any
        // activities stacked above an existing instance, and finish closes this page as well.
        Intent intent = new Intent(NavArrivedPickupActivity.this, NavPickUpingActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("status",0);
        //清除目标Activity之上的Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void noticeReturnListDialog() {

    }

    @Override
    public void setShowFinishCheckBtn() {
        // The listener, not the background, is what enables the button; setHideFinishCheckBtn
        // removes it and restores the grey background.
        btnFinishCheck.setOnClickListener(this);
        btnFinishCheck.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void setHideFinishCheckBtn() {
        btnFinishCheck.setOnClickListener(null);
        btnFinishCheck.setBackgroundResource(R.color.gray_c);
    }

    @Override
    public void setCommitSuccess(List<String> successLabelList, Long version) {
        //验货成功，进入订单简洁页面
        Intent intent = new Intent(NavArrivedPickupActivity.this, PickUpBillTerseActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("version", version);
        intent.putExtra("mergeStatus", mergeStatus);
        intent.putExtra("pickupOrderId", pickupOrderId);
        //清除目标Activity之上的Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish_check:
                // NoDoubleClick filters out rapid repeat taps, so a double tap starts the next
                // page once.
                if (NoDoubleClick.noDoubleClick()) {
                    String commit = JSON.toJSONString(presenter.getCommit());
                    Intent intent =new Intent(NavArrivedPickupActivity.this,NavPickUpBillTerseActivity.class);
                    intent.putExtra("commit",commit);
                    intent.putExtra("pickUpNum",pickUpNum);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
        }
    }

    //异常弹窗提示
    public void exceptionDialog() {
        // Cancelling is off, the back key is disabled and outside touches do not close the dialog,
        // so the positive button is the only way out. That button repeats onResume's reload and
        // button reset, but not the voice prompts.
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.builder()
                .setTitle("温馨提示")
                .setMsg(getResources().getString(R.string.pick_up_exce_notice_text_tow))
                .setCancelable(false)
                .setPositiveButton("立即刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.getTypeData(pickUpNum);
                        btnFinishCheck.setOnClickListener(null);
                        btnFinishCheck.setBackgroundResource(R.color.gray_c);
                    }
                }).show();
        commonDialog.setOnBackKeyClose(false);
        commonDialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }
}
