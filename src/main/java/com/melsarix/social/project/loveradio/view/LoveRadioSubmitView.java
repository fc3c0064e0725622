package com.melsarix.social.project.loveradio.view;

import com.melsarix.social.project.loveradio.ReadView;

/**
 * Read view that adds one submitComment callback with no arguments.
 */
public interface LoveRadioSubmitView extends ReadView {

    void submitComment();
}
