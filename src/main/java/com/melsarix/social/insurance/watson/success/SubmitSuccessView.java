/*
 * View contract with no methods beyond those of InteractionView.
 */
package com.melsarix.social.insurance.watson.success;

import com.melsarix.social.interaction.InteractionView;

public interface SubmitSuccessView extends InteractionView {
}
