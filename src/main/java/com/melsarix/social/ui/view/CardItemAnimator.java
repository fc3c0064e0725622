package com.melsarix.social.ui.view;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator for card lists: adds, removes and moves animate as usual, while a changed card is
 * redrawn in place instead of cross-fading, so notifyItemChanged does not make the row flicker.
 */
public class CardItemAnimator extends DefaultItemAnimator {

    public CardItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
