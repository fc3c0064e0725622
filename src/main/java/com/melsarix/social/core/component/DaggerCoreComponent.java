/*
 * Wires views, presenters and models into activities and fragments, and the only state shared
 * between screens is three API providers created once in the root. A caller builds the root
 * through Builder and asks it for an activity-level or fragment-level component, passing a helper
 * that supplies a fragment manager. It then asks that component for a feature injector, passing a
 * feature module. Each inject call creates a new view and presenter, binds newly built models to
 * the presenter, passes API objects to those models and sets both on the screen. Fragment managers
 * and projects are read at injection time.
 */
package com.melsarix.social.core.component;

import com.melsarix.social.core.di.ActivityHelper;
import com.melsarix.social.core.di.ApiProvider;
import com.melsarix.social.core.di.ApplicationHolder;
import com.melsarix.social.core.di.FragmentHelper;
import com.melsarix.social.core.di.FragmentProvidesFactory;
import com.melsarix.social.core.di.module.ProvideArticleApiFactory;
import com.melsarix.social.core.di.module.ProvideCommunityApiFactory;
import com.melsarix.social.core.di.module.ProvideProjectApiFactory;
import com.melsarix.social.core.lifecycle.Dispatcher;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.core.ui.ActivityViewSetter;
import com.melsarix.social.core.ui.PresenterViewSetter;
import com.melsarix.social.core.ui.ViewPresenterSetter;
import com.melsarix.social.project.love.net.ProjectApi;
import com.melsarix.social.project.love.module.AlertModule;
import com.melsarix.social.project.love.di.LoveActivityInjector;
import com.melsarix.social.project.love.di.ProvideProjectBasicModelFactory;
import com.melsarix.social.project.love.di.ProvideProjectBasicPresenterFactory;
import com.melsarix.social.project.love.di.ProvideProjectBasicViewFactory;
import com.melsarix.social.project.love.di.ProvideProjectInfoPresenterFactory;
import com.melsarix.social.project.love.di.ProvideProjectInfoViewFactory;
import com.melsarix.social.project.love.di.ProvideProjectResultModelFactory;
import com.melsarix.social.project.love.di.ProvideProjectResultPresenterFactory;
import com.melsarix.social.project.love.di.ProvideProjectResultViewFactory;
import com.melsarix.social.project.love.module.ResultModule;
import com.melsarix.social.project.love.module.ViewInjector;
import com.melsarix.social.project.love.api.ProjectBasicModel;
import com.melsarix.social.project.love.api.ProjectBasicModelImpl;
import com.melsarix.social.project.love.model.ProjectBasicModelImplFactory;
import com.melsarix.social.project.love.model.ProjectResultModel;
import com.melsarix.social.project.love.model.ProjectResultModelImpl;
import com.melsarix.social.project.love.presenter.ProjectBasicPresenter;
import com.melsarix.social.project.love.presenter.ProjectBasicPresenterImpl;
import com.melsarix.social.project.love.presenter.ProjectBasicPresenterImplFactory;
import com.melsarix.social.project.love.presenter.ProjectBasicPresenterImplInjector;
import com.melsarix.social.project.love.presenter.ProjectInfoPresenter;
import com.melsarix.social.project.love.presenter.ProjectInfoPresenterImpl;
import com.melsarix.social.project.love.presenter.ProjectInfoPresenterImplFactory;
import com.melsarix.social.project.love.presenter.ProjectInfoPresenterImplInjector;
import com.melsarix.social.project.love.presenter.ProjectResultPresenter;
import com.melsarix.social.project.love.presenter.ProjectResultPresenterImpl;
import com.melsarix.social.project.love.presenter.ProjectResultPresenterImplFactory;
import com.melsarix.social.project.love.ui.ProjectBasicActivity;
import com.melsarix.social.project.love.ui.ProjectResultActivity;
import com.melsarix.social.project.love.ui.fragment.ProjectInfoFragment;
import com.melsarix.social.project.love.alert.ProjectBasicView;
import com.melsarix.social.project.love.view.ProjectBasicViewImpl;
import com.melsarix.social.project.love.view.ProjectBasicViewImplFactory;
import com.melsarix.social.project.love.view.ProjectBasicViewImplInjector;
import com.melsarix.social.project.love.view.ProjectInfoView;
import com.melsarix.social.project.love.view.ProjectInfoViewImpl;
import com.melsarix.social.project.love.view.ProjectInfoViewImplFactory;
import com.melsarix.social.project.love.view.ProjectInfoViewImplInjector;
import com.melsarix.social.project.love.view.ProjectResultView;
import com.melsarix.social.project.love.view.ProjectResultViewImpl;
import com.melsarix.social.project.love.view.ProjectResultViewImplFactory;
import com.melsarix.social.project.love.view.ProjectResultViewImplInjector;
import com.melsarix.social.seriousIllness.api.ArticleApi;
import com.melsarix.social.seriousIllness.api.CommunityApi;
import com.melsarix.social.seriousIllness.di.ActivityInjector;
import com.melsarix.social.seriousIllness.factory.CastModule;
import com.melsarix.social.seriousIllness.di.ProvideArticleModelFactory;
import com.melsarix.social.seriousIllness.di.ProvideCommunityHomePresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideCommunityHomeViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideCommunityModelFactory;
import com.melsarix.social.seriousIllness.di.ProvideCommunityPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideCommunityViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideExperimentTabPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideExperimentTabViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideExperimentV2PresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideExperimentV2ViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideInfoListPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideInfoListViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideInfoPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideInfoViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideMyCommentPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideMyCommentViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideMyPostListPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideMyPostListViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideMyPostPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideMyPostViewFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostAddPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostAddViewFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostDetailPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostDetailViewFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostListPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostListViewFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostSubCommentPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostSubCommentViewFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostTagChoosePresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvidePostTagChooseViewFactory;
import com.melsarix.social.seriousIllness.di.ProvidePublicMedicalPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvidePublicMedicalViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideTopicListPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideTopicListViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideVideoListPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideVideoListViewFactory;
import com.melsarix.social.seriousIllness.di.ProvideVideoTabPresenterFactory;
import com.melsarix.social.seriousIllness.di.ProvideVideoTabViewFactory;
import com.melsarix.social.seriousIllness.model.ArticleModel;
import com.melsarix.social.seriousIllness.model.ArticleModelImpl;
import com.melsarix.social.seriousIllness.model.ArticleModelImplFactory;
import com.melsarix.social.seriousIllness.model.CommunityModel;
import com.melsarix.social.seriousIllness.model.CommunityModelImpl;
import com.melsarix.social.seriousIllness.model.CommunityModelImplFactory;
import com.melsarix.social.seriousIllness.presenter.CommunityHomePresenter;
import com.melsarix.social.seriousIllness.presenter.CommunityHomePresenterImpl;
import com.melsarix.social.seriousIllness.community.CommunityPresenter;
import com.melsarix.social.seriousIllness.presenter.CommunityPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.CommunityPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.ExperimentTabPresenter;
import com.melsarix.social.seriousIllness.presenter.ExperimentTabPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.ExperimentTabPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.ExperimentV2Presenter;
import com.melsarix.social.seriousIllness.presenter.ExperimentV2PresenterImpl;
import com.melsarix.social.seriousIllness.presenter.ExperimentV2PresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.InfoListPresenter;
import com.melsarix.social.seriousIllness.presenter.InfoListPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.InfoListPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.InfoPresenter;
import com.melsarix.social.seriousIllness.presenter.InfoPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.InfoPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.MyCommentPresenter;
import com.melsarix.social.seriousIllness.presenter.MyCommentPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.MyCommentPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.MyPostListPresenter;
import com.melsarix.social.seriousIllness.presenter.MyPostListPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.MyPostListPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.MyPostPresenter;
import com.melsarix.social.seriousIllness.presenter.MyPostPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.MyPostPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.MyPostPresenterImplInjector;
import com.melsarix.social.seriousIllness.presenter.PostAddPresenter;
import com.melsarix.social.seriousIllness.presenter.PostAddPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.PostAddPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.PostDetailPresenter;
import com.melsarix.social.seriousIllness.presenter.PostDetailPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.PostDetailPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.PostListPresenter;
import com.melsarix.social.seriousIllness.presenter.PostListPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.PostListPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.PostSubCommentPresenter;
import com.melsarix.social.seriousIllness.presenter.PostSubCommentPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.PostSubCommentPresenterImplFactory;
import com.melsarix.social.seriousIllness.view.PostTagChoosePresenter;
import com.melsarix.social.seriousIllness.presenter.PostTagChoosePresenterImpl;
import com.melsarix.social.seriousIllness.view.PublicMedicalPresenter;
import com.melsarix.social.seriousIllness.presenter.PublicMedicalPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.PublicMedicalPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.TopicListPresenter;
import com.melsarix.social.seriousIllness.presenter.TopicListPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.TopicListPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.VideoListPresenter;
import com.melsarix.social.seriousIllness.presenter.VideoListPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.VideoListPresenterImplFactory;
import com.melsarix.social.seriousIllness.presenter.VideoTabPresenter;
import com.melsarix.social.seriousIllness.presenter.VideoTabPresenterImpl;
import com.melsarix.social.seriousIllness.presenter.VideoTabPresenterImplFactory;
import com.melsarix.social.seriousIllness.ui.activity.CommunityActivity;
import com.melsarix.social.seriousIllness.ui.activity.ExperimentV2Activity;
import com.melsarix.social.seriousIllness.ui.activity.InfoActivity;
import com.melsarix.social.seriousIllness.ui.activity.MyPostListActivity;
import com.melsarix.social.seriousIllness.ui.activity.PostAddActivity;
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity;
import com.melsarix.social.seriousIllness.ui.activity.PostSubCommentActivity;
import com.melsarix.social.seriousIllness.ui.activity.PostTagChooseActivity;
import com.melsarix.social.seriousIllness.ui.activity.PublicMedicalActivity;
import com.melsarix.social.seriousIllness.ui.activity.VideoListActivity;
import com.melsarix.social.seriousIllness.ui.fragment.CommunityHomeFragment;
import com.melsarix.social.seriousIllness.ui.fragment.ExperimentTabFragment;
import com.melsarix.social.seriousIllness.ui.fragment.InfoListFragment;
import com.melsarix.social.seriousIllness.view.MyCommentFragment;
import com.melsarix.social.seriousIllness.view.MyPostFragment;
import com.melsarix.social.seriousIllness.ui.fragment.PostListFragment;
import com.melsarix.social.seriousIllness.ui.fragment.TopicListFragment;
import com.melsarix.social.seriousIllness.ui.fragment.VideoTabFragment;
import com.melsarix.social.seriousIllness.view.CommunityHomeView;
import com.melsarix.social.seriousIllness.view.CommunityHomeViewImpl;
import com.melsarix.social.seriousIllness.view.CommunityView;
import com.melsarix.social.seriousIllness.view.CommunityViewImpl;
import com.melsarix.social.seriousIllness.view.CommunityViewImplFactory;
import com.melsarix.social.seriousIllness.view.CommunityViewImplInjector;
import com.melsarix.social.seriousIllness.view.ExperimentTabView;
import com.melsarix.social.seriousIllness.view.ExperimentTabViewImpl;
import com.melsarix.social.seriousIllness.view.ExperimentV2View;
import com.melsarix.social.seriousIllness.view.ExperimentV2ViewImpl;
import com.melsarix.social.seriousIllness.view.ExperimentV2ViewImplFactory;
import com.melsarix.social.seriousIllness.view.ExperimentV2ViewImplInjector;
import com.melsarix.social.seriousIllness.view.InfoListView;
import com.melsarix.social.seriousIllness.view.InfoListViewImpl;
import com.melsarix.social.seriousIllness.view.InfoView;
import com.melsarix.social.seriousIllness.view.InfoViewImpl;
import com.melsarix.social.seriousIllness.view.InfoViewImplFactory;
import com.melsarix.social.seriousIllness.view.InfoViewImplInjector;
import com.melsarix.social.seriousIllness.view.MyCommentView;
import com.melsarix.social.seriousIllness.view.MyCommentViewImpl;
import com.melsarix.social.seriousIllness.view.MyPostListView;
import com.melsarix.social.seriousIllness.view.MyPostListViewImpl;
import com.melsarix.social.seriousIllness.view.MyPostView;
import com.melsarix.social.seriousIllness.view.MyPostViewImpl;
import com.melsarix.social.seriousIllness.view.PostAddView;
import com.melsarix.social.seriousIllness.view.PostAddViewImpl;
import com.melsarix.social.seriousIllness.view.PostDetailView;
import com.melsarix.social.seriousIllness.view.PostDetailViewImpl;
import com.melsarix.social.seriousIllness.view.PostListView;
import com.melsarix.social.seriousIllness.view.PostListViewImpl;
import com.melsarix.social.seriousIllness.view.PostSubCommentView;
import com.melsarix.social.seriousIllness.view.PostSubCommentViewImpl;
import com.melsarix.social.seriousIllness.view.PostTagChooseView;
import com.melsarix.social.seriousIllness.view.PostTagChooseViewImpl;
import com.melsarix.social.seriousIllness.view.PublicMedicalView;
import com.melsarix.social.seriousIllness.view.PublicMedicalViewImpl;
import com.melsarix.social.seriousIllness.view.PublicMedicalViewImplFactory;
import com.melsarix.social.seriousIllness.view.PublicMedicalViewImplInjector;
import com.melsarix.social.seriousIllness.view.TopicListView;
import com.melsarix.social.seriousIllness.view.TopicListViewImpl;
import com.melsarix.social.seriousIllness.view.VideoListView;
import com.melsarix.social.seriousIllness.view.VideoListViewImpl;
import com.melsarix.social.seriousIllness.view.VideoListViewImplFactory;
import com.melsarix.social.seriousIllness.view.VideoListViewImplInjector;
import com.melsarix.social.seriousIllness.view.VideoTabView;
import com.melsarix.social.seriousIllness.view.VideoTabViewImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root of the object graph: it owns the three API providers and hands out activity-level and
 * fragment-level components. Those components are inner classes, so each keeps a reference back to
 * this object for as long as it lives. Every model built below reads its API object through
 * DaggerCoreComponent.this, so all injectors created from one root share the same providers.
 */
