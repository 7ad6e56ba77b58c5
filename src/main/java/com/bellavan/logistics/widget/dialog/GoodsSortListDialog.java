/*
 * Shows a list of GoodsListBean items in a styled Dialog with a title and a close icon. The caller
 * constructs it, calls builder to inflate the layout, wire the views and bind the adapter, then
 * chains setTitle and setCountList before show. The adapter holds the same oosItemsList that
 * setCountList refills, so the rows follow each new list. dismissDialog drops the Dialog, so
 * builder must run again before another show.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.baseutillib.tools.system.DensityUtil;
import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.GoodsSortListDialogAdapter;
import com.bellavan.logistics.bean.main.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSortListDialog implements View.OnClickListener {
    private Activity context;
    private Dialog dialog;
    private TextView tvSelectTitle;
    private RecyclerView rvCount;
    private ImageView iv_new_user_close;
    private GoodsSortListDialogAdapter madapter;
    private RelativeLayout rl_red_dialog_content;
    private RelativeLayout rlMaxHeight;
    private MyItemListener listener;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<GoodsListBean> oosItemsList= new ArrayList<>();

    public GoodsSortListDialog(Activity context) {
        this.context=context;
    }

    public GoodsSortListDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_list,null );

        tvSelectTitle=view.findViewById(R.id.tv_select_title);
        iv_new_user_close=view.findViewById(R.id.iv_new_user_close);
        rlMaxHeight=view.findViewById(R.id.rl_maxHeight);
        rl_red_dialog_content=view.findViewById(R.id.rl_red_dialog_content);
        rvCount=view.findViewById(R.id.rv_count);
        rvCount.setLayoutManager(new LinearLayoutManager(context));

        iv_new_user_close.setOnClickListener(this);
        // 定义Dialog布局和参数
        if(dialog==null){
            dialog = new Dialog(context,R.style.ADDialogStyle);
            dialog.setContentView(view);
        }
        // The adapter is created over oosItemsList, so calling builder again binds the current
        // contents to the newly inflated RecyclerView.
        madapter=new GoodsSortListDialogAdapter(oosItemsList);
        rvCount.setAdapter(madapter);

        rl_red_dialog_content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        return this;
    }







    /**
     *  title
     */
    public GoodsSortListDialog setTitle(String str) {
        tvSelectTitle.setText(str);
        return this;
    }


    /**
     * content
     */
    public GoodsSortListDialog setCountList(List<GoodsListBean> strs) {
       // Must follow builder, since the views and madapter are null until then. More than three
       // items caps the list container at nine tenths of the screen height with a 20dp top margin;
       // the multiply runs first in integer math, so a 2340px screen gives 2340*9/10 = 2106px.
       // Three or fewer items leave the size from the layout.
       if(strs.size()>3){
           RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                   ScreenUtils.getHeight(context)*9/10);
           layoutParams.topMargin=DensityUtil.dip2px(context,20);
           rlMaxHeight.setLayoutParams(layoutParams);
       }


        // An empty list leaves no rows.
        oosItemsList.clear();
        oosItemsList.addAll(strs);
        madapter.notifyDataSetChanged();
        return this;
    }




    /**
     * 设置是否允许点击空白区域关闭
     */
    public void setDialogOnTouchClose(boolean cancel){

        if(dialog!=null){
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * 设置是否允许监听返回键
     */
    public void setOnBackKeyClose(final boolean isNoBack){

        if(dialog!=null){
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning the flag for every key code means true swallows all key presses,
                    // not just Back, while false lets them through; cancelable is turned off
                    // either way.
                    return isNoBack;
                }
            });
            setCancelable(false);
        }
    }

    /**
     * 设置Dialog是否可取消
     */
    private void setCancelable( boolean result){
        dialog.setCancelable(result);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog(){
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes later show calls do nothing until builder runs again.
            dialog = null;
        }
    }

    /**
     * 条目点击监听
     */
    public GoodsSortListDialog setMyItemListener( final MyItemListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onClick(View v) {
        dismissDialog();
    }



    public interface MyItemListener {
        void getClickCount(int i);
    }


}
