// Stand-in for ButterKnife's DebouncingOnClickListener (both generations' binders use it): one click per main-loop
// turn reaches doClick; the next turn lets clicks through again.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    private static Handler handler;

    @Override
    public final void onClick(View v) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        // A turn whose re-enabling went with its queue (the host reset the main loop) is over as well.
        if (enabled || !handler.hasCallbacks(ENABLE_AGAIN)) {
            enabled = false;
            handler.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