public final class DaggerCoreComponent implements ComponentFactory {
    /**
     * Read by injectArticleModelImpl in both illness injectors. Every ArticleModelImpl built from
     * this root gets its API object from here, with one get call per model built.
     */
    private Provider<ArticleApi> articleApiProvider;
    /**
     * Read only by injectCommunityModelImpl in both illness injectors. Only presenters bound to a
     * CommunityModel reach it: MyPost, InfoList, ExperimentTab, VideoTab and TopicList.
     */
    private Provider<CommunityApi> communityApiProvider;
    /**
     * Read only when the activity-level love injector builds a ProjectBasicModelImpl. The result
     * model and the fragment-level ProjectInfo path never call get on it.
     */
    private Provider<ProjectApi> projectApiProvider;

    /**
     * Private, so only Builder.build reaches it, and build guarantees that builder.coreModule is
     * non-null by the time initialize reads it.
     */
    private DaggerCoreComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty Builder on each call; two builders share no state.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Runs once per root and is the only place the three provider fields are assigned, so they
     * stay fixed for the component's lifetime even though the fields are not final. The factories
     * read builder.coreModule here, so every API object comes from the ApiProvider chosen in
     * build.
     */
    private void initialize(Builder builder) {
        // cached providers: each API is created once and then reused
        this.articleApiProvider = dagger.internal.DoubleCheck.provider(ProvideArticleApiFactory.create(builder.coreModule));
        this.communityApiProvider = dagger.internal.DoubleCheck.provider(ProvideCommunityApiFactory.create(builder.coreModule));
        this.projectApiProvider = dagger.internal.DoubleCheck.provider(ProvideProjectApiFactory.create(builder.coreModule));
    }

    /**
     * Returns a new ActivityComponentImpl on every call, typed as CommunityComponent. A null
     * helper fails right here with a NullPointerException from the constructor's null check, not
     * later when a screen is injected. Two calls with the same helper give two separate components
     * that still share this root's API providers.
     */
    @Override
    public CommunityComponent createActivityComponent(ActivityHelper helper) {
        return new ActivityComponentImpl(helper);
    }

    /**
     * Returns a new FeatureComponentImpl on every call, and a null helper fails at once with a
     * NullPointerException. Its illness injector reads the fragment manager from this
     * FragmentHelper rather than from an ActivityHelper. That is the only difference in what the
     * two illness wirings produce.
     */
    @Override
    public FragmentComponent createFragmentComponent(FragmentHelper helper) {
        return new FeatureComponentImpl(helper);
    }

    /**
     * Collects the module the root needs. The only way to finish it is build, and the only module
     * it ever holds is the ApiProvider created there.
     */
    public static final class Builder {
        /**
         * Null until the first build. No method of this Builder assigns it anywhere else, so once
         * set it always holds an ApiProvider that build created.
         */
        private ApiProvider coreModule;

        /**
         * Private, so newBuilder is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Each call creates a new root with its own provider objects, so nothing those providers
         * keep is shared between two roots. For example, calling build twice on one Builder gives
         * two roots with different provider objects. Both were still created from the same
         * ApiProvider, because the second call finds coreModule already set.
         */
        public ComponentFactory build() {
            // Always taken on the first build, because nothing else assigns coreModule. Later
            // builds on the same Builder skip it and reuse that ApiProvider.
            if (this.coreModule == null) {
                this.coreModule = new ApiProvider();
            }
            return new DaggerCoreComponent(this);
        }

        // The module is only checked for null; nothing in this component uses it.
        @Deprecated
        public Builder applicationHolder(ApplicationHolder applicationHolder) {
            // Returning this keeps the call chainable before build. A null argument throws a
            // NullPointerException here rather than at build time.
            Preconditions.checkNotNull(applicationHolder);
            return this;
        }
    }

    /**
     * Activity-level component: it keeps the ActivityHelper and creates two kinds of feature
     * injector on request. Its inner injectors reach the helper through ActivityComponentImpl.this
     * and the API providers through DaggerCoreComponent.this. An injector therefore keeps both
     * enclosing objects reachable.
     */
    private final class ActivityComponentImpl implements CommunityComponent {
        /**
         * Read only by the illness injector, which calls fragmentManager() on it each time it
         * builds the Community, PublicMedical, Info, ExperimentV2 or VideoList view. The love
         * injector never reads it.
         */
        private ActivityHelper activityModule;

