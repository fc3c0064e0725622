/*
 * Adapts refresh and load-more callbacks to a presenter by sending it the "refresh" or "loadMore"
 * message. A network-error reload reuses refresh. It extends the BaseActivity in the ui.activity
 * package, not this package's class.
 */
package com.melsarix.social.core.ui

import com.melsarix.social.mvp.binding.MessageView
import com.melsarix.social.mvp.view.RefreshView

abstract class BaseLoadMoreActivity<P : MessageView, T> : com.melsarix.social.ui.activity.BaseActivity(), RefreshView<T> {

    protected  lateinit var mPresenter :P

    override fun onRefresh() {
        mPresenter.showMessage("refresh")
    }

    override fun onLoadMore() {
        mPresenter.showMessage("loadMore" )
    }

    /**
     * mPresenter must be assigned before this runs, or the lateinit read throws.
     */
    override fun onDestroy() {
       mPresenter.onDestroy()
        super.onDestroy()
    }

    override fun netErrorReload() {
        onRefresh()
    }

}
