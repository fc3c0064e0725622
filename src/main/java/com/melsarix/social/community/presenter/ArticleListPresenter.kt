/*
 * Loads one page of public community articles at a time and shows the growing list in the bound
 * view. A call with a type other than LOAD_MORE, including null, starts again at page 1 and clears
 * the list. LOAD_MORE moves to the next page and appends to the list. The page counter and the
 * list are kept across calls, so each success shows every article loaded since the last reset.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.ArticleApi
import com.melsarix.social.community.post.ArticleListView2
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome

class ArticleListPresenter : BaseModelPresenter<ArticleListView2, ArticleApi>(), ArticleListView {

    /**
     * Number of the page last asked for. It starts at 1 and goes back to 1 on every non-LOAD_MORE
     * call.
     */
    private var pageIndex = 1
    private val articles = ArrayList<ArticleBean>()

    override fun loadArticles(channel: CommunityHome.Channel?, type: LoadType?) {
        if (type == LoadType.LOAD_MORE) pageIndex++ else {
            pageIndex = 1
            articles.clear()
        }
        val params = hashMapOf<String, String>()
        if (channel != null) {
            params.putAll(CommunityHome.channelToMap(channel))
        }
        // The callback closes over type, so a load started as LOAD_MORE still counts as LOAD_MORE
        // when its reply arrives.
        model!!.searchArticles("community_public", 0, pageIndex, params, object : LoadCallback<List<ArticleBean>>() {
            override fun onLoadSuccess(data: List<ArticleBean>?) {
                // An empty page calls showEmpty and leaves the list as it was. After a reset, the
                // list was already cleared, so it is empty.
                if (CollectionUtils.isEmpty(data)) {
                    view?.showEmpty()
                } else {
                    articles.addAll(data!!)
                    view?.showArticles(articles)
                }
                // Only a null type hides the animation. Callers that pass an explicit type handle
                // their own loading indicator.
                if (null == type) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                // Moving the page back lets the next LOAD_MORE ask for the same page again. For
                // example, if page 3 fails, pageIndex goes back to 2 and the retry asks for 3.
                if (type == LoadType.LOAD_MORE) pageIndex--
                view?.showLoadError()
                if (null == type) {
                    view?.hideAnimation()
                }
            }
        })
    }
}
