/*
 * Shows one store's delivery waybill: receiver, order number, payment kind, a goods list with one
 * tab per goods type, and a bottom bar that follows the return review state. findId attaches the
 * view to the injected presenter, which calls back through methods such as updateTabUi,
 * setStoresInfo, setCheckStatus and recycleViewScrollPos. Tabs and list stay in step in both
 * directions, and isScrolled tells user scrolling apart from tab taps. Buttons lead to the photo
 * commit step, a terse bill view, a customer-service call, split-car details, whole-order refusal
 * and partial return, passing on the order ids from the launching intent.
 */
package com.bellavan.logistics.view.waybill.send;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.StoresBillMultiAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.presenter.waybill.ISendBillContact;
import com.bellavan.logistics.presenter.waybill.SendBillPreImpl;
import com.bellavan.logistics.widget.dialog.SendExceptionDailog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class SendBillStoresActivity extends BaseActivity implements ISendBillContact.ISendBillView,
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.btn_sure_commit)
    TextView btnSureCommit;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_kind)
    TextView tvPayKind;
    @BindView(R.id.tv_received_info)
    TextView tvReceivedInfo;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_order_one)
    TextView tvOrderOne;
    @BindView(R.id.ll_sure_commit)
    LinearLayout llSureCommit;
    @Inject
    SendBillPreImpl presenter;
    @BindView(R.id.rl_look_other_send)
    RelativeLayout rlLookOtherSend;
    @BindView(R.id.ll_bottom_return)
    LinearLayout llBottomReturn;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.tv_other_text)
    TextView tvOtherText;
    @BindView(R.id.btn_all_refuse)
    Button btnAllRefuse;
    @BindView(R.id.btn_part_return)
    Button btnPartReturn;
    @BindView(R.id.tv_save_status)
    TextView tvSaveStatus;
    @BindView(R.id.rl_item_return_status)
    RelativeLayout rlItemReturnStatus;
    private boolean isRightPop = true;

    private StoresBillMultiAdapter mAdapter;

    /**
     * Order ids read from the launching intent, 0 when an extra is missing, and handed on to the
     * screens this page opens.
     */
    private long deliveryOrderId, transOrderId, orderRelId;
    /**
     * True while the list is dragged or settling. In that state list movement drives the tab, and
     * tab selection asks the presenter for no jump.
     */
    private boolean isScrolled = false;
    private boolean speedCheckControl = true;

    /**
     * Gates the commit button. After hideBottomBtnNext it is false, and a tap only shows a toast
     * asking for whole-order refusal with a reason.
     */
    private boolean isCommit = true;

    private LinearLayoutManager linearLayoutManager;


    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_bill_stores);
        setShownTitle(getResources().getString(R.string.send_point_bill_title));
        setRightImage(R.drawable.ic_switch, getResources().getString(R.string.scan_sign_switch_text));
        setRightTowImage(R.drawable.ic_custom_service, getResources().getString(R.string.scan_sign_service_text));
        setTitleTextColor(R.color.black_text);
        // Binding must follow setContentView, since the @BindView fields are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
        setBackTextVisible(false);
    }

    @Override
    protected void findId() {
        // Sharing the presenter with the base class and attaching this view lets the presenter's
        // callbacks reach this activity.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // Title-bar buttons: ll_right_tow opens the customer-service call dialog and ll_right_one
        // switches to the terse bill view.
        ll_right_tow.setOnClickListener(this);
        ll_right_one.setOnClickListener(this);
        btnSureCommit.setOnClickListener(this);
        rlLookOtherSend.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);

        // When the presenter answers through setStoresInfo, the adapter is built again there. The
        // adapter built here wraps whatever goods list the presenter holds at this moment.
        presenter.getBillStoresData(orderRelId);
        initAdapter();

    }


    @Override
    public void initTable(List<ArrivedGoods> goodsList) {

    }

    /**
     * 按商品类别生成标签页
     *
     * @param typeGoods
     */
    @Override
    public void updateTabUi(final List<GoodsType> typeGoods) {
        // Tabs are rebuilt in list order, so tab index i stands for typeGoods.get(i). An empty
        // list leaves no tabs.
        tabLayout.removeAllTabs();
        for (int i = 0; i < typeGoods.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(typeGoods.get(i).typeName));
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Only a selection made while the list is idle asks the presenter for the matching
                // list position. During a user scroll the tab follows the list instead, so no jump
                // back is requested.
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
    public void quitBillDialog() {

    }

    @Override
    public void hideBottomBtnNext() {
        isCommit = false;
    }

    @Override
    public void showBottomBtnNext() {
        isCommit = true;
    }

    @Override
    public void setTableInfo(List<ArrivedGoods> goodsList, BillTerseBean billTerseBean) {

    }

    @Override
    public void adapterNotify() {

    }


    /**
     * Each call creates a new layout manager and adapter over presenter.getGoodsList(), so the
     * list shown is the one held at that moment. It also attaches the scroll listener that moves
     * the tab.
     */
    public void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(SendBillStoresActivity.this);
        mAdapter = new StoresBillMultiAdapter(presenter.getGoodsList());
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter.setOnItemChildClickListener(this);
        //  监听recycle view 的滑动，tab随之控制位置
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as scrolling; only the idle state clears the
                // flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                } else {
                    isScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The tab moves only while the list is in a non-idle state.
                if (isScrolled) {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int pos = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                        Log.d("xLayout", firstVisibleItemPosition + "=---" + lastVisibleItemPosition);
                        // -1 means no row is laid out, and with the first row at the top the first
                        // tab is chosen. This check runs first, so a short list showing both its
                        // first and last rows stays on tab 0.
                        if (firstVisibleItemPosition == -1 || firstVisibleItemPosition == 0) {
                            pos = 0;
                        } else if (lastVisibleItemPosition == presenter.getGoodsList().size() - 1) {
                            pos = presenter.getGoodsTypes().size() - 1;
                        } else {
                            // Otherwise the presenter maps the top visible row to the tab index of
                            // its type.
                            pos = presenter.changeTabPosition(firstVisibleItemPosition);
                        }
                        Log.i("position", "" + pos);
                        // Offset 0 places the indicator squarely on the tab, and true also updates
                        // which tab's text shows as selected.
                        tabLayout.setScrollPosition(pos, 0, true);
                    }

                }
            }
        });
    }


    /**
     * 分配得到的商品列表
     *
     * @param typeName 商品类型名
     */
    public List<ArrivedGoods> getGoodsList(String typeName) {
        // Null when the presenter's map holds no entry for typeName.
        return presenter.getGoodsMap().containsKey(typeName) ? presenter.getGoodsMap().get(typeName) : null;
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
    public void setStoresInfo(BillStoresBean storesBean) {
        // Store name, receiver name and phone are joined by single spaces.
        String receiverName = storesBean.name + " " + storesBean.receiverName + " " + storesBean.receiverPhone;
        tvReceivedInfo.setText(receiverName);
        tvOrderNum.setText(storesBean.displayOrderNo + "");
        // Only the value 50 shows cash on delivery; any other value shows online payment.
        tvPayKind.setText(storesBean.isWaitingPay == 50 ? "货到付款" : "在线支付");
        initAdapter();
        // The split-car entry is visible and clickable only when hasSplitCar is set. Otherwise its
        // listener is removed as well, so a hidden row cannot react.
        if (storesBean.hasSplitCar) {
            rlLookOtherSend.setVisibility(View.VISIBLE);
            rlLookOtherSend.setOnClickListener(this);
        } else {
            rlLookOtherSend.setVisibility(View.GONE);
            rlLookOtherSend.setOnClickListener(null);
        }
        // The bottom bar and the commit button then follow the return state.
        setCheckStatus(storesBean.returnState);
    }

    private void intentArrivedSendPage() {
        Intent intent = new Intent(SendBillStoresActivity.this, ArrivedSendActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing removes this page, so going back from the arrived-send screen does not return
        // here. CLEAR_TOP also drops any screens stacked above an existing instance of that
        // screen.
        finish();

    }

    @Override
    public void setUserSkipPaySuccess() {
        intentArrivedSendPage();
    }


    public void callPhoneDialog() {
        // The number is read from shared preferences under "phone" each time the dialog opens.
        final String phone = SharePrefUtil.getString(this, "phone");
        new CommonDialog(this).builder().setTitle("联系客服").setMsg("官方客服：" + phone).setPositiveButton("确定联系", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phone));
                // Without CALL_PHONE the permission is requested with request code 1 and this tap
                // places no call, so the user must tap again once it is granted.
                if (ActivityCompat.checkSelfPermission(SendBillStoresActivity.this, android.Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SendBillStoresActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(intent);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure_commit:
                if (isCommit) {
                    // NoDoubleClick filters out a quick second tap, so the photo step opens only
                    // once.
                    if (NoDoubleClick.noDoubleClick()) {
                        Intent takePictureIntent = new Intent(SendBillStoresActivity.this, SendTakePictureActivity.class);
                        takePictureIntent.putExtra("deliveryOrderId", deliveryOrderId);
                        takePictureIntent.putExtra("transOrderId", transOrderId);
                        takePictureIntent.putExtra("orderRelId", orderRelId);
                        takePictureIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(takePictureIntent);
                    }
                } else {
                    ToastUtils.showLongToast("请选择【整单拒收】并备注拒收原因");
                }
                break;
            case R.id.ll_right_one:
                // 向界面传递数据
                Intent intent = new Intent(SendBillStoresActivity.this, SendBillTerseActivity.class);
                intent.putExtra("deliveryOrderId", deliveryOrderId);
                intent.putExtra("orderRelId", orderRelId);
                intent.putExtra("transOrderId", transOrderId);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.ll_right_tow:
                callPhoneDialog();

                break;
            case R.id.rl_look_other_send:
                Intent intentStaff = new Intent(SendBillStoresActivity.this,
                        PartCarDetailActivity.class);
                intentStaff.putExtra("transOrderId", transOrderId);
                // fatherOrderNo is added only once the presenter holds store data; before that the
                // screen gets transOrderId alone.
                if (presenter.getStoresBean() != null) {
                    intentStaff.putExtra("fatherOrderNo", presenter.getStoresBean().orderNo);
                }
                startActivity(intentStaff);

                break;
            default:
                break;


        }

    }

    @OnClick({R.id.btn_all_refuse, R.id.btn_part_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_refuse:
                exceptionDialog();
                break;
            case R.id.btn_part_return:
                Intent intent = new Intent(SendBillStoresActivity.this, LaunchAReturnActivity.class);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("orderRelId", orderRelId);
                intent.putExtra("transOrderId", transOrderId);
                intent.putExtra("deliveryOrderId", deliveryOrderId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setExceptionUpSuccess(int model) {
        // Model 0 opens the return screen with orderRelId and deliveryOrderId and leaves this page
        // open. Any other model goes to the arrived-send page and finishes this one.
        if (model == 0) {
            Intent intent = new Intent(SendBillStoresActivity.this, LaunchAReturnActivity.class);
            intent.putExtra("orderRelId", orderRelId);
            intent.putExtra("deliveryOrderId", deliveryOrderId);
            startActivity(intent);
        } else {
            intentArrivedSendPage();
        }


    }

    @Override
    public void setCheckStatus(int status) {
        // Status 0 hides the return bar and enables commit. 10 shows "under customer-service
        // review", greys the commit button and removes its listener, so taps do nothing. 20 shows
        // "approved" and enables commit again. Any other value leaves the previous state.
        switch (status) {
            case 0:
                llBottomReturn.setVisibility(View.GONE);
                btnSureCommit.setBackgroundResource(R.drawable.selector_btn_blue_item);
                btnSureCommit.setOnClickListener(this);
                break;
            case 10:
                llBottomReturn.setVisibility(View.VISIBLE);
                tvCheckStatus.setText("客服审核中");
                tvCheckStatus.setTextColor(getResources().getColor(R.color.color_main_yellow_pri));
                btnSureCommit.setBackgroundResource(R.drawable.shape_btn_gray);
                btnSureCommit.setOnClickListener(null);
                break;
            case 20:
                llBottomReturn.setVisibility(View.VISIBLE);
                tvCheckStatus.setText("审核通过");
                tvCheckStatus.setTextColor(getResources().getColor(R.color.color_main));
                btnSureCommit.setBackgroundResource(R.drawable.selector_btn_blue_item);
                btnSureCommit.setOnClickListener(this);
                break;
        }

    }

    @Override
    public void recycleViewScrollPos(int pos) {
        // Offset 0 puts the row at the top of the list, and the list jumps there without
        // animation.
        linearLayoutManager.scrollToPositionWithOffset(pos, 0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void exceptionDialog() {


        new SendExceptionDailog(this).builder()
                .setTitle("整单拒收").setPosBtnColor(R.color.color_main)
                .setPositiveButton("确定", new SendExceptionDailog.onSelectedListenter() {
                    @Override
                    public void selectedPosition(String selected) {
                        // The reason the user chose goes to the presenter together with
                        // orderRelId.
                        presenter.getExceptionUpReason(1, orderRelId, selected);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();

    }
}
