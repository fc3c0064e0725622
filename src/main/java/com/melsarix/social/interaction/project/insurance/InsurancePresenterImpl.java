/*
 * Loads banners, a project list paged and filtered by category, and an insurance summary for the
 * 'recommend' category only, and reports each to InsuranceView. The project and banner requests
 * run on an io thread, turn an error field in the AppResponse into an ErrorCodeException, and
 * deliver on the main thread. setCategory must come before loadProjects and loadInsuranceSummary,
 * because the request and the category check read the field directly. The page counter resets on
 * 'refresh' and advances on each successful page. release() frees both services and cancels the
 * shared SubscriptionList.
 */
package com.melsarix.social.interaction.project.insurance;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.insurance.InsuranceSummaryService;
import com.melsarix.social.service.insurance.InsuranceSummaryServiceImpl;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class InsurancePresenterImpl extends BaseInteraction implements InsurancePresenter {
    private InsuranceView view;
    protected int page;
    /**
     * Null until setCategory runs; loadInsuranceSummary calls equals on it, so a null category
     * throws there.
     */
    protected String category;

    private SubscriptionList subscription;
    /**
     * Created in the constructor and again in setCategory; release() frees whichever instance is
     * current at that time.
     */
    private InsuranceSummaryService insuranceService;
    private TagService projectService;

    public InsurancePresenterImpl(Context context, InsuranceView view) {
        super(context);
        this.view = view;
        this.page = 1;
        subscription = new SubscriptionList();
        insuranceService=new InsuranceSummaryServiceImpl(context);
        projectService=new TagServiceImpl(context);
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
        // Replaces both services with new instances, so anything loaded afterwards goes through
        // the new ones.
        insuranceService.release();
        projectService.onDestroy();
        insuranceService=new InsuranceSummaryServiceImpl(context);
        projectService=new TagServiceImpl(context);
    }

    @Override
    public void loadBanners() {
        subscription.add(buildBannerObservable().subscribe(new Subscriber<List<BannerBean>>() {
            @Override
            public void onError(Throwable e) {
                // Banner failures are only logged.
                DebugLog.logDebug(e.getMessage());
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
    public void loadProjects(final String type) {
        view.hideKeyboard();
        // The reset happens before the observable is built, because page goes into the request at
        // build time; e.g. after two pages, 'refresh' asks for page 1 again, and the next call
        // asks for page 2.
        if ("refresh".equals(type)) {
            this.page = 1;
        }
        subscription.add(buildProjectObservable().subscribe(new Subscriber<List<ProjectTemplateBean>>() {
            @Override
            public void onError(Throwable e) {
                view.showError(ErrorHandler2.getErrorMessage(e));
                view.showError(type);
                DebugLog.logDebug(e.getMessage());
            }

            @Override
            public void onNext(List<ProjectTemplateBean> projectBeen) {
                view.hideLoading();
                // Only a successful page moves the counter, so a failed request repeats the same
                // page the next time.
                page++;
                view.showError(type);
                view.showProjects(projectBeen, type);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    protected Observable<List<ProjectTemplateBean>> buildProjectObservable() {
        // Requests 10 items of the current page for category, with the tag ids from the
        // TagService.
        return ApiManager.getInstance().getApiService().listTemplateProjects(category, projectService.getTagIds(), page, 10)
                .map(new Func1<AppResponse<List<ProjectTemplateBean>>, List<ProjectTemplateBean>>() {
                    @Override
                    public List<ProjectTemplateBean> call(AppResponse<List<ProjectTemplateBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        // A null data list throws on size() and reaches onError in loadProjects;
                        // with 11 items, the first 10 are kept.
                        List<ProjectTemplateBean> data = listAppResponse.data;
                        if (data.size() > 10) { // drop the 11th item when more than a page comes back
                            data.remove(10);
                        }
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<BannerBean>> buildBannerObservable() {
        return ApiManager.getInstance().getApiService().listBanners("app")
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
    public void release() {
        insuranceService.release();
        projectService.onDestroy();
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadInsuranceSummary() {
        // Any category other than 'recommend' loads nothing and leaves the summary as it was.
        if(category.equals("recommend")){
            insuranceService.loadSummary(new InsuranceSummaryServiceImpl.InsuranceSummaryCallback<InsuranceSummaryBean>() {
                @Override
                public void onError(String desc) {
                    // A failure is only logged, and showInsuranceSummary is not called.
                    DebugLog.logDebug("getSummary failed: " + desc);
                }

                @Override
                public void onSuccess(InsuranceSummaryBean insuranceSummaryBean) {
                    view.showInsuranceSummary(insuranceSummaryBean);
                }
            });
        }
    }
}
