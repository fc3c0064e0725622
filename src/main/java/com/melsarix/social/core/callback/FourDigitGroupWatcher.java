/*
 * Regroups an EditText's text with spaces as it changes. Spaces are stripped, then one is put
 * before the fourth character and before every fourth one after it, so "12345678" reads "123 4567
 * 8".
 */
package com.melsarix.social.core.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class FourDigitGroupWatcher implements TextWatcher {
    private EditText editText;
    StringBuilder buffer;

    public FourDigitGroupWatcher(EditText editText) {
        this.editText = editText;
        buffer = new StringBuilder();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s == null || s.length() == 0)return;
        // Returns when the callback comes from our own setText, whose text is already in buffer.
        if (buffer.toString().equals(s.toString())) {
            return;
        }
        buffer.delete(0, buffer.length());
        String str = s.toString().replace(" ", "");
        for (int i = 0; i < str.length(); i++) {
            if (i == 3 || (i + 1) % 4 == 0) {
                buffer.append(" ");
            }
            buffer.append(str.charAt(i));
        }
        editText.setText(buffer.toString());
        if (count > 0) {
            // Typing "4" after "123" gives a start of 3 and the text "123 4". The space found at 3
            // moves the cursor to 3 + 1 + 1 = 5.
            boolean spaceAtStart = start < buffer.length() && buffer.charAt(start) == ' ';
            start = start + count;
            if (spaceAtStart) {
                start++;
            }
        } else if (before > 0) {
            if (start > 0 && s.charAt(start - 1) == ' ') {
                start--;
            }
        } else {
            // A change that neither inserts nor deletes gives a start of 0, and the check below
            // then leaves the cursor alone.
            start = 0;
        }

        if (start > 0 && start <=buffer.length()){
            editText.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
