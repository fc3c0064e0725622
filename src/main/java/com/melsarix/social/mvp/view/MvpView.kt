package com.melsarix.social.mvp.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.ui.view.animation.AnimationListener

/**
 * View side of the MVP pair, typed by its presenter P.
 */
interface MvpView<P> {

    fun onResume()

    fun onPause()

    val layoutId: Int
    /**
     * Returns the host of the view
     */
    val context: Context

    /**
     * Initiate components inside the view
     * @param context
     * @param root
     */
    fun initViewComponents2(context: Context, root: ViewGroup?)

    /**
     * Sets the Presenter of the View
     * @param presenter
     */
    fun setPresenter(presenter: P)

    fun onViewCreated(rootView: View)

    /**
     * Both overloads have defaults, so a call with only show is ambiguous unless named arguments
     * pick one.
     */
    fun showAnimation(show: Boolean = false, listener: AnimationListener? = null)

    fun showAnimation(show: Boolean, withActionBar: Boolean = false, listener: AnimationListener? = null)

    /**
     * Returns the root of the view
     * @return the root view
     */
    val rootView: View?

    /**
     * Used to finish the view
     */
    fun finishView()

    /**
     * Hook for detaching; the root view reference is released separately by clearRootView.
     */
    fun onDetach()

    /**
     * Removes the reference to the root view
     */
    fun clearRootView()

    fun hideAnimation()
}