        private ActivityComponentImpl(ActivityHelper helper) {
            initialize(helper);
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException for null and otherwise returns
         * its argument, so this field is never null after construction.
         */
        private void initialize(ActivityHelper helper) {
            this.activityModule = Preconditions.checkNotNull(helper);
        }

        /**
         * Each call returns a new illness injector bound to the given CastModule, and a null
         * module throws during construction. Injectors made from one component share its
         * ActivityHelper and the root's API providers, but nothing else.
         */
        @Override
        public ActivityInjector createSeriousIllnessComponent(CastModule module) {
            return new IllnessActivityInjectorImpl(module);
        }

        /**
         * Each call returns a new love injector bound to the given ResultModule. The module is
         * null-checked at construction and then used for every project lookup and every provide
         * step.
         */
        @Override
        public LoveActivityInjector createLoveActivityInjector(ResultModule module) {
            return new LoveActivityInjectorImpl(module);
        }

        /**
         * Injects ProjectBasicActivity and ProjectResultActivity. Nothing is cached here: every
         * inject call builds a new view and presenter, plus a new model for each presenter.
         * Injecting the same activity twice gives it a second, separately built set of objects.
         */
        private final class LoveActivityInjectorImpl implements LoveActivityInjector {
            /**
             * Passed to every provide step of this injector. It is asked for its project each time
             * a basic view, a basic presenter or a result view is built.
             */
            private ResultModule loveActivityModule;

            private LoveActivityInjectorImpl(ResultModule loveActivityModule) {
                initialize(loveActivityModule);
            }

            /**
             * Creates the impl and injects the project into it immediately, so callers always
             * receive a view that already holds whatever project the module returned.
             */
            private ProjectBasicViewImpl provideProjectBasicViewImpl() {
                return injectProjectBasicViewImpl(ProjectBasicViewImplFactory.newInstance());
            }

            /**
             * Passes the module and the injected impl to the module's provide step. The result,
             * typed as ProjectBasicView, is what the activity receives through
             * ActivityViewSetter.setView.
             */
            private ProjectBasicView provideProjectBasicView() {
                return ProvideProjectBasicViewFactory.provide(this.loveActivityModule, provideProjectBasicViewImpl());
            }

            /**
             * Each call creates a new model and, through injectProjectBasicModelImpl, fetches the
             * API object from projectApiProvider; nothing is reused between calls.
             */
            private ProjectBasicModelImpl provideProjectBasicModelImpl() {
                return injectProjectBasicModelImpl(ProjectBasicModelImplFactory.newInstance());
            }

            private ProjectBasicModel provideProjectBasicModel() {
                return ProvideProjectBasicModelFactory.provide(this.loveActivityModule, provideProjectBasicModelImpl());
            }

            /**
             * Building the presenter also builds its model, because
             * injectProjectBasicPresenterImpl calls provideProjectBasicModel. One call here
             * therefore creates one presenter and one model, and makes one projectApiProvider.get
             * call.
             */
            private ProjectBasicPresenterImpl provideProjectBasicPresenterImpl() {
                return injectProjectBasicPresenterImpl(ProjectBasicPresenterImplFactory.newInstance());
            }

            /**
             * Typed as ProjectBasicPresenter, this is the object the activity receives through
             * ActivityViewSetter.setPresenter.
             */
            private ProjectBasicPresenter provideProjectBasicPresenter() {
                return ProvideProjectBasicPresenterFactory.provide(this.loveActivityModule, provideProjectBasicPresenterImpl());
            }

            private ProjectResultViewImpl provideProjectResultViewImpl() {
                return injectProjectResultViewImpl(ProjectResultViewImplFactory.newInstance());
            }

            private ProjectResultView provideProjectResultView() {
                return ProvideProjectResultViewFactory.provide(this.loveActivityModule, provideProjectResultViewImpl());
            }

            /**
             * Unlike the basic model, the result model is created with plain new and goes through
             * no inject step, so it receives no API object from this component.
             */
            private ProjectResultModel provideProjectResultModel() {
                return ProvideProjectResultModelFactory.provide(this.loveActivityModule, new ProjectResultModelImpl());
            }

            /**
             * Creates the presenter and runs its inject step, which builds and binds a new result
             * model before the presenter is returned.
             */
            private ProjectResultPresenterImpl provideProjectResultPresenterImpl() {
                return injectProjectResultPresenterImpl(ProjectResultPresenterImplFactory.newInstance());
            }

            private ProjectResultPresenter provideProjectResultPresenter() {
                return ProvideProjectResultPresenterFactory.provide(this.loveActivityModule, provideProjectResultPresenterImpl());
            }

            /**
             * Stores the module after a null check that throws a NullPointerException for null, so
             * later getProject calls never run against a null module.
             */
            private void initialize(ResultModule loveActivityModule) {
                this.loveActivityModule = Preconditions.checkNotNull(loveActivityModule);
            }

            /**
             * Worked trace for one call. The view is built and given getProject() (first call).
             * Then the presenter is built: it builds a model fed by projectApiProvider.get(),
             * binds it, and receives getProject() again (second call). One injection therefore
             * asks the module for its project twice and the API provider once.
             */
            @Override
            public void injectBasic(ProjectBasicActivity activity) {
                injectProjectBasicActivity(activity);
            }

            /**
             * Builds a result view holding the module's project and a result presenter bound to a
             * plain-new model. getProject is called once and no API provider is touched.
             */
            @Override
            public void injectResult(ProjectResultActivity activity) {
                injectProjectResultActivity(activity);
            }

            /**
             * The project is whatever the module returns at the moment of this call; nothing here
             * stores it. The view is returned so the provide method can pass it on in one
             * expression.
             */
            private ProjectBasicViewImpl injectProjectBasicViewImpl(ProjectBasicViewImpl view) {
                ProjectBasicViewImplInjector.injectProject(view, this.loveActivityModule.getProject());
                return view;
            }

            /**
             * Hands the API object from the root's project provider to the model through
             * Dispatcher.dispatch, before the model is bound to any presenter.
             */
            private ProjectBasicModelImpl injectProjectBasicModelImpl(ProjectBasicModelImpl impl) {
                Dispatcher.dispatch(impl, DaggerCoreComponent.this.projectApiProvider.get());
                return impl;
            }

            /**
             * The model is bound first and the project injected second. Both steps finish before
             * the presenter is returned, so the activity never receives a presenter lacking either
             * one.
             */
            private ProjectBasicPresenterImpl injectProjectBasicPresenterImpl(ProjectBasicPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideProjectBasicModel());
                ProjectBasicPresenterImplInjector.injectProject(presenter, this.loveActivityModule.getProject());
                return presenter;
            }

            /**
             * The view is provided and set before the presenter graph is built. Any exception
             * while building the presenter or its model therefore comes after setView has already
             * run on the activity.
             */
            private ProjectBasicActivity injectProjectBasicActivity(ProjectBasicActivity activity) {
                ActivityViewSetter.setView(activity, provideProjectBasicView());
                ActivityViewSetter.setPresenter(activity, provideProjectBasicPresenter());
                return activity;
            }

            /**
             * Same project injection as the basic view, applied to the result view impl, with its
             * own separate getProject call.
             */
            private ProjectResultViewImpl injectProjectResultViewImpl(ProjectResultViewImpl view) {
                ProjectResultViewImplInjector.injectProject(view, this.loveActivityModule.getProject());
                return view;
            }

            /**
             * Only a model is bound here. There is no project injection step, unlike
             * ProjectBasicPresenterImpl, so the result presenter gets no project from this module.
             */
            private ProjectResultPresenterImpl injectProjectResultPresenterImpl(ProjectResultPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideProjectResultModel());
                return presenter;
            }

            /**
             * Sets the view and then the presenter, the same order as for the basic activity. The
             * result model inside the presenter never receives an API object.
             */
            private ProjectResultActivity injectProjectResultActivity(ProjectResultActivity activity) {
                ActivityViewSetter.setView(activity, provideProjectResultView());
                ActivityViewSetter.setPresenter(activity, provideProjectResultPresenter());
                return activity;
            }
        }

        /**
         * Injects eighteen community screens, activities and fragments alike. Each entry point
         * builds a new view and a new presenter. Twelve presenters are bound to a new ArticleModel
         * and five to a new CommunityModel (MyPost gets both), and two get no model. Five views
         * receive the fragment manager from the enclosing ActivityHelper.
         */
        private final class IllnessActivityInjectorImpl implements ActivityInjector {
            /**
             * Passed unchanged to every provide step. Apart from the enclosing component's helper,
             * it is this injector's only state.
             */
            private CastModule illnessActivityModule;

            private IllnessActivityInjectorImpl(CastModule illnessActivityModule) {
                initialize(illnessActivityModule);
            }

            /**
             * Plain new with no inject step, so the home view receives nothing from this
             * component.
             */
            private CommunityHomeView provideCommunityHomeView() {
                return ProvideCommunityHomeViewFactory.provide(this.illnessActivityModule, new CommunityHomeViewImpl());
            }

            /**
             * The home presenter is also created with plain new and gets no model, unlike most
             * presenters in this injector.
             */
            private CommunityHomePresenter provideCommunityHomePresenter() {
                return ProvideCommunityHomePresenterFactory.provide(this.illnessActivityModule, new CommunityHomePresenterImpl());
            }

            /**
             * The impl is created and given the ActivityHelper's fragment manager before the
             * provide step sees it.
             */
            private CommunityViewImpl provideCommunityViewImpl() {
                return injectCommunityViewImpl(CommunityViewImplFactory.newInstance());
            }

            private CommunityView provideCommunityView() {
                return ProvideCommunityViewFactory.provide(this.illnessActivityModule, provideCommunityViewImpl());
            }

            /**
             * Every call builds a new model and calls articleApiProvider.get() once. A screen with
             * one article-bound presenter therefore makes exactly one such call per injection.
             */
            private ArticleModelImpl provideArticleModelImpl() {
                return injectArticleModelImpl(ArticleModelImplFactory.newInstance());
            }

            /**
             * Called by twelve presenter inject steps, and each gets its own ArticleModel
             * instance. Models are never shared between presenters or between screens.
             */
            private ArticleModel provideArticleModel() {
                return ProvideArticleModelFactory.provide(this.illnessActivityModule, provideArticleModelImpl());
            }

            private CommunityPresenterImpl provideCommunityPresenterImpl() {
                return injectCommunityPresenterImpl(CommunityPresenterImplFactory.newInstance());
            }

            private CommunityPresenter provideCommunityPresenter() {
                return ProvideCommunityPresenterFactory.provide(this.illnessActivityModule, provideCommunityPresenterImpl());
            }

            /**
             * The PostList view is created with plain new, so only its presenter needs any wiring.
             */
            private PostListView providePostListView() {
                return ProvidePostListViewFactory.provide(this.illnessActivityModule, new PostListViewImpl());
            }

            /**
             * Creating this presenter creates and binds a new ArticleModel, which reads the
             * article API provider once.
             */
            private PostListPresenterImpl providePostListPresenterImpl() {
                return injectPostListPresenterImpl(PostListPresenterImplFactory.newInstance());
            }

            private PostListPresenter providePostListPresenter() {
                return ProvidePostListPresenterFactory.provide(this.illnessActivityModule, providePostListPresenterImpl());
            }

