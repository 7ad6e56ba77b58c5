/*
 * Drives the guided delivery-arrival screen: it reads order ids, sendNum and isFinish from the
 * launching Intent, asks the attached presenter for the list data, and shows receiver details and
 * orders when the presenter calls back through the IArrivedSendView methods. The isFinish value
 * sets the mode: "10" keeps the finish button grey and inert, shows the can't-deliver link and
 * lets list items open NavSendBillTerseActivity; any other value, null included, enables the
 * finish button. Tapping that button advances sendNum, then routes to NavPickupCompleteActivity
 * when sendNum reaches "4" and back to NavPickUpingActivity otherwise. A spoken prompt matching
 * the mode plays on each resume.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.bean.DialogChangeDistanceBean;
import com.bellavan.baseutillib.widget.dialog.ChangeDistanceDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.NavArrivedSendPointAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedSendBean;
import com.bellavan.logistics.bean.pickup.CanNotDelivery;
import com.bellavan.logistics.bean.pickup.UploadOrderSuccessBean;
import com.bellavan.logistics.presenter.novicenavigation.NavArrivedSendPresentImpl;
import com.bellavan.logistics.presenter.waybill.IArrivedSendContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * @ Description: (引导页面)
 */
public class NavArrivedSendActivity extends BaseActivity implements View.OnClickListener, IArrivedSendContact.IArrivedSendView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Set through initInjector by NavArrivedSendActivity_MembersInjector; findId dereferences it,
     * so injection has to happen first.
     */
    @Inject
    NavArrivedSendPresentImpl presenter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private NavArrivedSendPointAdapter adapter;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_can_not_send)
    TextView tvCannotSend;
    @BindView(R.id.tv_send_addr)
    TextView tvSendAddr;
    @BindView(R.id.ll_send_header)
    LinearLayout llSendHeader;
    @BindView(R.id.tv_bottom_notice)
    TextView tvBottomNotice;
    @BindView(R.id.btn_send_finish)
    Button btnSendFinish;
    public String orderId ;
    /**
     * Read from the Intent in processData and 0 when the extra is absent; sent with transOrderId
     * to the presenter when a can't-deliver reason is confirmed.
     */
    private long deliveryOrderId ;
    /**
     * Count of completed sends as a decimal string; onClick parses and increments it, and
     * setCommitSuccess compares it with "4".
     */
    private String sendNum ;
    private long transOrderId ;
    private ChangeDistanceDialog exceptionDialog;
    /**
     * Starts as "10" but processData overwrites it with the Intent extra, which is null when not
     * supplied; every check is written "10".equals(isFinish), so null takes the non-"10" branch.
     */
    private String isFinish = "10";

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        initTitle();
    }

    private void initTitle() {
        // The layout must be set and ButterKnife bound before any @BindView field is used; bind
        // fills those fields through NavArrivedSendActivity_ViewBinding.
        setContentView(R.layout.activity_nav_arrived_send);
        setBackIconVisibility(true);
        setLeftIcon(false);
        setShownTitle(getResources().getString(R.string.arrived_send_point));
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
        tvCannotSend.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        initAdapter();
        tvCannotSend.getPaint().setAntiAlias(true);
        // ORs the underline flag into the current paint flags, so the anti-aliasing set on the
        // line above is kept.
        tvCannotSend.getPaint().setFlags(tvCannotSend.getPaint().getFlags() | Paint. UNDERLINE_TEXT_FLAG );
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        sendNum = getIntent().getStringExtra("sendNum");
        isFinish = getIntent().getStringExtra("isFinish");
        // Needs isFinish and sendNum, so it comes after the extras are read.
        presenter.getArrivedSendListData(isFinish, sendNum);
    }


    /**
     * Initialises speech, speaks the arrival prompt string at once, and queues an empty
     * speakingText call 10 ms later on the main thread, so the prompt call always runs first.
     */
    private void initSendPlanSpeak(){
        xfSpeakInit();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText("");
            }
        }, 10);
        speakingText((String) getString(R.string.nav_page_voice_7_1));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the prompt repeats and the button state
        // is reapplied whenever the user returns. Example: with no isFinish extra the field is
        // null, and the else branch enables the finish button.
        if("10".equals(isFinish)){
            initSendPlanSpeak();
            hideBottomBtn();
        }else{
            showBottomBtn();
            xfSpeakInit();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    speakingText("");
                }
            }, 10);
            speakingText((String) "请点击送货完成，完成该店铺的送货");
        }
    }
    private boolean NotDoubleClick = true;
    private void initAdapter() {
        // The adapter is given presenter.getOrderList(); refreshUi and adapterNotify only call
        // notifyDataSetChanged, so changes appear only if they are made to that same list.
        adapter = new NavArrivedSendPointAdapter(presenter.getOrderList());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items open the bill detail screen only in the "10" mode; in any other mode taps do
        // nothing.
        if ("10".equals(isFinish)) {
            Intent intent = new Intent(this, NavSendBillTerseActivity.class);
            intent.putExtra("sendNum", sendNum);
            this.startActivity(intent);
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_send_finish){
            // Worked values: null becomes "1", "2" becomes "3", and "3" becomes "4", which sends
            // setCommitSuccess to the completion screen; a non-numeric sendNum makes parseInt
            // throw NumberFormatException.
            sendNum = "" + (sendNum != null ? (1+Integer.parseInt(sendNum)) : 1);
             // Takes the "sendComplete" object from the JSON text returned by
             // JsonFileUtil.getJson(), serialises it again, maps it onto UploadOrderSuccessBean,
             // then hands it to setCommitSuccess the same way as a presenter result.
             UploadOrderSuccessBean sendComplete =  JSONObject.parseObject(JSONObject.parseObject(JSONObject.parseObject(JsonFileUtil.getJson()).getString("sendComplete")).toJSONString(),UploadOrderSuccessBean.class);
             setCommitSuccess(sendComplete);

        }
    }

    @Override
    public void refreshUi() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCanNotReason() {
        showExceptionDialog();
    }

    /**
     * 异常情况提交弹窗
     */
    private void showExceptionDialog() {
        // Each reason becomes a dialog row with its id, its content as the shown text and
        // selectState "2"; rows keep the order of the reason list, so a selected position maps
        // back to the same reason.
        ArrayList<DialogChangeDistanceBean> list = new ArrayList<>();
        for (int i = 0; i < presenter.getReasonList().size(); i++) {
            DialogChangeDistanceBean dialogChangeDistanceBean = new DialogChangeDistanceBean();
            dialogChangeDistanceBean.id = presenter.getReasonList().get(i).id;
            dialogChangeDistanceBean.selectState = "2";
            dialogChangeDistanceBean.storeName = presenter.getReasonList().get(i).content;
            list.add(dialogChangeDistanceBean);
        }
        exceptionDialog = new ChangeDistanceDialog(this);
        exceptionDialog.builder(1).setTitle("无法送达？请选择原因")
                .setCountList(list)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        return;
                    }

                }).setPositiveButton("确认", new ChangeDistanceDialog.onSelectedListenter() {//确认里可以做相应的操作
                    @Override
                    public void selectedPosition(int position) {
                        DialogChangeDistanceBean dialogChangeDistanceBean = list.get(position);
                        // Sends the chosen reason's id together with both order ids.
                        presenter.getCanNotDeliver(deliveryOrderId,transOrderId, dialogChangeDistanceBean.id);
                    }
                }).show();
    }

    @Override
    public void setArrivedSendBaseInfo(ArrivedSendBean arrivedSendBean) {
        // Concatenating with "" turns each value into a String for setText.
        tvUserName.setText("" + arrivedSendBean.receiverName);
        tvPhone.setText("" + arrivedSendBean.receiverPhone);
        tvSendAddr.setText(arrivedSendBean.address);
    }

    @Override
    public void adapterNotify() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setIntentToPickUpActivity() {
        Intent intent = new Intent(this, NavPickUpingActivity.class);
        intent.putExtra("transOrderId", transOrderId);//就正常的一些数据
        intent.putExtra("status", 1);//就正常的一些数据
        startActivity(intent);
    }

    @Override
    public void jumpCompleteActivity(CanNotDelivery uploadOrderSuccessBean) {
        Intent intent = new Intent(this, NavPickupCompleteActivity.class);
        // count is passed as a String extra; finish() takes this screen off the stack so Back does
        // not return to it.
        intent.putExtra("pointCount", "" + uploadOrderSuccessBean.statistics.count);
        intent.putExtra("expectedIncome", uploadOrderSuccessBean.statistics.expectedIncome);
        intent.putExtra("status", 1);
        intent.putExtra("transOrderId", transOrderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void showBottomBtn() {
        // Enables the finish button by making this activity its listener and hides the
        // can't-deliver link; hideBottomBtn reverses both and clears the listener, so the grey
        // button ignores taps.
        tvCannotSend.setVisibility(View.GONE);
        btnSendFinish.setOnClickListener(this);
        btnSendFinish.setBackgroundResource(R.drawable.selector_btn_blue);
    }

    @Override
    public void hideBottomBtn() {
        tvCannotSend.setVisibility(View.VISIBLE);
        btnSendFinish.setOnClickListener(null);
        btnSendFinish.setBackgroundResource(R.drawable.shape_btn_gray);

    }

    @Override
    public void setCommitSuccess(UploadOrderSuccessBean uploadOrderSuccessBean) {
        // sendNum must be non-null here. "4" leads to the completion screen with the statistics
        // count and expected income; any other value returns to NavPickUpingActivity with the
        // advanced sendNum.
        if (sendNum.equals("4")) {
            Intent intent = new Intent(this, NavPickupCompleteActivity.class);
            intent.putExtra("pointCount", "" + uploadOrderSuccessBean.statistics.count);
            intent.putExtra("expectedIncome", uploadOrderSuccessBean.statistics.expectedIncome);
            intent.putExtra("status", 1);
            intent.putExtra("transOrderId", transOrderId);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, NavPickUpingActivity.class);
            intent.putExtra("transOrderId", transOrderId);//就正常的一些数据
            intent.putExtra("sendNum", sendNum);
            intent.putExtra("status", 1);
            // If a NavPickUpingActivity is already in the task, the activities above it are
            // cleared so it comes to the top, and no copy is stacked over them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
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

    /**
     * Empty on purpose: this screen shows nothing for these callbacks.
     */
    @Override
    public void showNoCanSend() {
    }

    @Override
    public void hideNoCanSend() {
    }
}
