/*
 * MVP fragment base that, unlike the dialog version, binds view and presenter inside onCreateView
 * and wakes the view there. Lazy-load and visibility hooks from BaseFragment are mapped onto the
 * view's onPause and onDetach. The presenter starts and stops with resume and pause only while the
 * hint is visible.
 */
package com.melsarix.social.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.mvp.view.MvpView

abstract class BaseMVPFragment<V : MvpView<P>, P : Presenter<V>> : BaseFragment() {

    protected lateinit var viewMVP: V
    protected lateinit var presenter: P
    private var viewCache3: HashMap<*, *>? = null


    /**
     * This runs once per fragment instance, after onVisible on the same path.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        viewMVP.onPause()
    }


    /**
     * This is called on every resume while visible, not only on the first.
     */
    override fun onVisible() {
        super.onVisible()
        viewMVP.onDetach()
    }

    protected fun resumePresenter() {
        presenter.onStart()
    }

    protected fun pausePresenter() {
        presenter.onStop()
    }

    /**
     * The binding happens here, after the view components exist, so the presenter attaches to a
     * view that has a root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewMVP.initViewComponents2(context!!, container)

        // 面板自身和Presenter做双向绑定
        viewMVP.setPresenter(presenter)
        // Presenter和面板自身做双向绑定
        presenter.attachView(viewMVP)
        // 设置rootView
        rootView = viewMVP.rootView
        // 唤醒面板
        viewMVP.onResume()
        return rootView
    }

    /**
     * Unbinding mirrors onCreateView, so a recreated view binds again.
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
     * Parent and subclass onDestroyView both call this override, clearing only viewCache3.
     */
    override fun clearViewCache() {


        if (viewCache3 != null) {
            viewCache3!!.clear()
        }
    }


}
