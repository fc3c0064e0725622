/*
 * Backs a tabbed community feed. Each loadXTab method fetches one page of one kind of content,
 * appends it to an in-memory list and shows the whole list on the SeriousIllnessHomeView. The
 * first tab pages hot posts through the PostCommentApi model, and the others go through
 * articleService with a fixed channel name. Every tab runs the same steps in order: move
 * pageIndex, clear its list on a fresh load, then request. On success it appends and shows the
 * list, on an empty page it hides loading, and on failure it shows the empty state. All tabs share
 * one pageIndex, and several tabs share the articles list.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.seriousIllness.community.ArticleApi
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.seriousIllness.view.SeriousIllnessHomeView

class CommunityFeedPresenter : ModelPresenter<SeriousIllnessHomeView, PostCommentApi>(), CommunityTabContract {

    /**
     * Nothing in this class assigns it. While it is null, the ?. calls in tabs two to eight send
     * no request and no callback runs, but the list clear and the pageIndex change made before
     * those calls still happen.
     */
    protected var articleService: ArticleApi? = null

    /**
     * One page counter serves every tab: LOAD_MORE adds one, and any other type, null included,
     * resets it to 1. Example: a fresh load asks for page 1, then two LOAD_MORE calls ask for
     * pages 2 and 3, whichever tabs those calls come from.
     */
    private var pageIndex = 1

    /**
     * Pages pile up here and the whole list goes to the view after each append, so a fresh load
     * has to clear it first or the old pages would stay in front.
     */
    private val posts = ArrayList<PostBean>()
    /**
     * Shared by the second, fourth, fifth and sixth tabs; each of them clears it on a fresh load
     * and then appends its own results.
     */
    private val articles = ArrayList<ArticleBean>()
    private val illnessArticles = ArrayList<ArticleIllnessBean>()
    private val infos = ArrayList<InfoBean>()
    private val videos = ArrayList<VideoListBean>()

    override fun loadFirstTab(type: LoadType?) {

        // A fresh load resets the page and drops earlier posts before the request is sent, so the
        // view only ever receives posts counted from page 1 onwards.
        if (type == LoadType.LOAD_MORE)
            pageIndex++
        else {
            pageIndex = 1
            posts.clear()
        }

        // model!! throws if no model is attached. The callback captures type so that, once the
        // response arrives, it can decide whether to hide the refresh indicator.
        model!!.getHotPosts(pageIndex, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onPostsLoaded(o as List<PostBean>?)
            }

            // A failure shows the empty state even when earlier pages are already displayed, and
            // pageIndex keeps any increment made for this call.
            override fun onLoadFailed(i: Int) {
                super.onLoadFailed(i)
                view?.showEmpty()
                // Only a null type hides the refresh indicator here; LOAD_MORE and other types
                // leave it untouched.
                if (type == null)
                    view?.cancelAnimation()
            }

            fun onPostsLoaded(list: List<PostBean>?) {
                // An empty page leaves the list and the view's content unchanged and only hides
                // loading; the refresh check below still runs.
                if (CollectionUtils.isEmpty(list)) {
                    view?.hideLoading()
                } else {
                    // Own posts are kept unless their status is 203, others only if it is in firstIds
                    posts.addAll(list!!.filter {
                        // Example: own posts with status 203 and 204 yield only the 204 one,
                        // whatever firstIds holds.
                        if (it.isUserSelf) {
                            it.status != 203
                        } else {
                            it.status in IllnessIdGroups.firstIds
                        }
                    })
                    // The view receives the same posts list object, which later pages keep
                    // growing.
                    view?.showPosts(posts)
                }
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }

    override fun loadSecondTab(type: LoadType?) {

        if (type == LoadType.LOAD_MORE)
            pageIndex++
        else {
            pageIndex = 1
            articles.clear()
        }

        // Hot articles from the community_public channel, shown through showHotArticles.
        articleService?.getArticles("community_public", pageIndex, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onArticlesLoaded(o as List<ArticleBean>?)
            }

            override fun onLoadFailed(i: Int) {
                super.onLoadFailed(i)
                view?.showEmpty()
                if (type == null)
                    view?.cancelAnimation()
            }

            fun onArticlesLoaded(list: List<ArticleBean>?) {
                if (CollectionUtils.isEmpty(list)) {
                    view?.hideLoading()
                } else {
                    articles.addAll(list!!)
                    view?.showHotArticles(articles)
                }
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }

    override fun loadThirdTab(type: LoadType?) {

        if (type == LoadType.LOAD_MORE)
            pageIndex++
        else {
            pageIndex = 1
            infos.clear()
        }

        // Pages news items from the community_news channel into infos, which only this tab uses.
        articleService?.getInfos("community_news", pageIndex, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onInfosLoaded(o as List<InfoBean>?)
            }

            override fun onLoadFailed(i: Int) {
                super.onLoadFailed(i)
                view?.showEmpty()
                if (type == null)
                    view?.cancelAnimation()
            }

            fun onInfosLoaded(list: List<InfoBean>?) {
                if (CollectionUtils.isEmpty(list)) {
                    view?.hideLoading()
                } else {
                    infos.addAll(list!!)
                    view?.showInfos(infos)
                }
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }

    override fun loadFourthTab(type: LoadType?) {

        if (type == LoadType.LOAD_MORE)
            pageIndex++
        else {
            pageIndex = 1
            articles.clear()
        }

        // Calls getArticleFeed on the same community_public channel as the second tab and shows
        // through the same showHotArticles call, so both tabs fill the one articles list.
        articleService?.getArticleFeed("community_public", pageIndex, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onArticlesLoaded(o as List<ArticleBean>?)
            }

            override fun onLoadFailed(i: Int) {
                super.onLoadFailed(i)
                view?.showEmpty()
                if (type == null)
                    view?.cancelAnimation()
            }

            fun onArticlesLoaded(list: List<ArticleBean>?) {
                if (CollectionUtils.isEmpty(list)) {
                    view?.hideLoading()
                } else {
                    articles.addAll(list!!)
                    view?.showHotArticles(articles)
                }
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }

    override fun loadSixthTab(type: LoadType?) {

        if (type == LoadType.LOAD_MORE)
            pageIndex++
        else {
            pageIndex = 1
            articles.clear()
        }

        // Article feed of community_experiment, shown through showLatestArticles, the same view
        // call the fifth tab uses.
        articleService?.getArticleFeed("community_experiment", pageIndex, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onArticlesLoaded(o as List<ArticleBean>?)
            }

            override fun onLoadFailed(i: Int) {
                super.onLoadFailed(i)
                view?.showEmpty()
                if (type == null)
                    view?.cancelAnimation()
            }

            fun onArticlesLoaded(list: List<ArticleBean>?) {
                if (CollectionUtils.isEmpty(list)) {
                    view?.hideLoading()
                } else {
                    articles.addAll(list!!)
                    view?.showLatestArticles(articles)
                }
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }

    override fun loadFifthTab(type: LoadType?) {

        if (type == LoadType.LOAD_MORE)
            pageIndex++
        else {
            pageIndex = 1
            articles.clear()
        }

        // Calls getHotArticles on community_experiment, yet the result goes to showLatestArticles,
        // the same view call as the sixth tab.
        articleService?.getHotArticles("community_experiment", pageIndex, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onArticlesLoaded(o as List<ArticleBean>?)
            }

            override fun onLoadFailed(i: Int) {
                super.onLoadFailed(i)
                view?.showEmpty()
                if (type == null)
                    view?.cancelAnimation()
            }

            fun onArticlesLoaded(list: List<ArticleBean>?) {
                if (CollectionUtils.isEmpty(list)) {
                    view?.hideLoading()
                } else {
                    articles.addAll(list!!)
                    view?.showLatestArticles(articles)
                }
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }

    override fun loadSeventhTab(type: LoadType?) {

        if (type == LoadType.LOAD_MORE)
            pageIndex++
        else {
            pageIndex = 1
            illnessArticles.clear()
        }

        // Illness articles from community_knowledge go into illnessArticles, which only this tab
        // uses.
        articleService?.getIllnessArticles("community_knowledge", pageIndex,
                object : LoadCallback<Any?>() {
                    override fun onLoadSuccess(o: Any?) {
                        onIllnessArticlesLoaded(o as List<ArticleIllnessBean>?)
                    }

                    // This tab overrides the Throwable form of onLoadFailed rather than the Int
                    // form used by the earlier tabs, so only failures delivered through this form
                    // reach showEmpty here.
                    override fun onLoadFailed(e: Throwable) {
                        super.onLoadFailed(e)
                        view?.showEmpty()
                        if (type == null)
                            view?.cancelAnimation()
                    }

                    fun onIllnessArticlesLoaded(list: List<ArticleIllnessBean>?) {
                        if (CollectionUtils.isEmpty(list)) {
                            view?.hideLoading()
                        } else {
                            illnessArticles.addAll(list!!)
                            view?.showIllnessArticles(illnessArticles)
                        }
                        if (type == null)
                            view?.cancelAnimation()
                    }
                })
    }

    override fun loadEighthTab(type: LoadType?) {
        if (type == LoadType.LOAD_MORE)
            pageIndex++
        else {
            pageIndex = 1
            videos.clear()
        }


        // Course videos from community_course are paged into videos and shown through showVideos;
        // failures are handled the same way as in the seventh tab.
        articleService?.getVideoList2("community_course", pageIndex,
                object : LoadCallback<Any?>() {
                    override fun onLoadSuccess(o: Any?) {
                        onVideosLoaded(o as List<VideoListBean>?)
                    }

                    override fun onLoadFailed(e: Throwable) {
                        super.onLoadFailed(e)
                        view?.showEmpty()
                        if (type == null)
                            view?.cancelAnimation()
                    }

                    fun onVideosLoaded(list: List<VideoListBean>?) {
                        if (CollectionUtils.isEmpty(list)) {
                            view?.hideLoading()
                        } else {
                            videos.addAll(list!!)
                            view?.showVideos(videos)
                        }
                        if (type == null)
                            view?.cancelAnimation()
                    }
                })
    }
}
