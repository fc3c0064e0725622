/*
 * Screen side of transaction detail: an error, the built rows, or a title.
 */
package com.melsarix.social.interaction.transaction;

import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface TransactionDetailView extends InteractionView {
    void showError(String msg);
    void showDetails(List items);

    void setTitle(String string);
}
