/*
 * Shows a pickup order's arrived goods as a list grouped by goods type, with one tab per type, and
 * lets the user tick, edit and change item quantities before finishing the check. The injected
 * presenter holds the goods list, the type list and the goods map; the activity sends every tap to
 * it, and the presenter calls back through the IArrivePickupView methods to redraw rows, rebuild
 * tabs, scroll the list or turn the finish button on and off. Tabs and list follow each other in
 * both directions, and the isScrolled flag decides which side leads at a given moment. processData
 * relies on findId having attached the presenter and read the order ids from the intent. A
 * successful commit opens the summary screen, and a return goes back to PickUpingActivity.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.PickUpMultiAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.presenter.waybill.ArrivedPickupPresenterImpl;
import com.bellavan.logistics.presenter.waybill.IArrivedPickupContact;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class ArrivedPickupActivity extends BaseActivity implements IArrivedPickupContact.IArrivePickupView,
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * True while the list is being dragged, flung or is settling. While it is set, tab selections
     * do not ask the presenter for a list position, and onScrolled moves the tab indicator
     * instead.
     */
    private boolean isScrolled = false;
    @BindView(R.id.rl_arrived_pickup)
    RelativeLayout rlArrivedPickup;
    @BindView(R.id.btn_finish_check)
    Button btnFinishCheck;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    /**
     * Kept in a field so recycleViewScrollPos can jump straight to an adapter position.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * When false, taps on a row body or its checkbox are ignored. Only the presenter changes it,
     * through the two adapterCheck callbacks.
     */
    private boolean speedCheckControl=true;
    private PickUpMultiAdapter mAdapter;
    /**
     * Read from the intent in findId, and 0 when the extra is missing; a transOrderId of 0 hides
     * the right-hand title text.
     */
    private long pickupOrderId;
    private long transOrderId;
    private String mergeStatus;
    private String supplierName;
    /**
     * Read in processData; -1 means no supplier was passed, and the return-goods query is then
     * skipped.
     */
    private int supplierId;
    @Inject
    ArrivedPickupPresenterImpl presenter;

    @Override
    public void initInjector() {
        // The presenter field stays null until this injection runs, and findId and processData
        // both dereference it.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        initTitle();
    }

    private void initTitle() {
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // view by id in this layout.
        setContentView(R.layout.activity_arrived_pickup);
        setBackIconVisibility(true);
        setLeftIcon(false);
        setShownTitle(getResources().getString(R.string.arrived_pickup_point_title));
        setRightTextVisibility(true);
        setRightText("按店铺核对");
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.attachView(this);
        // Missing extras give 0 for the ids and null for the two strings.
        pickupOrderId = getIntent().getLongExtra("pickupOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        mergeStatus = getIntent().getStringExtra("mergeStatus");
        supplierName = getIntent().getStringExtra("supplierName");
        // Without a transport order the right text, which is the only way into jumpToBType, is
        // hidden.
        if(transOrderId==0){
            setRightTextVisibility(false);
        }
    }

    @Override
    protected void addOnListener() {
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        supplierId = getIntent().getIntExtra("supplierId", -1);
        initAdapter();
        if (supplierId != -1) {
            // Asks the presenter whether goods for this supplier are waiting to be returned.
            presenter.getIsExitReturnInfo(supplierId);
        }
        presenter.getTypeData(transOrderId, pickupOrderId);
        // The finish button starts disabled: it has no listener and a grey background until the
        // presenter calls setShowFinishCheckBtn.
        btnFinishCheck.setOnClickListener(null);
        btnFinishCheck.setBackgroundResource(R.color.gray_c);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void updateUi() {
        // Redraws every row; no single-item change is reported to the adapter.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateTabUi(final List<GoodsType> list) {
        // Clearing the old listeners first stops them from piling up over repeated calls. The new
        // listener is added only after every tab exists, so building the tabs cannot reach it.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        //添加tab选项卡
        for (int i = 0; i < list.size(); i++) {
            // Each tab index matches the index of its type in the list, and the presenter uses
            // that index to find the list position.
            tabLayout.addTab(tabLayout.newTab().setText(list.get(i).typeName));
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only taps made while the list is idle move the list; during a user scroll the
                // tab simply follows.
                if (!isScrolled) {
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
    public void recycleViewScrollPos(int tradePosition) {
        // An offset of 0 puts the item at the top edge of the list rather than anywhere on screen.
        linearLayoutManager.scrollToPositionWithOffset(tradePosition,0);
    }

    @Override
    public void adapterCheckToBlueNotify(boolean speedCheckControl,int pos) {
        // Stores the flag that onItemChildClick checks before it lets a check tap through, then
        // redraws all rows.
        this.speedCheckControl=speedCheckControl;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void adapterCheckToEditNotify(boolean speedCheckControl,int pos) {
        this.speedCheckControl=speedCheckControl;
        mAdapter.notifyDataSetChanged();
    }
    public void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is built over the presenter's goods list, and onScrolled later compares
        // positions against that list's size.
        mAdapter = new PickUpMultiAdapter(presenter.getArrivedGoodsList());
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter.setOnItemChildClickListener(this);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // An idle state ends the user scroll, so tab taps drive the list again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止
                    isScrolled = false;
                } else {
                    //Touch Scroll---手指拖动屏幕滑动的过程中
                    //Touch Fling---手指轻轻触摸屏幕的一瞬间
                    //Set Settling---由于惯性，屏幕会自动滑行一段距离
                    isScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The tab indicator follows the list only while isScrolled is set.
                if (isScrolled) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int listLast = linearManager.findLastVisibleItemPosition();
                        int listFirst = linearManager.findFirstVisibleItemPosition();
                        Log.d("xLayout",listFirst+"=---"+listLast);
                        int position=0;
                        // Worked case with 3 types and 20 items: first visible -1 (empty list) or
                        // 0 gives tab 0; last visible 19 gives tab 2 even if the last type's first
                        // item is not yet at the top; otherwise the presenter maps the first
                        // visible position to a type index.
                        if (listFirst == -1 || listFirst == 0) {
                            position = 0;//首条目
                        } else if (listLast == presenter.getArrivedGoodsList().size() - 1) {
                            position = presenter.getGoodsTypes().size() - 1;//尾条目
                        } else {
                            position= presenter.changeTabPosition(listFirst);
                        }
                        Log.i("position", "" + position);
                        // A positionOffset of 0 places the indicator fully on that tab, and true
                        // also updates which tab's text is shown as selected.
                        tabLayout.setScrollPosition(position, 0, true);
                    }
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        switch (view.getId()) {
            // The row body and its checkbox both toggle the check, and only while
            // speedCheckControl is true. Edit and plus/minus act whatever the flag.
            case R.id.rl_content:
                if(speedCheckControl){
                    presenter.checkItem(pos);
                }
                break;
            case R.id.checkbox_select:
                if(speedCheckControl){
                    presenter.checkItem(pos);
                }
                break;
            case R.id.tv_btn_modify:
                presenter.editItem(pos);
                break;
            case R.id.iv_minus:
                presenter.goodsMinus(pos);
                break;
            case R.id.iv_plus:
                presenter.goodsPlus(pos);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the presenter's goods for the key, or null when the map has no such key.
     */
    public List<ArrivedGoods> getGoodsList(String key) {
        if (presenter.getGoodsMap().containsKey(key)) {
            return presenter.getGoodsMap().get(key);
        }
        return null;
    }

    @Override
    public void setListCheckFinish(List<ArrivedGoods> list) {
        presenter.setCheckListFinish(list);
    }

    @Override
    public void setListNoCheckFinish() {

    }

    @Override
    public void noticeReturnListDialog() {
        // Shown when the presenter reports goods to return. The positive button opens the return
        // list with type 1 and this supplier's name, and the negative button adds no action of its
        // own.
        new CommonDialog(this).builder()
                .setTitle("退货提醒").setMsg("您有退回该供应商的商品，请及时处理")
                .setNegativeButton("稍后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveTextColor(R.color.color_main)
                .setPositiveButton("立即处理", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentOfGoods = new Intent(ArrivedPickupActivity.this, ReturnOfGoodsListActivity.class);
                        intentOfGoods.putExtra("type", 1);
                        intentOfGoods.putExtra("supplierName", supplierName);
                        startActivity(intentOfGoods);
                    }
                }).show();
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
        // A load failure shows the blocking dialog in exceptionDialog, whose only button reloads
        // the data.
        exceptionDialog();
    }

    @Override
    public void returnBeforePage() {
        // The same transOrderId is passed back with status 0. finish() also ends this screen, so
        // it does not stay below PickUpingActivity.
        Intent intent = new Intent(this, PickUpingActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("status", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//TASK里已经有pickupingActivity的时候,不重新加入新的，销毁了堆根上的activity并把自身加入堆根
        startActivity(intent);
        finish();
    }

    @Override
    public void setShowFinishCheckBtn() {
        // Enabled and disabled states are only this listener and background pair, so both must
        // always change together.
        btnFinishCheck.setOnClickListener(this);
        btnFinishCheck.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void setHideFinishCheckBtn() {
        btnFinishCheck.setOnClickListener(null);
        btnFinishCheck.setBackgroundResource(R.color.gray_c);
    }

    @Override
    public void setCommitSuccess(List<String> list, Long version) {
        // Passes the ids, merge status and the version returned by the commit to the summary
        // screen. Unlike returnBeforePage, this activity is not finished here.
        Intent intent = new Intent(this, PickUpBillTerseActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("version", version);
        intent.putExtra("mergeStatus", mergeStatus);
        intent.putExtra("pickupOrderId", pickupOrderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_finish_check) {
            // The finish request is sent only when NoDoubleClick.noDoubleClick() returns true for
            // this tap.
            if(NoDoubleClick.noDoubleClick()){
                presenter.requestFinishCheck(pickupOrderId, mergeStatus);
            }
        } else if (v.getId() == R.id.tv_right) {
            // isJump stays true only if every item's amount still equals its lastAmount, meaning
            // nothing was edited here; an empty list jumps at once. If any item differs, for
            // example amount 5 against lastAmount 3, the user must confirm first.
            boolean isJump = true;
            for (ArrivedGoods arrivedGoods : presenter.getArrivedGoodsList()) {
                if (arrivedGoods.amount != arrivedGoods.lastAmount) {
                    isJump = false;
                    break;
                }
            }
            if (isJump) {
                jumpToBType();
            } else {
                new CommonDialog(this).builder()
                        .setMsg("当面页面修改数据，将不再保留")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveTextColor(R.color.color_main)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jumpToBType();
                            }
                        }).show();
            }
        }
    }

    private void jumpToBType() {
        // Opens the other check screen with the same ids and merge status; this activity stays on
        // the stack.
        Intent intent = new Intent(this, ArrivedBtypeCheckActivity.class);
        intent.putExtra("pickupOrderId", pickupOrderId);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("mergeStatus", mergeStatus);
        startActivity(intent);
    }

    public void exceptionDialog(){
        // The dialog can't be cancelled, and the back key and outside touches don't close it, so
        // the refresh button is the only way out.
        final CommonDialog dialog=new CommonDialog(this);
        dialog.builder().setTitle("温馨提示")
                .setMsg(getResources().getString(R.string.pick_up_exce_notice_text_tow))
                .setCancelable(false)
                .setPositiveButton("立即刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeats the start-up load and disables the finish button again, exactly
                        // as processData does.
                        presenter.getTypeData(transOrderId, pickupOrderId);
                        btnFinishCheck.setOnClickListener(null);
                        btnFinishCheck.setBackgroundResource(R.color.gray_c);
                    }
                }).show();
        dialog.setOnBackKeyClose(false);
        dialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }
}
