/*
 * Screen side of phone binding. The presenter uses it to show the country and to switch input, the
 * send button and the countdown label on or off.
 */
package com.melsarix.social.interaction.bindphone;

import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.melsarix.social.interaction.InteractionView;

public interface BindPhoneView extends InteractionView {

    void showCountry(CountryDisplayBean country);

    void setButtonText(String text);

    void setInputEnabled(boolean enabled);

    void setCountdownText(String text);

    void setSendEnabled(boolean enabled);

    void setCountdownVisible(boolean visible);
}
