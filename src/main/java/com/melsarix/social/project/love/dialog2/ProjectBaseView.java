package com.melsarix.social.project.love.dialog2;

import com.melsarix.social.ui.adapter.CardAdapter.OnItemClickListener;

/**
 * Item click listener of the property cards; it is also told when the confirm button is clicked.
 */
public interface ProjectBaseView extends OnItemClickListener {
    void onConfirmClicked(int type);
}
