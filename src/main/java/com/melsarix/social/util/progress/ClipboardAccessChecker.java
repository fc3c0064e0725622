package com.melsarix.social.util.progress;

import android.app.Activity;
import android.content.Context;

import com.melsarix.social.ui.Application;

/**
 * Decides whether the clipboard may be read: only after the privacy agreement was accepted, and
 * only by the screen the user is looking at.
 */
public class ClipboardAccessChecker {

    /**
     * True once the privacy agreement is accepted and while the app is in the foreground.
     */
    public static boolean canAccess(Context context) {
        Application app = Application.getInstance();
        return !app.isPrivacyNotAgreed() && !app.isInactive();
    }

    /**
     * True when the screen with this simple class name is the top activity, so that a clipboard
     * change is handled once and not by every screen in the back stack.
     */
    public static boolean canAccess(Context context, String screenName) {
        Activity top = Application.getInstance().getTopActivity();
        return top != null && top.getClass().getSimpleName().equals(screenName);
    }
}
