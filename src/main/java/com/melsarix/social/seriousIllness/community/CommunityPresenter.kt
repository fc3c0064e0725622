/*
 * Connects community screens to CommunityApi by implementing PostCommentApi: each method starts
 * one remote call and reports its outcome to a LoadCallback. Every method runs the same pipeline:
 * the api call's reactive stream goes through checkTemplateResponse, then applySchedulers, then is
 * subscribed with two consumers, one passing a chosen part of the response to onLoadSuccess and
 * one passing the Throwable to onLoadFailed. Each subscription is added to compositeDisposable
 * from SingleModelPresenter, so disposing that container drops callbacks still pending. Methods
 * return at once and keep no state of their own, so they may be called in any order once api is
 * set.
 */
package com.melsarix.social.seriousIllness.community

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.lifecycle.SingleModelPresenter
import com.melsarix.social.seriousIllness.api.CommunityApi
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.ReportParam
import com.melsarix.social.util.JsonHelper
import com.melsarix.social.util.resumeOnErrorAndSchedule
import com.melsarix.social.util.checkTemplateServerErrors
import com.lantanor.template.sdk.protocol.data.PageData
import io.reactivex.rxkotlin.addTo

class CommunityPresenter : SingleModelPresenter<CommunityApi>(), PostCommentApi {

    /**
     * Loads the community home for id and hands the response's data field, which may be null, to
     * the listener.
     */
    override fun getCommunityHome2(id: String?, listener: LoadCallback<CommunityHome>) {
        // The !! throws NullPointerException before any request is made if api has not been set on
        // this presenter.
        api!!.getCommunityHome(id)
                .doOnError {
                    // doOnError sits before checkTemplateResponse, so it logs only errors from the
                    // raw api call; errors raised later in the chain skip this log but still reach
                    // onLoadFailed.
                    it.printStackTrace()
                }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({
                    // Success is reported with it.data directly, unlike most write methods here,
                    // which report it.pageData?.data.
                    listener.onLoadSuccess(it.data)
                },
                        {
                            // Any error emitted upstream, whether from the network call or from
                            // checkTemplateResponse, ends up here and not in the success branch.
                            listener.onLoadFailed(it)
                        })
                .addTo(compositeDisposable)
    }

