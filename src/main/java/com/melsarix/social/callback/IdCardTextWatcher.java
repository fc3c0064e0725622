/*
 * Filters an EditText down to digits and X, upper-casing x, and passes each afterTextChanged to an
 * optional listener. Each insertion rebuilds buffer from the current text and writes it back only
 * if it differs; the nested call that setText triggers returns at the equality check. Deletions
 * are not reformatted.
 */
package com.melsarix.social.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;

public class IdCardTextWatcher implements TextWatcher {
    private EditText editText;
    private StringBuilder buffer = new StringBuilder();
    private String[] allowedChars = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X"};
    private AfterTextChangedListener listener;

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        this.listener = listener;
    }

    public IdCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (buffer.toString().equals(s.toString())) {
            return;
        }

        //格式化
        buffer.delete(0, buffer.length());
        int temp = -1;
        /**
         * 删除
         */
        if (before > 0 && count == 0) {
            // buffer was cleared just above, so after a deletion it stays empty until the next
            // insertion.
            return;
        }

        for (int i = 0; i < s.length(); i++) {
            if (contains2(allowedChars, String.valueOf(s.charAt(i)))) {
                // The loop stops at the first allowed character whose index in s is above 30, so
                // any later characters are dropped.
                if (i > 30) {
                    break;
                }
                // temp ends as the count of kept characters at or before start, minus one. Typing
                // x into "12" gives temp 2 and count 1, so the cursor lands at 3 after "12X".
                if (i <= start) {
                    temp++;
                }
                if (String.valueOf(s.charAt(i)).equals("x")) {
                    buffer.append("X");
                } else {
                    buffer.append(s.charAt(i));
                }
            }
        }

        if (!TextUtils.equals(editText.getText().toString(), buffer.toString())) {
            editText.setText(buffer.toString());
        }

        /* 光标位置  插入的时候插入位置+输入字符数*/
        if (count > 0) {
            /*光标位置修正*/
            if (temp + count > 0 && temp + count <= buffer.length()) {
                editText.setSelection(temp + count);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onAfterTextChanged(s);
        }
    }

    //-----------工具方法-----------

    public boolean contains2(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }

    public interface AfterTextChangedListener {
        public void onAfterTextChanged(Editable s);
    }
}
