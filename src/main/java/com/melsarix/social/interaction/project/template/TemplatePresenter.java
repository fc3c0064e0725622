/*
 * Specialises the insurance presenter into a project template list that tracks login state. It
 * registers itself on EventBus when it is built and unregisters in onDestroy, so each instance
 * must be destroyed to stop receiving events. Login and logout events push the current login state
 * to the view on the main thread. Templates are fetched page by page from the main API service,
 * filtered by the user's tag ids, and error responses are turned into exceptions.
 */
package com.melsarix.social.interaction.project.template;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.LogoutEvent;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.insurance.InsurancePresenter;
import com.melsarix.social.interaction.insurance.InsurancePresenterImpl;
import com.melsarix.social.passport.InterceptedUrlEvent;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TemplatePresenter extends InsurancePresenterImpl implements InsurancePresenter {
    /**
     * Supplies the tag ids sent with every template request.
     */
    private TagService templateService;
    private TemplateLoginView view;

    public TemplatePresenter(Context context, TemplateLoginView insuranceView) {
        super(context, insuranceView);
        this.view = insuranceView;
        templateService = new TagServiceImpl(context);
        // Registration happens inside the constructor, so the event handlers below are live as
        // soon as construction returns.
        onCreate();
    }

    /**
     * Left empty, so no insurance summary is loaded for this screen.
     */
    @Override
    public void loadInsuranceSummary() {
        //do nothing
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }



    @Override
    public void onDestroy() {
        // Balances the registration made in the constructor before the parent teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //登录事件
    public void onEventMainThread(InterceptedUrlEvent interceptedUrlEvent) {
        // The event's contents are only logged; the login state shown is read from Passport at
        // delivery time.
        Logger.logDebug("LoginEvent"+interceptedUrlEvent);
        view.updateLoginState(Passport.instance.isLogined());
    }

    //退出事件
    public void onEventMainThread(LogoutEvent loginEvent) {
        Logger.logDebug("ExitEvent"+loginEvent);
        // A logout always sets the view to logged out, without consulting Passport.
        view.updateLoginState(false);
    }

    @Override
    protected Observable<List<ProjectTemplateBean>> loadTemplateObservable() {

        // category and page are inherited state, and the request asks for 10 items per page.
        return ApiClient.getDefault().getMainService().getProjectsByTemplate(category, templateService.getTagIds(), page, 10)
                .map(new Func1<AppResponse<List<ProjectTemplateBean>>, List<ProjectTemplateBean>>() {
                    @Override
                    public List<ProjectTemplateBean> call(AppResponse<List<ProjectTemplateBean>> listAppResponse) {
                        // A non-empty error field becomes an ErrorCodeException, which RxJava
                        // routes to the subscriber's onError.
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        List<ProjectTemplateBean> projectTemplatesList = listAppResponse.data;
                        if(projectTemplatesList.size()>10){
                            // Removes only the element at index 10, so an 11-item response comes
                            // back as 10 items.
                            projectTemplatesList.remove(10);
                        }
                        return projectTemplatesList;
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }


}
