/*
 * Presenter contract for sharing, either by platform type code or by keywords.
 */
package com.melsarix.social.insurance.watson.success;

import com.melsarix.social.interaction.Interaction;

public interface SubmitSuccessPresenter extends Interaction {

    void shareToPlatform(int type);

    void shareKeywords();
}
