/*
 * Shows the return-of-goods lists as two tabs, each a ReturnGoodsFragment built with its tab index
 * and the supplier name from the launching intent. processData reads the intent extras and builds
 * the fragments and titles in step. It then attaches them to the pager, links the pager to the tab
 * strip, and opens the second tab when type is 1. When the isReturnDrawCome extra is present, it
 * also asks ActivityPageManager to finish the earlier screens of the return flow. The right-hand
 * title icon opens a type picker, and the chosen type launches the return record screen.
 */
package com.bellavan.logistics.view.returnof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.tools.system.ActivityPageManager;
import com.bellavan.baseutillib.widget.tablayout.XTabLayout;
import com.bellavan.baseutillib.widget.viewpager.FragPagerAdapter;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity;
import com.bellavan.logistics.widget.dialog.ReturnGoodsTypePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:退货列表页
 */
public class ReturnOfGoodsListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.m_tab)
    XTabLayout mTab;
    @BindView(R.id.m_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.m_trl)
    RelativeLayout mTrl;
    /**
     * Pages in tab order: entry i is the fragment built with index i and pairs with title i in the
     * adapter.
     */
    private List<Fragment> fragList;
    /**
     * type 为 1 时默认显示第二页
     */
    private int type;
    private String supplierName;//零售商名称
    /**
     * Only whether this is null matters; any non-null value, even an empty string, makes popstack
     * close the return-flow screens.
     */
    private String isReturnDrawCome;//非空时关闭退货流程中的页面

    @Override
    public void initInjector() {
        activityComponent.inject(this);

    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_of_goods_list);
        setShownTitle(R.string.return_of_goods_title);
        setRightImgWarp(R.drawable.ic_three_point);
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void addOnListener() {
        // The title's right icon is the only view given this listener here, and onClick does not
        // check the view id, so any view registered this way would open the picker.
        iv_right_warp.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        // Missing extra gives 0, so the first tab shows; only a value of exactly 1 selects the
        // second tab.
        type = getIntent().getIntExtra("type", 0);
        isReturnDrawCome = getIntent().getStringExtra("isReturnDrawCome");
        supplierName = getIntent().getStringExtra("supplierName");
        fragList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("待取货");
        titleList.add("待退货");
        // One fragment per title keeps fragList and titleList the same length for the adapter; a
        // third title would add a tab whose fragment gets index 2.
        for (int i = 0; i < titleList.size(); i++) {
            ReturnGoodsFragment fragment = ReturnGoodsFragment.getInstance(i, supplierName);
            fragList.add(fragment);
        }
        FragPagerAdapter pagerAdapter = new FragPagerAdapter(getSupportFragmentManager(), fragList, titleList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        //防止view重绘
        mViewPager.setOffscreenPageLimit(titleList.size());
        mTab.setupWithViewPager(mViewPager);
        mTab.setxTabDisplayNum(titleList.size());
        // Runs after the pager has its adapter and is linked to the tabs; type 1 selects index 1,
        // the "待退货" tab.
        if (type == 1) {
            mViewPager.setCurrentItem(1);
        }
        // Runs last, once this screen's pager is set up.
        popstack();
    }
    /**
     * 出栈
     */
    private void popstack() {
        // A null extra means the screen was opened without this flag, so nothing is finished.
        if (isReturnDrawCome==null){
            return;
        }

        //出栈 ReturnTakePictureActivity
        ActivityPageManager.getInstance().finhActivityclass(ReturnTakePictureActivity.class);
        //出栈 ReturnPickUpCheckActivity
        ActivityPageManager.getInstance().finhActivityclass(ReturnPickUpCheckActivity.class);
        //出栈 ReturnNaviActivity
        ActivityPageManager.getInstance().finhActivityclass(ReturnNaviActivity.class);
        //出栈 PickUpScanActivity
        ActivityPageManager.getInstance().finhActivityclass(PickUpScanActivity.class);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The page-change callbacks are registered on the pager but take no action.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        // A new popup is built on each click; the callback's type parameter hides the activity's
        // type field, so the record screen gets the type picked in the popup, not the one from the
        // intent.
        ReturnGoodsTypePop returnGoodsTypePop = new ReturnGoodsTypePop(this);
        returnGoodsTypePop.setOnTypeClickListener(new ReturnGoodsTypePop.OnTypeClickListener() {
            @Override
            public void onType(int type) {
                Intent intent = new Intent(ReturnOfGoodsListActivity.this, ReturnGoodsRecordActivity.class);
                intent.putExtra("goodsType", type);
                startActivity(intent);
            }
        });
        // The popup is anchored to the clicked view.
        returnGoodsTypePop.show(v);
    }
}
