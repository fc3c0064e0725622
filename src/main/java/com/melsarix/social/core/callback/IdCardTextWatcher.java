/*
 * Filters an EditText as the user types so that it keeps only digits and X, turning a lowercase x
 * into X, and it keeps the cursor after the inserted text.
 */
package com.melsarix.social.core.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;

public class IdCardTextWatcher implements TextWatcher {

  private EditText editText;
  private StringBuilder buffer = new StringBuilder();
  private String[] allowedChars = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X" };

  public IdCardTextWatcher(EditText editText) {
    this.editText = editText;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // This is checked before buffer is cleared, so the callback fired by our own setText, whose
    // text equals buffer, is ignored.
    if (buffer.toString().equals(s.toString())) {
      return;
    }
    buffer.delete(0, buffer.length());

    // Deletions leave the text untouched. buffer is emptied so that the next
    // change is rebuilt in full.
    if (before > 0 && count == 0) {
      return;
    }

    int count_ = -1;
    for (int i = 0; i < s.length(); i++) {

      if (!isAllowed(allowedChars, String.valueOf(s.charAt(i)))) {
        continue;
      }
      if (i > 30) {
        break;
      }
      // count_ counts the kept characters up to start, less one. Typing "a" after "12" gives a
      // count_ of 1, so the cursor goes to 1 + 1 = 2, right after "12".
      if (i <= start) {
        count_ = count_ + 1;
      }
      if (String.valueOf(s.charAt(i)).equals("x")) {
        buffer.append("X");
      } else {
        buffer.append(s.charAt(i));
      }
    }
    if (!TextUtils.equals(editText.getText().toString(), buffer.toString())) {
      editText.setText(buffer.toString());
    }
    int selectIndex = count_ + count;
    if (count > 0 && selectIndex > 0) {
      if (selectIndex <= buffer.length()) {
        editText.setSelection(selectIndex);
      }
    }
  }

  public boolean isAllowed(String[] stringArray, String s) {
    return Arrays.asList(stringArray).contains(s);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
