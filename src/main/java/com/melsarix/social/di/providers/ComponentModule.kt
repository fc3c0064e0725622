/*
 * Maps concrete fragments, activities, presenters and services onto the interfaces other code
 * depends on, mostly by returning the same object under an interface type. Three provideView
 * overloads also push configuration into the view first: the nullable fields title, subtitle,
 * comment and count are copied onto a PostTabFragment, PostSubCommentFragment or
 * MyCommentListFragment. A caller must therefore set those fields before asking for the view.
 * Several imports are renamed with as, because the post and presenter packages both declare types
 * called CommunityHomePresenter, PostDetailView, CommunityHomeView, ArticleListView, CommentView
 * and PostListView.
 */
package com.melsarix.social.di.providers

import com.melsarix.social.community.api2.ArticleApi
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.api2.IllnessContentRepository
import com.melsarix.social.community.api2.PostPresenter
import com.melsarix.social.community.post.ArticleListView2
import com.melsarix.social.community.post.ChannelBannerView
import com.melsarix.social.community.post.CommentListView
import com.melsarix.social.community.post.CommunityChannelFragment
import com.melsarix.social.community.post.CommunityChannelView
import com.melsarix.social.community.post.CommunityCollectionFragment
import com.melsarix.social.community.post.CommunityCourseActivity
import com.melsarix.social.community.post.CommunityFragment
import com.melsarix.social.community.post.CommunityHeaderView
import com.melsarix.social.community.post.CommunityHomePresenter as CommunityHomeFragment
import com.melsarix.social.community.post.CommunityHomeView2
import com.melsarix.social.community.post.HomeView
import com.melsarix.social.community.post.IllInfoFragment
import com.melsarix.social.community.post.IllTabFragment
import com.melsarix.social.community.post.IllTabView
import com.melsarix.social.community.post.IllnessContentView
import com.melsarix.social.community.post.IllnessInfoFragment
import com.melsarix.social.community.post.MyCommentListFragment
import com.melsarix.social.community.post.MyPostListFragment
import com.melsarix.social.community.post.NoticeView
import com.melsarix.social.community.post.PostAddFragment
import com.melsarix.social.community.post.PostDetailFragment
import com.melsarix.social.community.post.PostDetailView as PostDetailPageView
import com.melsarix.social.community.post.PostListView
import com.melsarix.social.community.post.PostListView2
import com.melsarix.social.community.post.PostListView3
import com.melsarix.social.community.post.PostSubCommentFragment
import com.melsarix.social.community.post.PostTabFragment
import com.melsarix.social.community.post.PostTagChooseFragment
import com.melsarix.social.community.post.PublicMedicalActivity2
import com.melsarix.social.community.post.PublicMedicalFragment
import com.melsarix.social.community.post.CommunityHomeView as PublicMedicalHomeView
import com.melsarix.social.community.post.PublicMedicalListFragment
import com.melsarix.social.community.post.ArticleListView as PublicMedicalView
import com.melsarix.social.community.post.CommentView as SubCommentView
import com.melsarix.social.community.post.VideoListView
import com.melsarix.social.community.presenter.ArticleListPresenter
import com.melsarix.social.community.presenter.ArticleListView
import com.melsarix.social.community.presenter.ChannelHomeContract
import com.melsarix.social.community.presenter.ChannelListContract
import com.melsarix.social.community.presenter.ChannelPostsContract
import com.melsarix.social.community.presenter.ChannelPresenter
import com.melsarix.social.community.presenter.CommentListContract
import com.melsarix.social.community.presenter.CommentListPresenter
import com.melsarix.social.community.presenter.CommentPresenter
import com.melsarix.social.community.presenter.CommentPresenter2
import com.melsarix.social.community.presenter.CommentView
import com.melsarix.social.community.presenter.CommunityFeedPresenter
import com.melsarix.social.community.presenter.CommunityHomePresenter
import com.melsarix.social.community.presenter.CommunityHomePresenter2
import com.melsarix.social.community.presenter.CommunityHomePresenter3
import com.melsarix.social.community.presenter.CommunityHomeView
import com.melsarix.social.community.presenter.PostListView as CommunityPostContract
import com.melsarix.social.community.presenter.CommunityPostPresenter
import com.melsarix.social.community.presenter.CommunityPostPresenter2
import com.melsarix.social.community.presenter.CourseHomePresenter
import com.melsarix.social.community.presenter.CourseHomeView
import com.melsarix.social.community.presenter.CourseListPresenter
import com.melsarix.social.community.presenter.CourseListView
import com.melsarix.social.community.presenter.InfoHomePresenter
import com.melsarix.social.community.presenter.InfoHomeView
import com.melsarix.social.community.presenter.NewsListPresenter
import com.melsarix.social.community.presenter.PostDetailContract
import com.melsarix.social.community.presenter.PostDetailContract2
import com.melsarix.social.community.presenter.PostDetailPresenter
import com.melsarix.social.community.presenter.PostDetailView
import com.melsarix.social.community.presenter.PostListContract
import com.melsarix.social.community.presenter.PostListPresenter
import com.melsarix.social.community.presenter.PostPublishPresenter
import com.melsarix.social.community.presenter.PostView
import com.melsarix.social.community.presenter.TagListContract
import com.melsarix.social.community.presenter.TopPostContract
import com.melsarix.social.seriousIllness.bean.CommentBean

/**
 * The four public fields are mutable and shared by every call on one instance. A value set for one
 * fragment stays in place for later provideView calls until it is reassigned.
 */
class ComponentModule {
    var title: String? = null
    var subtitle: String? = null
    var comment: CommentBean? = null
    /**
     * count is forwarded as is to setCommentType, so the fragment receives null if count was never
     * assigned.
     */
    var count: Int? = null

