/*
 * Creates the loading Dialog for a context, with a cancelable flag and a message.
 */
package com.melsarix.passport;

import android.app.Dialog;
import android.content.Context;

public interface DialogFactory {
    Dialog newLoadingDialog(Context context, boolean cancelable, CharSequence message);
}
