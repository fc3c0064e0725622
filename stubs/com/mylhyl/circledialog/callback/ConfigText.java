// Stand-in for CircleDialog (com.mylhyl.circledialog, JitPack only, not on Maven Central):
// changes the text settings before the dialog is shown.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
