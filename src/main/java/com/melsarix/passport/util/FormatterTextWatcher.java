/*
 * Keeps spaces at chosen indices of an edited text. afterTextChanged inserts a space where a
 * separator index lacks one and deletes blanks found anywhere else. beforeTextChanged marks a
 * backspaced space so that the character before it goes too. Separator indices come either from a
 * fixed step or from a list of positions.
 */
package com.melsarix.passport.util;

import android.text.Editable;
import android.text.TextWatcher;

public class FormatterTextWatcher implements TextWatcher {

    private int[] insertPositions;
    private int insertPositionRule = -1;
    /**
     * Index to delete on the next afterTextChanged, or -1 for none. Each edit made there re-enters
     * beforeTextChanged, which finds it set and resets it to -1.
     */
    private int deleteSpaceIndex = -1;

    public FormatterTextWatcher(int[] insertPositions) {
        this.insertPositions = insertPositions;

    }

    public FormatterTextWatcher(int insertPositionRule) {
        this.insertPositionRule = insertPositionRule;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int begin, int before, int count) {
        if(deleteSpaceIndex == -1 && before == 1 && begin < charSequence.length() && charSequence.charAt(begin) == ' ') {
            // Backspacing the space at index 5 stores 4, so the character before the space is
            // removed as well.
            deleteSpaceIndex = begin - before;
        } else {
            deleteSpaceIndex = -1;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable text) {
        // 删除指定插入位置字符为空格时的处理

        for (int i = 0; i < text.length(); i++) {
            if (deleteSpaceIndex >= 0 && deleteSpaceIndex == i) {
                text.delete(deleteSpaceIndex, deleteSpaceIndex + 1);
                return;
            }

            char c = text.charAt(i);
            if (isSpace(i)) {
                if (c != ' ') {
                    text.insert(i, " ");
                    i++;
                }
            } else if (c <= ' ') {
                int index = i;
                deleteSpaceIndex = index;
                text.delete(index, index + 1);

                return;
            }
        }

    }

    protected boolean isSpace(int index) {
        // A step of 4 makes every index divisible by 4 a separator, 0 included.
        if (insertPositionRule > 0) {
            if (index % insertPositionRule == 0) {
                return true;
            }
        } else if (insertPositions != null) {
            for (int i = 0; i < insertPositions.length; i++) {
                // Positions count unformatted characters and are shifted by the i spaces before
                // them, so {3, 7} puts spaces at indices 3 and 8.
                if (insertPositions[i] + i == index) {
                    return true;
                }
            }
        }
        return false;
    }

}
