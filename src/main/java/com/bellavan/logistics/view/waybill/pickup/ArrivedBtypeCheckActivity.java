/*
 * Screen where a driver checks the goods of a pickup order shop by shop before confirming it.
 * processData reads the order ids from the intent, asks ArrivedBtypeCheckPresenter for the order,
 * and builds two lists: a three-column grid of shops and a list of the selected shop's goods. When
 * getPickupOrderInfoOK delivers the data, its shops fill the grid and the first one is shown.
 * Marking a shop complete, through the checkbox or the goods adapter, updates its isCheckOver
 * flag, and the finish button becomes clickable only once every shop is complete. Confirming sends
 * the shop list to the presenter and opens the summary screen on success, while leaving with
 * changed quantities first asks for confirmation.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.ArrivedBtypeGoodsAdapter;
import com.bellavan.logistics.adapter.ArrivedBtypeTypeAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedBtypeCheckBean;
import com.bellavan.logistics.presenter.waybill.ArrivedBtypeCheckPresenter;
import com.bellavan.logistics.presenter.waybill.IArrivedBtypeCheckView;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按B类到达地点 核对
 */


public class ArrivedBtypeCheckActivity extends BaseActivity implements IArrivedBtypeCheckView, View.OnClickListener {

    //B类别
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    //门店全选或取消
    @BindView(R.id.cb_type_name)
    CheckBox cb_type_name;
    //应取数量
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    //实取数量
    @BindView(R.id.tv_pickup_total_num)
    TextView tv_pickup_total_num;
    //商品列表
    @BindView(R.id.rv_goods_info)
    RecyclerView rv_goods_info;
    //核对完成
    @BindView(R.id.tv_check_finish)
    TextView tv_check_finish;

    /**
     * Ids and merge status come from the launching intent, and the ids default to 0 when the extra
     * is absent. All three are passed on when confirming and when opening the summary screen.
     */
    private long pickupOrderId;
    private long transOrderId;
    private String mergeStatus;


    ArrivedBtypeCheckPresenter mCheckPresenter;
    /**
     * Loaded order, null until getPickupOrderInfoOK runs; its shop list is the one every handler
     * below reads and mutates.
     */
    ArrivedBtypeCheckBean mData;
    ArrivedBtypeTypeAdapter mArrivedBtypeTypeAdapter;
    ArrivedBtypeGoodsAdapter mBtypeGoodsAdapter;

    /**
     * Backing lists for the two adapters, filled in place and followed by notifyDataSetChanged.
     * mGoodsData holds the same item objects as the selected shop, so edits made through the goods
     * adapter change mData.
     */
    List<ArrivedBtypeCheckBean.ShopDetailListBean> mTypeData= new ArrayList<>();
    List<ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean> mGoodsData = new ArrayList<>();

