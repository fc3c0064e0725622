/*
 * Assigns Container102001's annotated fields from views found in the source view and routes taps
 * on the title through a debouncing listener to onContentClick. unbind reverses both steps and may
 * run only once.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class Container102001_ViewBinding<T extends Container102001> implements Unbinder {
    protected T target;

    private View tvVideoTitleView;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, naming the
     * field or method in the message.
     */
    public Container102001_ViewBinding(T target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        View tmpView;
        tmpView = Utils.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle' and method 'onContentClick'");
        target.tvVideoTitle = Utils.castView(tmpView, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        // Kept so unbind can detach the click listener after the target's fields are cleared.
        tvVideoTitleView = tmpView;
        tmpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.videoPlayer = null;
        target.tvVideoTitle = null;
        target.tvPayNum = null;

        tvVideoTitleView.setOnClickListener(null);
        tvVideoTitleView = null;

        // Clearing target last makes this binding unusable and marks it as unbound for the check
        // above.
        this.target = null;
    }
}
