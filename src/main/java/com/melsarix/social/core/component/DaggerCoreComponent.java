/*
 * Wires views, presenters and models into activities and fragments, and the only state shared
 * between screens is the API providers created once in the root. A caller builds the root
 * through Builder and asks it for an activity-level or fragment-level component, passing a helper
 * that wraps the screen. It then asks that component for a feature injector, passing a feature
 * module. Each inject call creates a new view and presenter, binds newly built models to the
 * presenter, passes API objects to those models and sets both on the screen. Projects and the
 * module values are read at injection time.
 */
package com.melsarix.social.core.component;

import android.support.v4.app.Fragment;

import com.melsarix.social.community.api2.CommentApi;
import com.melsarix.social.community.api2.FeedModelProvider;
import com.melsarix.social.community.api2.IllnessContentRepository;
import com.melsarix.social.community.api2.OrderModelProvider;
import com.melsarix.social.community.api2.PostPresenter;
import com.melsarix.social.community.post.CommunityCollectionFragment;
import com.melsarix.social.community.post.DialogPresenterProvider;
import com.melsarix.social.community.post.CommunityChannelFragment;
import com.melsarix.social.community.post.CommunityCourseActivity;
import com.melsarix.social.community.post.CommunityFragment;
import com.melsarix.social.community.post.DialogPresenterShower;
import com.melsarix.social.community.post.DialogProvider;
import com.melsarix.social.community.post.DialogShower;
import com.melsarix.social.community.post.IllTabFragment;
import com.melsarix.social.community.post.IllnessInfoFragment;
import com.melsarix.social.community.post.MyCommentListFragment;
import com.melsarix.social.community.post.MyPostListFragment;
import com.melsarix.social.community.post.PickerProvider;
import com.melsarix.social.community.post.PickerShower;
import com.melsarix.social.community.post.PostAddFragment;
import com.melsarix.social.community.post.PostTabFragment;
import com.melsarix.social.community.post.PostTagChooseFragment;
import com.melsarix.social.community.post.PublicMedicalFragment;
import com.melsarix.social.community.post.PublicMedicalActivity2;
import com.melsarix.social.community.post.PublicMedicalListFragment;
import com.melsarix.social.community.post.SheetProvider;
import com.melsarix.social.community.post.SheetShower;
import com.melsarix.social.community.post.TabProvider;
import com.melsarix.social.community.post.TabShower;
import com.melsarix.social.community.presenter.ChannelPresenter;
import com.melsarix.social.community.presenter.CommentListPresenter;
import com.melsarix.social.community.presenter.CommentPresenter2;
import com.melsarix.social.community.presenter.CommunityHomePresenter2;
import com.melsarix.social.community.presenter.CommunityHomePresenter3;
import com.melsarix.social.community.presenter.CommunityPostPresenter;
import com.melsarix.social.community.presenter.CommunityPostPresenter2;
import com.melsarix.social.community.presenter.CouponPresenterProvider;
import com.melsarix.social.community.presenter.CourseHomePresenter;
import com.melsarix.social.community.presenter.CourseListPresenter;
import com.melsarix.social.community.presenter.DetailPresenterProvider;
import com.melsarix.social.community.presenter.FeedPresenterProvider;
import com.melsarix.social.community.presenter.FundingPresenterProvider;
import com.melsarix.social.community.presenter.InfoHomePresenter;
import com.melsarix.social.community.presenter.MessagePresenterProvider;
import com.melsarix.social.community.presenter.NewsListPresenter;
import com.melsarix.social.community.presenter.OrderPresenterProvider;
import com.melsarix.social.community.presenter.PostListPresenter;
import com.melsarix.social.community.presenter.PostPublishPresenter;
import com.melsarix.social.community.presenter.ProfilePresenterProvider;
import com.melsarix.social.community.presenter.ProjectPresenterProvider;
import com.melsarix.social.community.presenter.ReportPresenterProvider;
import com.melsarix.social.community.presenter.SearchPresenterProvider;
import com.melsarix.social.community.presenter.SettingsPresenterProvider;
import com.melsarix.social.community.presenter.ShareDialogBinder;
import com.melsarix.social.community.presenter.ShareDialogProvider;
import com.melsarix.social.community.presenter.ShareHelperProvider;
import com.melsarix.social.community.presenter.UserPresenterProvider;
import com.melsarix.social.community.presenter.WalletPresenterProvider;
import com.melsarix.social.community.ui.ChannelArticleFragment;
import com.melsarix.social.community.ui.ChannelFragment;
import com.melsarix.social.community.ui.ChannelSwapFragment;
import com.melsarix.social.community.ui.ChannelVideoFragment;
import com.melsarix.social.community.ui.ContentTypeFragment;
import com.melsarix.social.community.ui.TypedListFragment;
import com.melsarix.social.core.di.ActivityHelper;
import com.melsarix.social.core.di.ApiProvider;
import com.melsarix.social.core.di.ApplicationHolder;
import com.melsarix.social.core.di.FragmentHelper;
import com.melsarix.social.core.di.FragmentProvidesFactory;
import com.melsarix.social.core.di.SeriousIllnessInfoProvidesFactory;
import com.melsarix.social.core.di.SeriousIllnessProvidesFactory;
import com.melsarix.social.core.ui.ActivityViewSetter;
import com.melsarix.social.core.ui.MvpBinder;
import com.melsarix.social.core.ui.MvpFragmentBinder;
import com.melsarix.social.core.ui.PresenterViewSetter;
import com.melsarix.social.core.ui.ViewPresenterSetter;
import com.melsarix.social.di.component.ComponentProvider;
import com.melsarix.social.di.component.ProjectComponentFactory;
import com.melsarix.social.di.module.FragmentFactory;
import com.melsarix.social.di.module.LoveServiceFactory;
import com.melsarix.social.di.module.RepositoryFactory;
import com.melsarix.social.di.module.ServiceFactory;
import com.melsarix.social.di.providers.ComponentModule;
import com.melsarix.social.model.Dispatcher;
import com.melsarix.social.mvp.binding.PresenterBinder;
import com.melsarix.social.project.love.alert.ProjectFragmentFactory;
import com.melsarix.social.project.love.basic.ProjectAlertInjector;
import com.melsarix.social.project.love.basic.ProjectDetailPresenterFactory;
import com.melsarix.social.project.love.basic.ProjectListPresenterFactory;
import com.melsarix.social.project.love.basic.ProjectListPresenterInjector;
import com.melsarix.social.project.love.basic.ProjectLoveResultFragment;
import com.melsarix.social.project.love.basic.ProjectStateDialog;
import com.melsarix.social.project.love.basic.ProjectTabInjector;
import com.melsarix.social.project.love.basic.ProjectTabPresenterFactory;
import com.melsarix.social.project.love.basic.ProjectVerifyPayeeFragment;
import com.melsarix.social.project.love.di.ProjectActivityInjector;
import com.melsarix.social.project.love.di.ProjectBasicModule;
import com.melsarix.social.project.love.di.ProjectComponent;
import com.melsarix.social.project.love.di.ProjectReviewModule;
import com.melsarix.social.project.love.di.ProvideAlertPresenterFactory;
import com.melsarix.social.project.love.di.ProvideBasicModelFactory;
import com.melsarix.social.project.love.di.ProvideBasicPresenterFactory;
import com.melsarix.social.project.love.di.ProvideBasicViewFactory;
import com.melsarix.social.project.love.di.ProvidePreReviewModelFactory;
import com.melsarix.social.project.love.di.ProvidePreReviewViewFactory;
import com.melsarix.social.project.love.di.ProvideResultPresenterFactory;
import com.melsarix.social.project.love.di.ProvideResultViewFactory;
import com.melsarix.social.project.love.model.PreReviewModelImpl;
import com.melsarix.social.project.love.model.PresenterFactory;
import com.melsarix.social.project.love.model.ProjectBasicModelImpl;
import com.melsarix.social.project.love.module.AlertModule;
import com.melsarix.social.project.love.module.LoveFormFactory;
import com.melsarix.social.project.love.module.LoveStatusFactory;
import com.melsarix.social.project.love.module.ResultModule;
import com.melsarix.social.project.love.module.ViewInjector;
import com.melsarix.social.project.love.presenter.ProjectAlertFactory;
import com.melsarix.social.project.love.ui.ProjectBasicActivity;
import com.melsarix.social.project.love.ui.ProjectResultActivity;
import com.melsarix.social.project.love.ui.alert.ProjectAlertFragment;
import com.melsarix.social.project.love.ui.fragment.ProjectInfoFragment;
import com.melsarix.social.project.love.verify.ProjectAlertHelper;
import com.melsarix.social.project.love.verify.ProjectAlertPresenterImpl;
import com.melsarix.social.project.love.verify.ProjectBasicPresenterImpl;
import com.melsarix.social.project.love.verify.ProjectPresenterFactory;
import com.melsarix.social.project.love.verify.ProjectPublishPresenterFactory;
import com.melsarix.social.project.love.verify.ProjectResultPresenterImpl;
import com.melsarix.social.project.love.verify.VerifyPresenterInjector;
import com.melsarix.social.project.love.verify.VerifyPresenterProvider;
import com.melsarix.social.seriousIllness.api.ArticleApi;
import com.melsarix.social.seriousIllness.api.CommunityApi;
import com.melsarix.social.seriousIllness.community.CommunityPresenter;
import com.melsarix.social.seriousIllness.community.CommunityPresenterProvider;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import com.melsarix.social.seriousIllness.community.SeriousIllnessPresenter;
import com.melsarix.social.seriousIllness.community.SeriousIllnessPresenterProvider;
import com.melsarix.social.seriousIllness.factory.CastModule;
import com.melsarix.social.seriousIllness.factory.ProvideArticleApiFactory;
import com.melsarix.social.seriousIllness.factory.ProvideArticleChannelViewFactory;
import com.melsarix.social.seriousIllness.factory.ProvideChannelVideoContractFactory;
import com.melsarix.social.seriousIllness.factory.ProvideEmptyViewFactory;
import com.melsarix.social.seriousIllness.factory.ProvideVideoListContractFactory;
import com.melsarix.social.seriousIllness.factory.ProvideVideoListViewFactory;
import com.melsarix.social.seriousIllness.factory.ProvideVideoPageContractFactory;
import com.melsarix.social.seriousIllness.presenter.ArticleListPresenterProvider;
import com.melsarix.social.seriousIllness.presenter.ArticlePresenterProvider;
import com.melsarix.social.seriousIllness.presenter.CommunityFeedPresenterProvider;
import com.melsarix.social.seriousIllness.presenter.CommunityNewsPresenterProvider;
import com.melsarix.social.seriousIllness.presenter.PostPresenter2Provider;
import com.melsarix.social.seriousIllness.presenter.VideoListPresenterProvider;
import com.melsarix.social.seriousIllness.presenter.VideoPagePresenter;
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
import com.melsarix.social.seriousIllness.ui.fragment.CategoryFragment;
import com.melsarix.social.seriousIllness.ui.fragment.ChannelInfoFragment;
import com.melsarix.social.seriousIllness.ui.fragment.ChannelListFragment;
import com.melsarix.social.seriousIllness.ui.fragment.ChannelTabFragment;
import com.melsarix.social.seriousIllness.ui.fragment.ModulationFragment;
import com.melsarix.social.seriousIllness.ui.fragment.TypeFragment;
import com.melsarix.social.seriousIllness.view.CommunityTabFragment;
import com.melsarix.social.seriousIllness.view.EmbedFragment;
import com.melsarix.social.seriousIllness.view.MyCommentFragment;
import com.melsarix.social.seriousIllness.view.PostTabPresenter;
import com.melsarix.social.seriousIllness.view.PrecisionMedicineFragment;
import com.melsarix.social.seriousIllness.view.VideoListFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root of the object graph: it owns the API providers and hands out activity-level and
 * fragment-level components. Those components and the injectors they create are inner classes, so
 * each keeps a reference back to this object for as long as it lives. Every model built below
 * reads its API object through DaggerCoreComponent.this, so all injectors created from one root
 * share the same providers.
 */
