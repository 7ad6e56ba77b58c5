/*
 * Screen that shows a pickup bill: header totals, a goods table and a confirm button. processData
 * passes the intent extras to the presenter, which calls back into the set methods to fill the
 * screen or into the route methods to move to other screens. Text-to-speech prompts play on entry
 * and after the commit button. The speech-complete callback registered on commit starts a delayed
 * chain on navHandler, and that chain opens the next pickup screen or the completion screen
 * depending on pickUpNum. A sticky SupplierScanState event, received only while resumed, also
 * moves the flow forward, and onDestroy cancels any queued navigation.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.baseutillib.tools.toast.CustomToastUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.RefreshOrderInfo;
import com.bellavan.logistics.eventbus.bean.SupplierScanState;
import com.bellavan.logistics.presenter.novicenavigation.NavPickUpBillPreImpl;
import com.bellavan.logistics.presenter.waybill.IPickUpBillContact;
import com.bellavan.logistics.tool.TTSController;
import com.bellavan.logistics.widget.dialog.PickUpQRDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavPickUpBillTerseActivity extends BaseActivity implements
        IPickUpBillContact.IPickupBillView, View.OnClickListener {

    /**
     * Set during initInjector; findId then hands it to the base class and attaches this view to
     * it.
     */
    @Inject
    NavPickUpBillPreImpl presenter;
    @BindView(R.id.tv_tran_number)
    TextView tvTranNumber;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_should_amount)
    TextView tvShouldAmount;
    @BindView(R.id.tv_last_amount)
    TextView tvLastAmount;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.btn_sure_commit)
    Button btnSureCommit;

    private long pickupOrderId;
    private long transOrderId;
    private long version;
    private long exitTime;
    private String  pickUpNum;
    /**
     * Owned by the activity and bound to the main looper, so delayed navigation runs on the UI
     * thread; onDestroy removes everything queued on it.
     */
    private final Handler navHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initInjector() {
        // Must run before findId, since presenter stays null until injection.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nav_pick_up_bill_terse);
        setBackIconVisibility(true);
        setShownTitle(getResources().getString(R.string.arrived_pickup_point_bill));
        setRightTextVisibility(true);
        setRightText(getResources().getString(R.string.arrived_pickup_point_plan));
        // Binding comes after setContentView because ButterKnife looks the ids up in the layout
        // just set; binding earlier would not find the views.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Hands the presenter to the base class and configures it before attaching this activity
        // as its view.
        mPresenter = presenter;
        presenter.isNeedLogin(false);
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        ll_back_icon.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        btnSureCommit.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        tv_back.setVisibility(View.VISIBLE);
        tv_back.setText(getResources().getString(R.string.arrived_pickup_point_bill_return));
        // getStringExtra yields null for a missing extra, and both values go to the presenter
        // unchanged; pickUpNum is kept for choosing the next screen later.
        String commit = getIntent().getStringExtra("commit");
        pickUpNum = getIntent().getStringExtra("pickUpNum");
        presenter.getBillTableData(commit, pickUpNum);
        initSpeak();
    }

    private void initSpeak() {
        xfSpeakInit();
        //先播一段空语音，随后再播报提示
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        speakingText("");
                    }
                }, 10);
        // The prompt joins two strings and is queued 500 ms after start, which is 490 ms after the
        // empty utterance, on its own main-looper handler.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        speakingText(getString(R.string.nav_page_voice_4_1) + getString(R.string.nav_page_voice_4_2));
                    }
                }, 500);
    }

    @Override
    public void adapterNotify() {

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

    }

    @Override
    public void errorRefreshPageData() {
        // Returns to the in-progress pickup screen with status 0; CLEAR_TOP removes activities
        // above it if it is already in the task, and this screen then finishes.
        Intent intent = new Intent(this, NavPickUpingActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("status", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void setBeseInfo(BillTerseBean conmon) {
        tvTranNumber.setText(conmon.displayId + "");
        tvSupplier.setText(conmon.name);
        // Shows the type count followed by the piece count, e.g. typeAmount 3 and amount 12 give
        // "3种12件"; the next line does the same for the real counts.
        tvShouldAmount.setText(conmon.typeAmount + "种" + conmon.amount + "件");
        tvLastAmount.setText(conmon.realTypeAmount + "种" + conmon.realAmount + "件");

    }

    @Override
    public void setTableInfo(List<ArrivedGoods> list) {
        initTable(list);
    }

    /**
     * 商品表格，首行为表头
     *
     * @param list 商品列表
     */
    private void initTable(List<ArrivedGoods> list) {
        // Index 0 always becomes the header row and its bean's data is not shown. A list of three
        // gives a header plus goods rows for items 1 and 2, with the bottom line only on item 2. A
        // one-item list shows only the header, and an empty list adds nothing.
        for (int i = 0; i < list.size(); i++) {
            ArrivedGoods bean = list.get(i);
            // Inflated with a null parent, so the item root's layout parameters are not applied; a
            // fresh view per row also means no state from another row needs resetting.
            View view = LayoutInflater.from(this).inflate(R.layout.item_pick_up_bill_terse, null);
            LinearLayout llTableRoot = (LinearLayout) view.findViewById(R.id.ll_table_root);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);
            TextView tvShouldAmount = (TextView) view.findViewById(R.id.tv_should_amount);
            TextView tvLastAmount = (TextView) view.findViewById(R.id.tv_last_amount);
            View bottomView = (View) view.findViewById(R.id.view_bottom_line);
            if (i == 0) {
                llTableRoot.setBackgroundColor(getResources().getColor(R.color.table_one_item));
                tvNumber.setText("id");
                tvNumber.setTextSize(13);
                tvName.setText("商品");
                tvName.setTextSize(13);
                tvDetail.setText("规格");
                tvDetail.setTextSize(13);
                tvShouldAmount.setText("应取数量");
                tvShouldAmount.setTextSize(12);
                tvLastAmount.setText("取货数量");
                tvLastAmount.setTextSize(12);
            } else {
                tvNumber.setText(bean.goodsId + "");
                tvName.setText(bean.title);
                tvDetail.setText(bean.detail);
                tvShouldAmount.setText(bean.amount + "");
                tvLastAmount.setText(bean.pickAmount + "");
                // Highlights a row whose picked amount differs from the expected amount, e.g. 5
                // expected and 4 picked.
                if(bean.amount != bean.pickAmount){
                    tvLastAmount.setTextColor(getResources().getColor(R.color.color_main_yellow_pri));
                }
                if (i == list.size() - 1) {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }
            // Rows are appended and llTable is not cleared here, so a second setTableInfo call
            // adds its rows after the first set.
            llTable.addView(view);
        }
    }


    @Override
    public void returnBeforePage() {
        exceptionDialog();
    }

    @Override
    public void setSupplierNoSure() {
        // Shown when the supplier has not yet confirmed; the screen stays where it is.
        toastCustom("供应商未确认，请稍后重试", null);
    }

    @Override
    public void setSupplierAlreadSure(RefreshOrderInfo info) {
        toNextPage(info);
    }

    @Override
    public void setSupplierSureInfo(QrDataBean bean) {
        qrDialog(bean);
    }

    /**
     * true opens the arrived-pickup screen with CLEAR_TOP and leaves removal of this screen to the
     * task stack; false simply closes this screen.
     */
    @Override
    public void setIsRefresh(boolean isRefresh) {
        if (isRefresh) {
            Intent intent = new Intent(this, NavArrivedPickupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("transOrderId", transOrderId);
            intent.putExtra("pickupOrderId", pickupOrderId);
            startActivity(intent);
        } else {
            finish();
        }
    }

    public void qrDialog(QrDataBean data) {
        // Changes the caller's bean in place: the URL gains the confirmVersion: prefix, so a bean
        // passed twice carries the prefix twice.
        data.url = "confirmVersion:" + data.url;
        // The dialog cannot be closed by cancel, outside touch or back key.
        new PickUpQRDialog(this).builder(11)
                .setData(data)
                .setCancelable(false).setDialogOnTouchClose(false).setOnBackKeyClose(false)
                .setRefreshStateListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setToNextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    public void intentToTakePicture() {
        // Builds a confirmation dialog that cannot be cancelled; back key and outside touch are
        // turned off only after show().
        CommonDialog dialog = new CommonDialog(this);
        dialog.builder().setTitle("提醒")
                .setMsg(getResources().getString(R.string.pick_up_notice_text)).setCancelable(false)
                .setPositiveButton("确认无误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
        dialog.setOnBackKeyClose(false);
        dialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    public void exceptionDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.builder().setTitle("温馨提示")
                .setMsg(getResources().getString(R.string.pick_up_exce_notice_text)).setCancelable(false)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
        // Back key and outside touch are disabled after show(), so the positive button, which
        // finishes the screen, is the way to leave.
        dialog.setOnBackKeyClose(false);
        dialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    public void toastCustom(String oneMsg, String twoMsg) {
        View viewToast = LayoutInflater.from(this).inflate(R.layout.item_custom_toast, null);
        TextView toastOne = (TextView) viewToast.findViewById(R.id.tv_toast_one);
        toastOne.setText(oneMsg);
        // TextUtils.isEmpty treats null and "" alike, so either skips the second message.
        if (!TextUtils.isEmpty(twoMsg)) {
            toastOne.setVisibility(View.VISIBLE);
            toastOne.setText(twoMsg);
        }
        CustomToastUtil toast = new CustomToastUtil(this, viewToast, 1);
        toast.show();
    }

    /**
     * One-shot guard: only the first speech-complete callback after a commit schedules navigation,
     * and onDestroy clears it so no later callback can schedule.
     */
    boolean isfist = true;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_icon:
                finish();
                break;
            // Sends the confirmation request with the current version, announces the next step,
            // then registers the listener that drives navigation once speech completes.
            case R.id.btn_sure_commit:
                //制作跳入下一页面
                //直接请求接口。
                presenter.reqCommitSupplierSure(version);
                speakingText(getString(R.string.nav_page_voice_4_3) + getString(R.string.nav_page_voice_4_4));
                intentPage();
        }
    }

    private void intentPage() {

        // Navigation waits for speech to finish, then 5000 ms here and another 4000 ms in
        // intentnextpage, about 9 s in all.
        setSpeakListener(new TTSController.onCompleteVoiceListener() {
            @Override
            public void completeSpeak() {
                if(isfist){
                    navHandler.postDelayed(new Runnable(){
                        public void run() {
                            intentnextpage();
                        }
                    }, 5000);
                    isfist=false;
                }

            }
        });
    }

    public void intentnextpage(){

        navHandler.postDelayed(new Runnable(){
            public void run() {

                // pickUpNum "3" leads to the completion screen. Otherwise the pickup screen
                // receives the next number, e.g. "1" becomes "2", and null also gives "2". A
                // non-numeric value makes Integer.parseInt throw NumberFormatException.
                if("3".equals(pickUpNum)){
                    Intent intent = new Intent(NavPickUpBillTerseActivity.this, NavPickupCompleteActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("status", 0);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(NavPickUpBillTerseActivity.this, NavPickUpingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if(pickUpNum!=null){
                        intent.putExtra("pickUpNum",(Integer.parseInt(pickUpNum)+1)+"");
                    }else{
                        intent.putExtra("pickUpNum","2");
                    }
                    startActivity(intent);
                }
            }
        }, 4000);
    }


    /**
     * Routes by info.isLast: the last pickup goes to the completion screen with status 0, any
     * other goes back to the pickup screen with CLEAR_TOP; this screen finishes either way.
     */
    public void toNextPage(RefreshOrderInfo info) {
        toastCustom("供应商已确认", "正在为您跳转下一个界面");
        if (info.isLast) {
            Intent intent = new Intent(this, NavPickupCompleteActivity.class);
            intent.putExtra("transOrderId", transOrderId);
            intent.putExtra("pickupOrderId", pickupOrderId);
            intent.putExtra("status", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NavPickUpingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("transOrderId", transOrderId);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Same routing as toNextPage, driven by the scan-state event instead of a presenter callback.
     */
    public void toNextSendPage(SupplierScanState info) {
        toastCustom("供应商已确认", "正在为您跳转下一个界面");
        if (info.isLast) {
            Intent intent = new Intent(this, NavPickupCompleteActivity.class);
            intent.putExtra("transOrderId", transOrderId);
            intent.putExtra("pickupOrderId", pickupOrderId);
            intent.putExtra("status", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NavPickUpingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("transOrderId", transOrderId);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Sticky, so an event posted while this screen was paused is delivered when onResume
     * registers; removing it afterwards keeps it from being delivered again on the next resume or
     * to a later subscriber.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSupplierScanStateEvent(SupplierScanState data) {
        if (data != null) {
            toNextSendPage(data);
            EventBus.getDefault().removeStickyEvent(data);
        }
    }

    @Override
    protected void onResume() {
        // Registration is paired with onPause, so events arrive only while the screen is in the
        // foreground.
        super.onResume();
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the guard and drops queued navigation before teardown, so no posted runnable
        // starts a screen from a destroyed activity.
        isfist = false;
        navHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
