package com.melsarix.social.project.detail.dream;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectDreamBackReportBean;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean2;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.detail.base.ProjectPagePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 梦想清单
 */
public class ProjectDetailDreamPresenterImpl extends ProjectPagePresenter implements ProjectDetailDreamPresenter {

    private ProjectDetailDreamView dreamView;

    public ProjectDetailDreamPresenterImpl(Context context, ProjectDetailDreamView view) {
        super(context, view);
        this.dreamView = view;
    }

    @Override
    protected void showProject(ProjectLoveBean model) {
        dreamView.updateBanners(model.cover);
        dreamView.showProjectDetail(new ProjectDetailBean2(model));
        loadBackReport();
    }

    /**
     * Loads the fund purpose and the return entries; a failed load hides both sections.
     */
    private void loadBackReport() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getProjectBackReport(getTemplateType(), getProjectUuid())
                .map(new Func1<AppResponse<ProjectDreamBackReportBean>, ProjectDreamBackReportBean>() {
                    @Override
                    public ProjectDreamBackReportBean call(AppResponse<ProjectDreamBackReportBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<ProjectDreamBackReportBean>>() {
                    @Override
                    public rx.Observable<ProjectDreamBackReportBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectDreamBackReportBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dreamView.showBackReport(null);
                    }

                    @Override
                    public void onNext(ProjectDreamBackReportBean report) {
                        dreamView.showBackReport(report);
                    }
                }));
    }

    @Override
    protected ArrayList<ProjectMenuBean> getMenuItems() {
        ArrayList<ProjectMenuBean> menuItemModels = new ArrayList<>();
        ProjectTemplateBean model = getProjectTemplate();
        if (model == null)
            return menuItemModels;
        int state = model.state;
        // Ended projects (failed 8, succeeded 512) keep only the read-only entries; others get the
        // full editing menu.
        if (state == 8) {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        } else if (state == 512) {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove, canSubmitVerify()));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        } else {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor, R.mipmap.ic_project_menu_editor));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor_amount, R.mipmap.ic_project_menu_editor_amount));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor_time, R.mipmap.ic_project_menu_editor_time));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove, canSubmitVerify()));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_end, R.mipmap.ic_project_menu_end));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_close, R.mipmap.ic_project_menu_close));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        }
        return menuItemModels;
    }

    /**
     * Opens the project's comment page, as the love detail does; nothing happens until the project
     * and its initiator are loaded.
     */
    @Override
    public void openChat() {
        ProjectTemplateBean model = getProjectTemplate();
        if (model == null || model.user == null) {
            return;
        }
        Uri commentWeb = ApiUrls.WebPages.PROJECT_COMMENT.buildUpon()
                .appendQueryParameter("u", getProjectUuid())
                .appendQueryParameter("t", getTemplateType())
                .appendQueryParameter("uu", model.user.uuid)
                .build();
        PageRouter.openUri(getContext(), commentWeb);
    }

    @Override
    public void openFullDetail() {
        ProjectTemplateBean model = getProjectTemplate();
        String description = model == null || model.description == null ? "" : model.description;
        PageRouter.openUri(getContext(), ApiUrls.WebPages.TEXT_DETAIL.buildUpon()
                .appendQueryParameter("text", description)
                .appendQueryParameter("title", getContext().getString(R.string.project_detail))
                .build());
    }
}