    /**
     * Copies title into channelId and subtitle into keyword and returns the same fragment. For
     * example, with title = "12" and subtitle = null, the fragment gets channelId "12" and keyword
     * null.
     */
    fun provideView(view: PostTabFragment): PostListView3 {
        view.channelId = title;
        view.keyword = subtitle;
        return view
    }

    /**
     * SubCommentView is post.CommentView renamed on import, a different type from the
     * presenter.CommentView returned by the CommentPresenter2 overload. The fragment receives
     * whatever comment holds at call time, null included.
     */
    fun provideView(view: PostSubCommentFragment): SubCommentView {
        view.comment = comment;
        return view
    }

    fun provideView(view: MyCommentListFragment): CommentListView {
        view.setCommentType(count);
        return view
    }

    /**
     * Every providePresenter overload returns its argument unchanged, only widened to a contract
     * type, so the caller keeps working with one instance. CommunityPostPresenter declares
     * TopPostContract itself, which is what lets this return type-check.
     */
    fun providePresenter(presenter: CommunityPostPresenter): TopPostContract {
        return presenter
    }

    fun providePresenter(presenter: ChannelPresenter): ChannelPostsContract {
        return presenter
    }

    fun providePresenter(presenter: CommunityHomePresenter2): ChannelHomeContract {
        return presenter
    }

    fun providePresenter(presenter: NewsListPresenter): ChannelListContract {
        return presenter
    }

    /**
     * CommunityHomePresenter here is the presenter-package class, which implements
     * TagListContract. The post-package class with the same name is imported as
     * CommunityHomeFragment and is used at the HomeView overload.
     */
    fun providePresenter(presenter: CommunityHomePresenter): TagListContract {
        return presenter
    }

    fun providePresenter(presenter: CommunityFeedPresenter): PostListContract {
        return presenter
    }

    fun providePresenter(presenter: CommentListPresenter): CommentListContract {
        return presenter
    }

    fun providePresenter(presenter: PostListPresenter): PostDetailContract {
        return presenter
    }

    fun providePresenter(presenter: PostPublishPresenter): PostView {
        return presenter
    }

    /**
     * PostDetailView here is presenter.PostDetailView, a presenter contract. The view type with
     * the same simple name from the post package is imported as PostDetailPageView and used by the
     * PostDetailFragment overload.
     */
    fun providePresenter(presenter: CommentPresenter): PostDetailView {
        return presenter
    }

    fun providePresenter(presenter: CommentPresenter2): CommentView {
        return presenter
    }

    /**
     * CommunityPostContract is presenter.PostListView renamed on import. It is a different type
     * from post.PostListView, which CommunityPostPresenter uses as its view and which
     * CommunityFragment is exposed as below.
     */
    fun providePresenter(presenter: CommunityPostPresenter2): CommunityPostContract {
        return presenter
    }

    fun providePresenter(presenter: PostDetailPresenter): PostDetailContract2 {
        return presenter
    }

    /**
     * ArticleListView here is the presenter-package contract; post.ArticleListView appears in this
     * class as PublicMedicalView.
     */
    fun providePresenter(presenter: ArticleListPresenter): ArticleListView {
        return presenter
    }

    /**
     * CommunityHomeView here is the presenter-package type; post.CommunityHomeView is returned
     * separately, as PublicMedicalHomeView, for PublicMedicalActivity2.
     */
    fun providePresenter(presenter: CommunityHomePresenter3): CommunityHomeView {
        return presenter
    }

    fun providePresenter(presenter: CourseHomePresenter): CourseHomeView {
        return presenter
    }

    fun providePresenter(presenter: CourseListPresenter): CourseListView {
        return presenter
    }

    fun providePresenter(presenter: InfoHomePresenter): InfoHomeView {
        return presenter
    }

    /**
     * CommentApi is the model type argument of CommunityHomePresenter and CommunityPostPresenter,
     * and their getCommunityHome2 and searchPosts calls go through it. This overload exposes a
     * PostPresenter under that type.
     */
    fun provideService(service: PostPresenter): CommentApi {
        return service
    }

    fun provideService(service: IllnessContentRepository): ArticleApi {
        return service
    }

    /**
     * PostListView here is the post-package view type that CommunityPostPresenter reports to
     * through showPosts and showCommunityHome.
     */
    fun provideView(view: CommunityFragment): PostListView {
        return view
    }

    fun provideView(view: PublicMedicalFragment): PublicMedicalView {
        return view
    }

    fun provideView(view: CommunityChannelFragment): CommunityHeaderView {
        return view
    }

    fun provideView(view: IllnessInfoFragment): CommunityChannelView {
        return view
    }

    /**
     * The parameter type is post.CommunityHomePresenter under its import alias. HomeView is the
     * view type that presenter.CommunityHomePresenter reports its results to through showHome.
     */
    fun provideView(view: CommunityHomeFragment): HomeView {
        return view
    }

    fun provideView(view: CommunityCollectionFragment): IllnessContentView {
        return view
    }

    fun provideView(view: MyPostListFragment): PostListView2 {
        return view
    }

    fun provideView(view: PostAddFragment): ChannelBannerView {
        return view
    }

    fun provideView(view: PostDetailFragment): PostDetailPageView {
        return view
    }

    fun provideView(view: PostTagChooseFragment): NoticeView {
        return view
    }

    fun provideView(view: PublicMedicalListFragment): ArticleListView2 {
        return view
    }

    fun provideView(view: PublicMedicalActivity2): PublicMedicalHomeView {
        return view
    }

    fun provideView(view: IllTabFragment): IllTabView {
        return view
    }

    fun provideView(view: IllInfoFragment): VideoListView {
        return view
    }

    fun provideView(view: CommunityCourseActivity): CommunityHomeView2 {
        return view
    }
}
