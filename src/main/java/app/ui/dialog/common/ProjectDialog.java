package app.ui.dialog.common;

import android.content.Context;

import app.project.dialog.ProjectCreateDialog;

/**
 * The sample-picture dialog of the project review and fund screens.
 */
public class ProjectDialog extends ProjectCreateDialog {

    public ProjectDialog(Context context) {
        super(context);
    }
}
