/*
 * Registers returned goods for one order, identified by orderRelId. The presenter loads the goods
 * list, which the adapter shows. Tapping a row's return button asks the presenter for tag options,
 * and the presenter answers through setTagList, which opens ReturnRegisterDialog. Confirming that
 * dialog hands the entered quantity and remark to the presenter. The bottom button, enabled only
 * when the presenter calls showBottomBtn, submits the return. On success the screen goes back to
 * SendBillTerseActivity, while the right title text reloads the goods and discards edits.
 */
package com.bellavan.logistics.view.waybill.send;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.widget.popup.PopupBottom;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.ReturnGoodsAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.waybill.IReturnGoodsContact;
import com.bellavan.logistics.presenter.waybill.ReturnGoodsPreImpl;
import com.bellavan.logistics.widget.dialog.ReturnRegisterDialog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 发起退货
 */
public class LaunchAReturnActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        IReturnGoodsContact.IReturnGoodsView, View.OnClickListener {

    /**
     * Assigned in initInjector and shared with the base class through mPresenter in findId.
     */
    @Inject
    ReturnGoodsPreImpl presenter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.btn_sure_commit)
    Button btnSureCommit;
    @BindView(R.id.ll_center_text)
    LinearLayout llCenterText;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;

    /**
     * Wraps the presenter's goods list, so adapterNotify is enough to show presenter changes.
     */
    private ReturnGoodsAdapter adapter;
    private long deliveryOrderId;
    /**
     * Used both to load the goods and to submit the return.
     */
    private long orderRelId;
    private long transOrderId;


    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }


    @Override
    protected void loadActivityLayout(Bundle bundle) {
        setContentView(R.layout.activity_launch_areturn);
        setShownTitle(getResources().getString(R.string.return_goods_title));
        setRightTextVisibility(true);
        setRightText(getResources().getString(R.string.return_goods_reset));
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    /**
     * 事件
     */
    @Override
    protected void addOnListener() {
        // Only the reset text gets a listener here; the submit button's listener is managed by
        // showBottomBtn and hideBottomBtn.
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        // A missing extra yields 0, and that 0 is passed on to the load and submit requests.
        orderRelId = getIntent().getLongExtra("orderRelId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);

        // Starts loading before the adapter exists. The adapter wraps the same list, so results
        // appear once adapterNotify runs.
        presenter.getReturnGoods(orderRelId);

        initAdapter();
    }

    private void initAdapter() {
        adapter = new ReturnGoodsAdapter(presenter.getGoodsList());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }


    /**
     * 弹出退货登记弹窗
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's return button reacts, and NoDoubleClick drops rapid repeat taps so one
        // tap makes one tag request.
        if (view.getId() == R.id.tv_btn_return) {
            if (NoDoubleClick.noDoubleClick()) {
                // The presenter answers through setTagList with the same position, which opens the
                // register dialog for that row.
                presenter.getTagList(position);
            }
        }
    }

    @Override
    public void nextTagRequest() {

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
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTagList(int position, String[] tags) {
        //设置退货list数据
        returnDialog(position, tags);
    }

    @Override
    public void showBottomBtn() {
        btnSureCommit.setOnClickListener(this);
        btnSureCommit.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void hideBottomBtn() {
        btnSureCommit.setOnClickListener(null);
        btnSureCommit.setBackgroundResource(R.drawable.shape_btn_gray);
    }

    /**
     * Runs only after the presenter reports a successful submit.
     */
    @Override
    public void setCommitSuccess() {
        //提交成功后返回送货单页面
        Intent intent = new Intent(this, SendBillTerseActivity.class);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        intent.putExtra("orderRelId", orderRelId);
        intent.putExtra("transOrderId", transOrderId);
        // CLEAR_TOP returns to the existing SendBillTerseActivity and removes the screens above
        // it, which carries the same three ids back.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ToastUtils.showShortToast("提交成功");
        finish();
    }


    /**
     * 退货登记按钮弹窗实现方法
     */
    private void returnDialog(int position, String[] tags) {
        final ReturnRegisterDialog dialog = new ReturnRegisterDialog(this);

        dialog.builder(position, tags)
                .setPositiveButton("确定", new ReturnRegisterDialog.onSelectedListenter() {
                    @Override
                    public void selectedPosition(String num, String remark) {
                        // Receives the quantity and remark as the raw strings from the dialog;
                        // parsing and checking them are left to the presenter.
                        presenter.calculateSendNum(num, remark);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();

        //设置dialog事件不能点外部取消
        dialog.setDialogOnTouchClose(false);
    }

    /**
     * 商品处理方式底部弹窗
     */
    private void bottomPopup(String[] tags) {
        PopupBottom popupBottom = new PopupBottom(this, "商品处理方式");
        popupBottom.setItemText(tags);
        popupBottom.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //提交退货数据
                presenter.reqCommitReturnData(orderRelId);
                popupBottom.dismiss();
            }
        });
        popupBottom.showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_commit:
                // Throttles repeated taps so a quick double tap does not submit the return twice.
                if (NoDoubleClick.noDoubleClick()) {
                    //提交
                    presenter.reqCommitReturnData(orderRelId);
                }
                break;
            case R.id.tv_right:
                //重置数据
                presenter.getReturnGoods(orderRelId);
                break;
        }

    }
}