            private PostAddView providePostAddView() {
                return ProvidePostAddViewFactory.provide(this.illnessActivityModule, new PostAddViewImpl());
            }

            private PostAddPresenterImpl providePostAddPresenterImpl() {
                return injectPostAddPresenterImpl(PostAddPresenterImplFactory.newInstance());
            }

            private PostAddPresenter providePostAddPresenter() {
                return ProvidePostAddPresenterFactory.provide(this.illnessActivityModule, providePostAddPresenterImpl());
            }

            /**
             * Neither the tag-choose view nor its presenter receives anything beyond construction.
             * Injecting PostTagChooseActivity touches no API provider and no fragment manager.
             */
            private PostTagChooseView providePostTagChooseView() {
                return ProvidePostTagChooseViewFactory.provide(this.illnessActivityModule, new PostTagChooseViewImpl());
            }

            private PostTagChoosePresenter providePostTagChoosePresenter() {
                return ProvidePostTagChoosePresenterFactory.provide(this.illnessActivityModule, new PostTagChoosePresenterImpl());
            }

            private PostDetailView providePostDetailView() {
                return ProvidePostDetailViewFactory.provide(this.illnessActivityModule, new PostDetailViewImpl());
            }

            private PostDetailPresenterImpl providePostDetailPresenterImpl() {
                return injectPostDetailPresenterImpl(PostDetailPresenterImplFactory.newInstance());
            }

            private PostDetailPresenter providePostDetailPresenter() {
                return ProvidePostDetailPresenterFactory.provide(this.illnessActivityModule, providePostDetailPresenterImpl());
            }

            private PostSubCommentView providePostSubCommentView() {
                return ProvidePostSubCommentViewFactory.provide(this.illnessActivityModule, new PostSubCommentViewImpl());
            }

            private PostSubCommentPresenterImpl providePostSubCommentPresenterImpl() {
                return injectPostSubCommentPresenterImpl(PostSubCommentPresenterImplFactory.newInstance());
            }

            private PostSubCommentPresenter providePostSubCommentPresenter() {
                return ProvidePostSubCommentPresenterFactory.provide(this.illnessActivityModule, providePostSubCommentPresenterImpl());
            }

            /**
             * The MyPost view is plain new, so all of that screen's wiring happens on the
             * presenter side.
             */
            private MyPostView provideMyPostView() {
                return ProvideMyPostViewFactory.provide(this.illnessActivityModule, new MyPostViewImpl());
            }

            /**
             * Every call builds a new model and reads communityApiProvider once through
             * injectCommunityModelImpl.
             */
            private CommunityModelImpl provideCommunityModelImpl() {
                return injectCommunityModelImpl(CommunityModelImplFactory.newInstance());
            }

            /**
             * Used by the MyPost, InfoList, ExperimentTab, VideoTab and TopicList presenters. As
             * with the article model, each presenter gets its own new instance.
             */
            private CommunityModel provideCommunityModel() {
                return ProvideCommunityModelFactory.provide(this.illnessActivityModule, provideCommunityModelImpl());
            }

            /**
             * This presenter needs two models, so building it creates an ArticleModel and a
             * CommunityModel and reads each API provider once.
             */
            private MyPostPresenterImpl provideMyPostPresenterImpl() {
                return injectMyPostPresenterImpl(MyPostPresenterImplFactory.newInstance());
            }

            private MyPostPresenter provideMyPostPresenter() {
                return ProvideMyPostPresenterFactory.provide(this.illnessActivityModule, provideMyPostPresenterImpl());
            }

            private MyCommentView provideMyCommentView() {
                return ProvideMyCommentViewFactory.provide(this.illnessActivityModule, new MyCommentViewImpl());
            }

            private MyCommentPresenterImpl provideMyCommentPresenterImpl() {
                return injectMyCommentPresenterImpl(MyCommentPresenterImplFactory.newInstance());
            }

            private MyCommentPresenter provideMyCommentPresenter() {
                return ProvideMyCommentPresenterFactory.provide(this.illnessActivityModule, provideMyCommentPresenterImpl());
            }

            private MyPostListView provideMyPostListView() {
                return ProvideMyPostListViewFactory.provide(this.illnessActivityModule, new MyPostListViewImpl());
            }

            private MyPostListPresenterImpl provideMyPostListPresenterImpl() {
                return injectMyPostListPresenterImpl(MyPostListPresenterImplFactory.newInstance());
            }

            private MyPostListPresenter provideMyPostListPresenter() {
                return ProvideMyPostListPresenterFactory.provide(this.illnessActivityModule, provideMyPostListPresenterImpl());
            }

            /**
             * The PublicMedical view is one of the five that take the fragment manager from the
             * ActivityHelper when they are built.
             */
            private PublicMedicalViewImpl providePublicMedicalViewImpl() {
                return injectPublicMedicalViewImpl(PublicMedicalViewImplFactory.newInstance());
            }

            private PublicMedicalView providePublicMedicalView() {
                return ProvidePublicMedicalViewFactory.provide(this.illnessActivityModule, providePublicMedicalViewImpl());
            }

            private PublicMedicalPresenterImpl providePublicMedicalPresenterImpl() {
                return injectPublicMedicalPresenterImpl(PublicMedicalPresenterImplFactory.newInstance());
            }

            private PublicMedicalPresenter providePublicMedicalPresenter() {
                return ProvidePublicMedicalPresenterFactory.provide(this.illnessActivityModule, providePublicMedicalPresenterImpl());
            }

            /**
             * The InfoList view is plain new. Its presenter is bound to a CommunityModel, not an
             * ArticleModel.
             */
            private InfoListView provideInfoListView() {
                return ProvideInfoListViewFactory.provide(this.illnessActivityModule, new InfoListViewImpl());
            }

            private InfoListPresenterImpl provideInfoListPresenterImpl() {
                return injectInfoListPresenterImpl(InfoListPresenterImplFactory.newInstance());
            }

            private InfoListPresenter provideInfoListPresenter() {
                return ProvideInfoListPresenterFactory.provide(this.illnessActivityModule, provideInfoListPresenterImpl());
            }

            /**
             * The Info view is given the ActivityHelper's fragment manager before the provide step
             * wraps it.
             */
            private InfoViewImpl provideInfoViewImpl() {
                return injectInfoViewImpl(InfoViewImplFactory.newInstance());
            }

            private InfoView provideInfoView() {
                return ProvideInfoViewFactory.provide(this.illnessActivityModule, provideInfoViewImpl());
            }

            private InfoPresenterImpl provideInfoPresenterImpl() {
                return injectInfoPresenterImpl(InfoPresenterImplFactory.newInstance());
            }

            private InfoPresenter provideInfoPresenter() {
                return ProvideInfoPresenterFactory.provide(this.illnessActivityModule, provideInfoPresenterImpl());
            }

            /**
             * The ExperimentTab view is plain new, while the ExperimentV2 view built below takes a
             * fragment manager, so the two experiment screens are wired differently.
             */
            private ExperimentTabView provideExperimentTabView() {
                return ProvideExperimentTabViewFactory.provide(this.illnessActivityModule, new ExperimentTabViewImpl());
            }

            private ExperimentTabPresenterImpl provideExperimentTabPresenterImpl() {
                return injectExperimentTabPresenterImpl(ExperimentTabPresenterImplFactory.newInstance());
            }

            private ExperimentTabPresenter provideExperimentTabPresenter() {
                return ProvideExperimentTabPresenterFactory.provide(this.illnessActivityModule, provideExperimentTabPresenterImpl());
            }

            private ExperimentV2ViewImpl provideExperimentV2ViewImpl() {
                return injectExperimentV2ViewImpl(ExperimentV2ViewImplFactory.newInstance());
            }

            private ExperimentV2View provideExperimentV2View() {
                return ProvideExperimentV2ViewFactory.provide(this.illnessActivityModule, provideExperimentV2ViewImpl());
            }

            private ExperimentV2PresenterImpl provideExperimentV2PresenterImpl() {
                return injectExperimentV2PresenterImpl(ExperimentV2PresenterImplFactory.newInstance());
            }

            private ExperimentV2Presenter provideExperimentV2Presenter() {
                return ProvideExperimentV2PresenterFactory.provide(this.illnessActivityModule, provideExperimentV2PresenterImpl());
            }

            /**
             * The VideoTab view is plain new, while the VideoList view below takes the fragment
             * manager.
             */
            private VideoTabView provideVideoTabView() {
                return ProvideVideoTabViewFactory.provide(this.illnessActivityModule, new VideoTabViewImpl());
            }

            private VideoTabPresenterImpl provideVideoTabPresenterImpl() {
                return injectVideoTabPresenterImpl(VideoTabPresenterImplFactory.newInstance());
            }

            private VideoTabPresenter provideVideoTabPresenter() {
                return ProvideVideoTabPresenterFactory.provide(this.illnessActivityModule, provideVideoTabPresenterImpl());
            }

            private VideoListViewImpl provideVideoListViewImpl() {
                return injectVideoListViewImpl(VideoListViewImplFactory.newInstance());
            }

            private VideoListView provideVideoListView() {
                return ProvideVideoListViewFactory.provide(this.illnessActivityModule, provideVideoListViewImpl());
            }

            private VideoListPresenterImpl provideVideoListPresenterImpl() {
                return injectVideoListPresenterImpl(VideoListPresenterImplFactory.newInstance());
            }

            private VideoListPresenter provideVideoListPresenter() {
                return ProvideVideoListPresenterFactory.provide(this.illnessActivityModule, provideVideoListPresenterImpl());
            }

            /**
             * The TopicList view is plain new, and its presenter is bound to a CommunityModel.
             */
            private TopicListView provideTopicListView() {
                return ProvideTopicListViewFactory.provide(this.illnessActivityModule, new TopicListViewImpl());
            }

            private TopicListPresenterImpl provideTopicListPresenterImpl() {
                return injectTopicListPresenterImpl(TopicListPresenterImplFactory.newInstance());
            }

