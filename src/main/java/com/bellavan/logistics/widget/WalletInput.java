/*
 * Puts one EditText, built in code at full width with 20dip text, into a RelativeLayout and cuts
 * any decimal input to at most two digits after the point as it is typed. Each text change goes
 * through the watcher to opInputValues, which rewrites the field and records the result in
 * lastValues. getMoney reads the current text back as a float.
 */
package com.bellavan.logistics.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class WalletInput extends RelativeLayout {


    Context mContext;
    EditText mEditText;
    /**
     * Holds the last text written by opInputValues. Comparing against it stops the setText call
     * there from reprocessing its own change.
     */
    String lastValues = "";

    public WalletInput(Context context) {
        super(context);
        init(context);
    }

    public WalletInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WalletInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mEditText = new EditText(mContext);
        RelativeLayout.LayoutParams rp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mEditText.setLayoutParams(rp);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String values = charSequence.toString();
                if (TextUtils.isEmpty(values)) {
                    values = "";
                }
                opInputValues(values);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        this.addView(mEditText);


    }

    private void opInputValues(String values) {
        if (lastValues.equals(values)) {
            return;
        }
        // keep at most two decimal places
        if (values.contains(".")) {
            // tmp runs from the dot up to, but not including, the last character, so its length
            // equals the number of decimal digits. For "1.234" it is ".23" (length 3) and values
            // becomes "1.23"; for "1.23" it is ".2" and nothing is cut.
            String tmp = values.substring(values.indexOf("."), values.length() - 1);
            if (tmp.length() > 2) {
                values = values.substring(0, values.indexOf(".") + 3);
            }
        }
        lastValues = values;
        // Rewriting the text fires onTextChanged again with the same string, and the lastValues
        // check ends that call. The cursor is then put after the last character.
        mEditText.setText(values);
        mEditText.setSelection(values.length());
    }

    /**
     * Returns 0 both for empty text and for text Float cannot parse, such as a lone ".".
     */
    public float getMoney() {
        String values = mEditText.getText().toString();
        if (TextUtils.isEmpty(values)) {
            return 0;
        }
        try {
            return Float.valueOf(values);
        } catch (NumberFormatException e) {
            return 0;
        }

    }
}
