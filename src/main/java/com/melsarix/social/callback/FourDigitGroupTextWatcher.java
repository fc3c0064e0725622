/*
 * Reformats an EditText by removing spaces and inserting one before each character at index 3, 7,
 * 11 and so on, so 12345678 becomes "123 4567 8". Characters are not filtered. The result is
 * written back with setText, and the nested call it triggers finds text equal to buffer and
 * returns at once.
 */
package com.melsarix.social.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 分段输入，以四位空格分隔
 */

public class FourDigitGroupTextWatcher implements TextWatcher{
    private EditText editText;
    StringBuilder buffer;

    public FourDigitGroupTextWatcher(EditText editText) {
        this.editText = editText;
        this.buffer = new StringBuilder();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /** @param s 修改后的内容
     * @param before 被替换的字符长度
     * @param count 新字符的长度
     */

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field is left alone, so buffer keeps its last value.
        if (s == null || s.length() == 0)
            return;

        if (buffer.toString().equals(s.toString())) {
            return;
        }

        //格式化
        buffer.delete(0, buffer.length());

        String tempStr = s.toString().replace(" ", "");
        for (int i = 0; i < tempStr.length(); i++) {
            if (i == 3 || (i + 1) % 4 == 0) {
                buffer.append(" ");
            }
            buffer.append(tempStr.charAt(i));
        }
        editText.setText(buffer.toString());

        /* 光标位置  插入的时候插入位置+输入字符数*/
        int moveNum = -1;
        // Typing "4" after "123" gives start 3 and count 1; buffer "123 4" has a space at index 3,
        // so the cursor moves to 5, the end.
        if (count > 0) {
            moveNum = start + count;
            if (start < buffer.length() && buffer.charAt(start) == ' ') {
                moveNum += 1;
            }
        }
        /* 减字符时候，移动偏移量=字符位置-被删除量 */
        else if (before > 0) {
            // On deletion the cursor goes to start, stepping back one more if a space sits just
            // before it.
            moveNum = start;
            if (moveNum > 0 && s.charAt(start-1) == ' ') {
                moveNum -= 1;
            }
        }
        // The cursor is set only when positive and at most buffer length.
        if (moveNum > 0 && moveNum <= buffer.length()) {
            editText.setSelection(moveNum);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
