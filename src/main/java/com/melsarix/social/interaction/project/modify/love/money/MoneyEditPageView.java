/*
 * Screen side of the target-amount edit: it shows the current total, toggles loading, dismisses
 * itself and shows the cover tip.
 */
package com.melsarix.social.interaction.project.modify.love.money;

import com.melsarix.social.interaction.InteractionView;

/**
 * 修改目标金额
 */
public interface MoneyEditPageView extends InteractionView {

    void showTotalAmount(String message);

    void setLoading(boolean b);

    void dismiss();

    void showCoverTip();
}
