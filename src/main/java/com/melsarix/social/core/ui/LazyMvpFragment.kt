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
import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.di.FragmentHelper
import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.ui.Application
import java.util.HashMap

abstract class LazyMvpFragment<V : MvpView<P>, P : PresenterContract<V>> : BaseFragment() {

    /**
     * A subclass must assign both lateinit fields before onCreateView, or the first access throws.
     */
    protected lateinit var mvpView: V

    protected lateinit var presenter: P

    /**
     * Runs during onAttach: subclasses ask the fragment component for their injector here, before
     * onCreateView reads the view and the presenter.
     */
    override fun injectComponent(fragmentComponent: ProjectComponentFactory) {
        super.injectComponent(fragmentComponent)
        inject(Application.getAppComponent().createFragmentComponent(FragmentHelper(this)))
    }

    protected open fun inject(fragmentComponent: FragmentComponent) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mvpView.inflate(context!!, container)
        mvpView.setModel(presenter)
        presenter.setView(mvpView)
        rootView = mvpView.rootView
        // This runs last, so the view can rely on its presenter and root being in place.
        mvpView.onViewReady()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpView.clearRootView()
        presenter.detachView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            onUserVisible()
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        mvpView.onFirstResume()
    }

    override fun onVisible() {
        super.onVisible()
        mvpView.onResumed()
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
