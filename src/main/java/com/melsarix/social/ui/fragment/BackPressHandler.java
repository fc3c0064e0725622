package com.melsarix.social.ui.fragment;

/**
 * A fragment that gets the first chance at the back key of its activity.
 */
public interface BackPressHandler {
    /**
     * @return true when the fragment consumed the back press
     */
    boolean handleBackPressed();
}