    /**
     * Fetches one page of posts; id, page, pageSize and filters are passed to getPostList
     * unchanged, so null values go to the api as they are.
     */
    override fun getPosts(id: String?, page: Int?, pageSize: Int?, filters: Map<String, String>?, listener: LoadCallback<List<PostBean>>) {
        api!!.getPostList(id, page, pageSize, filters)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            // If pageData is null the listener receives null, not an empty list.
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Publishes a post: the content object is serialized to a JSON string and sent together with
     * id and the optional filters map.
     */
    override fun publishPost(id: String?, filters: Map<String, String>?, content: PostBean.Content, listener: LoadCallback<Any>) {
        // The Gson from JsonHelper.createGson turns content into the JSON text that addPost
        // receives as its body argument.
        api!!.addPost(id, filters, JsonHelper.createGson().toJson(content))
                .doOnError {
                    // As in getCommunityHome2, only failures from addPost itself are printed here,
                    // before checkTemplateResponse runs.
                    it.printStackTrace()
                }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            // The success value is whatever pageData.data holds, or null when
                            // pageData is absent; callers get it typed as Any.
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Deletes the post with the given id and reports the response's pageData?.data, typed as Any,
     * on success.
     */
    override fun deletePost2(id: String?, listener: LoadCallback<Any>) {
        api!!.deletePost(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Reports a post: the ReportParam is serialized to JSON with the same Gson helper and sent
     * with the post id.
     */
    override fun reportPost2(id: String?, content: ReportParam, listener: LoadCallback<Any>) {
        api!!.reportPost(id, JsonHelper.createGson().toJson(content))
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Same flow as reportPost2 but calls reportComment, so id refers to a top-level comment.
     */
    override fun reportComment2(id: String?, content: ReportParam, listener: LoadCallback<Any>) {
        api!!.reportComment(id, JsonHelper.createGson().toJson(content))
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Same flow as reportPost2 but calls reportSubComment, so id refers to a reply under a
     * comment.
     */
    override fun reportUser(id: String?, content: ReportParam, listener: LoadCallback<Any>) {
        api!!.reportCommentReply(id, JsonHelper.createGson().toJson(content))
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Loads one post's detail; the listener receives it.data, which may be null.
     */
    override fun getPostDetail(id: String?, listener: LoadCallback<PostBean>) {
        api!!.getPost(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            // Passes the response's data field straight through, with no page
                            // wrapper.
                            listener.onLoadSuccess(it.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Loads one page of top-level comments for the post id; page is forwarded as given, even when
     * null.
     */
    override fun getComments(id: String?, page: Int?, listener: LoadCallback<PageData<List<CommentBean>>>) {
        api!!.getPostCommentList(id, page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            // Hands over the whole pageData object, not only its list, so the
                            // caller can read paging fields along with the items.
                            listener.onLoadSuccess(it.pageData)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Adds a comment to id; the CommentBean.Content is serialized to JSON before the call.
     */
    override fun postComment(id: String?, content: CommentBean.Content, listener: LoadCallback<Any>) {
        api!!.addComment(id, JsonHelper.createGson().toJson(content))
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Loads a single comment; the listener receives it.data, which may be null.
     */
    override fun getCommentDetail(id: String?, listener: LoadCallback<CommentBean>) {
        api!!.getComment(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Loads one page of replies under comment id and, like getComments, returns the full pageData
     * wrapper.
     */
    override fun getCommentReplies(id: String?, page: Int?, listener: LoadCallback<PageData<List<CommentBean>>>) {
        api!!.getCommentReplyList(id, page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Posts a reply under comment id; replyId goes to addSubComment as its own argument, and the
     * content is sent as JSON.
     */
    override fun replyComment(id: String?, replyId: String?, content: CommentBean.Content, listener: LoadCallback<Any>) {
        api!!.addCommentReply(id, replyId, JsonHelper.createGson().toJson(content))
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Deletes the top-level comment with the given id and reports pageData?.data as Any.
     */
    override fun sharePost(id: String?, listener: LoadCallback<Any>) {
        api!!.deleteComment(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Deletes one reply: both the parent comment id and subCommentId are forwarded to
     * deleteSubComment.
     */
    override fun deleteComment2(id: String?, subCommentId: String?, listener: LoadCallback<Any>) {
        api!!.deleteCommentReply(id, subCommentId)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Adds the post with the given id to favorites; deletePostFavorite below undoes this by
     * calling deletePostFavorite with the same id.
     */
    override fun collectPost(id: String?, listener: LoadCallback<Any>) {
        api!!.favoritePost(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    override fun uncollectPost(id: String?, listener: LoadCallback<Any>) {
        api!!.unfavoritePost(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Adds a zan to the post; deletePostZan below calls deletePostZan with the same id and the
     * same response handling.
     */
    override fun likePost(id: String?, listener: LoadCallback<Any>) {
        api!!.likePost(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    override fun unlikePost(id: String?, listener: LoadCallback<Any>) {
        api!!.unlikePost(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Adds a zan to a top-level comment; deleteCommentZan below is its counterpart, identical
     * apart from the api method it calls.
     */
    override fun likeComment(id: String?, listener: LoadCallback<Any>) {
        api!!.likeComment(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    override fun unlikeComment(id: String?, listener: LoadCallback<Any>) {
        api!!.unlikeComment(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Adds a zan to a reply; deleteSubCommentZan below is its counterpart, also taking only the
     * reply's id.
     */
    override fun followUser(id: String?, listener: LoadCallback<Any>) {
        api!!.likeCommentReply(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    override fun unfollowUser(id: String?, listener: LoadCallback<Any>) {
        api!!.unlikeCommentReply(id)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Loads one page of the user's favorite posts; no id is passed, so the api decides whose list
     * it returns.
     */
    override fun getHotPosts(page: Int?, listener: LoadCallback<List<PostBean>>) {

        api!!.getFavoritePostList(page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            // This response nests the list one level deeper as it.data?.data, not
                            // pageData?.data as getMyPostList uses; if the outer data is null the
                            // listener receives null.
                            listener.onLoadSuccess(it.data?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Loads one page of the user's own posts and reports pageData?.data, which is null when
     * pageData is missing.
     */
    override fun getEssencePosts(page: Int?, listener: LoadCallback<List<PostBean>>) {
        api!!.getUserPostList(page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.pageData?.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Loads one page of comments the user sent; the list is read from it.data with no page
     * wrapper.
     */
    override fun getTopComments(page: Int?, listener: LoadCallback<List<CommentBean>>) {
        api!!.getSentCommentList(page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            // Passes it.data directly, so a missing data field reaches the
                            // listener as null.
                            listener.onLoadSuccess(it.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Mirrors getMyCommentSendList but calls getMyCommentReceiveList, and also reports it.data as
     * the list.
     */
    override fun getFollowComments(page: Int?, listener: LoadCallback<List<CommentBean>>) {
        api!!.getReceivedCommentList(page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe(
                        {
                            listener.onLoadSuccess(it.data)
                        },
                        {
                            listener.onLoadFailed(it)
                        }
                )
                .addTo(compositeDisposable)

    }
}
