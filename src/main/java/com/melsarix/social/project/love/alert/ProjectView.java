/*
 * Root screen contract of this package's view hierarchy: a tip line set by visibility, text and
 * icon resource, plus hiding the loading state, access to the card adapter, and an empty state.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface ProjectView extends InteractionView {

    void showTip(boolean visible, CharSequence text, int iconResId);

    void hideLoading9();

    ProjectCardAdapter getCardAdapter();

    void showEmptyView();
}
