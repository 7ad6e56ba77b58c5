/*
 * Shows a dialog listing GoodsBean items in a RecyclerView; its close icon is the only view this
 * class gives a click handler. builder() inflates the views, creates the Dialog once and hands the
 * adapter the shared oosItemsList, which setCountList refills in place. The setters need builder()
 * to have run first. Closing through the icon or dismissDialog() drops the Dialog, so builder()
 * must run again before another show().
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
import com.bellavan.logistics.adapter.GoodsListDialogAdapter;
import com.bellavan.logistics.bean.main.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListDialog implements View.OnClickListener {

    private Dialog dialog;
    private TextView tvSelectTitle;
    private GoodsListDialogAdapter madapter;    //商品列表适配器
    private RecyclerView rvCount;           //内容
    private List<GoodsBean> oosItemsList = new ArrayList<>(); //商品列表
    private Activity context;
    private ImageView iv_new_user_close;
    private RelativeLayout rlMaxHeight;
    private RelativeLayout rl_red_dialog_content;

    public GoodsListDialog(Activity context) {
        this.context = context;
    }

    public GoodsListDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_list, null);
        tvSelectTitle = (TextView) view.findViewById(R.id.tv_select_title);
        iv_new_user_close = (ImageView) view.findViewById(R.id.iv_new_user_close);
        rlMaxHeight = (RelativeLayout) view.findViewById(R.id.rl_maxHeight);
        rl_red_dialog_content = (RelativeLayout) view.findViewById(R.id.rl_red_dialog_content);
        rvCount = (RecyclerView) view.findViewById(R.id.rv_count);
        rvCount.setLayoutManager(new LinearLayoutManager(context));
        iv_new_user_close.setOnClickListener(this);

        // The content view is attached only when a new Dialog is made: on the first builder()
        // call, or after dismissDialog() has cleared it.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.ADDialogStyle);
            dialog.setContentView(view);
        }
        madapter = new GoodsListDialogAdapter(oosItemsList);
        rvCount.setAdapter(madapter);
        // The content is stretched to fill its FrameLayout parent in both directions.
        rl_red_dialog_content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * 设置标题
     */
    public GoodsListDialog setTitle(String title) {
        // Requires builder() first, since tvSelectTitle is bound there.
        tvSelectTitle.setText(title);
        return this;
    }

    /**
     * 每项内容
     */
    public GoodsListDialog setCountList(ArrayList<GoodsBean> oosItemsList) {
        // More than three items caps the list area at nine tenths of screen height, e.g. 1800 px
        // on a 2000 px screen, with a 20dp top margin. Three or fewer leave the layout as it is,
        // including any height set by an earlier call.
        if (oosItemsList.size() > 3) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getHeight(context) * 9 / 10);
            layoutParams.topMargin = DensityUtil.dip2px(context, 20);//top间距20
            rlMaxHeight.setLayoutParams(layoutParams);
        }
        this.oosItemsList.clear();
        this.oosItemsList.addAll(oosItemsList);
        madapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 设置点击dialog外部任意区域关闭dialog
     */
    public void setDialogOnTouchClose(boolean isOnTouchClose) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isOnTouchClose);
        }
    }

    /**
     * 设置返回键不可关闭dialog
     */
    public void setOnBackKeyClose(final boolean isNoBack) {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning isNoBack for every key consumes all key events while it is true,
                    // not only Back. Cancelable is switched off either way.
                    return isNoBack;
                }
            });
            setCancelable(false);
        }
    }

    /**
     * 设置是否可以取消
     */
    private void setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    /**
     * 启动dialog
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes show() do nothing until builder() creates a new Dialog.
            dialog = null;
        }
    }


    private MyItemListener listener;

    /*** 设置监听器 */
    public GoodsListDialog setMyItemListener(MyItemListener listener) {
        this.listener = listener;
        return this;
    }

    public interface MyItemListener {
        void getClickCount(int position);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this handler, so any click here closes and drops
        // the dialog.
        dismissDialog();
    }
}
