/*
 * Puts a loading AnimationLayout over a container view and takes it down again. showLayout creates
 * the layout, adds it full size as the first child, brings it to the front and starts loading;
 * dismiss stops it and removes it. Only the latest layout and its parent are kept.
 */
package com.melsarix.social.util

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.melsarix.social.ui.view.animation.AnimationLayout
import com.melsarix.social.ui.view.animation.AnimationListener

class AnimationLayoutManager {

    private var animationLayout: AnimationLayout? = null

    private var parentView: ViewGroup? = null

    fun show(layout: View?, animationListener: AnimationListener? = null) {
        showLayout(layout, false, animationListener)
    }

    fun showLayout(layout: View?, showTitle: Boolean, animationListener: AnimationListener?) {
        // Status bar padding is reset only on API 21 and 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachAnimationLayout(layout, showTitle, true, animationListener)
        } else {
            attachAnimationLayout(layout, showTitle, false, animationListener)
        }
    }

    fun attachAnimationLayout(parentView: View?, showTitle: Boolean, intPadding: Boolean, animationListener: AnimationListener?) {
        val context = parentView?.context
        this.parentView = parentView as? ViewGroup
        // A null view, or a view that is not a ViewGroup, means nothing is shown.
        if (context == null || this.parentView == null) {
            return
        }
        animationLayout = AnimationLayout(context)

        animationLayout?.setAnimationListener(animationListener)

        animationLayout?.setActionBar(showTitle)
        if (intPadding) {
            animationLayout?.resetStatusBarPadding()
        }
        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        this.parentView?.addView(animationLayout, 0, lp)

        // At index 0 the layout would draw behind the other children, so it is moved to the front
        // to cover them.
        this.parentView?.bringChildToFront(animationLayout)

        animationLayout?.startLoading()
    }

    /**
     * Dismiss loading
     */
    fun dismiss() {
        if (animationLayout == null) {
            return
        }

        animationLayout?.hideLoading()
        parentView?.removeView(animationLayout)
        animationLayout = null
        parentView = null
    }

    /**
     * Does nothing when no layout is showing.
     */
    fun setAnimationType(type: Int) {
        animationLayout?.showError(type)
    }
}
