/*
 * Hosts a view object and a presenter in a base fragment that reports first and later visibility.
 * Inflation, linking and setting the root all happen in onCreateView. Visibility events from the
 * base class go to the view. Resume and pause go to the presenter only while the user-visible hint
 * is set. On view destruction both sides are unlinked and the cache is emptied.
 */
package com.melsarix.social.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.core.presenter.PresenterContract
import java.util.HashMap

abstract class LazyMvpFragment<V : MvpView<P>, P : PresenterContract<V>> : BaseFragment() {

    /**
     * A subclass must assign both lateinit fields before onCreateView, or the first access throws.
     */
    protected lateinit var viewMVP: V

    protected lateinit var presenter: P

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewMVP.inflate(context!!, container)
        viewMVP.setModel(presenter)
        presenter.setView(viewMVP)
        setRootView(viewMVP.rootView)
        // This runs last, so the view can rely on its presenter and root being in place.
        viewMVP.onViewReady()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewMVP.clearRootView()
        presenter.detachView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            onUserVisible()
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        viewMVP.onFirstResume()
    }

    override fun onVisible() {
        super.onVisible()
        viewMVP.onResumed()
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            onInvisible()
        }
    }

    protected fun onUserVisible() {
        presenter.onResume()
    }

    protected fun onInvisible() {
        presenter.onPause()
    }

    private var cache: HashMap<*, *>? = null

    override fun clearViewCache() {
        if (cache != null) {
            cache!!.clear()
        }
    }
}
