/*
 * Turns concrete views, presenters and services into the interfaces the rest of the feature asks
 * for, and carries four optional values into the three views that need them. Most provide methods
 * return the argument itself, typed as an interface that its class implements. The setters write the
 * category, keyword, comment and position fields, and only provideCategoryPostView,
 * provideCommentReplyView and provideCommentView read them, so those setters must run before the
 * matching provide call. The values persist across calls until a setter replaces them.
 */
package com.melsarix.social.seriousIllness.factory

import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.community.ArticleApi
import com.melsarix.social.seriousIllness.community.CommunityPresenter
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.community.SeriousIllnessPresenter
import com.melsarix.social.seriousIllness.presenter.ArticleListContract
import com.melsarix.social.seriousIllness.presenter.ArticleListPresenter
import com.melsarix.social.seriousIllness.presenter.ArticlePresenter
import com.melsarix.social.seriousIllness.presenter.ChannelVideoContract
import com.melsarix.social.seriousIllness.presenter.ChannelVideoListContract
import com.melsarix.social.seriousIllness.presenter.CommentContract
import com.melsarix.social.seriousIllness.presenter.CommentPresenter
import com.melsarix.social.seriousIllness.presenter.CommentPresenter2
import com.melsarix.social.seriousIllness.presenter.CommentReplyContract
import com.melsarix.social.seriousIllness.presenter.CommunityBodyContract
import com.melsarix.social.seriousIllness.presenter.CommunityFeedContract
import com.melsarix.social.seriousIllness.presenter.CommunityFeedPresenter
import com.melsarix.social.seriousIllness.presenter.CommunityHeadContract
import com.melsarix.social.seriousIllness.presenter.CommunityHeadPresenter
import com.melsarix.social.seriousIllness.presenter.CommunityHomeContract
import com.melsarix.social.seriousIllness.presenter.CommunityHomePresenter
import com.melsarix.social.seriousIllness.presenter.CommunityHomePresenter2
import com.melsarix.social.seriousIllness.presenter.CommunityHomeSubContract
import com.melsarix.social.seriousIllness.presenter.CommunityHomeSubPresenter
import com.melsarix.social.seriousIllness.presenter.CommunityNewsPresenter
import com.melsarix.social.seriousIllness.presenter.CommunityTabContract
import com.melsarix.social.seriousIllness.presenter.CommunityTopicContract
import com.melsarix.social.seriousIllness.presenter.EmptyContract
import com.melsarix.social.seriousIllness.presenter.EmptyPresenter
import com.melsarix.social.seriousIllness.presenter.HomePresenter
import com.melsarix.social.seriousIllness.presenter.PostAddPresenter
import com.melsarix.social.seriousIllness.presenter.PostContract
import com.melsarix.social.seriousIllness.presenter.PostDetailContract
import com.melsarix.social.seriousIllness.presenter.PostDetailPresenter
import com.melsarix.social.seriousIllness.presenter.PostPresenter
import com.melsarix.social.seriousIllness.presenter.PostPresenter2
import com.melsarix.social.seriousIllness.presenter.TopPostListContract
import com.melsarix.social.seriousIllness.presenter.VideoListContract
import com.melsarix.social.seriousIllness.presenter.VideoListPresenter
import com.melsarix.social.seriousIllness.presenter.VideoPageContract
import com.melsarix.social.seriousIllness.presenter.VideoPagePresenter
import com.melsarix.social.seriousIllness.view.ArticleChannelView
import com.melsarix.social.seriousIllness.view.ArticleListPresenter as ArticleChannelViewImpl
import com.melsarix.social.seriousIllness.view.ArticleListView
import com.melsarix.social.seriousIllness.view.SubjectPostView as CategoryPostView
import com.melsarix.social.seriousIllness.view.PostTabPresenter as CategoryPostViewImpl
import com.melsarix.social.seriousIllness.view.ChannelListView
import com.melsarix.social.seriousIllness.view.PostAddPresenter as ChannelListViewImpl
import com.melsarix.social.seriousIllness.view.CommentReplyView
import com.melsarix.social.seriousIllness.view.CommentView
import com.melsarix.social.seriousIllness.view.CommunityHeaderView
import com.melsarix.social.seriousIllness.view.CommunityHomeView
import com.melsarix.social.seriousIllness.view.CommunityPage
import com.melsarix.social.seriousIllness.view.CommunityPostView
import com.melsarix.social.seriousIllness.view.CommunityTabFragment
import com.melsarix.social.seriousIllness.view.EmbedFragment
import com.melsarix.social.seriousIllness.view.EmptyView
import com.melsarix.social.seriousIllness.view.HomeInfoView
import com.melsarix.social.seriousIllness.view.IllInfoActivity
import com.melsarix.social.seriousIllness.view.IllInfoFragment
import com.melsarix.social.seriousIllness.view.IllInfoTabFragment
import com.melsarix.social.seriousIllness.view.InfoListView
import com.melsarix.social.seriousIllness.view.LoadingView
import com.melsarix.social.seriousIllness.view.MyCommentFragment
import com.melsarix.social.seriousIllness.view.MyPostFragment
import com.melsarix.social.seriousIllness.view.PostDetailFragment
import com.melsarix.social.seriousIllness.view.PostDetailView
import com.melsarix.social.seriousIllness.view.PostSubCommentFragment
import com.melsarix.social.seriousIllness.view.PostTabPresenter
import com.melsarix.social.seriousIllness.view.PostTagChoosePresenter
import com.melsarix.social.seriousIllness.view.PostView
import com.melsarix.social.seriousIllness.view.PrecisionMedicineFragment
import com.melsarix.social.seriousIllness.view.PublicMedicalPresenter
import com.melsarix.social.seriousIllness.view.SeriousIllnessHomeView
import com.melsarix.social.seriousIllness.view.SubjectPostView
import com.melsarix.social.seriousIllness.view.VideoListFragment
import com.melsarix.social.seriousIllness.view.VideoListView

