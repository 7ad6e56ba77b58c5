/*
 * Runs the pickup check step of a return: it lists the goods held by the injected presenter, lets
 * the driver tick or edit them, and enables the finish button only when the presenter reports the
 * list complete. The presenter is attached in findId, and the adapter is built from the
 * presenter's goods list. The presenter calls back through the view methods to redraw the list,
 * switch between tick and edit-only modes, and turn the button on or off. onResume turns the
 * button off and asks for the return counts again. After a successful commit, the screen passes
 * type, id, version, arrivePage and both order ids to the photo step. Leaving the screen needs
 * confirmation.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.ReturnPickCheckAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.waybill.IReturnPickCheckContact;
import com.bellavan.logistics.presenter.waybill.ReturnPickUpCheckPreImpl;
import com.bellavan.logistics.widget.popup.PopupGoodsDetail;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 取货核对（退货）
 */

public class ReturnPickUpCheckActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener ,IReturnPickCheckContact.IReturnPickCheckView {

    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.btn_finish_check)
    Button btnFinishCheck;

    /**
     * From the "type" extra, 0 when absent; it is given to the adapter and passed on unchanged to
     * the photo step.
     */
    private int type;
    private String id;
    private ReturnPickCheckAdapter adapter;//取货核对Adapter
    @Inject
    ReturnPickUpCheckPreImpl presenter;//取货核对的presenter
    /**
     * The order ids default to 0L when the extras are missing and are passed on as they are.
     */
    private long deliveryOrderId;//配送单号
    private long transOrderId;//运单号
    private String arrivePage;//到达页面

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_pick_up_check);
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // Only the back icon is wired here; the finish button's listener is added and removed by
        // setListCheckFinish, setListNoCheckFinish and onResume.
        ll_back_icon.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        arrivePage = getIntent().getStringExtra("arrivePage");
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0L);
        transOrderId = getIntent().getLongExtra("transOrderId",0L);
        setShownTitle("取货核对");
        initAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen is shown, the button is reset to its disabled look with no
        // listener. It cannot commit until the presenter again reports every item done.
        btnFinishCheck.setOnClickListener(null);
        btnFinishCheck.setBackgroundResource(R.drawable.shape_btn_blue_tint);
        presenter.getReturnGoodsNum(id);//退货数量接口
    }

    /**
     * 初始化列表数据
     */
    private void initAdapter() {
        // Item clicks look up beans through presenter.getGoodsBeanList() by adapter position, so
        // the list given here and that getter must stay in the same order.
        adapter = new ReturnPickCheckAdapter(type, presenter.getGoodsBeanList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The finish button only reaches this switch while setListCheckFinish has it registered.
        switch (view.getId()) {
            case R.id.ll_back_icon:
                //返回操作
                quitDialog();
                break;
            case R.id.btn_finish_check:
                //提交操作
                presenter.commitData(id);
                break;
        }
    }

    //是否将勾选的推入待退货控制
    private boolean speedCheckControl = true; //true 可以推到变蓝   false 只能去编辑

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position from the adapter indexes the presenter's list; the bean is read once and
        // used by the edit branch.
        ReturnOfGoodsBean returnOfGoodsBean = presenter.getGoodsBeanList().get(position);

        switch (view.getId()) {
            case R.id.tv_edit:
                // 获取退货原因
                if (presenter.getTagList() != null && presenter.getTagList().length > 0) {
                    //编辑
                    editGoodsNum(returnOfGoodsBean, position);
                } else {
                    // The reasons are not loaded yet, so the presenter is asked to fetch them for
                    // this position; the editor opens from showBottomDialog when that is called
                    // back.
                    presenter.getTagList(position);
                }

                break;
            case R.id.rl_content:
            case R.id.checkbox_select:
                // When the flag is false, taps on the row or its checkbox do nothing and only the
                // edit action works. adapterCheckToBlueNotify and adapterCheckToEditNotify set the
                // flag.
                if (speedCheckControl) {//true 可以推到变蓝   false 只能去编辑
                    presenter.checkItem(position);
                }
                break;
        }
    }

    @Override
    public void showBottomDialog(String[] arr, ReturnOfGoodsBean returnGoodsBean, int position) {
        // arr is ignored; the editor reads the tag and reason lists from the presenter instead.
        editGoodsNum(returnGoodsBean, position);
    }

    @Override
    public void CommitDataSuccess(String version) {
        // The version from the commit result is passed on with the ids received at start.
        Intent intent = new Intent(this, ReturnTakePictureActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("version", version);
        intent.putExtra("arrivePage", arrivePage);
        intent.putExtra("deliveryOrderId",deliveryOrderId);
        intent.putExtra("transOrderId",transOrderId);
        startActivity(intent);
    }

    /**
     * 编辑商品
     */
    public void editGoodsNum(ReturnOfGoodsBean returnOfGoodsBean, int position) {

        // A new popup is built for each edit; the bean returned on commit is not stored, and the
        // list is only redrawn.
        PopupGoodsDetail popupGoodsDetail = new PopupGoodsDetail(this);

        popupGoodsDetail.showPopupWindow(returnOfGoodsBean, presenter.getTagList(), presenter.getReasonList());
        //提交回传
        popupGoodsDetail.setCommitListener(new PopupGoodsDetail.OnCommitInfo() {
            @Override
            public void onCommit(ReturnOfGoodsBean returnGoodsBean) {
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 普通模式时  刷新adapter
     */
    @Override
    public void adapterNotify() {

        adapter.notifyDataSetChanged();
    }

    @Override
    public void adapterCheckToBlueNotify(boolean speedCheckControl) {
        // Stores the mode that later row and checkbox taps check, then redraws so the items
        // reflect it.
        this.speedCheckControl = speedCheckControl;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void adapterCheckToEditNotify(boolean speedCheckControl) {
        this.speedCheckControl = speedCheckControl;
        adapter.notifyDataSetChanged();
    }
    /**
     * @Descrip 数据都填写完毕 按钮变色
     */
    @Override
    public void setListCheckFinish(List<ReturnOfGoodsBean> list) {
        // Adding the listener is what makes the button work, since onClick handles
        // btn_finish_check; setListNoCheckFinish and onResume remove it again.
        btnFinishCheck.setOnClickListener(this);
        btnFinishCheck.setBackgroundResource(R.drawable.selector_item_btn_blue);
    }

    @Override
    public void setListNoCheckFinish() {
        btnFinishCheck.setOnClickListener(null);
        btnFinishCheck.setBackgroundResource(R.drawable.shape_btn_blue_tint);
    }

    @Override
    public void getDiverOk(DriverInfo info) {

    }

    @Override
    public void setCommitExceptionSuccess() {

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
    public void onBackPressed() {
        // The back key goes through the same confirmation as the back icon instead of finishing at
        // once.
        quitDialog();
    }

    /**
     *
     * @Descrip  退出弹窗
     */
    public void quitDialog() {
        // Only "确认返回" finishes the screen; "稍后再说" has an empty handler.
        new CommonDialog(this).builder().setTitle("是否返回上级")
                .setMsg("返回后将撤销本次核对结果").setPositiveTextColor(R.color.color_59).setPositiveButton("确认返回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setNegativeTextColor(R.color.color_59).setNegativeTextColor(R.color.color_main).setNegativeButton("稍后再说", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

}