public final class DaggerCoreComponent implements ComponentFactory {
    /**
     * Read by the SeriousIllnessPresenter that the illness injector builds for every article
     * service; one get call per presenter.
     */
    private Provider<ArticleApi> articleApiProvider;
    /**
     * Read by the CommunityPresenter that the illness injector builds for every post and comment
     * service.
     */
    private Provider<CommunityApi> communityApiProvider;
    /**
     * Read by every PostPresenter the community injector builds; the comment-backed presenters of
     * the community screens get their API object from here.
     */
    private Provider<com.melsarix.social.community.api.CommunityApi> postServiceProvider;
    /**
     * Read by every IllnessContentRepository the community injector builds for the article-backed
     * presenters.
     */
    private Provider<com.melsarix.social.community.api.ArticleApi> contentServiceProvider;
    /**
     * Read only when the project injector builds a basic model for ProjectBasicActivity.
     */
    private Provider<com.melsarix.social.project.love.api.ProjectApi> loveServiceProvider;

    /**
     * Private, so only Builder.build reaches it, and build guarantees that both modules are
     * non-null by the time initialize reads them.
     */
    private DaggerCoreComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty Builder on each call; two builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once per root and is the only place the provider fields are assigned, so they stay
     * fixed for the component's lifetime even though the fields are not final. The factories read
     * the builder's modules here, so every API object comes from the ApiProviders chosen in build.
     */
    private void initialize(Builder builder) {
        // cached providers: each API is created once and then reused
        this.articleApiProvider = DoubleCheck.provider(SeriousIllnessInfoProvidesFactory.create(builder.coreModule));
        this.communityApiProvider = DoubleCheck.provider(SeriousIllnessProvidesFactory.create(builder.coreModule));
        this.postServiceProvider = DoubleCheck.provider(ServiceFactory.create(builder.apiModule));
        this.contentServiceProvider = DoubleCheck.provider(RepositoryFactory.create(builder.apiModule));
        this.loveServiceProvider = DoubleCheck.provider(LoveServiceFactory.create(builder.apiModule));
    }

