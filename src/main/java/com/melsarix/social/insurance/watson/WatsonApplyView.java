/*
 * View contract that adds a callback for a successful submission.
 */
package com.melsarix.social.insurance.watson;

import com.melsarix.social.interaction.BaseView;

public interface WatsonApplyView extends BaseView {

    void onSubmitSuccess();
}
