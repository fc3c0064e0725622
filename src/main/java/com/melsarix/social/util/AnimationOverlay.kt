/*
 * Places a full-size AnimationLayout over a given view group, starts its loading animation, and
 * takes it down again. addOverlay stores both the layout and its parent, and removeOverlay uses
 * those fields. Because of that, only the most recent overlay can be removed: calling add twice
 * without a remove in between leaves the earlier layout attached.
 */
package com.melsarix.social.util

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.melsarix.social.ui.view.animation.AnimationLayout
import com.melsarix.social.ui.view.animation.AnimationListener

class AnimationOverlay {

    private var layout: AnimationLayout? = null
    private var parent: ViewGroup? = null

    fun showOverlay(view: View?, listener: AnimationListener? = null) {
        showOverlayWithActionBar(view, false, listener)
    }

    fun showOverlayWithActionBar(view: View?, withActionBar: Boolean, listener: AnimationListener?) {
        val sdkInt = Build.VERSION.SDK_INT
        // API 21 and 22 get the status bar padding reset
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && sdkInt < Build.VERSION_CODES.M) {
            addOverlay(view, withActionBar, true, listener)
        } else {
            addOverlay(view, withActionBar, false, listener)
        }
    }

    fun addOverlay(view: View?, withActionBar: Boolean, resetPadding: Boolean, listener: AnimationListener?) {
        val context = view?.context
        // A null view, or one that is not a ViewGroup, makes this return with no overlay added.
        parent = view as? ViewGroup

        if (context == null || parent == null) {
            return
        }

        layout = AnimationLayout(context)
        layout?.let {
            it.setAnimationListener(listener)
            it.setActionBar(withActionBar)
            if (resetPadding) {
                it.resetStatusBarPadding()
            }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // Index 0 puts it first among the children; bringChildToFront then moves it to the end
            // of the list so it is drawn above its siblings.
            parent?.addView(it, 0, params)
            parent?.bringChildToFront(it)
            it.startLoading()
        }
    }

    fun removeOverlay() {
        layout?.let {
            it.hideLoading()
            parent?.removeView(it)
            layout = null
            // Clearing both fields turns a second call into a no-op.
            parent = null
        }
    }

    fun setOverlayProgress(progress: Int) {
        // Does nothing when no overlay is showing.
        layout?.showError(progress)
    }
}