    /**
     * Returns a new ActivityComponentImpl on every call, typed as CommunityComponent. A null
     * helper fails right here with a NullPointerException, not later when a screen is injected.
     */
    @Override
    public CommunityComponent createActivityComponent(ActivityHelper helper) {
        Preconditions.checkNotNull(helper);
        return new ActivityComponentImpl();
    }

    /**
     * Returns a new FeatureComponentImpl holding the helper's fragment; a null helper fails at
     * once with a NullPointerException.
     */
    @Override
    public FragmentComponent createFragmentComponent(FragmentHelper helper) {
        return new FeatureComponentImpl(FragmentProvidesFactory.proxyProvideFragment(helper));
    }

    /**
     * The same activity-level component, asked for by BaseActivity through its own helper type.
     */
    @Override
    public ComponentProvider createForActivity(com.melsarix.social.di.module.ActivityHelper helper) {
        Preconditions.checkNotNull(helper);
        return new ActivityComponentImpl();
    }

    /**
     * The same fragment-level component, asked for by BaseFragment and BaseDialogFragment.
     */
    @Override
    public ProjectComponentFactory createForFragment(com.melsarix.social.di.module.FragmentHelper helper) {
        return new FeatureComponentImpl(FragmentFactory.provideFragment(helper));
    }

