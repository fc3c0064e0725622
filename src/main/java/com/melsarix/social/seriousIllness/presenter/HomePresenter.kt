/*
 * Fetches a community's home data and its top posts through the PostCommentApi model and passes
 * both to the attached CommunityPostView. Each request hands over an anonymous LoadCallback whose
 * success handler casts the untyped result and forwards it. The view is reached through a safe
 * call, so a result that arrives with no view attached is dropped.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.seriousIllness.view.CommunityPostView

class HomePresenter : ModelPresenter<CommunityPostView, PostCommentApi>(), TopPostListContract {
    override fun loadTopPosts(communityId: String?) {
        // model!! throws if no model is attached yet, so the presenter must be set up before this
        // is called.
        model!!.getCommunityHome2(communityId, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onHomeLoaded(o as CommunityHome?)
            }

            fun onHomeLoaded(home: CommunityHome?) {
                view?.showCommunityHome(home)
            }
        })
    }

    override fun getTopPostList(communityId: String?, map: Map<String, String>?) {
        model!!.getPosts(communityId, 1, 1, map, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(o: Any?) {
                onPostsLoaded(o as List<PostBean>?)
            }

            fun onPostsLoaded(list: List<PostBean>?) {
                // Own posts are kept unless their status is in thirdIds, others only if it is in firstIds
                view?.showPosts(list?.filter {
                    (it.isUserSelf && it.status !in IllnessIdGroups.thirdIds) or
                            (!it.isUserSelf && it.status in IllnessIdGroups.firstIds)
                })
            }
        })
    }
}
