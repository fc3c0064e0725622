package com.melsarix.social.project.callback;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.adapter.project.TemplateItemState;

//卡片的检查
public interface CardCheckCallback {
    //检查卡片
    TemplateItemState onCheck(BaseCard card);

    //聚焦
    void onFocus();

    //有错误标记
    void onErrorMark();

    //无错误，正常
    void onOkMark();
}
