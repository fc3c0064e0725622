/*
 * Dialog button listener whose onClick does nothing.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.DialogInterface;

class ProjectSupportDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}
