// Stand-in for CircleDialog (com.mylhyl.circledialog, JitPack only, not on Maven Central):
// dialog settings.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Width as a fraction of the screen width. */
    public float width = 0.9f;
}
