/*
 * Builds a return-registration dialog where the user sets a quantity with minus and plus buttons
 * or by typing, picks one reason from a tag flow layout, and confirms. builder must run first: it
 * inflates the layout, binds every view field, creates the Dialog, and wires the tag and counter
 * listeners that the other setters rely on. The counter handlers keep the typed count between 0
 * and the given total and refresh the button icons through goodsPlusOrMinus. The positive button
 * checks the same range again before passing the count text and the chosen reason to
 * onSelectedListenter and dismissing.
 */
package com.bellavan.logistics.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.baseutillib.widget.flowlayout.FlowLayout;
import com.bellavan.baseutillib.widget.flowlayout.TagAdapter;
import com.bellavan.baseutillib.widget.flowlayout.TagFlowLayout;
import com.bellavan.logistics.R;
import com.bellavan.logistics.widget.toast.ToastUtils;

public class ReturnRegisterDialog {

    private Activity context;
    private Dialog dialog;

    private TextView tvSelectTitle;
    private EditText et_num;
    private TextView btn_pos;
    private ImageView btn_neg;
    private TextView btn_negt;
    /**
     * 标签
     */
    private TagFlowLayout flowlayout;
    /**
     * TAG
     */
    private String[] tagList;
    private TagAdapter adapter;

    /**
     * Reason text from the last tapped tag; it stays empty until a tag is tapped, and while empty
     * the positive button refuses to confirm.
     */
    private String selectStr = "";

    private LinearLayout llMinus;

    private LinearLayout llPlus;

    private RecyclerView rvCount;

    private ImageView iv_minus;

    private ImageView iv_plus;

    /**
     * Delivered total used by the confirm check; it is -1 until builder copies total into it.
     */
    private int realTotal = -1;

    /**
     * Nothing here changes it, so it stays 0: it is the value written into an empty box and the
     * minimum quoted in the minus toast.
     */
    private int lastBuyCount = 0;

    /**
     * Upper bound for the plus button and the plus icon state, set by builder to the same total as
     * realTotal.
     */
    private int mostBuyCount = 1;


    public ReturnRegisterDialog(Activity context) {
        this.context = context;
    }

