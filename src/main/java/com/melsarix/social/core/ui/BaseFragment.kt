/*
 * Base fragment that adds lazy loading for pages whose visibility is driven by setUserVisibleHint.
 * onLazyLoad fires once per instance, on whichever comes later: the activity being created, or the
 * fragment being marked visible. onVisible fires each time a visible hint arrives after the view
 * exists and on each resume while visible. Neither flag is reset in onDestroyView, so a recreated
 * view does not trigger onLazyLoad again.
 */
package com.melsarix.social.core.ui

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.di.module.FragmentHelper
import com.melsarix.social.ui.Application

abstract class BaseFragment : Fragment() {

    /**
     * 是否初始化过Create
     */
    private var viewCreated = false

    /**
     * 根view
     */
    protected var rootView: View? = null
    // 用于缓存
    private var viewCache: HashMap<*, *>? = null
    /**
     * 是否需要懒加载
     */
    private var needLazyLoad = true

    init {
        this.javaClass.simpleName
    }

    /**
     * This covers the case where the visible hint was already true before the activity was
     * created. The earlier setUserVisibleHint call was a no-op because viewCreated was still
     * false.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewCreated = true
        if (userVisibleHint) {
            //第一次初始化可见
            if (needLazyLoad) {
                needLazyLoad = false
                onLazyLoad()
            }
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        injectComponent(Application.getAppComponent().createForFragment(FragmentHelper(this)))
    }

    protected open fun injectComponent(fragmentComponent: ProjectComponentFactory) {}


    protected open fun onVisible() {
    }


    /**
     * 实现懒加载
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The hint can arrive before the fragment is attached, which is why lazyLoad checks
        // viewCreated.
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lazyLoad()
        }
    }

    /**
     * onVisible runs before onLazyLoad, so on the first visible hint a subclass sees onVisible and
     * then the one-time load.
     */
    protected fun lazyLoad() {

        if (viewCreated) {
            onVisible()
            if (needLazyLoad) {
                needLazyLoad = false
                onLazyLoad()
            }
        }
    }


    protected open fun onLazyLoad() {
    }

    /**
     * The hint gates this so that pages kept off screen by a pager are not reported as visible
     * when the host resumes.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            onVisible()
        }
    }

    override fun onPause() {
        super.onPause()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 可以强制清除缓存
     */
    open fun clearViewCache() {

        if (viewCache != null) {
            viewCache!!.clear()
        }
    }


}
