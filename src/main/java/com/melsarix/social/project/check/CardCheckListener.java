/*
 * Callbacks that map a card to a ProjectFilter and signal focus, error marks and ok marks.
 */
package com.melsarix.social.project.check;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public interface CardCheckListener {
    ProjectFilter onCheck(BaseCard card);

    void onFocus();

    void onErrorMark();

    void onOkMark();
}
