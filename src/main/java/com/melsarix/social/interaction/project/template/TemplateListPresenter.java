/*
 * Loads a page of project templates for the current category and the tag ids from TagService, and
 * keeps a TemplateView informed of login state. It reuses InsurancePresenterImpl's flow by
 * overriding buildProjectObservable, and its insurance summary step does nothing. The constructor
 * registers the instance on the default EventBus, and release() must be called to unregister it.
 */
package com.melsarix.social.interaction.project.template;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.LogoutEvent;
import com.melsarix.social.passport.LoginEvent;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.project.insurance.InsurancePresenter;
import com.melsarix.social.interaction.project.insurance.InsurancePresenterImpl;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.util.DebugLog;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TemplateListPresenter extends InsurancePresenterImpl implements InsurancePresenter {

    private TagService service;
    /**
     * Same object that was passed to super, kept here as a TemplateView so that setLoggedIn can be
     * called on it.
     */
    private TemplateView view;

    public TemplateListPresenter(Context context, TemplateView view) {
        super(context, view);

        this.view = view;
        // TagService supplies the tag ids that are sent with every template request.
        service = new TagServiceImpl(context);
        registerEvents();
    }
    /**
     * 装配eventbus
     */
    public void registerEvents() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected Observable<List<ProjectTemplateBean>> buildProjectObservable() {
        return ApiManager.getInstance().getApiService()
                .listTemplateProjects(category, service.getTagIds(), page, 10)
                .map(new Func1<AppResponse<List<ProjectTemplateBean>>, List<ProjectTemplateBean>>() {
                    @Override
                    public List<ProjectTemplateBean> call(AppResponse<List<ProjectTemplateBean>> response) {
                        // A non-empty error string turns the response into an ErrorCodeException
                        // instead of a list.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        List<ProjectTemplateBean> projectList = response.data;
                        // The server may return more items than the 10 requested. Only the element
                        // at index 10 is removed, so 11 items become 10.
                        if (projectList.size() > 10) {
                            // 移除下标为10的一项
                            projectList.remove(10);
                        }
                        return projectList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Left empty, so calling it on this presenter has no effect.
     */
    @Override
    public void loadInsuranceSummary() {

    }

    /**
     * 登录成功
     */
    public void onEventMainThread(LoginEvent event) {
        DebugLog.logDebug("LoginEvent" + event);
        // Reads Passport instead of passing true, so the view gets the login state as it is when
        // the event arrives.
        view.setLoggedIn(Passport.instance.isLogined());
    }

    /**
     * 退出成功
     */
    public void onEventMainThread(LogoutEvent event) {
        DebugLog.logDebug("ExitEvent" + event);
        view.setLoggedIn(false);
    }

    @Override
    public void release() {
        // 解绑事件总线
        EventBus.getDefault().unregister(this);
        // Unregisters from the bus first, then lets the superclass release its own resources.
        super.release();
    }
}
