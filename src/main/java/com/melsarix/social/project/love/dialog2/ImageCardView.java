/*
 * Card item-click listener that is also notified of image removals by position.
 */
package com.melsarix.social.project.love.dialog2;

import com.melsarix.social.ui.adapter.CardAdapter.OnItemClickListener;

public interface ImageCardView extends OnItemClickListener {
    void onImageRemoved(int position);
}
