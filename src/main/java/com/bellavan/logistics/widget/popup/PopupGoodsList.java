/*
 * Shows a bottom popup that lists GoodsBean entries in a RecyclerView through
 * GoodsListDialogAdapter. The class owns one list: setData replaces its contents in place, and the
 * adapter built on each show wraps that same list, so a notify is enough to refresh it. Views,
 * including the title fields, are bound only when a show call inflates the layout, so setTitle
 * takes effect only after showing. The window behind is dimmed while the popup is open, and any
 * dismissal undims it.
 */
package com.bellavan.logistics.widget.popup;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.GoodsListDialogAdapter;
import com.bellavan.logistics.bean.main.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class PopupGoodsList implements BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_title_left;
    /**
     * Created once in the constructor and never reassigned, so every adapter built by addView
     * shares it.
     */
    private List<GoodsBean> priceList;
    private GoodsListDialogAdapter adapter;

    /**
     * Does nothing until a show call has bound tv_title; an empty or null leftTitle hides the left
     * title view.
     */
    public void setTitle(String title, String leftTitle){
        if (tv_title!=null){
            tv_title.setText(title);
            if (TextUtils.isEmpty(leftTitle)){
                tv_title_left.setVisibility(View.GONE);
            }
            tv_title_left.setText(leftTitle);
        }
    }
    public PopupGoodsList(Context mContext) {
        this.mContext = mContext;
        priceList = new ArrayList<>();
    }

    /**
     * Clears and refills the shared list instead of replacing it, since the adapter holds a
     * reference to this list. The adapter is notified only if a show has already created it; data
     * set before showing appears when addView builds the adapter.
     */
    public void setData(List<GoodsBean> priceList){
        if (this.priceList.size()>0){
            this.priceList.clear();
        }
        this.priceList.addAll(priceList);
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    public void adapterNotify(){
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the views and builds a new adapter over the shared list; child clicks on items go to
     * this class's onItemChildClick.
     */
    private void addView(View parent){
        iv_close =parent.findViewById(R.id.iv_close);
        tv_title =parent.findViewById(R.id.tv_title);
        tv_title_left =parent.findViewById(R.id.tv_title_left);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recycleView = parent.findViewById(R.id.m_recycle_view);
        adapter = new GoodsListDialogAdapter(priceList);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.notifyDataSetChanged();
    }

    public void showPopupWindow(){
        View parent = LayoutInflater.from(mContext).inflate(R.layout.item_goods_pop, null);
        addView(parent);
        // Height is 80% of the screen height; for example, 2000 px gives 1600 px. Each call
        // creates a new layout and popup and replaces mPopupWindow.
        mPopupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getHeight(mContext)*8/10);
        //设置PopupWindow进入和退出动画
        mPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 窗口关闭时恢复背景透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });
        show(parent);
    }

    /**
     * Same as the no-argument show, except that the given view is the anchor passed to
     * showAtLocation, whose window token places the popup.
     */
    public void showPopupWindow(View view){
        View parent = LayoutInflater.from(mContext).inflate(R.layout.item_goods_pop, null);
        addView(parent);
        mPopupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getHeight(mContext)*8/10);
        //设置PopupWindow进入和退出动画
        mPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 窗口关闭时恢复背景透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });
        show(view);
    }

    private void show(View parent) {
        // Shows the popup only if it is not already showing, but dims on every call.
        if (mPopupWindow!= null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        setWindowAlpa(true);
    }

    public void dismiss() {
        if (mPopupWindow != null &&mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param isDown true 时变暗，false 时恢复
     */
    public void setWindowAlpa(boolean isDown) {
        if (Build.VERSION.SDK_INT < 11) {//API 11以下不支持属性动画
            return;
        }
        // The cast requires an Activity context; the animation moves alpha between 1 and 0.5 over
        // 400 ms by writing the same LayoutParams back on each frame.
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator alphaAnimator = null;
        if (isDown) {
            alphaAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        } else {
            alphaAnimator = ValueAnimator.ofFloat(0.5f, 1f);
        }
        alphaAnimator.setDuration(400);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lp.alpha = alpha;
                window.setAttributes(lp);
            }
        });
        alphaAnimator.start();
    }

    /**
     * Child clicks from the list arrive here, and nothing is done with them.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