    /**
     * Index into mData.shopDetailList of the shop whose goods are shown; the goods callbacks write
     * to this shop.
     */
    int mSelTpyePosition = 0;

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_arrived_btype_check);
        setBackIconVisibility(true);
        setShownTitle("按店铺取货核对");
        ButterKnife.bind(this);
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void findId() {

    }

    @Override
    protected void addOnListener() {
        cb_type_name.setOnClickListener(this);
        tv_check_finish.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_type_name:
               opSelAllOrCancel();
                break;
            case R.id.tv_check_finish:
                checkFinish();
                break;
            default:
                break;
        }
    }

    private void checkFinish(){
        // Sends the whole shop list with its edited counts and check flags. The button is made
        // clickable only by checkAllDataSel, once all shops are complete.
        mCheckPresenter.confirmPickOrderByDriver(mergeStatus, mData.shopDetailList, mData.orderIdList, pickupOrderId);
    }

    private void opSelAllOrCancel(){
        // Returns early when no shop exists at the selected index, for example an empty list with
        // index 0.
        if (mSelTpyePosition >= mData.shopDetailList.size()) {
            return;
        }
        ArrivedBtypeCheckBean.ShopDetailListBean shopDetailListBean = mData.shopDetailList.get(mSelTpyePosition);
        // Acts as a toggle: for a shop that is not yet complete every item becomes checked, and
        // for a complete shop every item is unchecked. isCheckOver is then flipped to match, so
        // false becomes true and the success toast shows.
        for (ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean shopGoodsDetailVOListBean : shopDetailListBean.shopGoodsDetailVOList) {
            if(shopDetailListBean.isCheckOver){
                shopGoodsDetailVOListBean.isCheck = false;
            }else {
                shopGoodsDetailVOListBean.isCheck = true;
            }
        }
        shopDetailListBean.isCheckOver = !shopDetailListBean.isCheckOver;
        mArrivedBtypeTypeAdapter.notifyDataSetChanged();
        mBtypeGoodsAdapter.notifyDataSetChanged();

        if(shopDetailListBean.isCheckOver){
            showMsg("此店铺核对成功");
        }
        checkAllDataSel();
    }

    private void checkAllDataSel(){
        // Every shop must be complete to enable finishing; an empty shop list leaves ok true and
        // enables the button.
        boolean ok = true;
        for (ArrivedBtypeCheckBean.ShopDetailListBean shopDetailListBean : mData.shopDetailList) {
            if(!shopDetailListBean.isCheckOver){
                ok = false;
                break;
            }
        }
        if(ok){
            tv_check_finish.setBackgroundColor(0xff1799FF);
            tv_check_finish.setClickable(true);
        }else {
            tv_check_finish.setBackgroundColor(0xffC8C9CC);
            tv_check_finish.setClickable(false);
        }
    }

    @Override
    protected void processData() {
        // Finishing stays disabled until checkAllDataSel finds every shop complete.
        tv_check_finish.setClickable(false);
        mCheckPresenter = new ArrivedBtypeCheckPresenter(this);
        pickupOrderId = getIntent().getLongExtra("pickupOrderId", 0L);
        transOrderId = getIntent().getLongExtra("transOrderId", 0L);
        mergeStatus = getIntent().getStringExtra("mergeStatus");

        // The response arrives via getPickupOrderInfoOK, which notifies the adapters that initView
        // creates below.
        mCheckPresenter.getPickupOrderInfo(pickupOrderId);
        initView();
    }

    private void initView(){
        mArrivedBtypeTypeAdapter  = new ArrivedBtypeTypeAdapter(mTypeData);
        mArrivedBtypeTypeAdapter.setClickListener(new ArrivedBtypeTypeAdapter.OnArrivedClickListener() {
            @Override
            public void typeClick(int position) {
                selItem(position);
            }
        });
        // Shops are shown three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_type.setLayoutManager(layoutManager);
        rv_type.setAdapter(mArrivedBtypeTypeAdapter);

        mBtypeGoodsAdapter = new ArrivedBtypeGoodsAdapter(mGoodsData);
        mBtypeGoodsAdapter.setClickListener(new ArrivedBtypeGoodsAdapter.OnArrivedGodsClickListener() {
            @Override
            public void numChange(int num, int position) {
                // Stores the count reported by the goods adapter as the selected shop's picked-up
                // total. backData compares it with totalNum when the screen is left.
                ArrivedBtypeCheckBean.ShopDetailListBean shopDetailListBean = mData.shopDetailList.get(mSelTpyePosition);
                shopDetailListBean.pickupTotalNum = num;
                tv_pickup_total_num.setText("实取数量："+shopDetailListBean.pickupTotalNum);
            }

            @Override
            public void selChange(boolean over) {
                // Keeps the shop's completion flag and the checkbox in step with the goods
                // adapter, then refreshes the shop grid and the finish button.
                mData.shopDetailList.get(mSelTpyePosition).isCheckOver = over;
                if(over){
                    cb_type_name.setChecked(true);
                    showMsg("此店铺核对成功");
                }else {
                    cb_type_name.setChecked(false);
                }
                mArrivedBtypeTypeAdapter.notifyDataSetChanged();
                checkAllDataSel();

            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rv_goods_info.setLayoutManager(layoutManager1);
        rv_goods_info.setAdapter(mBtypeGoodsAdapter);


    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    public void showProgress(String text) {
        showLoadingDialog(text);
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
    public void getPickupOrderInfoOK(ArrivedBtypeCheckBean data) {
        mData = data;
        // Shops are appended to the grid's list, and selecting index 0 loads the first shop's
        // goods.
        mTypeData.addAll(data.shopDetailList);
        mArrivedBtypeTypeAdapter.notifyDataSetChanged();
        selItem(0);
    }

    @Override
    public void confirmPickOrderByDriverOK(Long version) {
        Intent intent = new Intent(ArrivedBtypeCheckActivity.this, PickUpBillTerseActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("version", version);
        intent.putExtra("mergeStatus", mergeStatus);
        intent.putExtra("pickupOrderId", pickupOrderId);
        // With FLAG_ACTIVITY_CLEAR_TOP, if the summary screen is already in the task, the
        // activities above it are removed instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void selItem(int position) {
        // Only the shop at position gets isSel. For example, with three shops and position 1 the
        // flags become false, true, false. A position outside the list clears every flag and keeps
        // the previous mSelTpyePosition.
        if (mData != null && mData.shopDetailList != null) {
            for (int i = 0; i < mData.shopDetailList.size(); i++) {
                ArrivedBtypeCheckBean.ShopDetailListBean bean = mData.shopDetailList.get(i);
                if (position == i) {
                    mSelTpyePosition = position;
                    bean.isSel = true;
                    initChildData(position);
                } else {
                    bean.isSel = false;
                }
            }
        }
        mArrivedBtypeTypeAdapter.notifyDataSetChanged();
    }

    private void initChildData(int position){
        ArrivedBtypeCheckBean.ShopDetailListBean bean = mData.shopDetailList.get(position);
        // A shop without a shopId gets a fixed label instead of an id.
        if(bean.shopId == null){
            cb_type_name.setText("A品类部分");
        }else {
            cb_type_name.setText(""+bean.shopId);
        }
        if(bean.isCheckOver){
            cb_type_name.setChecked(true);
        }else {
            cb_type_name.setChecked(false);
        }
        tv_total_num.setText("应取数量："+bean.totalNum);
        tv_pickup_total_num.setText("实取数量："+bean.pickupTotalNum);
        // Goods are replaced, not merged, so only the selected shop's items are listed.
        mGoodsData.clear();
        mGoodsData.addAll(mData.shopDetailList.get(position).shopGoodsDetailVOList);
        mBtypeGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through finish so that it gets the same unsaved-changes prompt.
        finish();
    }

    private boolean backData(){
        boolean change = false;
        if (mData == null || mData.shopDetailList == null) {
            return change;
        }
        for (ArrivedBtypeCheckBean.ShopDetailListBean shopDetailListBean : mData.shopDetailList) {
            // A shop counts as changed when its picked-up total differs from its expected total,
            // for example 3 picked up against 5 expected.
            if(shopDetailListBean.pickupTotalNum != shopDetailListBean.totalNum){
                change = true;
                break;
            }
        }

        return change;
    }


    /**
     * Set by the dialog's confirm button so that the repeated finish call skips the prompt.
     */
    boolean isFinish = false;
    /**
     * 返回设置弹窗
     */
    @Override
    public void finish() {
        // Prompts only when some count differs and the user has not yet confirmed. Cancel leaves
        // the screen open, and confirm calls finish again, which then reaches super.finish.
        if(backData() && !isFinish){
            new CommonDialog(this).builder().setMsg("返回后，修改数据将不保存").
                    setNegativeButton("取消",new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }
            ).setPositiveTextColor(R.color.color_main)
                    .setPositiveButton("确定",new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isFinish = true;
                            finish();
                        }
                    }
            ).show();
        }else {
            super.finish();

        }
    }
}
