/*
 * Text card with a checkbox state and styled text segments; the state starts checked unless the
 * two-argument constructor supplies false.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.bean.SpanTxtBean;

import java.util.List;

/**
 * 自带复选框的文本
 */

public class CheckTxtCard extends BaseCard {
    public boolean mIsCheck = true;
    public List<SpanTxtBean> mSpanTxtBeen;

    public CheckTxtCard() {
    }

    public CheckTxtCard(boolean isCheck,List<SpanTxtBean> spanTxtBeen){
        mIsCheck = isCheck;
        mSpanTxtBeen = spanTxtBeen;
    }
}
