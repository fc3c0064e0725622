/*
 * Base view that inflates its layout resource and keeps the root view, the presenter and an
 * overlay helper. Inflation runs initViewComponents2, then inflateLayout, inflateRootView and
 * onViewCreated, and finally assignRootView. A subclass that overrides onViewCreated without
 * calling super leaves rootView null. context, finishView and both overlays depend on rootView,
 * and clearRootView drops it again.
 */
package com.melsarix.social.mvp.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.core.ui.BaseMVPActivity
import com.melsarix.social.ui.view.animation.AnimationListener
import com.melsarix.social.util.AnimationOverlay

open class BaseView<P>(layoutId: Int) : MvpView<P> {

    final override var rootView: View? = null
        private set
    protected var presenter: P? = null
        private set
    final override var layoutId: Int = 0
        private set

    init {
        // Calls an open setter from the constructor, so a subclass override runs before that
        // subclass's own fields are initialised.
        setLayoutId(layoutId)
    }

    private var animationHelper: AnimationOverlay? = null

    /**
     * Null when the view's context is not a BaseMVPActivity; finishView then does nothing.
     */
    val mvpActivity: BaseMVPActivity<*, *>?
        get() = context as? BaseMVPActivity<*, *>

    override fun setPresenter(presenter: P) {
        this.presenter = presenter
    }

    override val context: Context
        get() = rootView!!.context

    override fun initViewComponents2(context: Context, root: ViewGroup?) {
        inflateLayout(context, root, false)
    }

    protected open fun assignRootView(rootView: View?) {
        this.rootView = rootView
    }

    protected open fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun inflateLayout(context: Context, parent: ViewGroup?, attachToRoot: Boolean) {
        // 0 means no layout was given, and inflation needs a real resource id.
        if (layoutId == 0) throw IllegalArgumentException(
                "Set layoutId to use initViewComponents(Context, ViewGroup)")
        val inflater = LayoutInflater.from(context)
        inflateRootView(inflater, layoutId, parent, attachToRoot)
    }

    fun inflateRootView(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean) {
        val view = inflater.inflate(layoutId, parent, attachToRoot)
        onViewCreated(view)
    }

    override fun onViewCreated(rootView: View) {
        assignRootView(rootView)
    }

    override fun finishView() {
        mvpActivity?.finish()
    }

    override fun onDetach() {

    }

    override fun clearRootView() {
        assignRootView(null)
    }

    override fun showAnimation(show: Boolean, listener: AnimationListener?) {
        // Each call creates a fresh AnimationOverlay, so hideAnimation acts only on the helper
        // from the latest show call.
        animationHelper = AnimationOverlay()
        animationHelper?.showOverlayWithActionBar(rootView, show, listener)
    }

    override fun showAnimation(show: Boolean, withActionBar: Boolean, listener: AnimationListener?) {
        animationHelper = AnimationOverlay()
        animationHelper?.addOverlay(rootView, withActionBar, show, listener)
    }

    override fun hideAnimation() {
        if (animationHelper != null) animationHelper!!.removeOverlay()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }
}
