package com.melsarix.social.core.ui

import android.os.Bundle
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.mvp.view.MvpView

/**
 * 对应的MVP的Activity的基类
 * 对面板所有的生命周期进行控制
 */
abstract class BaseMVPActivity<V : MvpView<P>, P : Presenter<V>> : BaseActivity() {

    protected lateinit var view: V
    protected lateinit var presenter: P

    override fun onPageResume() {
        super.onPageResume()
        view.onDetach()
    }

    override fun initView2() {
        // A non-zero layoutId means the panel inflates its own root and that becomes the content;
        // otherwise the panel attaches to the existing decor view.
        if (view.layoutId != 0) {
            view.initViewComponents2(this, null)
            setContentView(view.rootView)
        } else {
            view.onViewCreated(window.decorView)
        }


    }


    /**
     * view and presenter must be assigned before super.onCreate returns, since initView2 runs
     * inside it and reads view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 面板自身和Presenter做双向绑定
        view.setPresenter(presenter)
        // Presenter和面板自身做双向绑定
        presenter.attachView(view)
        // 唤醒面板
        view.onResume()
    }


    /**
     * super.onDestroy runs first, so the EventBus unregistration happens before the view is
     * cleared and the presenter detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        view.clearRootView()
        presenter.detachView()
    }


    override fun onPause() {
        super.onPause()
        presenter.onStop()
    }


    override fun onResume() {
        super.onResume()
        presenter.onStart()
    }

    /**
     * Runs only on the first resume, after onPageResume has already called view.onDetach.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        // 面板进入休眠状态
        view.onPause()
    }
}
