/*
 * Shows and removes one ShareDialogFragment at a time through a FragmentManager, from a single
 * process-wide instance. prepare must run before show, and it creates a new fragment from the
 * bundle on each call. dismiss removes the fragment and clears both references, so show and
 * dismiss do nothing until prepare runs again.
 */
package com.melsarix.social.ui.view.share;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ShareDialog {
    private FragmentManager fragmentManager;
    private ShareDialogFragment shareDialog;
    private volatile static ShareDialog instance;

    private ShareDialog() {

    }

    private boolean isNotReady() {
        return shareDialog == null || fragmentManager == null;
    }

    public static ShareDialog getInstance() {
        if (instance == null) {
            synchronized (ShareDialog.class) {
                instance = new ShareDialog();
            }
        }
        return instance;
    }

    public void prepare(Bundle bundle, FragmentManager fragmentManager) {
        shareDialog = ShareDialogFragment.newInstance(bundle);
        this.fragmentManager = fragmentManager;
    }

    public void show() {
        if (isNotReady()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added under the tag only when no fragment with that tag is present.
        // executePendingTransactions then runs the commit at once instead of later.
        if (fragmentManager.findFragmentByTag("ShareDialogFragment") == null) {
            transaction.add(shareDialog, "ShareDialogFragment");
        }

        transaction.show(shareDialog);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public void dismiss() {
        if (isNotReady()) {
            return;
        }

        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(shareDialog).commitAllowingStateLoss();
            fragmentManager = null;
        }

        if (shareDialog != null) {
            shareDialog = null;
        }
    }
}
