/*
 * Hosts a view object and a presenter inside a dialog fragment and ties them to its lifecycle. The
 * view inflates its root in onCreateView, but view and presenter are linked only once the activity
 * exists. On view destruction both are unlinked and the cache is emptied. Resume and pause reach
 * the presenter only while the fragment is marked visible to the user.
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

abstract class MvpFragment<V : MvpView<P>, P : PresenterContract<V>> : BaseDialogFragment() {

    /**
     * A subclass must assign both lateinit fields before onCreateView runs, or the first access
     * throws.
     */
    protected lateinit var viewMVP: V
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
        viewMVP.inflate(context!!, container)
        rootView = viewMVP.rootView
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewMVP.setModel(presenter)
        presenter.setView(viewMVP)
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
            onVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            onInvisible()
        }
    }

    protected fun onVisible() {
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