            private TopicListPresenter provideTopicListPresenter() {
                return ProvideTopicListPresenterFactory.provide(this.illnessActivityModule, provideTopicListPresenterImpl());
            }

            /**
             * The null check runs at construction, so a missing CastModule fails when the injector
             * is created rather than when a screen is injected.
             */
            private void initialize(CastModule illnessActivityModule) {
                this.illnessActivityModule = Preconditions.checkNotNull(illnessActivityModule);
            }

            /**
             * Each public inject method delegates to a private method of the same shape that
             * returns the screen. The return value is discarded here, so callers see only the
             * effects on the screen they passed in.
             */
            @Override
            public void injectCommunityHome(CommunityHomeFragment fragment) {
                injectCommunityHomeFragment(fragment);
            }

            @Override
            public void injectCommunity(CommunityActivity activity) {
                injectCommunityActivity(activity);
            }

            @Override
            public void injectPostList(PostListFragment fragment) {
                injectPostListFragment(fragment);
            }

            @Override
            public void injectPostAdd(PostAddActivity activity) {
                injectPostAddActivity(activity);
            }

            @Override
            public void injectPostTagChoose(PostTagChooseActivity activity) {
                injectPostTagChooseActivity(activity);
            }

            @Override
            public void injectPostDetail(PostDetailActivity activity) {
                injectPostDetailActivity(activity);
            }

            @Override
            public void injectPostSubComment(PostSubCommentActivity activity) {
                injectPostSubCommentActivity(activity);
            }

            /**
             * Worked trace: injecting a MyPostFragment builds one plain view and one presenter.
             * The presenter gets a new ArticleModel (one articleApiProvider.get) through
             * PresenterBinder and a new CommunityModel (one communityApiProvider.get) through
             * MyPostPresenterImplInjector. One call creates four objects and touches both shared
             * providers.
             */
            @Override
            public void injectMyPost(MyPostFragment fragment) {
                injectMyPostFragment(fragment);
            }

            @Override
            public void injectMyComment(MyCommentFragment fragment) {
                injectMyCommentFragment(fragment);
            }

            @Override
            public void injectMyPostList(MyPostListActivity activity) {
                injectMyPostListActivity(activity);
            }

            @Override
            public void injectPublicMedical(PublicMedicalActivity activity) {
                injectPublicMedicalActivity(activity);
            }

            @Override
            public void injectInfoList(InfoListFragment fragment) {
                injectInfoListFragment(fragment);
            }

            @Override
            public void injectInfo(InfoActivity activity) {
                injectInfoActivity(activity);
            }

            @Override
            public void injectExperimentTab(ExperimentTabFragment fragment) {
                injectExperimentTabFragment(fragment);
            }

            @Override
            public void injectExperiment(ExperimentV2Activity activity) {
                injectExperimentV2Activity(activity);
            }

            @Override
            public void injectVideoTab(VideoTabFragment fragment) {
                injectVideoTabFragment(fragment);
            }

            @Override
            public void injectVideoList(VideoListActivity activity) {
                injectVideoListActivity(activity);
            }

            @Override
            public void injectTopicList(TopicListFragment fragment) {
                injectTopicListFragment(fragment);
            }

            /**
             * Fragments go through ViewPresenterSetter and activities through ActivityViewSetter.
             * In both cases the view is set before the presenter graph is built.
             */
            private CommunityHomeFragment injectCommunityHomeFragment(CommunityHomeFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideCommunityHomeView());
                ViewPresenterSetter.setPresenter(fragment, provideCommunityHomePresenter());
                return fragment;
            }

            /**
             * fragmentManager() is called each time a view is built and never stored, so each view
             * gets whatever the ActivityHelper returns at that moment.
             */
            private CommunityViewImpl injectCommunityViewImpl(CommunityViewImpl view) {
                CommunityViewImplInjector.injectFragmentManager(view, ActivityComponentImpl.this.activityModule.fragmentManager());
                return view;
            }

            /**
             * The API object is fetched from the root provider each time a model is built here.
             * Models of different screens are distinct objects, but their API objects come from
             * the same provider.
             */
            private ArticleModelImpl injectArticleModelImpl(ArticleModelImpl model) {
                Dispatcher.dispatch(model, DaggerCoreComponent.this.articleApiProvider.get());
                return model;
            }

