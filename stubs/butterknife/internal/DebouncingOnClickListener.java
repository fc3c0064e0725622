// Stand-in for ButterKnife's DebouncingOnClickListener (both generations' binders use it): one click per main-loop
// turn reaches doClick; the next turn lets clicks through again.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    private static Handler poster;

    @Override
    public final void onClick(View v) {
        // A re-enable the main loop dropped unrun (a host that resets its loop) lets clicks through as its turn would.
        if (enabled || poster == null || !poster.hasCallbacks(ENABLE_AGAIN)) {
            enabled = false;
            poster = new Handler(Looper.getMainLooper());
            poster.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
