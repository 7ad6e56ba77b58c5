/*
 * Shows a dialog with a single-choice list of DialogChangeDistanceBean items and reports the
 * chosen index, plus a typed reason when one is required, to an onSelectedListenter. The
 * constructor's mode, SENDEXCEPTION or RETURNEXCEPTION, decides two things for any choice other
 * than the first: whether it reveals a notice and a reason field, and whether confirming needs
 * that reason. builder() must run before any setter, because it inflates the views and creates the
 * adapter they use. prePosition holds the current choice and is shared by the item click handler
 * and the confirm button.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.adapter.ChangeDistanceDialogAdapter;
import com.bellavan.baseutillib.bean.DialogChangeDistanceBean;
import com.bellavan.logistics.R;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExceptionDailog implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These are the mode values for the constructor's state argument. Only SENDEXCEPTION is ever
     * tested, so any other value behaves like the return mode.
     */
    public static final int SENDEXCEPTION = 110;
    public static final int RETURNEXCEPTION = 111;
    private Activity context;
    private Dialog dialog;
    private TextView tvSelectTitle;
    private ChangeDistanceDialogAdapter madapter;    //异常原因适配器
    private RecyclerView rvCount;           //内容
    private TextView btn_neg, btn_pos;
    private List<DialogChangeDistanceBean> itemsList = new ArrayList<>(); //选择项列表
    private boolean exceptionSelect = false;   //是否有异常选项
    /**
     * Starts at 0, so the first item counts as chosen until another is tapped.
     */
    private int prePosition = 0;//上次选择位置
    private EditText et_input_reason;
    private TextView tv_all_re_notice;
    private int state = SENDEXCEPTION;

    public ExceptionDailog(Activity context, int state) {
        this.context = context;
        this.state = state;
    }

    public ExceptionDailog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exception_item, null);
        tvSelectTitle = (TextView) view.findViewById(R.id.tv_select_title);
        tv_all_re_notice = (TextView) view.findViewById(R.id.tv_all_re_notice);
        et_input_reason = (EditText) view.findViewById(R.id.et_input_reason);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        rvCount = (RecyclerView) view.findViewById(R.id.rv_count);
        rvCount.setLayoutManager(new LinearLayoutManager(context));

        // The Dialog and its content view are set only when no dialog exists yet, which is the
        // case again after dismissDialog().
        if (dialog == null) {
            dialog = new Dialog(context, R.style.ADDialogStyle);
            dialog.setContentView(view);
        }
        // The adapter is given itemsList itself, which setCountList later refills in place before
        // notifying it.
        madapter = new ChangeDistanceDialogAdapter(itemsList);
        rvCount.setAdapter(madapter);
        madapter.setOnItemClickListener(this);
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Tapping the chosen item again does nothing. Otherwise, e.g. with prePosition 0 and a tap
        // on item 2, item 2 is marked "1", item 0 "2", the list redraws and prePosition becomes 2.
        if (prePosition == position) {
            return;
        }
        itemsList.get(position).selectState = "1";
        itemsList.get(prePosition).selectState = "2";
        madapter.notifyDataSetChanged();
        prePosition = position;
        // Only the send mode toggles the notice and the reason field: they are shown for any item
        // but the first and hidden again when item 0 is picked.
        if (state == SENDEXCEPTION) {
            if (position == 0) {
                tv_all_re_notice.setVisibility(View.GONE);//不可将运单整单返回
                et_input_reason.setVisibility(View.GONE);
            } else {
                tv_all_re_notice.setVisibility(View.VISIBLE);//可将运单整单返回
                et_input_reason.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 设置标题
     */
    public ExceptionDailog setTitle(String title) {
        // A non-empty title makes the title view visible, but an empty one never hides it.
        if (!TextUtils.isEmpty(title)) {
            tvSelectTitle.setVisibility(View.VISIBLE);
        }
        tvSelectTitle.setText(title);
        return this;
    }

    /**
     * 设置标题文字颜色
     */
    public ExceptionDailog setTitleColor(int color) {
        // color is a color resource id, resolved through the Activity's resources.
        tvSelectTitle.setTextColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * 设置确定按钮文字颜色
     */
    public ExceptionDailog setPosBtnColor(int color) {
        btn_pos.setTextColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * 设置取消按钮文字颜色
     */
    public ExceptionDailog setNaviBtnColor(int color) {
        btn_neg.setTextColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * 每项内容
     */
    public ExceptionDailog setCountList(List<DialogChangeDistanceBean> itemsList) {
        // Copying into the existing list keeps the adapter on the same instance. prePosition is
        // not reset, so onItemClick indexes the new list with the old value.
        this.itemsList.clear();
        this.itemsList.addAll(itemsList);
        madapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 设置取消事件处理
     */
    public ExceptionDailog setNegativeButton(String text, final View.OnClickListener listener) {
        // Only an exactly empty text falls back to the default label. The listener must be
        // non-null and runs before the dialog closes.
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置确定事件处理
     */
    public ExceptionDailog setPositiveButton(String text, final onSelectedListenter listener) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed, so whitespace alone counts as empty. Choosing item 0
                // confirms with an empty reason. Any other item needs a reason in the send mode,
                // while in the return mode it confirms with an empty one.
                String reason = et_input_reason.getText().toString().trim();
                if (prePosition == 0) {
                    listener.selectedPosition(prePosition, "");
                    dialog.dismiss();
                } else {
                    if (state == SENDEXCEPTION) {
                        if (!TextUtils.isEmpty(reason)) {
                            listener.selectedPosition(prePosition, reason);
                        } else {
                            ToastUtils.showShortToast("请填写拒收原因");
                            // keep the dialog open so the reason can be entered
                            return;
                        }
                    } else {
                        listener.selectedPosition(prePosition, "");
                    }
                    dialog.dismiss();
                }

            }
        });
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
                    // When isNoBack is true, only the Back key is consumed.
                    return isNoBack && keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            // Cancelable is turned off whatever isNoBack is, so Back does not close the dialog
            // even when the key listener lets the key through.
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
        // Nulling dialog makes show() a no-op until builder() runs again. The buttons' own dismiss
        // calls keep the instance.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface onSelectedListenter {
        /**
         * Receives the chosen index and the reason, which is empty unless the send mode confirmed
         * an item other than the first.
         */
        void selectedPosition(int prePosition, String reason);
    }

}
