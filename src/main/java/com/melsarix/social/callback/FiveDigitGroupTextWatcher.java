/*
 * Reformats an EditText as the user types: non-digits are dropped and a space separates each group
 * of four digits, so 123456789 becomes "1234 5678 9". The formatted text is kept in digits and
 * written back with setText, which fires this watcher again; the equality check at the top ends
 * that nested call. Deleting a space also removes the digit before it, and the cursor is shifted
 * to allow for added or removed spaces.
 */
package com.melsarix.social.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 分段输入，以五位空格分隔
 */
public class FiveDigitGroupTextWatcher implements TextWatcher {
    private EditText editText;
    private StringBuilder digits = new StringBuilder();

    public FiveDigitGroupTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //获取光标位置
        int selectionIndex = editText.getSelectionEnd();
        if (digits.toString().equals(s.toString())) {
            return;
        }


        //检测删除空格的情况
        int deleteIndex = -1;
        // Here digits still holds the previous formatted text. Deleting the space of "1234 5"
        // gives start 4 and deleteIndex 3, so the loop skips the 4 and produces "1235".
        if (s.length() > 0 && before > 0 && digits.charAt(start) == ' ') {
            deleteIndex = start - 1;
        }

        //格式化
        digits.delete(0, digits.length());

        String tempStr = s.toString().replace(" ", "");
        int t = 0, m = 0;
        for (int i = 0; i < tempStr.length(); i++) {
            // 删除空格时，连同空格前的那一位一起去掉
            if (deleteIndex - t == i) {
                continue;
            }
            char number = tempStr.charAt(i);
            if ('0' <= number && number <= '9') {
                digits.append(number);
                // When the length reaches a multiple of five, the space goes before the newest
                // digit, so "12345" becomes "1234 5". t counts the spaces, so deleteIndex - t maps
                // a formatted position to an unspaced one.
                if (digits.length() % 5 == 0) {
                    digits.insert(digits.length() - 1, ' ');
                    /* start:插入的位置 */
                    if (i + t == start)
                        m += 1;
                    t++;
                }
            }
        }
        editText.setText(digits);

        /* 光标位置  插入的时候插入位置+输入字符数*/
        if (count > 0) {
            /***关于m
             * 操作时候 可能刚好操作的是空格</br>
             * 此时m==1，字符串的位置会右移1 所以+1*/
            int moveNum = start + count + m;
            if (selectionIndex != -1 && moveNum >= 0) {
                editText.setSelection(moveNum);
            }
        } else if (before > 0) {
            /*减字符时候，移动偏移量=字符位置-被删除量 */
            int moveNum = selectionIndex - (s.length() - digits.length());
            if ( selectionIndex != -1 && moveNum >= 0 && moveNum <= digits.length())
                editText.setSelection(moveNum);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
