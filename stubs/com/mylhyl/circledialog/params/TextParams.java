// Stand-in for CircleDialog (com.mylhyl.circledialog, JitPack only, not on Maven Central):
// settings of the message text.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class TextParams {
    public String text = "";
    /** Minimum height in px. */
    public int height;
    public int textColor = 0xFF333333;
    public int gravity = Gravity.CENTER;
}
