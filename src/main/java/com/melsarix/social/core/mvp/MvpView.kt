/*
 * Declares the contract an MVP screen view fulfills toward its presenter P and its host activity.
 * A view first gets a root View, either by inflate building it from layoutId or by bindView being
 * handed one, and only then may context and rootView be read. The host then calls setModel with
 * the presenter and onViewReady, forwards resume events through onResumed and onFirstResume, and
 * ends with clearRootView.
 */
package com.melsarix.social.core.mvp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.ui.view.animation.AnimationListener

/**
 * P is the presenter type the view holds through setModel; BaseMVPActivity requires it to be a
 * PresenterContract of this same view type.
 */
interface MvpView<P> {

    /**
     * Get the context
     *
     * @return The context for current [MvpView]. Cannot be null if the [MvpView.inflate]
     * method have been called before.
     */
    val context: Context

    /**
     * Get the layout resource id
     * @return The layout resource id
     */
    val layoutId: Int

    /**
     * Get the root [View] for current [MvpView].
     *
     * @return The root [View] for current [MvpView]. Cannot be null if the [MvpView.inflate]
     * method have been called before.
     */
    val rootView: View?


    /**
     * Set the model for this view.
     * @param model The model layer object
     */
    fun setModel(model: P?)

    /**
     * Inflate the layout of [layoutId] and bind it as the root view.
     *
     * @param parent The parent view group for [View.inflate]
     */
    fun inflate(context: Context, parent: ViewGroup?)

    /**
     * Invoked once the model and this view have been bound to each other.
     * You can use it to initiate some data or state.
     */
    fun onViewReady()

    /**
     * Fired when this View is navigated to for first time
     */
    fun onFirstResume()

    /**
     * Same as [android.app.Activity.onResume]
     */
    fun onResumed()

    /**
     * Bind root view reference to specific field, and do some init work for the base view.
     *
     * @param rootView The root view
     */
    fun bindView(rootView: View)

    /**
     * Finish the activity which implements this view
     */
    fun finishActivity()

    /**
     * Show animation with specific animation helper.
     *
     * @param animated Whether show animation
     * @param attach Whether attach the layout to root view
     * @param listener Callback when animation end
     */
    fun showAnimation(animated: Boolean, attach: Boolean = false, listener: AnimationListener? = null)

    /**
     * Dismiss animation which has been shown by
     * [MvpView.showAnimation]
     * method
     */
    fun cancelAnimation()

    /**
     * Show animation with specific animation helper.
     *
     * @param animated Whether show animation
     * @param listener Callback when animation end
     */
    fun showAnimation(animated: Boolean = false, listener: AnimationListener? = null)

    /**
     * Drops the root view reference at the end of the host's life; BaseMVPActivity calls it from
     * onDestroy, after which rootView reads null.
     */
    fun clearRootView()
}
