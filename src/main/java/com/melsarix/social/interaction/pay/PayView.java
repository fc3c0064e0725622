/*
 * Marker view for payment screens; it adds no methods to BaseView.
 */
package com.melsarix.social.interaction.pay;

import com.melsarix.social.interaction.BaseView;

public interface PayView extends BaseView {

}
