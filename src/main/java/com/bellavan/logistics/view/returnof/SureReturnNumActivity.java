/*
 * Drives the return check for one returnWaybillId through the injected SureReturnNumPreImpl.
 * findId attaches this activity as the presenter's view. processData then reads the intent extras,
 * builds the adapter over the presenter's goods list and requests that list. Row taps go to
 * presenter actions, and the presenter answers through the view methods: list refreshes, enabling
 * or disabling the commit button, the QR dialog and the status result. The commit button opens
 * PickUpScanActivity with the commit list as JSON. The right header icon starts an exception path
 * that depends on the driver type, which is cached in SharePrefUtil or fetched from the presenter.
 */
package com.bellavan.logistics.view.returnof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.bean.DialogChangeDistanceBean;
import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.ReturnSureNumListAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.returnofgoods.QrReturnBean;
import com.bellavan.logistics.bean.returnofgoods.RefreshReturnOrderState;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.returngoods.ISureReturnNumContact;
import com.bellavan.logistics.presenter.returngoods.SureReturnNumPreImpl;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity;
import com.bellavan.logistics.widget.dialog.ExceptionDailog;
import com.bellavan.logistics.widget.dialog.PickUpQRDialog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SureReturnNumActivity extends BaseActivity implements View.OnClickListener,
        ISureReturnNumContact.ISureReturnNumView,
        BaseQuickAdapter.OnItemChildClickListener {
    @Inject
    SureReturnNumPreImpl presenter;

    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.btn_commit_check)
    Button btnCommitCheck;

    /**
     * Built on the first showLineQRDialog call and reused afterwards. setRefreshState dismisses it
     * when the supplier reports goods still left.
     */
    private PickUpQRDialog linePayQrDialog;
    private ReturnSureNumListAdapter adapter;
    /**
     * When false, checkbox and row taps are ignored. The presenter switches it through
     * adapterCheckToBlueNotify and adapterCheckToEditNotify.
     */
    private boolean speedCheckControl = true;
    /**
     * Taken from the intent, defaulting to 0. It is sent with every presenter request and
     * forwarded to every screen this one opens.
     */
    private long returnWaybillId;
    private int type;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sure_return_num);
        setShownTitle("退货核对");
        setRightGroupImg(true);
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
        // The presenter is handed to BaseActivity and attached here, before processData calls
        // getReturnNum, so its results have a view to report to.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // The commit button gets no listener here; setListCheckFinish attaches it once the
        // presenter reports the list as checked.
        iv_group_left.setOnClickListener(this);
        iv_group_right.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        returnWaybillId = getIntent().getLongExtra("returnWaybillId", 0);
        // The default type is 1 when the caller passes none. It is only forwarded, never read
        // here.
        type = getIntent().getIntExtra("type", 1);
        initAdapter();
        presenter.getReturnNum(returnWaybillId);
    }

    private void initAdapter() {
        // The adapter wraps the presenter's own list, so presenter edits appear once adapterNotify
        // redraws it.
        adapter = new ReturnSureNumListAdapter(presenter.getGoodsBeanList(), true);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each child id maps to one presenter action on the row at position. The checkbox and the
        // whole row both toggle checking, but only while speedCheckControl is true.
        switch (view.getId()) {
            case R.id.iv_minus:
                presenter.goodsMinus(position);
                break;
            case R.id.iv_plus:
                presenter.goodsPlus(position);
                break;
            case R.id.checkbox_select:
                if (speedCheckControl) {
                    presenter.checkItem(position);
                }
                break;
            case R.id.rl_content:
                if (speedCheckControl) {
                    presenter.checkItem(position);
                }
                break;
            case R.id.tv_btn_modify:
                presenter.editItem(position);
                break;
        }
    }

    @Override
    public void showLineQRDialog(QrReturnBean data) {
        // Copies the confirm URL, phone and driver name from the server result into the dialog's
        // data, with photo taking switched off.
        QrDataBean dataBean = new QrDataBean();
        dataBean.url = data.confirmUrl;
        dataBean.takePhotoSwitch = 0;
        dataBean.phone = data.phone;
        dataBean.sender = data.driverName;
        // Listeners are wired only when the dialog is first built; later calls just swap in new
        // data and show it again. The listeners read the returnWaybillId field, so they keep using
        // the current id.
        if (null == linePayQrDialog) {
            linePayQrDialog = new PickUpQRDialog(this);
            linePayQrDialog.builder(13)
                    .setData(dataBean)
                    .setRefreshStateListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.refreshReturnGoodsState(returnWaybillId);
                        }
                    })
                    .setDialogOnTouchClose(false)
                    .setBackClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.getReturnNum(returnWaybillId);
                            // Closing the dialog reloads the list and disables commit, so the user
                            // must finish checking again before submitting.
                            setListNoCheckFinish();
                        }
                    })
                    .show();
        } else {
            linePayQrDialog.setData(dataBean);
            linePayQrDialog.show();
        }
    }

    @Override
    public void setCommitExceptionSuccess() {
        Intent i = new Intent(this,ReturnOfGoodsListActivity.class);
        // CLEAR_TOP returns to an existing list screen and drops this one with it, when the list
        // is lower in the task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(i);
    }

    @Override
    public void setRefreshState(RefreshReturnOrderState state) {
        // The status comes from the refresh request. 10 only warns that the supplier has not
        // confirmed yet, and 20 ends this screen with an exception message. 30 and 40 branch on
        // isSurplusGoods, and any other value does nothing.
        switch (state.returnStatus) {
            case 10:
                showMsg("供应商还未确认");
                break;
            case 20:
                finish();
                showMsg("退货异常");
                break;
            case 30:
            case 40:
                // Values 0 and 1 both open ReturnFinishActivity, passing the value as "state".
                // Value 2 keeps this screen, closes the QR dialog and reloads the list for the
                // goods still to return.
                if (state.isSurplusGoods == 0) {
                    Intent intent = new Intent(this, ReturnFinishActivity.class);
                    intent.putExtra("state",state.isSurplusGoods);
                    intent.putExtra("returnWaybillId",state.returnWaybillId);
                    startActivity(intent);
                    finish();
                    showMsg("供应商扫码确认成功");
                } else if (state.isSurplusGoods == 1) {
                    Intent intent = new Intent(this, ReturnFinishActivity.class);
                    intent.putExtra("state",state.isSurplusGoods);
                    intent.putExtra("returnWaybillId",state.returnWaybillId);
                    startActivity(intent);
                    finish();
                    showMsg("供应商扫码确认成功");
                } else if (state.isSurplusGoods == 2) {
                    linePayQrDialog.dismissDialog();
                    presenter.getReturnNum(returnWaybillId);
                    showMsg("供应商扫码确认成功,还有货未退完请继续操作");
                }
                break;
        }
    }

    @Override
    public void getDiverOk(DriverInfo driverInfo) {
        // The driver type is cached so later right-icon taps skip the fetch and go straight to
        // isCanBuy.
        SharePrefUtil.putInt(this,"driver_type",driverInfo.driverType);
        isCanBuy(driverInfo.driverType);

    }

    private void isCanBuy(int driverType){
        // Driver types 1 and 50 get the two-option exception dialog. Every other type goes
        // straight to the cannot-return confirmation.
        if(driverType == 1 || driverType == 50 ){
            exceptionDialog();
            return;
        }
        dialogNoReturn();
    }
    /**
     * 异常选择弹框
     */
    private void exceptionDialog() {
        // Two options are built: "自己购买" (buy it yourself) at position 0 and "当前供应商无法退货" (current
        // supplier cannot take the return) at position 1.
        List<DialogChangeDistanceBean> countList = new ArrayList<>();
        DialogChangeDistanceBean distanceBean = new DialogChangeDistanceBean();
        distanceBean.selectState = "1";
        distanceBean.storeName = "自己购买";
        distanceBean.id =1;
        countList.add(distanceBean);
        DialogChangeDistanceBean distanceBean1 = new DialogChangeDistanceBean();
        distanceBean1.selectState = "2";
        distanceBean1.storeName = "当前供应商无法退货";
        distanceBean1.id =2;
        countList.add(distanceBean1);
        new ExceptionDailog(this, 111)
                .builder()
                .setCountList(countList)
                .setTitle("退回异常")
                .setPosBtnColor(R.color.color_main)
                .setPositiveButton("确定", new ExceptionDailog.onSelectedListenter() {
                    @Override
                    public void selectedPosition(int position, String storeIdList) {
                        // Position 0 opens SelfBuyGoodsActivity for this waybill. Any other
                        // position falls through to the cannot-return confirmation.
                        if(position == 0){
                            Intent intent = new Intent(SureReturnNumActivity.this, SelfBuyGoodsActivity.class);
                            intent.putExtra("returnWaybillId", returnWaybillId);
                            SureReturnNumActivity.this.startActivity(intent);
                        }else{
                            dialogNoReturn();
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }


    private void dialogNoReturn(){
        new CommonDialog(this)
                .builder()
                .setMsg("将无法退货情况告知平台，需等待平台处理，若有疑问请联系服务主管")
                .setPositiveTextColor(R.color.color_main)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the positive button reports the no-supplier case to the presenter;
                        // cancel just closes the dialog.
                        presenter.getNoSupplierTakeup(returnWaybillId);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit_check:
                Intent i = new Intent(this, PickUpScanActivity.class);
                i.putExtra("returnWaybillId", returnWaybillId);
                i.putExtra("type", type);
                // The commit list crosses the intent as a fastjson string, so PickUpScanActivity
                // must parse it back.
                i.putExtra("commitList", JSON.toJSONString(presenter.getQrCommit()));
                startActivity(i);
                break;
            case R.id.iv_group_left:
                Intent intent = new Intent(this, ReturnNaviActivity.class);
                intent.putExtra("returnWaybillId", returnWaybillId);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.iv_group_right:
                // This local type shadows the field. A stored 0, which is also the default when
                // nothing is cached, triggers getDriveType, whose answer comes back through
                // getDiverOk.
                int type = SharePrefUtil.getInt(this, "driver_type", 0);
                    if(type ==0){
                        presenter.getDriveType();
                        return ;
                    }
                    isCanBuy(type);
                break;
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
    public void adapterNotify() {
        // The null check covers a callback that arrives before initAdapter has created the
        // adapter.
        if (null != adapter) adapter.notifyDataSetChanged();
    }

    @Override
    public void adapterCheckToBlueNotify(boolean isEnableClick) {
        // The flag is updated before redrawing, so the redrawn rows and the row-click gate agree.
        speedCheckControl = isEnableClick;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void adapterCheckToEditNotify(boolean isEnableClick) {
        speedCheckControl = isEnableClick;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListCheckFinish(List<ReturnOfGoodsBean> list) {
        // Enabling means registering this activity as the listener, which routes taps to the
        // btn_commit_check case in onClick.
        btnCommitCheck.setOnClickListener(this);
        btnCommitCheck.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void setListNoCheckFinish() {
        // Removing the listener makes commit taps do nothing until setListCheckFinish runs again.
        btnCommitCheck.setOnClickListener(null);
        btnCommitCheck.setBackgroundResource(R.color.color_main_commit_hint);
    }
}