// Hands out views, presenters and services as their interfaces; some views get the values set here first
class CastModule {
    /**
     * Read together with keyword by provideCategoryPostView; it stays null until setCategory is
     * called, and null is then passed on to the view as is.
     */
    private var category: String ? = null
    /**
     * Kept separately from category: setting one leaves the other untouched, so a view can receive
     * a category with a null keyword.
     */
    private var keyword: String ? = null

    /**
     * Only provideCommentReplyView reads this; the setter stores the reference itself, so the view
     * gets the same CommentBean object the caller passed.
     */
    private var comment: CommentBean ?= null

    /**
     * Nullable Int read only by provideCommentView; null means no position was set and is
     * forwarded unchanged.
     */
    private var position: Int? = null

    /**
     * Overwrites any earlier category, including with null; nothing else resets it, so a reused
     * module keeps the last value for later views.
     */
    fun setCategory(category: String?) {
        this.category = category
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setComment(comment: CommentBean?) {
        this.comment = comment
    }

    /**
     * Accepts null, which later reaches the fragment through provideCommentView.
     */
    fun setPosition(position: Int?) {
        this.position = position
    }

    /**
     * The CommunityPage passed in comes back as the same instance typed as
     * CommunityPostView, with no wrapping or copying.
     */
    fun provideCommunityPostView(view: CommunityPage): CommunityPostView = view

    fun provideVideoPageContract(presenter: VideoPagePresenter): VideoPageContract = presenter

    fun provideSubjectPostView(view: PostTabPresenter): SubjectPostView = view

    fun provideTopPostListContract(presenter: HomePresenter): TopPostListContract = presenter

    /**
     * Services are handled like views and presenters: the argument itself is returned as the API
     * interface, so every caller of this provider shares that one object.
     */
    fun providePostCommentApi(service: CommunityPresenter): PostCommentApi = service

    /**
     * Example: after setCategory("x") and no setKeyword call, the view receives "x" and then null.
     * Both setters on the view run before it is returned.
     */
    fun provideCategoryPostView(view: CategoryPostViewImpl): CategoryPostView {
        view.setCategory(category)
        view.setKeyword(keyword)
        return view
    }

    /**
     * The parameter type, not the return type, decides which class must implement the interface;
     * here a PostPresenter2 must also be a CommentReplyContract.
     */
    fun provideCommentReplyContract(presenter: PostPresenter2): CommentReplyContract = presenter

    fun provideChannelListView(view: ChannelListViewImpl): ChannelListView = view

    fun providePostDetailContract(presenter: PostAddPresenter): PostDetailContract = presenter

    fun provideLoadingView(view: PostTagChoosePresenter): LoadingView = view

    fun provideEmptyContract(presenter: EmptyPresenter): EmptyContract = presenter

    fun provideArticleChannelView(view: ArticleChannelViewImpl): ArticleChannelView = view

    fun providePostContract(presenter: PostDetailPresenter): PostContract = presenter

    /**
     * Passes the stored comment to the fragment before returning it as CommentReplyView; if
     * setComment was never called, that value is null.
     */
    fun provideCommentReplyView(view: PostSubCommentFragment): CommentReplyView {
        view.currentComment = comment
        return view
    }

    fun provideCommentContract(presenter: CommentPresenter2): CommentContract = presenter

    fun provideSeriousIllnessHomeView(view: CommunityTabFragment): SeriousIllnessHomeView = view

    fun provideCommunityTabContract(presenter: CommunityFeedPresenter): CommunityTabContract = presenter

    fun provideEmptyView(view: EmbedFragment): EmptyView = view

    fun provideCommunityTopicContract(presenter: PostPresenter): CommunityTopicContract = presenter

    /**
     * Follows the same pattern as the other two stateful providers: the stored position goes into
     * the fragment first, so setPosition must come before this call for the value to be non-null.
     */
    fun provideCommentView(view: MyCommentFragment): CommentView {
        view.setListType(position)
        return view
    }

    fun provideCommunityFeedContract(presenter: CommentPresenter): CommunityFeedContract = presenter

    fun providePostDetailView(view: PostDetailFragment): PostDetailView = view

    fun provideCommunityHeadContract(presenter: CommunityHeadPresenter): CommunityHeadContract = presenter

    fun provideArticleListView(view: PrecisionMedicineFragment): ArticleListView = view

    fun provideArticleListContract(presenter: ArticleListPresenter): ArticleListContract = presenter

    fun provideHomeInfoView(view: PublicMedicalPresenter): HomeInfoView = view

    fun provideCommunityHomeContract(presenter: CommunityHomePresenter2): CommunityHomeContract = presenter

    fun providePostView(view: MyPostFragment): PostView = view

    fun provideChannelVideoContract(presenter: ArticlePresenter): ChannelVideoContract = presenter

    /**
     * Mirrors providePostCommentApi: no new service is created, and the given presenter object
     * itself serves as the ArticleApi.
     */
    fun provideArticleApi(service: SeriousIllnessPresenter): ArticleApi = service

    /**
     * Returns the IllInfoActivity itself, which implements CommunityHomeView.
     */
    fun provideCommunityHomeView(view:IllInfoActivity):CommunityHomeView = view

    fun provideCommunityBodyContract(presenter: CommunityHomePresenter): CommunityBodyContract = presenter

    fun provideInfoListView(view:IllInfoFragment):InfoListView = view

    fun provideChannelVideoListContract(presenter: CommunityNewsPresenter): ChannelVideoListContract = presenter

    fun provideCommunityHeaderView(view:IllInfoTabFragment):CommunityHeaderView = view

    fun provideCommunityHomeSubContract(presenter: CommunityHomeSubPresenter): CommunityHomeSubContract = presenter

    fun provideVideoListView(view:VideoListFragment):VideoListView = view

    /**
     * As with every provider here, calling it twice with the same presenter yields the same object
     * twice, since nothing new is created.
     */
    fun provideVideoListContract(presenter: VideoListPresenter): VideoListContract = presenter
}
