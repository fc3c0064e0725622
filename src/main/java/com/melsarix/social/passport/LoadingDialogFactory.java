/*
 * Builds the app's LoadingDialog for the passport module. The cancellable flag controls both
 * back-key and outside-touch cancelling, and the message argument is not passed to the dialog.
 */
package com.melsarix.social.passport;

import android.app.Dialog;
import android.content.Context;

import com.melsarix.passport.DialogFactory;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

public class LoadingDialogFactory implements DialogFactory {
    @Override
    public Dialog newLoadingDialog(Context activity, boolean cancellable, CharSequence message) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(cancellable);
        dialog.setCancelable(cancellable);
        return dialog;
    }
}
