/*
 * Ties a clear icon's visibility to whether an EditText holds text: editTextInputOnListener hides
 * the icon at once and then shows or hides it after every edit, and clearAccountInfo empties the
 * field and hides the icon.
 */
package com.bellavan.baseutillib.tools.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class EditTextClearUtils {

    public static void editTextInputOnListener(final ImageView clearIcon, EditText editText) {
        clearIcon.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length == 0) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Clearing with setText fires afterTextChanged on a watched field, which sets the icon GONE;
     * the next line then makes it INVISIBLE, so the icon ends hidden but keeps its layout space.
     */
    public static void clearAccountInfo(ImageView clearIcon, EditText editText) {
        editText.setText("");
        clearIcon.setVisibility(View.INVISIBLE);
    }
}
