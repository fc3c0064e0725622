/*
 * ReadView for the love radio page that adds a second callback for hiding loading.
 */
package com.melsarix.social.project.loveradio.view;

import com.melsarix.social.project.loveradio.ReadView;

public interface LoveRadioPageView extends ReadView {
    void hideLoading2();
}
