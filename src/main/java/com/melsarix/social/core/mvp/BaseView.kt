/*
 * Default MvpView that keeps the root View, the presenter and the current animation helper as
 * plain fields. inflate turns layoutId into a View and passes it to bindView, which subclasses
 * extend to attach more state; context and mvpActivity are both read back from that root. The
 * lifecycle hooks are empty, so subclasses override only the ones they need.
 */
package com.melsarix.social.core.mvp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.core.ui.BaseMVPActivity
import com.melsarix.social.ui.view.animation.AnimationListener
import com.melsarix.social.util.AnimationLayoutManager

open class BaseView<P>(layoutId: Int) : MvpView<P> {

    /**
     * Null until bindView runs and null again after clearRootView; only subclasses may replace it.
     */
    override var rootView: View? = null
        protected set
    protected var model: P? = null
        private set
    /**
     * Zero means no layout: inflate then throws, and BaseMVPActivity binds the window's decor view
     * instead.
     */
    override var layoutId: Int = 0
        protected set

    private var animationHelper: AnimationLayoutManager? = null

    init {
        this.layoutId = layoutId
    }

    /**
     * Dereferences rootView with !!, so reading it before binding or after clearRootView throws.
     */
    override val context: Context
        get() = rootView!!.context

    override fun setModel(model: P?) {
        this.model = model
    }

    /**
     * Null when the root view's context is not a BaseMVPActivity, in which case finishActivity
     * does nothing.
     */
    val mvpActivity: BaseMVPActivity<*, *>?
        get() = context as? BaseMVPActivity<*, *>

    override fun inflate(context: Context, parent: ViewGroup?) {
        inflate(context, parent, false)
    }

    fun inflate(context: Context, parent: ViewGroup?, attachToRoot: Boolean) {
        if (layoutId == 0) {
            throw IllegalArgumentException("Set layoutId to use initViewComponents(Context, ViewGroup)")
        }
        val inflater = LayoutInflater.from(context)
        inflateLayout(inflater, layoutId, parent, attachToRoot)
    }

    fun inflateLayout(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean) {
        bindView(inflater.inflate(layoutId, parent, attachToRoot))
    }

    override fun bindView(rootView: View) {
        this.rootView = rootView
    }

    /**
     * Called when this view is navigated to for first time
     */
    override fun onFirstResume() {
    }


    override fun onResumed() {
    }

    override fun onViewReady() {

    }

    override fun finishActivity() {
        mvpActivity?.finish()
    }

    override fun showAnimation(animated: Boolean, attach: Boolean, listener: AnimationListener?) {
        // Each call replaces the previous helper, so cancelAnimation only dismisses the most
        // recent one.
        animationHelper = AnimationLayoutManager()
        animationHelper?.attachAnimationLayout(rootView, attach, animated, listener)
    }

    override fun showAnimation(animated: Boolean, listener: AnimationListener?) {
        animationHelper = AnimationLayoutManager()
        animationHelper?.showLayout(rootView, animated, listener)
    }

    override fun cancelAnimation() {
        if (animationHelper != null) {
            animationHelper!!.dismiss()
        }
    }

    override fun clearRootView() {
        rootView = null
    }

}
