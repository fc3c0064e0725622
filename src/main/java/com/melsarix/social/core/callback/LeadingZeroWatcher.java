/*
 * Empties the EditText when its whole text is the single character "0", so an amount cannot start
 * with a lone zero. Longer texts are never changed.
 */
package com.melsarix.social.core.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 第一位为数字0的时候清空编辑框
 */
public class LeadingZeroWatcher implements TextWatcher {
    private EditText editText;

    public LeadingZeroWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s == null)return;
        String amount = s.toString();
        if (!TextUtils.isEmpty(amount) && amount.length() == 1 && amount.equals("0")) {
            // This setText fires the callback again with empty text, which the isEmpty check
            // passes over.
            editText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
