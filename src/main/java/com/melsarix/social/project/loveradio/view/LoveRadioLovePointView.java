/*
 * Callbacks for the love point screen: the user's own rank entry, or null to hide the bar, and a
 * saved signature text.
 */
package com.melsarix.social.project.loveradio.view;

import com.melsarix.social.project.loveradio.ReadView;
import com.melsarix.social.project.loveradio.bean.LoveRadioLovePointBean;

public interface LoveRadioLovePointView extends ReadView {
    void showLovePoint(LoveRadioLovePointBean.OwnRankItem item);
    void showContent(String content);
}
