/*
 * Drives the insurance list screen: it fetches paged project templates, banners and an insurance
 * summary, and pushes each result into the InsuranceView. Template and banner requests are RxJava
 * chains that run the call on an io thread, turn an AppResponse with a non-empty error into an
 * ErrorCodeException, and deliver on the Android main thread. Their subscriptions are gathered in
 * one list that onDestroy cancels. The page and category fields are shared state read when each
 * template request is built, so setCategory should be called before loadTemplates or
 * loadInsuranceSummary.
 */
package com.melsarix.social.interaction.insurance;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.insurance.InsuranceLoader;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.functions.Func1;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsurancePresenterImpl extends BasePresenter implements InsurancePresenter {
    /**
     * Next page to request, starting at 1; a refresh resets it and only a successful template load
     * advances it.
     */
    protected int page;
    /**
     * Category sent with each template request and checked by loadInsuranceSummary; null until
     * setCategory runs.
     */
    protected String category;
    /**
     * Collects the template and banner subscriptions so onDestroy can cancel any still running in
     * one call.
     */
    private SubscriptionList subscriptions;
    private InsuranceView view;
    private InsuranceLoader insuranceService;
    private TagService templateService;

    public InsurancePresenterImpl(Context context, InsuranceView view) {
        super(context);
        this.view = view;
        page = 1;
        subscriptions = new SubscriptionList();
        // The service class shares its simple name with the presenter interface, so it is written
        // with its full package name.
        insuranceService = new com.melsarix.social.service.insurance.InsurancePresenter(context);
        templateService = new TagServiceImpl(context);
    }

    /**
     * Builds the banner request for the "app" placement without subscribing; a response with a
     * non-empty error string becomes an ErrorCodeException, so it reaches onError instead of
     * onNext.
     */
    private Observable<List<BannerBean>> loadBannerObservable() {
        return ApiClient.getDefault().getMainService().getBanners("app")
                .map(new Func1<AppResponse<List<BannerBean>>, List<BannerBean>>() {
                    @Override
                    public List<BannerBean> call(AppResponse<List<BannerBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        return listAppResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void loadTemplates(final String type) {
        view.showAnimation();
        // A refresh restarts from page 1; any other type keeps the stored page, so loads walk
        // forward: a refresh requests page 1 and leaves page at 2, and the next load requests page
        // 2 and leaves it at 3.
        if ("refresh".equals(type)) {
            page = 1;
        }
        subscriptions.add(loadTemplateObservable().subscribe(new Subscriber<List<ProjectTemplateBean>>() {
            @Override
            public void onError(Throwable e) {
                // The page is not advanced on failure, so the next load asks for the same page
                // again.
                view.netError(ErrorHandler2.getErrorCode(e));
                view.showLoadState(type);
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(List<ProjectTemplateBean> projectTemplateBeen) {
                view.hideAnimation();
                // Advanced only here, after data arrives, so the counter follows pages actually
                // received.
                page++;
                view.showLoadState(type);
                view.showTemplates(projectTemplateBeen, type);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void loadInsuranceSummary() {
        // Only the "recommend" category shows a summary; any other category makes no request.
        if (category.equals("recommend")) {
            insuranceService.loadInsuranceSummary(new com.melsarix.social.service.insurance.InsurancePresenter.InsuranceSummaryCallback<InsuranceSummaryBean>() {
                @Override
                public void onError(String error) {
                    Logger.log("getSummary failed: " + error);
                }

                @Override
                public void onSuccess(InsuranceSummaryBean summary) {
                    view.showInsuranceSummary(summary);
                }
            });
        }
    }

    @Override
    public void setCategory(String category) {
        // The new category applies to the next template or summary request, not to one already
        // built.
        this.category = category;
        // Both services are created again here, after the earlier instances are destroyed.
        insuranceService.onDestroy();
        templateService.onDestroy();
        insuranceService = new com.melsarix.social.service.insurance.InsurancePresenter(context);
        templateService = new TagServiceImpl(context);
    }

    @Override
    public void loadBanners() {
        subscriptions.add(loadBannerObservable().subscribe(new Subscriber<List<BannerBean>>() {
            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(List<BannerBean> bannerBeen) {
                view.showBanners(bannerBeen);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void onDestroy() {
        insuranceService.onDestroy();
        templateService.onDestroy();
        // The guard makes a second onDestroy call leave the subscription list alone.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads category, the template service's tag ids and page at the moment it is called, and asks
     * for 10 items per page; a non-empty error becomes an ErrorCodeException.
     */
    protected Observable<List<ProjectTemplateBean>> loadTemplateObservable() {
        return ApiClient.getDefault().getMainService().getProjectsByTemplate(category, templateService.getTagIds(), page, 10)
                .map(new Func1<AppResponse<List<ProjectTemplateBean>>, List<ProjectTemplateBean>>() {
                    @Override
                    public List<ProjectTemplateBean> call(AppResponse<List<ProjectTemplateBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        List<ProjectTemplateBean> projectTemplateBeen = listAppResponse.data;
                        // For example, a reply of 11 items leaves here with 10.
                        if (projectTemplateBeen.size() > 10) { // drop the element after the first ten
                            projectTemplateBeen.remove(10);
                        }
                        return projectTemplateBeen;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
