/*
 * Lets the user choose goods to return for one order. processData reads the order ids from the
 * intent, builds an adapter over the presenter's goods list and requests goods by orderRelId.
 * Tapping an item's return button fetches a tag list and shows a ReturnRegisterDialog, whose
 * choice goes to calculateSendNum. The presenter then enables or disables the submit button
 * through showBottomBtn and hideBottomBtn. Submitting serialises the goods list to JSON and hands
 * it to NavSendBillTerseActivity, while the title bar's right text resets all counts.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.widget.popup.PopupBottom;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.ReturnGoodsAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.novicenavigation.NavReturnGoodsPreImpl;
import com.bellavan.logistics.presenter.waybill.IReturnGoodsContact;
import com.bellavan.logistics.widget.dialog.ReturnRegisterDialog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 发起退货
 */

public class NavLaunchAReturnActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IReturnGoodsContact.IReturnGoodsView, View.OnClickListener {

    @Inject
    NavReturnGoodsPreImpl presenter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.btn_sure_commit)
    Button btnSureCommit;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.ll_center_text)
    LinearLayout llCenterText;
    private ReturnGoodsAdapter adapter;
    /**
     * Key for every goods request, both the first one and the reload in nextTagRequest; 0 when the
     * extra is missing.
     */
    private long orderRelId;
    private String sendNum;
    private long transOrderId;
    /**
     * Like transOrderId, it is only forwarded to NavSendBillTerseActivity by setCommitSuccess; 0
     * when the extra is missing.
     */
    private long deliveryOrderId;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nav_launch_areturn);
        setShownTitle(getResources().getString(R.string.return_goods_title));
        // The right-hand title text acts as the reset control, handled by the tv_right case in
        // onClick.
        setRightTextVisibility(true);
        setRightText(getResources().getString(R.string.return_goods_reset));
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
        /**
         * 重置
         */
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        // The adapter is created before the goods request, so it already exists when the presenter
        // calls adapterNotify.
        initAdapter();
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        sendNum = getIntent().getStringExtra("sendNum");
        presenter.getReturnGoods(orderRelId);
        initSendPlanSpeak();
    }

    private void initSendPlanSpeak() {
        xfSpeakInit();
        // Both runnables use a 10 ms delay and are posted in order, so the empty utterance runs
        // before the combined 9_1 + 12_1 prompt.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                speakingText("");
                            }
                        },
                        10
                );

        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                String text = getString(R.string.nav_page_voice_9_1) + getString(R.string.nav_page_voice_12_1);
                                speakingText(text);
                            }
                        },
                        10
                );
    }

    private void initAdapter() {
        adapter = new ReturnGoodsAdapter(presenter.getGoodsList());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void nextTagRequest() {
        // Reloads the goods for the same orderRelId.
        presenter.getReturnGoods(orderRelId); //请求
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_btn_return:
                // NoDoubleClick throttles repeated taps, so a quick double tap asks for the tag
                // list once.
                if (NoDoubleClick.noDoubleClick())
                    presenter.getTagList(position);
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
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTagList(int position, String[] list) {
        // The presenter delivers the tag list for the tapped row; position is passed through so
        // the dialog knows which item it edits.
        returnDialog(position, list);
    }

    @Override
    public void showBottomBtn() {
        // Enabling works by attaching this activity as the click listener. hideBottomBtn detaches
        // it, so the gray button ignores taps while staying enabled.
        btnSureCommit.setOnClickListener(this);
        btnSureCommit.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void hideBottomBtn() {
        btnSureCommit.setOnClickListener(null);
        btnSureCommit.setBackgroundResource(R.drawable.shape_btn_gray);
    }

    @Override
    public void setCommitSuccess() {
        /*告诉后台发起退货完成后,跳到退货单*/
        Intent i = new Intent(this, NavSendBillTerseActivity.class);
        i.putExtra("deliveryOrderId", deliveryOrderId);
        i.putExtra("orderRelId", orderRelId);
        i.putExtra("transOrderId",transOrderId);
        // CLEAR_TOP closes any activities above an existing NavSendBillTerseActivity in the task;
        // this screen then shows the toast and finishes.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        ToastUtils.showShortToast("提交成功");
        finish();
    }


    private void returnDialog(final int position, String[] list) {
        final ReturnRegisterDialog dialog = new ReturnRegisterDialog(this);
        dialog.builder(position, list).setPositiveButton("确定",     new ReturnRegisterDialog.onSelectedListenter() {
            @Override
            public void selectedPosition(String  stringlist, String storetext) {
                // The dialog's chosen entry and store text go to the presenter, which recomputes
                // the counts.
                presenter.calculateSendNum(stringlist, storetext);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
        dialog.setDialogOnTouchClose(false);
    }



    private void bottomPopup(String[] arr) {
        final PopupBottom popupBottom = new PopupBottom(this, "商品处理方式");
        popupBottom.setItemText(arr);
        popupBottom.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                popupBottom.dismiss();
            }
        });
        popupBottom.showPopupWindow();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Resets every item's count through the presenter.
                presenter.resetAllNum();
                break;
            // 提交
            case R.id.btn_sure_commit:
                if (NoDoubleClick.noDoubleClick()) {
                    // Submit passes only the JSON of the current goods list and sendNum, not the
                    // order ids that setCommitSuccess forwards. It starts the next screen with
                    // FLAG_ACTIVITY_NEW_TASK and then finishes this one.
                    String json = JSON.toJSONString(presenter.getGoodsList());
                    Intent i = new Intent(this, NavSendBillTerseActivity.class);
                    i.putExtra("json", json);
                    i.putExtra("sendNum", sendNum);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                }
                break;
        }
    }
}
