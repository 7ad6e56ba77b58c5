/*
 * Shows a two-wheel picker in a dialog at the bottom of the screen, where the second wheel's rows
 * depend on the first wheel's position. The Builder hands the context, listener and title to the
 * private constructor, which inflates the layout and wires the wheels and buttons once. setPicker
 * then loads data and setSelectOptions sets a start position, both before show. Each change of the
 * first wheel refills the second from options2Items at the same index. Cancel and a touch outside
 * close the dialog without calling the listener.
 */
package com.bellavan.baseutillib.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bellavan.baseutillib.R;

import java.util.ArrayList;

/**
 * 底部弹出的两级联动滚轮选择器（如省、市）。
 * The second wheel always lists the entries that belong to the first wheel's current item. The
 * confirm button reports both positions (the third is always 0) and closes the picker.
 */
public class OptionsPickerView {
    private Context context;
    private OnOptionsSelectListener listener;
    private Dialog dialog;
    private NumberPicker npOptions1, npOptions2;
    /**
     * These start empty so fillOptions2 has a list to read even before setPicker. setPicker
     * replaces them with the caller's lists, not copies.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        initView(builder.titleText);
    }

    private void initView(String titleText) {
        View view = LayoutInflater.from(context).inflate(R.layout.basetools_options_picker, null);
        TextView tvTitle = view.findViewById(R.id.tv_options_title);
        tvTitle.setText(titleText);
        npOptions1 = view.findViewById(R.id.np_options1);
        npOptions2 = view.findViewById(R.id.np_options2);
        // With wrapping off, the ends of each list stay ends instead of scrolling round to the
        // other end.
        npOptions1.setWrapSelectorWheel(false);
        npOptions2.setWrapSelectorWheel(false);
        npOptions1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new first-level choice resets the second wheel to its first row. For example,
                // moving from index 0 to 2 loads options2Items.get(2) and selects row 0.
                fillOptions2(newVal, 0);
            }
        });

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.timepopwindow_anim_style);
        }

        view.findViewById(R.id.tv_options_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_options_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both values are read when the button is tapped, so they match what the
                    // wheels show. The listener runs before the dialog closes.
                    listener.onOptionsSelect(npOptions1.getValue(), npOptions2.getValue(), 0, v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置数据：options2Items.get(i) 为 options1Items.get(i) 的下一级
     */
    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items) {
        this.options1Items = options1Items == null ? new ArrayList<String>() : options1Items;
        this.options2Items = options2Items == null ? new ArrayList<ArrayList<String>>() : options2Items;
        setValues(npOptions1, this.options1Items);
        // The second wheel follows the first, which setValues has just reset to row 0.
        fillOptions2(0, 0);
    }

    /**
     * 默认选中的位置
     */
    public void setSelectOptions(int option1, int option2) {
        npOptions1.setValue(option1);
        // The first wheel's value is read back instead of using option1 directly, so the second
        // wheel is filled from the position the picker actually holds.
        fillOptions2(npOptions1.getValue(), option2);
    }

    public void show() {
        dialog.show();
    }

    private void fillOptions2(int option1, int option2) {
        // An index past the end of options2Items, or a null inner list, gives an empty list and so
        // one blank row. With two first-level items and one second-level list, choosing item 1
        // shows a blank second wheel.
        ArrayList<String> items = option1 < options2Items.size() ? options2Items.get(option1) : null;
        setValues(npOptions2, items == null ? new ArrayList<String>() : items);
        npOptions2.setValue(option2);
    }

    /**
     * An empty list shows one blank row, since a NumberPicker needs at least one value.
     */
    private static void setValues(NumberPicker picker, ArrayList<String> items) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        // The old labels must go before the range shrinks, or NumberPicker reads past their end.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Each refill starts at row 0. Callers that want another row set it afterwards, as
        // fillOptions2 does.
        picker.setValue(0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private Context context;
        private OnOptionsSelectListener listener;
        private String titleText;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
