/*
 * Marker view type for the Watson screens; it adds nothing to BaseView.
 */
package com.melsarix.social.insurance.watson.success;

import com.melsarix.social.interaction.BaseView;

public interface WatsonActivityView extends BaseView {
}
