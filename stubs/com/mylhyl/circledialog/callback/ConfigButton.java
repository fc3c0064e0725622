// Stand-in for CircleDialog (com.mylhyl.circledialog, JitPack only, not on Maven Central):
// changes the button settings before the dialog is shown.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