            /**
             * The community presenter is bound to an ArticleModel and never receives a
             * CommunityModel.
             */
            private CommunityPresenterImpl injectCommunityPresenterImpl(CommunityPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            /**
             * Resolves the view, including the ActivityHelper's fragment manager, before building
             * the presenter and its ArticleModel.
             */
            private CommunityActivity injectCommunityActivity(CommunityActivity activity) {
                ActivityViewSetter.setView(activity, provideCommunityView());
                ActivityViewSetter.setPresenter(activity, provideCommunityPresenter());
                return activity;
            }

            private PostListPresenterImpl injectPostListPresenterImpl(PostListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PostListFragment injectPostListFragment(PostListFragment fragment) {
                ViewPresenterSetter.setView(fragment, providePostListView());
                ViewPresenterSetter.setPresenter(fragment, providePostListPresenter());
                return fragment;
            }

            private PostAddPresenterImpl injectPostAddPresenterImpl(PostAddPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PostAddActivity injectPostAddActivity(PostAddActivity activity) {
                ActivityViewSetter.setView(activity, providePostAddView());
                ActivityViewSetter.setPresenter(activity, providePostAddPresenter());
                return activity;
            }

            /**
             * Sets a view and a presenter that were built without any inject step.
             */
            private PostTagChooseActivity injectPostTagChooseActivity(PostTagChooseActivity activity) {
                ActivityViewSetter.setView(activity, providePostTagChooseView());
                ActivityViewSetter.setPresenter(activity, providePostTagChoosePresenter());
                return activity;
            }

            private PostDetailPresenterImpl injectPostDetailPresenterImpl(PostDetailPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PostDetailActivity injectPostDetailActivity(PostDetailActivity activity) {
                ActivityViewSetter.setView(activity, providePostDetailView());
                ActivityViewSetter.setPresenter(activity, providePostDetailPresenter());
                return activity;
            }

            private PostSubCommentPresenterImpl injectPostSubCommentPresenterImpl(PostSubCommentPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PostSubCommentActivity injectPostSubCommentActivity(PostSubCommentActivity activity) {
                ActivityViewSetter.setView(activity, providePostSubCommentView());
                ActivityViewSetter.setPresenter(activity, providePostSubCommentPresenter());
                return activity;
            }

            /**
             * Hands the root's community API object to the model through Dispatcher.dispatch, the
             * same mechanism used for article and project models.
             */
            private CommunityModelImpl injectCommunityModelImpl(CommunityModelImpl model) {
                Dispatcher.dispatch(model, DaggerCoreComponent.this.communityApiProvider.get());
                return model;
            }

            /**
             * The article model is bound first through PresenterBinder, and the community model is
             * injected second through MyPostPresenterImplInjector. The two models are separate new
             * instances.
             */
            private MyPostPresenterImpl injectMyPostPresenterImpl(MyPostPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                MyPostPresenterImplInjector.injectCommunityModel(presenter, provideCommunityModel());
                return presenter;
            }

            private MyPostFragment injectMyPostFragment(MyPostFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideMyPostView());
                ViewPresenterSetter.setPresenter(fragment, provideMyPostPresenter());
                return fragment;
            }

            private MyCommentPresenterImpl injectMyCommentPresenterImpl(MyCommentPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private MyCommentFragment injectMyCommentFragment(MyCommentFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideMyCommentView());
                ViewPresenterSetter.setPresenter(fragment, provideMyCommentPresenter());
                return fragment;
            }

            private MyPostListPresenterImpl injectMyPostListPresenterImpl(MyPostListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private MyPostListActivity injectMyPostListActivity(MyPostListActivity activity) {
                ActivityViewSetter.setView(activity, provideMyPostListView());
                ActivityViewSetter.setPresenter(activity, provideMyPostListPresenter());
                return activity;
            }

            /**
             * One of the five view injections that read fragmentManager() from the ActivityHelper.
             */
            private PublicMedicalViewImpl injectPublicMedicalViewImpl(PublicMedicalViewImpl view) {
                PublicMedicalViewImplInjector.injectFragmentManager(view, ActivityComponentImpl.this.activityModule.fragmentManager());
                return view;
            }

            private PublicMedicalPresenterImpl injectPublicMedicalPresenterImpl(PublicMedicalPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PublicMedicalActivity injectPublicMedicalActivity(PublicMedicalActivity activity) {
                ActivityViewSetter.setView(activity, providePublicMedicalView());
                ActivityViewSetter.setPresenter(activity, providePublicMedicalPresenter());
                return activity;
            }

            /**
             * Bound to a CommunityModel, so this screen reads communityApiProvider rather than
             * articleApiProvider.
             */
            private InfoListPresenterImpl injectInfoListPresenterImpl(InfoListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideCommunityModel());
                return presenter;
            }

            private InfoListFragment injectInfoListFragment(InfoListFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideInfoListView());
                ViewPresenterSetter.setPresenter(fragment, provideInfoListPresenter());
                return fragment;
            }

            private InfoViewImpl injectInfoViewImpl(InfoViewImpl view) {
                InfoViewImplInjector.injectFragmentManager(view, ActivityComponentImpl.this.activityModule.fragmentManager());
                return view;
            }

            private InfoPresenterImpl injectInfoPresenterImpl(InfoPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private InfoActivity injectInfoActivity(InfoActivity activity) {
                ActivityViewSetter.setView(activity, provideInfoView());
                ActivityViewSetter.setPresenter(activity, provideInfoPresenter());
                return activity;
            }

            /**
             * The ExperimentTab presenter takes a CommunityModel, whereas the ExperimentV2
             * presenter below takes an ArticleModel.
             */
            private ExperimentTabPresenterImpl injectExperimentTabPresenterImpl(ExperimentTabPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideCommunityModel());
                return presenter;
            }

            private ExperimentTabFragment injectExperimentTabFragment(ExperimentTabFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideExperimentTabView());
                ViewPresenterSetter.setPresenter(fragment, provideExperimentTabPresenter());
                return fragment;
            }

            private ExperimentV2ViewImpl injectExperimentV2ViewImpl(ExperimentV2ViewImpl view) {
                ExperimentV2ViewImplInjector.injectFragmentManager(view, ActivityComponentImpl.this.activityModule.fragmentManager());
                return view;
            }

            private ExperimentV2PresenterImpl injectExperimentV2PresenterImpl(ExperimentV2PresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private ExperimentV2Activity injectExperimentV2Activity(ExperimentV2Activity activity) {
                ActivityViewSetter.setView(activity, provideExperimentV2View());
                ActivityViewSetter.setPresenter(activity, provideExperimentV2Presenter());
                return activity;
            }

            /**
             * VideoTab binds a CommunityModel while VideoList binds an ArticleModel, so the two
             * video screens read different API providers.
             */
            private VideoTabPresenterImpl injectVideoTabPresenterImpl(VideoTabPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideCommunityModel());
                return presenter;
            }

            private VideoTabFragment injectVideoTabFragment(VideoTabFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideVideoTabView());
                ViewPresenterSetter.setPresenter(fragment, provideVideoTabPresenter());
                return fragment;
            }

            private VideoListViewImpl injectVideoListViewImpl(VideoListViewImpl view) {
                VideoListViewImplInjector.injectFragmentManager(view, ActivityComponentImpl.this.activityModule.fragmentManager());
                return view;
            }

            private VideoListPresenterImpl injectVideoListPresenterImpl(VideoListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private VideoListActivity injectVideoListActivity(VideoListActivity activity) {
                ActivityViewSetter.setView(activity, provideVideoListView());
                ActivityViewSetter.setPresenter(activity, provideVideoListPresenter());
                return activity;
            }

            /**
             * The last of the five CommunityModel-bound presenters in this injector.
             */
            private TopicListPresenterImpl injectTopicListPresenterImpl(TopicListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideCommunityModel());
                return presenter;
            }

            private TopicListFragment injectTopicListFragment(TopicListFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideTopicListView());
                ViewPresenterSetter.setPresenter(fragment, provideTopicListPresenter());
                return fragment;
            }
        }
    }

    /**
     * Fragment-level component: it holds a FragmentHelper and creates the illness injector and the
     * love ProjectInfo injector. Like ActivityComponentImpl it is an inner class, so its injectors
     * reach the root's API providers through DaggerCoreComponent.this.
     */
    private final class FeatureComponentImpl implements FragmentComponent {
        /**
         * Source of the fragment manager for every view this component's injectors build. The love
         * injector passes it through FragmentProvidesFactory.provideNonNull, while the illness
         * injector calls fragmentManager() on it directly.
         */
        private FragmentHelper moduleHolder;

        private FeatureComponentImpl(FragmentHelper featureModuleHolder) {
            initialize(featureModuleHolder);
        }

        /**
         * Null-checked here, so injectors created later can rely on a non-null holder.
         */
        private void initialize(FragmentHelper featureModuleHolder) {
            this.moduleHolder = Preconditions.checkNotNull(featureModuleHolder);
        }

        /**
         * Returns a new IllnessInjectorImpl, a second implementation of ActivityInjector. It
         * differs from the activity-level one only in where its views get the fragment manager.
         */
        @Override
        public ActivityInjector createSeriousIllnessComponent(CastModule module) {
            return new IllnessInjectorImpl(module);
        }

        /**
         * Each call returns a new LoveInjectorImpl for one AlertModule, which is null-checked at
         * construction.
         */
        @Override
        public ViewInjector createLoveProjectSubComponent(AlertModule projectModule) {
            return new LoveInjectorImpl(projectModule);
        }

        /**
         * Injects only ProjectInfoFragment and uses no model and no API provider. The view gets a
         * fragment manager and the project; the presenter gets the project.
         */
        private final class LoveInjectorImpl implements ViewInjector {
            /**
             * Asked for its project twice per injection, once for the view and once for the
             * presenter, and passed to both provide steps.
             */
            private AlertModule projectModule;

            private LoveInjectorImpl(AlertModule projectModule) {
                initialize(projectModule);
            }

            /**
             * Creates the info view impl and injects both its fragment manager and its project
             * before the provide step wraps it.
             */
            private ProjectInfoViewImpl provideProjectInfoViewImpl() {
                return injectProjectInfoViewImpl(ProjectInfoViewImplFactory.newInstance());
            }

            private ProjectInfoView provideProjectInfoView() {
                return ProvideProjectInfoViewFactory.provide(this.projectModule, provideProjectInfoViewImpl());
            }

            /**
             * This presenter receives no model through PresenterBinder, so injecting
             * ProjectInfoFragment never reads any of the root's API providers.
             */
            private ProjectInfoPresenterImpl provideProjectInfoPresenterImpl() {
                return injectProjectInfoPresenterImpl(ProjectInfoPresenterImplFactory.newInstance());
            }

            private ProjectInfoPresenter provideProjectInfoPresenter() {
                return ProvideProjectInfoPresenterFactory.provide(this.projectModule, provideProjectInfoPresenterImpl());
            }

            /**
             * Throws a NullPointerException for a null module, so the getProject calls below
             * always have a module to ask.
             */
            private void initialize(AlertModule projectModule) {
                this.projectModule = Preconditions.checkNotNull(projectModule);
            }

            /**
             * Worked trace: one call builds the view (one provideNonNull call and one getProject
             * call), then the presenter (a second getProject call). The view is set on the
             * fragment before the presenter.
             */
            @Override
            public void injectView(ProjectInfoFragment fragment) {
                injectProjectInfoFragment(fragment);
            }

            /**
             * The fragment manager is injected before the project, and they come from different
             * sources: the FragmentHelper and the AlertModule.
             */
            private ProjectInfoViewImpl injectProjectInfoViewImpl(ProjectInfoViewImpl view) {
                ProjectInfoViewImplInjector.injectFragmentManager(view, FragmentProvidesFactory.provideNonNull(FeatureComponentImpl.this.moduleHolder));
                ProjectInfoViewImplInjector.injectProject(view, this.projectModule.getProject());
                return view;
            }

            private ProjectInfoPresenterImpl injectProjectInfoPresenterImpl(ProjectInfoPresenterImpl presenter) {
                ProjectInfoPresenterImplInjector.injectProject(presenter, this.projectModule.getProject());
                return presenter;
            }

            /**
             * Uses PresenterViewSetter, which is distinct from the setters used for activities and
             * illness fragments. The view is set first here too.
             */
            private ProjectInfoFragment injectProjectInfoFragment(ProjectInfoFragment fragment) {
                PresenterViewSetter.setView(fragment, provideProjectInfoView());
                PresenterViewSetter.setPresenter(fragment, provideProjectInfoPresenter());
                return fragment;
            }
        }

        /**
         * Mirrors IllnessActivityInjectorImpl screen for screen, with the same eighteen entry
         * points, the same model bindings and the same plain-new views. The only difference is
         * that the five views needing a fragment manager read it from the FragmentHelper. A change
         * to either injector's wiring does not reach the other.
         */
        private final class IllnessInjectorImpl implements ActivityInjector {
            /**
             * Passed to every provide step, as in the activity-level injector.
             */
            private CastModule illnessModule;

            private IllnessInjectorImpl(CastModule illnessModule) {
                initialize(illnessModule);
            }

            /**
             * Plain new, as in the activity-level injector, so nothing is injected into the home
             * view or its presenter.
             */
            private CommunityHomeView provideCommunityHomeView() {
                return ProvideCommunityHomeViewFactory.provide(this.illnessModule, new CommunityHomeViewImpl());
            }

            private CommunityHomePresenter provideCommunityHomePresenter() {
                return ProvideCommunityHomePresenterFactory.provide(this.illnessModule, new CommunityHomePresenterImpl());
            }

            private CommunityViewImpl provideCommunityViewImpl() {
                return injectCommunityViewImpl(CommunityViewImplFactory.newInstance());
            }

            private CommunityView provideCommunityView() {
                return ProvideCommunityViewFactory.provide(this.illnessModule, provideCommunityViewImpl());
            }

            /**
             * Each call builds a new model and reads articleApiProvider once. The provider is the
             * root's, the same one the activity-level injector reads.
             */
            private ArticleModelImpl provideArticleModelImpl() {
                return injectArticleModelImpl(ArticleModelImplFactory.newInstance());
            }

            private ArticleModel provideArticleModel() {
                return ProvideArticleModelFactory.provide(this.illnessModule, provideArticleModelImpl());
            }

            private CommunityPresenterImpl provideCommunityPresenterImpl() {
                return injectCommunityPresenterImpl(CommunityPresenterImplFactory.newInstance());
            }

            private CommunityPresenter provideCommunityPresenter() {
                return ProvideCommunityPresenterFactory.provide(this.illnessModule, provideCommunityPresenterImpl());
            }

            private PostListView providePostListView() {
                return ProvidePostListViewFactory.provide(this.illnessModule, new PostListViewImpl());
            }

            private PostListPresenterImpl providePostListPresenterImpl() {
                return injectPostListPresenterImpl(PostListPresenterImplFactory.newInstance());
            }

            private PostListPresenter providePostListPresenter() {
                return ProvidePostListPresenterFactory.provide(this.illnessModule, providePostListPresenterImpl());
            }

            private PostAddView providePostAddView() {
                return ProvidePostAddViewFactory.provide(this.illnessModule, new PostAddViewImpl());
            }

            private PostAddPresenterImpl providePostAddPresenterImpl() {
                return injectPostAddPresenterImpl(PostAddPresenterImplFactory.newInstance());
            }

            private PostAddPresenter providePostAddPresenter() {
                return ProvidePostAddPresenterFactory.provide(this.illnessModule, providePostAddPresenterImpl());
            }

            private PostTagChooseView providePostTagChooseView() {
                return ProvidePostTagChooseViewFactory.provide(this.illnessModule, new PostTagChooseViewImpl());
            }

            private PostTagChoosePresenter providePostTagChoosePresenter() {
                return ProvidePostTagChoosePresenterFactory.provide(this.illnessModule, new PostTagChoosePresenterImpl());
            }

            private PostDetailView providePostDetailView() {
                return ProvidePostDetailViewFactory.provide(this.illnessModule, new PostDetailViewImpl());
            }

            private PostDetailPresenterImpl providePostDetailPresenterImpl() {
                return injectPostDetailPresenterImpl(PostDetailPresenterImplFactory.newInstance());
            }

            private PostDetailPresenter providePostDetailPresenter() {
                return ProvidePostDetailPresenterFactory.provide(this.illnessModule, providePostDetailPresenterImpl());
            }

            private PostSubCommentView providePostSubCommentView() {
                return ProvidePostSubCommentViewFactory.provide(this.illnessModule, new PostSubCommentViewImpl());
            }

            private PostSubCommentPresenterImpl providePostSubCommentPresenterImpl() {
                return injectPostSubCommentPresenterImpl(PostSubCommentPresenterImplFactory.newInstance());
            }

            private PostSubCommentPresenter providePostSubCommentPresenter() {
                return ProvidePostSubCommentPresenterFactory.provide(this.illnessModule, providePostSubCommentPresenterImpl());
            }

            private MyPostView provideMyPostView() {
                return ProvideMyPostViewFactory.provide(this.illnessModule, new MyPostViewImpl());
            }

            /**
             * Each call reads communityApiProvider once. It is the same provider the
             * activity-level path reads.
             */
            private CommunityModelImpl provideCommunityModelImpl() {
                return injectCommunityModelImpl(CommunityModelImplFactory.newInstance());
            }

            private CommunityModel provideCommunityModel() {
                return ProvideCommunityModelFactory.provide(this.illnessModule, provideCommunityModelImpl());
            }

            /**
             * Two models per presenter, article then community, as in the activity-level injector.
             */
            private MyPostPresenterImpl provideMyPostPresenterImpl() {
                return injectMyPostPresenterImpl(MyPostPresenterImplFactory.newInstance());
            }

            private MyPostPresenter provideMyPostPresenter() {
                return ProvideMyPostPresenterFactory.provide(this.illnessModule, provideMyPostPresenterImpl());
            }

            private MyCommentView provideMyCommentView() {
                return ProvideMyCommentViewFactory.provide(this.illnessModule, new MyCommentViewImpl());
            }

            private MyCommentPresenterImpl provideMyCommentPresenterImpl() {
                return injectMyCommentPresenterImpl(MyCommentPresenterImplFactory.newInstance());
            }

            private MyCommentPresenter provideMyCommentPresenter() {
                return ProvideMyCommentPresenterFactory.provide(this.illnessModule, provideMyCommentPresenterImpl());
            }

            private MyPostListView provideMyPostListView() {
                return ProvideMyPostListViewFactory.provide(this.illnessModule, new MyPostListViewImpl());
            }

            private MyPostListPresenterImpl provideMyPostListPresenterImpl() {
                return injectMyPostListPresenterImpl(MyPostListPresenterImplFactory.newInstance());
            }

            private MyPostListPresenter provideMyPostListPresenter() {
                return ProvideMyPostListPresenterFactory.provide(this.illnessModule, provideMyPostListPresenterImpl());
            }

            private PublicMedicalViewImpl providePublicMedicalViewImpl() {
                return injectPublicMedicalViewImpl(PublicMedicalViewImplFactory.newInstance());
            }

            private PublicMedicalView providePublicMedicalView() {
                return ProvidePublicMedicalViewFactory.provide(this.illnessModule, providePublicMedicalViewImpl());
            }

            private PublicMedicalPresenterImpl providePublicMedicalPresenterImpl() {
                return injectPublicMedicalPresenterImpl(PublicMedicalPresenterImplFactory.newInstance());
            }

            private PublicMedicalPresenter providePublicMedicalPresenter() {
                return ProvidePublicMedicalPresenterFactory.provide(this.illnessModule, providePublicMedicalPresenterImpl());
            }

            private InfoListView provideInfoListView() {
                return ProvideInfoListViewFactory.provide(this.illnessModule, new InfoListViewImpl());
            }

            private InfoListPresenterImpl provideInfoListPresenterImpl() {
                return injectInfoListPresenterImpl(InfoListPresenterImplFactory.newInstance());
            }

            private InfoListPresenter provideInfoListPresenter() {
                return ProvideInfoListPresenterFactory.provide(this.illnessModule, provideInfoListPresenterImpl());
            }

            /**
             * Here the Info view impl gets its fragment manager from the FragmentHelper.
             */
            private InfoViewImpl provideInfoViewImpl() {
                return injectInfoViewImpl(InfoViewImplFactory.newInstance());
            }

            private InfoView provideInfoView() {
                return ProvideInfoViewFactory.provide(this.illnessModule, provideInfoViewImpl());
            }

            private InfoPresenterImpl provideInfoPresenterImpl() {
                return injectInfoPresenterImpl(InfoPresenterImplFactory.newInstance());
            }

            private InfoPresenter provideInfoPresenter() {
                return ProvideInfoPresenterFactory.provide(this.illnessModule, provideInfoPresenterImpl());
            }

            private ExperimentTabView provideExperimentTabView() {
                return ProvideExperimentTabViewFactory.provide(this.illnessModule, new ExperimentTabViewImpl());
            }

            private ExperimentTabPresenterImpl provideExperimentTabPresenterImpl() {
                return injectExperimentTabPresenterImpl(ExperimentTabPresenterImplFactory.newInstance());
            }

            private ExperimentTabPresenter provideExperimentTabPresenter() {
                return ProvideExperimentTabPresenterFactory.provide(this.illnessModule, provideExperimentTabPresenterImpl());
            }

            private ExperimentV2ViewImpl provideExperimentV2ViewImpl() {
                return injectExperimentV2ViewImpl(ExperimentV2ViewImplFactory.newInstance());
            }

            private ExperimentV2View provideExperimentV2View() {
                return ProvideExperimentV2ViewFactory.provide(this.illnessModule, provideExperimentV2ViewImpl());
            }

            private ExperimentV2PresenterImpl provideExperimentV2PresenterImpl() {
                return injectExperimentV2PresenterImpl(ExperimentV2PresenterImplFactory.newInstance());
            }

            private ExperimentV2Presenter provideExperimentV2Presenter() {
                return ProvideExperimentV2PresenterFactory.provide(this.illnessModule, provideExperimentV2PresenterImpl());
            }

            private VideoTabView provideVideoTabView() {
                return ProvideVideoTabViewFactory.provide(this.illnessModule, new VideoTabViewImpl());
            }

            private VideoTabPresenterImpl provideVideoTabPresenterImpl() {
                return injectVideoTabPresenterImpl(VideoTabPresenterImplFactory.newInstance());
            }

            private VideoTabPresenter provideVideoTabPresenter() {
                return ProvideVideoTabPresenterFactory.provide(this.illnessModule, provideVideoTabPresenterImpl());
            }

            private VideoListViewImpl provideVideoListViewImpl() {
                return injectVideoListViewImpl(VideoListViewImplFactory.newInstance());
            }

            private VideoListView provideVideoListView() {
                return ProvideVideoListViewFactory.provide(this.illnessModule, provideVideoListViewImpl());
            }

            private VideoListPresenterImpl provideVideoListPresenterImpl() {
                return injectVideoListPresenterImpl(VideoListPresenterImplFactory.newInstance());
            }

            private VideoListPresenter provideVideoListPresenter() {
                return ProvideVideoListPresenterFactory.provide(this.illnessModule, provideVideoListPresenterImpl());
            }

            private TopicListView provideTopicListView() {
                return ProvideTopicListViewFactory.provide(this.illnessModule, new TopicListViewImpl());
            }

            private TopicListPresenterImpl provideTopicListPresenterImpl() {
                return injectTopicListPresenterImpl(TopicListPresenterImplFactory.newInstance());
            }

            private TopicListPresenter provideTopicListPresenter() {
                return ProvideTopicListPresenterFactory.provide(this.illnessModule, provideTopicListPresenterImpl());
            }

            /**
             * Throws a NullPointerException for a null module at construction time, before any
             * screen can be injected.
             */
            private void initialize(CastModule illnessModule) {
                this.illnessModule = Preconditions.checkNotNull(illnessModule);
            }

            /**
             * Entry points delegate to private methods and discard their return value, as in the
             * activity-level injector.
             */
            @Override
            public void injectCommunityHome(CommunityHomeFragment fragment) {
                injectCommunityHomeFragment(fragment);
            }

            @Override
            public void injectCommunity(CommunityActivity activity) {
                injectCommunityActivity(activity);
            }

            @Override
            public void injectPostList(PostListFragment fragment) {
                injectPostListFragment(fragment);
            }

            @Override
            public void injectPostAdd(PostAddActivity activity) {
                injectPostAddActivity(activity);
            }

            @Override
            public void injectPostTagChoose(PostTagChooseActivity activity) {
                injectPostTagChooseActivity(activity);
            }

            @Override
            public void injectPostDetail(PostDetailActivity activity) {
                injectPostDetailActivity(activity);
            }

            @Override
            public void injectPostSubComment(PostSubCommentActivity activity) {
                injectPostSubCommentActivity(activity);
            }

            /**
             * Same trace as the activity-level MyPost injection: one view, one presenter, one
             * ArticleModel and one CommunityModel, touching each shared API provider once.
             */
            @Override
            public void injectMyPost(MyPostFragment fragment) {
                injectMyPostFragment(fragment);
            }

            @Override
            public void injectMyComment(MyCommentFragment fragment) {
                injectMyCommentFragment(fragment);
            }

            @Override
            public void injectMyPostList(MyPostListActivity activity) {
                injectMyPostListActivity(activity);
            }

            @Override
            public void injectPublicMedical(PublicMedicalActivity activity) {
                injectPublicMedicalActivity(activity);
            }

            @Override
            public void injectInfoList(InfoListFragment fragment) {
                injectInfoListFragment(fragment);
            }

            @Override
            public void injectInfo(InfoActivity activity) {
                injectInfoActivity(activity);
            }

            @Override
            public void injectExperimentTab(ExperimentTabFragment fragment) {
                injectExperimentTabFragment(fragment);
            }

            @Override
            public void injectExperiment(ExperimentV2Activity activity) {
                injectExperimentV2Activity(activity);
            }

            @Override
            public void injectVideoTab(VideoTabFragment fragment) {
                injectVideoTabFragment(fragment);
            }

            @Override
            public void injectVideoList(VideoListActivity activity) {
                injectVideoListActivity(activity);
            }

            @Override
            public void injectTopicList(TopicListFragment fragment) {
                injectTopicListFragment(fragment);
            }

            /**
             * The home fragment gets a plain-new view and a plain-new presenter, set in that order
             * through ViewPresenterSetter.
             */
            private CommunityHomeFragment injectCommunityHomeFragment(CommunityHomeFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideCommunityHomeView());
                ViewPresenterSetter.setPresenter(fragment, provideCommunityHomePresenter());
                return fragment;
            }

            /**
             * Reads fragmentManager() from the FragmentHelper at build time, rather than through
             * FragmentProvidesFactory.provideNonNull as LoveInjectorImpl does.
             */
            private CommunityViewImpl injectCommunityViewImpl(CommunityViewImpl view) {
                CommunityViewImplInjector.injectFragmentManager(view, FeatureComponentImpl.this.moduleHolder.fragmentManager());
                return view;
            }

            /**
             * Same dispatch step as the activity-level path, with the API object taken from the
             * shared root provider.
             */
            private ArticleModelImpl injectArticleModelImpl(ArticleModelImpl model) {
                Dispatcher.dispatch(model, DaggerCoreComponent.this.articleApiProvider.get());
                return model;
            }

            /**
             * The community presenter is bound to an ArticleModel in this path as well.
             */
            private CommunityPresenterImpl injectCommunityPresenterImpl(CommunityPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private CommunityActivity injectCommunityActivity(CommunityActivity activity) {
                ActivityViewSetter.setView(activity, provideCommunityView());
                ActivityViewSetter.setPresenter(activity, provideCommunityPresenter());
                return activity;
            }

            private PostListPresenterImpl injectPostListPresenterImpl(PostListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PostListFragment injectPostListFragment(PostListFragment fragment) {
                ViewPresenterSetter.setView(fragment, providePostListView());
                ViewPresenterSetter.setPresenter(fragment, providePostListPresenter());
                return fragment;
            }

            private PostAddPresenterImpl injectPostAddPresenterImpl(PostAddPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PostAddActivity injectPostAddActivity(PostAddActivity activity) {
                ActivityViewSetter.setView(activity, providePostAddView());
                ActivityViewSetter.setPresenter(activity, providePostAddPresenter());
                return activity;
            }

            private PostTagChooseActivity injectPostTagChooseActivity(PostTagChooseActivity activity) {
                ActivityViewSetter.setView(activity, providePostTagChooseView());
                ActivityViewSetter.setPresenter(activity, providePostTagChoosePresenter());
                return activity;
            }

            private PostDetailPresenterImpl injectPostDetailPresenterImpl(PostDetailPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PostDetailActivity injectPostDetailActivity(PostDetailActivity activity) {
                ActivityViewSetter.setView(activity, providePostDetailView());
                ActivityViewSetter.setPresenter(activity, providePostDetailPresenter());
                return activity;
            }

            private PostSubCommentPresenterImpl injectPostSubCommentPresenterImpl(PostSubCommentPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PostSubCommentActivity injectPostSubCommentActivity(PostSubCommentActivity activity) {
                ActivityViewSetter.setView(activity, providePostSubCommentView());
                ActivityViewSetter.setPresenter(activity, providePostSubCommentPresenter());
                return activity;
            }

            /**
             * Hands the shared community API object to a newly built model.
             */
            private CommunityModelImpl injectCommunityModelImpl(CommunityModelImpl model) {
                Dispatcher.dispatch(model, DaggerCoreComponent.this.communityApiProvider.get());
                return model;
            }

            /**
             * The article model is bound first and the community model injected second, each a new
             * instance.
             */
            private MyPostPresenterImpl injectMyPostPresenterImpl(MyPostPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                MyPostPresenterImplInjector.injectCommunityModel(presenter, provideCommunityModel());
                return presenter;
            }

            private MyPostFragment injectMyPostFragment(MyPostFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideMyPostView());
                ViewPresenterSetter.setPresenter(fragment, provideMyPostPresenter());
                return fragment;
            }

            private MyCommentPresenterImpl injectMyCommentPresenterImpl(MyCommentPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private MyCommentFragment injectMyCommentFragment(MyCommentFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideMyCommentView());
                ViewPresenterSetter.setPresenter(fragment, provideMyCommentPresenter());
                return fragment;
            }

            private MyPostListPresenterImpl injectMyPostListPresenterImpl(MyPostListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private MyPostListActivity injectMyPostListActivity(MyPostListActivity activity) {
                ActivityViewSetter.setView(activity, provideMyPostListView());
                ActivityViewSetter.setPresenter(activity, provideMyPostListPresenter());
                return activity;
            }

            /**
             * One of the five views that read fragmentManager() from the FragmentHelper.
             */
            private PublicMedicalViewImpl injectPublicMedicalViewImpl(PublicMedicalViewImpl view) {
                PublicMedicalViewImplInjector.injectFragmentManager(view, FeatureComponentImpl.this.moduleHolder.fragmentManager());
                return view;
            }

            private PublicMedicalPresenterImpl injectPublicMedicalPresenterImpl(PublicMedicalPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private PublicMedicalActivity injectPublicMedicalActivity(PublicMedicalActivity activity) {
                ActivityViewSetter.setView(activity, providePublicMedicalView());
                ActivityViewSetter.setPresenter(activity, providePublicMedicalPresenter());
                return activity;
            }

            /**
             * The InfoList presenter is bound to a CommunityModel, so it reads the community API
             * provider.
             */
            private InfoListPresenterImpl injectInfoListPresenterImpl(InfoListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideCommunityModel());
                return presenter;
            }

            private InfoListFragment injectInfoListFragment(InfoListFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideInfoListView());
                ViewPresenterSetter.setPresenter(fragment, provideInfoListPresenter());
                return fragment;
            }

            private InfoViewImpl injectInfoViewImpl(InfoViewImpl view) {
                InfoViewImplInjector.injectFragmentManager(view, FeatureComponentImpl.this.moduleHolder.fragmentManager());
                return view;
            }

            private InfoPresenterImpl injectInfoPresenterImpl(InfoPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private InfoActivity injectInfoActivity(InfoActivity activity) {
                ActivityViewSetter.setView(activity, provideInfoView());
                ActivityViewSetter.setPresenter(activity, provideInfoPresenter());
                return activity;
            }

            /**
             * ExperimentTab is bound to a CommunityModel, while ExperimentV2 below is bound to an
             * ArticleModel.
             */
            private ExperimentTabPresenterImpl injectExperimentTabPresenterImpl(ExperimentTabPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideCommunityModel());
                return presenter;
            }

            private ExperimentTabFragment injectExperimentTabFragment(ExperimentTabFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideExperimentTabView());
                ViewPresenterSetter.setPresenter(fragment, provideExperimentTabPresenter());
                return fragment;
            }

            /**
             * The ExperimentV2 view takes its fragment manager from the FragmentHelper at build
             * time.
             */
            private ExperimentV2ViewImpl injectExperimentV2ViewImpl(ExperimentV2ViewImpl view) {
                ExperimentV2ViewImplInjector.injectFragmentManager(view, FeatureComponentImpl.this.moduleHolder.fragmentManager());
                return view;
            }

            private ExperimentV2PresenterImpl injectExperimentV2PresenterImpl(ExperimentV2PresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private ExperimentV2Activity injectExperimentV2Activity(ExperimentV2Activity activity) {
                ActivityViewSetter.setView(activity, provideExperimentV2View());
                ActivityViewSetter.setPresenter(activity, provideExperimentV2Presenter());
                return activity;
            }

            /**
             * VideoTab is bound to a CommunityModel, while VideoList below uses an ArticleModel.
             */
            private VideoTabPresenterImpl injectVideoTabPresenterImpl(VideoTabPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideCommunityModel());
                return presenter;
            }

            private VideoTabFragment injectVideoTabFragment(VideoTabFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideVideoTabView());
                ViewPresenterSetter.setPresenter(fragment, provideVideoTabPresenter());
                return fragment;
            }

            /**
             * The VideoList view is the last of the five that take the FragmentHelper's fragment
             * manager.
             */
            private VideoListViewImpl injectVideoListViewImpl(VideoListViewImpl view) {
                VideoListViewImplInjector.injectFragmentManager(view, FeatureComponentImpl.this.moduleHolder.fragmentManager());
                return view;
            }

            private VideoListPresenterImpl injectVideoListPresenterImpl(VideoListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideArticleModel());
                return presenter;
            }

            private VideoListActivity injectVideoListActivity(VideoListActivity activity) {
                ActivityViewSetter.setView(activity, provideVideoListView());
                ActivityViewSetter.setPresenter(activity, provideVideoListPresenter());
                return activity;
            }

            /**
             * The last CommunityModel-bound presenter in this injector.
             */
            private TopicListPresenterImpl injectTopicListPresenterImpl(TopicListPresenterImpl presenter) {
                PresenterBinder.bindPresenter(presenter, provideCommunityModel());
                return presenter;
            }

            /**
             * Final entry point: a plain-new view and a presenter bound to a new CommunityModel,
             * with the view set before the presenter.
             */
            private TopicListFragment injectTopicListFragment(TopicListFragment fragment) {
                ViewPresenterSetter.setView(fragment, provideTopicListView());
                ViewPresenterSetter.setPresenter(fragment, provideTopicListPresenter());
                return fragment;
            }
        }
    }
}
