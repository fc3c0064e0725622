package com.melsarix.social.interaction.project.support.protocol;

public interface SignProtocolView {

    void setSafeCodeText(String text);

    void setSafeCodeEnabled(boolean isEnabled);
}