    public ReturnRegisterDialog builder(int total,String[] titleTvs) {
        this.realTotal = total;
        this.mostBuyCount = total;
        this.tagList = titleTvs;
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_return_register, null);
        tvSelectTitle = view.findViewById(R.id.tv_select_title);
        et_num = view.findViewById(R.id.et_num);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_negt = view.findViewById(R.id.btn_negt);
        flowlayout = view.findViewById(R.id.flow_layout);
        llMinus = view.findViewById(R.id.ll_minus);
        llPlus = view.findViewById(R.id.ll_plus);
        iv_minus = view.findViewById(R.id.iv_minus);
        iv_plus = view.findViewById(R.id.iv_plus);
        // 定义Dialog布局和参数
        if (dialog == null) {
            // The Dialog is created only while the field is null, so one instance is reused across
            // builder calls until dismissDialog clears it.
            dialog = new Dialog(context, R.style.ADDialogStyle);
            dialog.setContentView(view);
        }
        // Tags and click handlers are attached after the views are bound, because both use the
        // fields assigned above.
        initAdapter(titleTvs);
        onclickViewLisenter();
        return this;
    }

    public void initAdapter(String[] titleTvs) {
        adapter = new TagAdapter<String>(titleTvs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_flowlayout_circle, null);
                TextView textView = view.findViewById(R.id.tv_tag_text);
                textView.setText(s);
                return view;
            }
        };
        flowlayout.setAdapter(adapter);

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Looks up the tapped tag by position in the same array the adapter was built
                // from; a later tap replaces the earlier choice.
                selectStr = titleTvs[position];
                return true;
            }
        });

    }


    private void onclickViewLisenter() {
        llMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMinesGoodsNum();
            }
        });

        llPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlusGoodsNum();
            }
        });

        et_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_num.setCursorVisible(true);
            }
        });

        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end of whatever text is present.
                et_num.setSelection(s.length());
                if (!s.toString().trim().equalsIgnoreCase("")) {
                    int num = Integer.parseInt(s.toString().trim());
                    // A negative value is replaced by "0"; that setText fires this watcher again,
                    // but "0" passes the check, so it stops after one more round.
                    if (num < 0) {
                        et_num.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Decrements by one while the count is above 0; at 0 it shows the minimum toast and writes the
     * same 0 back. For example 3 becomes 2, and 0 stays 0. An empty box is filled with
     * lastBuyCount.
     */
    private void handleMinesGoodsNum() {
        String goodsStrNum = et_num.getText().toString().trim();
        if (!TextUtils.isEmpty(goodsStrNum)) {
            int num = Integer.parseInt(goodsStrNum);
            if (num > 0) {
                num = num - 1;
            } else {
                ToastUtils.showShortToast("退货数量不能少最小量" + lastBuyCount);
            }
            // The text is written back on both branches, which also runs the text watcher.
            et_num.setText(String.valueOf(num));
        } else {
            et_num.setText(String.valueOf(lastBuyCount));
        }
        // Icons are refreshed after every change, including the refused step at the limit.
        goodsPlusOrMinus();
    }

    /**
     * Mirrors the minus handler against mostBuyCount: with a total of 5, 4 becomes 5, and 5 stays
     * 5 with the limit toast.
     */
    private void handlePlusGoodsNum() {
        if (!TextUtils.isEmpty(et_num.getText().toString().trim())) {
            int num = Integer.parseInt(et_num.getText().toString().trim());
            if(num < mostBuyCount){
                num = num+1;
            }else{
                ToastUtils.showShortToast("退货数量不能大于送达数量" + mostBuyCount);
            }
            et_num.setText(String.valueOf(num));
        } else {
            et_num.setText(String.valueOf(lastBuyCount));
        }
        goodsPlusOrMinus();
    }

    /**
     * Sets the plus icon to the _gray drawable while num is below mostBuyCount and to _white at or
     * above it. Likewise the minus icon is _gray above 0 and _white at 0. Empty text leaves both
     * icons as they are.
     */
    private void goodsPlusOrMinus() {
        String goodsStrNum = et_num.getText().toString().trim();
        if (!TextUtils.isEmpty(goodsStrNum)) {
            int num = Integer.parseInt(goodsStrNum);
            if (num < mostBuyCount) {
                iv_plus.setImageResource(R.drawable.ic_popup_plus_gray);
            } else {
                iv_plus.setImageResource(R.drawable.ic_popup_plus_white);
            }
            if (num > 0) {
                iv_minus.setImageResource(R.drawable.ic_popup_minus_gray);
            } else {
                iv_minus.setImageResource(R.drawable.ic_popup_minus_white);
            }
        }
    }


    public ReturnRegisterDialog setTitle(String title) {
        // The title view is only ever made visible here, never hidden, so an empty title leaves
        // its layout visibility unchanged.
        if (!TextUtils.isEmpty(title)) {
            tvSelectTitle.setVisibility(View.VISIBLE);
        }
        tvSelectTitle.setText(title);
        return this;
    }


    public ReturnRegisterDialog setTitleColor(int colorId) {
        tvSelectTitle.setTextColor(context.getResources().getColor(colorId));
        return this;
    }


    public ReturnRegisterDialog setPosBtnColor(int colorId) {
        btn_pos.setTextColor(context.getResources().getColor(colorId));
        return this;
    }


    public ReturnRegisterDialog setNegativeButton(String name, final View.OnClickListener listener) {
        // The same handler goes on the icon button and the text button, but only the text button
        // shows name. The listener runs before the dialog is dismissed and must not be null.
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        btn_negt.setText(name);
        btn_negt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }


    public ReturnRegisterDialog setPositiveButton(String name,
                                                  final onSelectedListenter listener) {
        // An empty name falls back to the label "确定".
        if("".equals(name)){
            btn_pos.setText("确定");
        }else{
            btn_pos.setText(name);
        }

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty count, missing reason, count above realTotal, count
                // not above 0. Each failure shows a toast and keeps the dialog open. With
                // realTotal 5 and a reason chosen, "6" is refused, "0" asks for a count, and "3"
                // reaches the listener as ("3", reason) before dismiss.
                String goodsStrNum = et_num.getText().toString().trim();
                if(TextUtils.isEmpty(goodsStrNum)){
                    ToastUtils.showShortToast("请输入退货数量");
                    return;
                }
                if(TextUtils.isEmpty(selectStr)){
                    ToastUtils.showShortToast("退货原因必填");
                    return;
                }
                if(realTotal>=Integer.parseInt(goodsStrNum)){
                    if (Integer.parseInt(goodsStrNum) > 0) {
                        listener.selectedPosition(goodsStrNum ,selectStr);
                        dialog.dismiss();
                    }else{
                      ToastUtils.showShortToast("请输入退货数量");
                    }

                }else{
                    ToastUtils.showShortToast("退货数量不能大于送达数量");
                }

            }
        });
        return this;
    }


    /**
     * Has no effect before builder has created the dialog.
     */
    public void setDialogOnTouchClose(boolean canceledOnTouchOutside) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * The key listener returns isNoBack for the back key only. The dialog is made
     * non-cancelable whatever the argument.
     */
    public void setOnBackKeyClose(final boolean isNoBack) {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return isNoBack && keyCode == KeyEvent.KEYCODE_BACK;
                }
            });

            setCancelable(false);
        }
    }

    /**
     * Dereferences dialog directly, so it relies on its caller having checked for null.
     */
    private void setCancelable(boolean b) {
        dialog.setCancelable(b);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    /**
     * Clearing the field makes later show calls do nothing until builder runs again and creates a
     * new Dialog.
     */
    public void dismissDialog () {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }


    /**
     * Receives the trimmed count text and the chosen tag string.
     */
    public interface onSelectedListenter {
        void selectedPosition(String result ,String reason);
    }
}
