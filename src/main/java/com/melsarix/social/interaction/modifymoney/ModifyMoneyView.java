/*
 * View side of the amount change: shows the current target, toggles submit, refreshes the project
 * and shows a hint.
 */
package com.melsarix.social.interaction.modifymoney;

import com.melsarix.social.interaction.BaseView;

public interface ModifyMoneyView extends BaseView {

    void refreshProject();

    void showTotalAmount(String totalAmount);

    void setSubmitEnabled(boolean enabled);

    void showLoveHint();
}
