/*
 * Loads paged feeds for a content screen and pushes each accumulated list to the view. Every
 * refresh method follows one pattern: a load-more steps the page counter up, and anything else
 * resets it to 1 and clears that feed's list. A non-empty result is appended and the whole list is
 * handed to the view, while an empty one calls showNoMore. Posts come through the base model, and
 * the article, video, info and knowledge feeds come through articleModel, which setModel must
 * supply first. All methods share one page counter, and four of them share the articles list.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.ArticleApi
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.IllnessContentView
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.VideoListBean

class CommunityFeedPresenter : BaseModelPresenter<IllnessContentView, CommentApi>(), PostListContract {

    /**
     * Second model for the article-based feeds. While it is null those refresh methods send no
     * request.
     */
    private var articleModel: ArticleApi? = null

    private val posts = mutableListOf<PostBean>()
    /**
     * Shared by the city, hot, follow and new feeds, so a reset in any of them clears what the
     * others had loaded.
     */
    private val articles = mutableListOf<ArticleBean>()
    private val illnessArticles: MutableList<ArticleIllnessBean> = mutableListOf()
    private val infos = mutableListOf<InfoBean>()
    private val videos = mutableListOf<VideoListBean>()

    /**
     * One counter for every feed. Example: a NORMAL load sets it to 1, and two load-mores then ask
     * for 2 and 3; if the second fails, it goes back to 2.
     */
    private var page = 1

    /**
     * A null loadType counts as a refresh here: the page resets and the list clears, but
     * hideAnimation is not called, because only NORMAL triggers it.
     */
    override fun refreshChannelPosts(loadType: LoadType?) {
        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            posts.clear()
        }
        // Unlike the other feeds this one uses the base model with a non-null assertion, so it
        // throws if no model has been set.
        model!!.getPosts(page, object : LoadCallback<List<PostBean>>() {
            override fun onLoadFailed(code: Int) {
                // On failure a load-more's page counter is rolled back, so the next load-more asks
                // for the page that failed.
                super.onLoadFailed(code)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.hideLoading()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadSuccess(postBeanList: List<PostBean>?) {
                // An empty or null page only calls showNoMore. The list and counter stay as they
                // are, so a later load-more moves on to the following page number.
                if (CollectionUtils.isEmpty(postBeanList)) {
                    view?.showNoMore()
                } else {
                    // own posts are kept unless their status is 203; others only when their status is listed
                    val list = postBeanList!!.filter { if (it.isUserSelf) it.status == null || it.status != 203 else StatusCodes.draftCodes.contains(it.status) }
                    // Only posts that pass the filter are appended, so a page can add fewer items
                    // than it returned, or none, and showPosts is still called.
                    posts.addAll(list)
                    // The view receives the whole accumulated list, not just this page.
                    view?.showPosts(posts)
                }
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }

    override fun refreshCityPosts(loadType: LoadType?) {

        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            articles.clear()
        }
        // When articleModel is null the call is skipped and no callback runs. The page and list
        // changes above still take effect, and the view gets no hide call.
        articleModel?.getArticles("community_public", page, object : LoadCallback<List<ArticleBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.hideLoading()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadSuccess(articleBeanList: List<ArticleBean>?) {
                if (CollectionUtils.isEmpty(articleBeanList)) {
                    view?.showNoMore()
                } else {
                    articles.addAll(articleBeanList!!)
                    // The city and follow feeds hand the list to appendArticles, while the hot and
                    // new feeds use showArticles.
                    view?.appendArticles(articles)
                }
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }

    override fun refreshHotPosts(loadType: LoadType?) {
        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            articles.clear()
        }
        // Same pattern as the city feed, but asks the recommend endpoint with a different key
        // string.
        articleModel?.getRecommendArticles("community_experiment", page, object : LoadCallback<List<ArticleBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.hideLoading()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadSuccess(postBeanList: List<ArticleBean>?) {
                if (CollectionUtils.isEmpty(postBeanList)) {
                    view?.showNoMore()
                } else {
                    articles.addAll(postBeanList!!)
                    view?.showArticles(articles)
                }

                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }

    override fun refreshTopPosts(loadType: LoadType?) {
        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            videos.clear()
        }
        articleModel?.getVideoList2("community_course", page, object : LoadCallback<List<VideoListBean>>() {
            // This feed and the knowledge feed override the Throwable overload of onLoadFailed,
            // not the Int one the other feeds use, so their rollback depends on failures arriving
            // through that overload.
            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.hideLoading()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            // Videos keep their own list, so only this feed's reset clears it.
            override fun onLoadSuccess(list: List<VideoListBean>?) {
                if (CollectionUtils.isEmpty(list)) {
                    view?.showNoMore()
                } else {
                    videos.addAll(list!!)
                    view?.showVideos(videos)
                }
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }

    override fun refreshFollowPosts(loadType: LoadType?) {
        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            articles.clear()

        }
        // Reads getHotArticles with the public key into the shared articles list, so a refresh
        // here also drops entries loaded by the hot or new feed.
        articleModel?.getHotArticles("community_public", page, object : LoadCallback<List<ArticleBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.hideLoading()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadSuccess(postBeanList: List<ArticleBean>?) {
                if (CollectionUtils.isEmpty(postBeanList)) {
                    view?.showNoMore()
                } else {
                    articles.addAll(postBeanList!!)
                    view?.appendArticles(articles)
                }
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }

    override fun refreshNewPosts(loadType: LoadType?) {
        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            articles.clear()

        }
        // Uses the same key as refreshHotPosts but calls getArticles. Both write into the same
        // articles list.
        articleModel?.getArticles("community_experiment", page, object : LoadCallback<List<ArticleBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.hideLoading()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadSuccess(postBeanList: List<ArticleBean>?) {
                if (CollectionUtils.isEmpty(postBeanList)) {
                    view?.showNoMore()
                } else {
                    articles.addAll(postBeanList!!)
                    view?.showArticles(articles)
                }
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }

    override fun refreshLatestPosts(loadType: LoadType?) {
        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            infos.clear()
        }
        articleModel?.getInfoList("community_news", page, object : LoadCallback<List<InfoBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.hideLoading()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadSuccess(postBeanList: List<InfoBean>?) {
                // One test plus an else, which behaves like the if/else in the other feeds.
                when {
                    CollectionUtils.isEmpty(postBeanList) -> {
                        view?.showNoMore()
                    }
                    else -> {
                        infos.addAll(postBeanList!!)
                        view?.showInfos(infos)
                    }
                }
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }

    override fun refreshRecommendPosts(loadType: LoadType?) {

        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            illnessArticles.clear()
        }

        // Knowledge articles have their own bean type and list.
        articleModel?.getIllnessArticles("community_knowledge", page, object : LoadCallback<List<ArticleIllnessBean>>() {
            override fun onLoadFailed(e: Throwable) {
                super.onLoadFailed(e)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.hideLoading()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadSuccess(articleBeanList: List<ArticleIllnessBean>?) {
                if (CollectionUtils.isEmpty(articleBeanList)) {
                    view?.showNoMore()
                } else {
                    illnessArticles.addAll(articleBeanList!!)
                    view?.showIllnessArticles(illnessArticles)
                }
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }

    /**
     * Must run before any article, video, info or knowledge feed is refreshed. Being protected, it
     * cannot be called by unrelated classes.
     */
    protected fun setModel(articleModel: ArticleApi) {
        this.articleModel = articleModel
    }
}