    /**
     * Collects the modules the root needs. The only way to finish it is build, and the only
     * modules it ever holds are the ApiProviders created there.
     */
    public static final class Builder {
        /**
         * Null until the first build. No method of this Builder assigns it anywhere else, so once
         * set it always holds an ApiProvider that build created.
         */
        private ApiProvider coreModule;
        private com.melsarix.social.di.module.ApiProvider apiModule;

        /**
         * Private, so builder is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Each call creates a new root with its own provider objects, so nothing those providers
         * keep is shared between two roots. Both were still created from the same ApiProviders,
         * because a second call finds the modules already set.
         */
        public ComponentFactory build() {
            if (this.coreModule == null) {
                this.coreModule = new ApiProvider();
            }
            if (this.apiModule == null) {
                this.apiModule = new com.melsarix.social.di.module.ApiProvider();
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
     * Activity-level component: it creates the feature injectors that activities ask for.
     * Activities get no fragment manager or host from it, so it keeps no state of its own.
     */
    private final class ActivityComponentImpl implements CommunityComponent, ComponentProvider {

        @Override
        public com.melsarix.social.project.love.module.ActivityInjector createLoveProjectComponent(ResultModule module) {
            return new LoveActivityInjectorImpl(module);
        }

        @Override
        public com.melsarix.social.seriousIllness.factory.ActivityInjector createSeriousIllnessComponent(CastModule module) {
            return new IllnessInjectorImpl(module);
        }

        @Override
        public ProjectActivityInjector provideProjectActivityInjector(ProjectBasicModule module) {
            return new ProjectActivityInjectorImpl(module);
        }

        @Override
        public com.melsarix.social.di.providers.ActivityInjector provideCommunityApi(ComponentModule module) {
            return new CommunityInjectorImpl(module);
        }
    }

    /**
     * Fragment-level component: it keeps the host fragment, which the project dialogs built below
     * receive, and creates the feature injectors that fragments ask for.
     */
    private final class FeatureComponentImpl implements FragmentComponent, ProjectComponentFactory {
        private final Fragment hostFragment;

        private FeatureComponentImpl(Fragment hostFragment) {
            this.hostFragment = hostFragment;
        }

        @Override
        public ViewInjector createLoveProjectSubComponent(AlertModule module) {
            return new LoveInjectorImpl(module, hostFragment);
        }

        @Override
        public com.melsarix.social.seriousIllness.factory.ActivityInjector createSeriousIllnessComponent(CastModule module) {
            return new IllnessInjectorImpl(module);
        }

        @Override
        public ProjectComponent provideLoveProjectApi(ProjectReviewModule module) {
            return new ProjectComponentImpl(module, hostFragment);
        }

        @Override
        public com.melsarix.social.di.providers.ActivityInjector provideCommunityApi(ComponentModule module) {
            return new CommunityInjectorImpl(module);
        }
    }

    /**
     * Injects the community screens through ComponentModule: the serious-illness activities and
     * the community channel fragments. Each inject call builds a new view and a new presenter;
     * the presenters that hold a model get a new service object bound to the root's API.
     */
    private final class CommunityInjectorImpl implements com.melsarix.social.di.providers.ActivityInjector {
        /**
         * Passed unchanged to every provide step; its per-screen values are read when the view
         * is provided.
         */
        private final ComponentModule module;

        private CommunityInjectorImpl(ComponentModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        /**
         * Every call builds a new PostPresenter and reads postServiceProvider once.
         */
        private CommentApi provideCommentApi() {
            PostPresenter service = OrderModelProvider.create();
            Dispatcher.dispatch(service, DaggerCoreComponent.this.postServiceProvider.get());
            return module.provideService(service);
        }

        /**
         * Every call builds a new IllnessContentRepository and reads contentServiceProvider once.
         */
        private com.melsarix.social.community.api2.ArticleApi provideContentApi() {
            IllnessContentRepository service = FeedModelProvider.create();
            Dispatcher.dispatch(service, DaggerCoreComponent.this.contentServiceProvider.get());
            return module.provideService(service);
        }

        @Override
        public void inject(ChannelArticleFragment fragment) {
            MvpFragmentBinder.bindView(fragment, module.provideView(new PublicMedicalFragment()));
            ChannelPresenter presenter = ShareHelperProvider.create();
            PresenterBinder.bind(presenter, provideContentApi());
            MvpFragmentBinder.bindPresenter(fragment, module.providePresenter(presenter));
        }

        @Override
        public void inject(ChannelVideoFragment fragment) {
            MvpFragmentBinder.bindView(fragment, module.provideView(new IllnessInfoFragment()));
            NewsListPresenter presenter = MessagePresenterProvider.create();
            PresenterBinder.bind(presenter, provideContentApi());
            MvpFragmentBinder.bindPresenter(fragment, module.providePresenter(presenter));
        }

        @Override
        public void inject(TypedListFragment fragment) {
            MvpFragmentBinder.bindView(fragment, module.provideView(new CommunityCollectionFragment()));
            com.melsarix.social.community.presenter.CommunityFeedPresenter presenter = ShareDialogProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ShareDialogBinder.bind(presenter, provideContentApi());
            MvpFragmentBinder.bindPresenter(fragment, module.providePresenter(presenter));
        }

        @Override
        public void inject(ContentTypeFragment fragment) {
            MvpFragmentBinder.bindView(fragment, module.provideView(new MyCommentListFragment()));
            CommentListPresenter presenter = FundingPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            MvpFragmentBinder.bindPresenter(fragment, module.providePresenter(presenter));
        }

        @Override
        public void inject(ChannelSwapFragment fragment) {
            MvpFragmentBinder.bindView(fragment, module.provideView(new PostTabFragment()));
            CommunityPostPresenter2 presenter = CouponPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            MvpFragmentBinder.bindPresenter(fragment, module.providePresenter(presenter));
        }

        @Override
        public void inject(ChannelFragment fragment) {
            MvpFragmentBinder.bindView(fragment, module.provideView(new PublicMedicalListFragment()));
            com.melsarix.social.community.presenter.ArticleListPresenter presenter = OrderPresenterProvider.create();
            PresenterBinder.bind(presenter, provideContentApi());
            MvpFragmentBinder.bindPresenter(fragment, module.providePresenter(presenter));
        }

        /**
         * The course home presenter holds no model, so this screen touches no API provider.
         */
        @Override
        public void inject(com.melsarix.social.community.ui.ChannelPageFragment fragment) {
            MvpFragmentBinder.bindView(fragment, module.provideView(new IllTabFragment()));
            MvpFragmentBinder.bindPresenter(fragment, module.providePresenter(new CourseHomePresenter()));
        }

        @Override
        public void inject(com.melsarix.social.community.ui.ChannelDetailFragment fragment) {
            MvpFragmentBinder.bindView(fragment, module.provideView(new com.melsarix.social.community.post.IllInfoFragment()));
            CourseListPresenter presenter = UserPresenterProvider.create();
            PresenterBinder.bind(presenter, provideContentApi());
            MvpFragmentBinder.bindPresenter(fragment, module.providePresenter(presenter));
        }

        /**
         * Activities go through ActivityViewSetter. In every case the view is set before the
         * presenter graph is built; a view that pages through channels first gets the activity's
         * fragment manager through its shower.
         */
        @Override
        public void inject(CommunityActivity activity) {
            CommunityFragment view = DialogProvider.create();
            DialogShower.show(view, activity.getSupportFragmentManager());
            ActivityViewSetter.setView(activity, module.provideView(view));
            CommunityPostPresenter presenter = DetailPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }

        @Override
        public void inject(ExperimentV2Activity activity) {
            CommunityChannelFragment view = PickerProvider.create();
            PickerShower.show(view, activity.getSupportFragmentManager());
            ActivityViewSetter.setView(activity, module.provideView(view));
            CommunityHomePresenter2 presenter = FeedPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }

        @Override
        public void inject(InfoActivity activity) {
            com.melsarix.social.community.post.CommunityHomePresenter view = DialogPresenterProvider.create();
            DialogPresenterShower.show(view, activity.getSupportFragmentManager());
            ActivityViewSetter.setView(activity, module.provideView(view));
            com.melsarix.social.community.presenter.CommunityHomePresenter presenter =
                    com.melsarix.social.community.presenter.CommentPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }

        @Override
        public void inject(MyPostListActivity activity) {
            ActivityViewSetter.setView(activity, module.provideView(new MyPostListFragment()));
            PostListPresenter presenter = ProfilePresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }

        @Override
        public void inject(PostAddActivity activity) {
            ActivityViewSetter.setView(activity, module.provideView(new PostAddFragment()));
            PostPublishPresenter presenter = SearchPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }

        @Override
        public void inject(PostDetailActivity activity) {
            ActivityViewSetter.setView(activity, module.provideView(new com.melsarix.social.community.post.PostDetailFragment()));
            com.melsarix.social.community.presenter.CommentPresenter presenter = SettingsPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }

        /**
         * The module's comment goes into the view when it is provided, so the module must carry
         * it before this call.
         */
        @Override
        public void inject(PostSubCommentActivity activity) {
            ActivityViewSetter.setView(activity, module.provideView(new com.melsarix.social.community.post.PostSubCommentFragment()));
            CommentPresenter2 presenter = WalletPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }

        /**
         * Neither the tag-choose view nor its presenter receives anything beyond construction.
         */
        @Override
        public void inject(PostTagChooseActivity activity) {
            ActivityViewSetter.setView(activity, module.provideView(new PostTagChooseFragment()));
            ActivityViewSetter.setPresenter(activity, module.providePresenter(new com.melsarix.social.community.presenter.PostDetailPresenter()));
        }

        @Override
        public void inject(PublicMedicalActivity activity) {
            PublicMedicalActivity2 view = SheetProvider.create();
            SheetShower.show(view, activity.getSupportFragmentManager());
            ActivityViewSetter.setView(activity, module.provideView(view));
            CommunityHomePresenter3 presenter = ProjectPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }

        @Override
        public void inject(VideoListActivity activity) {
            CommunityCourseActivity view = TabProvider.create();
            TabShower.show(view, activity.getSupportFragmentManager());
            ActivityViewSetter.setView(activity, module.provideView(view));
            InfoHomePresenter presenter = ReportPresenterProvider.create();
            PresenterBinder.bind(presenter, provideCommentApi());
            ActivityViewSetter.setPresenter(activity, module.providePresenter(presenter));
        }
    }

    /**
     * Injects the serious-illness fragments through CastModule. Each inject call builds a new view
     * and a new presenter; article-backed presenters get a new SeriousIllnessPresenter on the
     * root's article API, post-backed ones a new CommunityPresenter on the community API. The
     * activities it is also asked for are typed for the community views, so they go to a
     * community injector with a fresh ComponentModule.
     */
    private final class IllnessInjectorImpl implements com.melsarix.social.seriousIllness.factory.ActivityInjector {
        /**
         * Passed unchanged to every provide step; the values set on it (category, keyword,
         * position) are read when the matching view is provided.
         */
        private final CastModule module;

        /**
         * Each get builds a new service presenter bound to the root's article API.
         */
        private final Provider<SeriousIllnessPresenter> seriousIllnessPresenterProvider = new Provider<SeriousIllnessPresenter>() {
            @Override
            public SeriousIllnessPresenter get() {
                return SeriousIllnessPresenterProvider.create(DaggerCoreComponent.this.articleApiProvider);
            }
        };

        private final Provider<com.melsarix.social.seriousIllness.community.ArticleApi> articleServiceProvider =
                new Provider<com.melsarix.social.seriousIllness.community.ArticleApi>() {
            @Override
            public com.melsarix.social.seriousIllness.community.ArticleApi get() {
                return ProvideArticleApiFactory.createFromProvider(module, seriousIllnessPresenterProvider);
            }
        };

        /**
         * Each get builds a new service presenter bound to the root's community API.
         */
        private final Provider<CommunityPresenter> communityPresenterProvider = new Provider<CommunityPresenter>() {
            @Override
            public CommunityPresenter get() {
                return CommunityPresenterProvider.create(DaggerCoreComponent.this.communityApiProvider);
            }
        };

        private final Provider<PostCommentApi> postCommentApiProvider = new Provider<PostCommentApi>() {
            @Override
            public PostCommentApi get() {
                return module.providePostCommentApi(communityPresenterProvider.get());
            }
        };

        private IllnessInjectorImpl(CastModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        /**
         * Fragments go through ViewPresenterSetter; the view is set before the presenter graph is
         * built.
         */
        @Override
        public void injectChannelPage(com.melsarix.social.seriousIllness.ui.fragment.ChannelPageFragment fragment) {
            ViewPresenterSetter.setView(fragment, module.provideArticleListView(new PrecisionMedicineFragment()));
            ViewPresenterSetter.setPresenter(fragment, module.provideArticleListContract(ArticleListPresenterProvider.create(articleServiceProvider)));
        }

        @Override
        public void injectChannelInfo(ChannelInfoFragment fragment) {
            ViewPresenterSetter.setView(fragment, module.provideInfoListView(new com.melsarix.social.seriousIllness.view.IllInfoFragment()));
            ViewPresenterSetter.setPresenter(fragment, module.provideChannelVideoListContract(CommunityNewsPresenterProvider.create(articleServiceProvider)));
        }

        /**
         * The feed presenter takes both services: posts through PresenterBinder and articles
         * through its injector.
         */
        @Override
        public void injectType(TypeFragment fragment) {
            ViewPresenterSetter.setView(fragment, module.provideSeriousIllnessHomeView(new CommunityTabFragment()));
            ViewPresenterSetter.setPresenter(fragment, module.provideCommunityTabContract(CommunityFeedPresenterProvider.create(postCommentApiProvider, articleServiceProvider)));
        }

        /**
         * The module's position goes into the comment view as its list type.
         */
        @Override
        public void injectCategory(CategoryFragment fragment) {
            ViewPresenterSetter.setView(fragment, module.provideCommentView(new MyCommentFragment()));
            ViewPresenterSetter.setPresenter(fragment, module.provideCommunityFeedContract(
                    com.melsarix.social.seriousIllness.presenter.CommentPresenterProvider.create(postCommentApiProvider)));
        }

        /**
         * The module's category and keyword go into the post tab view before it is cast.
         */
        @Override
        public void injectChannelTab(ChannelTabFragment fragment) {
            ViewPresenterSetter.setView(fragment, module.provideCategoryPostView(new PostTabPresenter()));
            ViewPresenterSetter.setPresenter(fragment, module.provideCommentReplyContract(PostPresenter2Provider.create(postCommentApiProvider)));
        }

        @Override
        public void injectChannelDetail(com.melsarix.social.seriousIllness.ui.fragment.ChannelDetailFragment fragment) {
            ViewPresenterSetter.setView(fragment, ProvideArticleChannelViewFactory.provideValue(module, new com.melsarix.social.seriousIllness.view.ArticleListPresenter()));
            ViewPresenterSetter.setPresenter(fragment, ProvideChannelVideoContractFactory.provideValue(module, ArticlePresenterProvider.create(articleServiceProvider)));
        }

        /**
         * The page presenter holds no model, so this screen touches no API provider.
         */
        @Override
        public void injectModulation(ModulationFragment fragment) {
            ViewPresenterSetter.setView(fragment, ProvideEmptyViewFactory.provideValue(module, new EmbedFragment()));
            ViewPresenterSetter.setPresenter(fragment, ProvideVideoPageContractFactory.provideValue(module, new VideoPagePresenter()));
        }

        @Override
        public void injectChannelList(ChannelListFragment fragment) {
            ViewPresenterSetter.setView(fragment, ProvideVideoListViewFactory.provideValue(module, new VideoListFragment()));
            ViewPresenterSetter.setPresenter(fragment, ProvideVideoListContractFactory.provideValue(module, VideoListPresenterProvider.create(articleServiceProvider)));
        }

        @Override
        public void injectCommunity(CommunityActivity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }

        @Override
        public void injectExperiment(ExperimentV2Activity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }

        @Override
        public void injectInfo(InfoActivity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }

        @Override
        public void injectMyPostList(MyPostListActivity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }

        @Override
        public void injectPostAdd(PostAddActivity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }

        @Override
        public void injectPostDetail(PostDetailActivity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }

        @Override
        public void injectPostSubComment(PostSubCommentActivity activity) {
            ComponentModule communityModule = new ComponentModule();
            communityModule.setComment(activity.comment);
            new CommunityInjectorImpl(communityModule).inject(activity);
        }

        @Override
        public void injectPostTagChoose(PostTagChooseActivity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }

        @Override
        public void injectPublicMedical(PublicMedicalActivity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }

        @Override
        public void injectVideoList(VideoListActivity activity) {
            new CommunityInjectorImpl(new ComponentModule()).inject(activity);
        }
    }

    /**
     * Injects ProjectBasicActivity and ProjectResultActivity through ProjectBasicModule. Nothing is
     * cached here: every inject call builds a new view and presenter, plus a new model for each
     * presenter, and reads the module's project for each step that takes one.
     */
    private final class ProjectActivityInjectorImpl implements ProjectActivityInjector {
        private final ProjectBasicModule module;

        private ProjectActivityInjectorImpl(ProjectBasicModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        /**
         * Each call creates a new model and hands it the API object from loveServiceProvider.
         */
        private ProjectBasicModelImpl provideBasicModelImpl() {
            ProjectBasicModelImpl model = PresenterFactory.create();
            Dispatcher.dispatch(model, DaggerCoreComponent.this.loveServiceProvider.get());
            return model;
        }

        /**
         * The view gets the module's project, then the presenter gets a new model and the project
         * again; both are set before the activity's onCreate reads them.
         */
        @Override
        public void inject(ProjectBasicActivity activity) {
            ProjectVerifyPayeeFragment view = ProjectListPresenterFactory.create();
            ProjectListPresenterInjector.injectProject(view, module.getProject());
            ActivityViewSetter.setView(activity, ProvideBasicViewFactory.provide(module, view));
            ProjectBasicPresenterImpl presenter = VerifyPresenterProvider.create();
            PresenterBinder.bind(presenter, ProvideBasicModelFactory.provide(module, provideBasicModelImpl()));
            VerifyPresenterInjector.setProject(presenter, module.getProject());
            ActivityViewSetter.setPresenter(activity, ProvideBasicPresenterFactory.provide(module, presenter));
        }

        /**
         * The result model resolves its own API object on first use, so no provider is read here.
         */
        @Override
        public void inject(ProjectResultActivity activity) {
            ProjectLoveResultFragment view = ProjectDetailPresenterFactory.create();
            ProjectAlertInjector.injectAlert(view, module.getProject());
            ActivityViewSetter.setView(activity, ProvidePreReviewViewFactory.provide(module, view));
            ProjectAlertPresenterImpl presenter = ProjectPublishPresenterFactory.newInstance();
            PresenterBinder.bind(presenter, ProvidePreReviewModelFactory.provide(module, new PreReviewModelImpl()));
            ActivityViewSetter.setPresenter(activity, ProvideAlertPresenterFactory.provide(module, presenter));
        }
    }

    /**
     * Injects the same two activities when they are asked for through ResultModule. Their views
     * and presenters are the ProjectBasicModule ones, so each call goes to a project injector whose
     * module carries this module's project.
     */
    private final class LoveActivityInjectorImpl implements com.melsarix.social.project.love.module.ActivityInjector {
        private final ResultModule module;

        private LoveActivityInjectorImpl(ResultModule module) {
            this.module = Preconditions.checkNotNull(module);
        }

        private ProjectActivityInjectorImpl projectInjector() {
            ProjectBasicModule basicModule = new ProjectBasicModule();
            basicModule.setProject(module.getProject());
            return new ProjectActivityInjectorImpl(basicModule);
        }

        @Override
        public void injectBasic(ProjectBasicActivity activity) {
            projectInjector().inject(activity);
        }

        @Override
        public void injectResult(ProjectResultActivity activity) {
            projectInjector().inject(activity);
        }
    }

    /**
     * Injects ProjectAlertFragment through ProjectReviewModule: the state dialog gets the host
     * fragment and the module's project, the result presenter the project and no model.
     */
    private final class ProjectComponentImpl implements ProjectComponent {
        private final ProjectReviewModule module;
        private final Fragment hostFragment;

        private ProjectComponentImpl(ProjectReviewModule module, Fragment hostFragment) {
            this.module = Preconditions.checkNotNull(module);
            this.hostFragment = hostFragment;
        }

        @Override
        public void inject(ProjectAlertFragment fragment) {
            ProjectStateDialog dialog = ProjectTabPresenterFactory.create();
            ProjectTabInjector.injectFragment(dialog, hostFragment);
            ProjectTabInjector.injectProject(dialog, module.getProject());
            MvpBinder.bindView(fragment, ProvideResultViewFactory.provide(module, dialog));
            ProjectResultPresenterImpl presenter = ProjectPresenterFactory.createPresenter();
            ProjectAlertHelper.setProject(presenter, module.getProject());
            MvpBinder.bindPresenter(fragment, ProvideResultPresenterFactory.provide(module, presenter));
        }
    }

    /**
     * Injects ProjectInfoFragment through AlertModule: the state view gets the host fragment and
     * the module's project, and so does the status presenter.
     */
    private final class LoveInjectorImpl implements ViewInjector {
        private final AlertModule module;
        private final Fragment hostFragment;

        private final Provider<Fragment> fragmentProvider = new Provider<Fragment>() {
            @Override
            public Fragment get() {
                return hostFragment;
            }
        };

        private final Provider<com.melsarix.social.project.love.bean.ProjectAlertBean.Project> projectProvider =
                new Provider<com.melsarix.social.project.love.bean.ProjectAlertBean.Project>() {
            @Override
            public com.melsarix.social.project.love.bean.ProjectAlertBean.Project get() {
                return module.getProject();
            }
        };

        private LoveInjectorImpl(AlertModule module, Fragment hostFragment) {
            this.module = Preconditions.checkNotNull(module);
            this.hostFragment = hostFragment;
        }

        @Override
        public void injectView(ProjectInfoFragment fragment) {
            PresenterViewSetter.setView(fragment, LoveFormFactory.provideValue(module, ProjectFragmentFactory.create(fragmentProvider, projectProvider)));
            PresenterViewSetter.setPresenter(fragment, LoveStatusFactory.provideValue(module, ProjectAlertFactory.provideAlert(projectProvider)));
        }
    }
}
