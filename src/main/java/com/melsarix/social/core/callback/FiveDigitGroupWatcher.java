/*
 * Reformats an EditText as it is edited so that only digits remain, in groups of four with single
 * spaces between groups. It writes the result back and then puts the cursor where the edit ended.
 */
package com.melsarix.social.core.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class FiveDigitGroupWatcher implements TextWatcher {
  private EditText editText;
  private StringBuilder buffer = new StringBuilder();

  public FiveDigitGroupWatcher(EditText editText) {
    this.editText = editText;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    int selectIndex = editText.getSelectionEnd();
    // The setText below fires this callback again with the text already held in buffer, and
    // returning here stops the recursion.
    if (buffer.toString().equals(s.toString())) {
      return;
    }
    int deleteStart = -1;
    // buffer still holds the old text here, so backspacing over a group space also removes the
    // digit before it: deleting the space in "1234 5" gives "1235".
    if (s.length()>0&&before>0&&buffer.charAt(start) == ' '){
      deleteStart = start - 1;
    }
    buffer.delete(0, buffer.length());
    String str = s.toString().replace(" ", "");
    int count_ = 0;
    int countAdd=0;

    for (int i = 0; i < str.length(); i++) {
      if(deleteStart - count_ == i){
        continue;
      }
      char c = str.charAt(i);

      if (c >= '0' && c <= '9') {
        buffer.append(c);
        int length = buffer.length();
        if (length%5==0){
          // When a fifth character arrives, a space is put before it, so "12345" becomes "1234 5".
          // countAdd moves the cursor past a space made at the edit point, which gives 4 + 1 + 1 =
          // 6.
          buffer.insert(buffer.length()-1,' ');
          if (i+count_ == start){
            countAdd = countAdd + 1;
          }
          count_++;
        }
      }
    }
    // 设置新的光标所在位置
    editText.setText(buffer);
    if (count>0){
      int newIndex = start+count+countAdd;
      if (selectIndex != -1){
        if (newIndex>=0){
          editText.setSelection(newIndex);
        }
      }
    }else if(before > 0){
      // The cursor moves back by as much as the text shrank. Deleting "5" from "1234 5" with the
      // cursor at 5 leaves it at 4.
      int newIndex = selectIndex-(s.length()-buffer.length());
      if (selectIndex != -1){
        if (newIndex>=0&&newIndex <=buffer.length()){
          editText.setSelection(newIndex);
        }
      }
    }


  }

  @Override public void afterTextChanged(Editable s) {

  }
}
