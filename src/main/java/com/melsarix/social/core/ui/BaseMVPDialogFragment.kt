/*
 * MVP dialog base in which viewMVP builds the root view in onCreateView. The two-way presenter
 * binding happens in onActivityCreated and is undone in onDestroyView. The presenter is started
 * and stopped with resume and pause while the hint is visible. viewMVP and presenter must be
 * assigned before onCreateView.
 */
package com.melsarix.social.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.mvp.view.MvpView

abstract class BaseMVPDialogFragment<V : MvpView<P>, P : Presenter<V>> : BaseDialogFragment() {

    protected lateinit var viewMVP: V
    protected lateinit var presenter: P
    private var viewCache2: HashMap<*, *>? = null

    protected fun resumePresenter() {
        presenter.onStart()
    }

    protected fun pausePresenter() {
        presenter.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 面板自身和Presenter做双向绑定
        viewMVP.setPresenter(presenter)
        // Presenter和面板自身做双向绑定
        presenter.attachView(viewMVP)
    }

    /**
     * The super result is discarded, but the call still makes the window transparent and untitled.
     * context!! throws if the fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewMVP.initViewComponents2(context!!, container)
        rootView = viewMVP.rootView
        return rootView
    }

    /**
     * The root view is cleared before the presenter detaches.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewMVP.clearRootView()
        presenter.detachView()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            pausePresenter()
        }
    }

    override fun onResume() {
        super.onResume()

        if (userVisibleHint) {
            resumePresenter()
        }
    }

    /**
     * Both this class and BaseDialogFragment.onDestroyView dispatch here, so only viewCache2 is
     * cleared and clearing twice does nothing extra.
     */
    override fun clearViewCache() {

        if (viewCache2 != null) {
            viewCache2!!.clear()
        }
    }

}
