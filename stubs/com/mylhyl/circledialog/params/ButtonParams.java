// Stand-in for CircleDialog (com.mylhyl.circledialog, JitPack only, not on Maven Central):
// settings of a button.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class ButtonParams {
    public String text;
    public int textColor = 0xFF007AFF;
    public int gravity = Gravity.CENTER;
    /** Height in px; 0 wraps the text. */
    public int height;
}
