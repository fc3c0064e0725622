/*
 * Clears the EditText whenever its whole text is exactly "0", so a zero typed into an empty field
 * is removed, while "10" or a pasted "05" stay. setText("") fires this watcher again with empty
 * text, which changes nothing.
 */
package com.melsarix.social.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 如果用户输入的是0，则EditText中的0去掉
 */
public class ZeroClearTextWatcher implements TextWatcher {
    private EditText editText;

    public ZeroClearTextWatcher(EditText editText) {
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String curText = s.toString();
            if (!TextUtils.isEmpty(curText) && curText.length() == 1 && curText.equals("0")) {
                this.editText.setText("");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
