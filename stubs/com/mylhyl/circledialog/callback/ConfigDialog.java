// Stand-in for CircleDialog (com.mylhyl.circledialog, JitPack only, not on Maven Central):
// changes the dialog settings before the dialog is shown.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
