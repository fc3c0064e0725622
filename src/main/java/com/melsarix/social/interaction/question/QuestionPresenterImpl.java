/*
 * Collects a project question, builds a ProjectQuestionBean from it and hands it to a
 * QuestionService. The service answers through the service-side QuestionView callbacks implemented
 * here. handleIntent reads the project id from the "u" query parameter of the intent's data URI
 * and sets the template to "love", and submit uses both, so it must run after handleIntent. A
 * success opens the question-success page and closes this screen; a failure restores the button
 * and shows the message.
 */
package com.melsarix.social.interaction.question;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.project.question.ProjectQuestionBean;
import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.question.QuestionService;
import com.melsarix.social.service.question.QuestionServiceImpl;
import com.melsarix.social.ui.activity.project.question.ProjectQuestionSuccessActivity;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目提问 Presenter 实现类
 */
public class QuestionPresenterImpl extends BasePresenter implements QuestionPresenter,
        com.melsarix.social.service.question.QuestionView {

    //服务
    private QuestionService service;
    //项目ID
    private String projectId;
    //模板名称
    private String templateName;
    //view
    private QuestionView view;

    /**
     * The service gets this instance as its callback. The UI-side QuestionView held in the view
     * field is a different interface from the service QuestionView of the same name.
     */
    public QuestionPresenterImpl(Context context, QuestionView view) {
        super(context);
        this.view = view;
        service = new QuestionServiceImpl(context, this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            view.onComplete();
            return;
        }
        // A URI without a "u" parameter gives null here, which the emptiness check below treats
        // the same as a missing URI.
        projectId = uri.getQueryParameter("u");
        templateName = "love";
        if (TextUtils.isEmpty(projectId)) {
            view.onComplete();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Hides the loading state and re-enables the button before leaving, undoing the two steps
        // submit took.
        view.hideLoading();
        view.setSubmitEnabled(true);
        PageRouter.startActivity(context, ProjectQuestionSuccessActivity.class);
        view.onComplete();
    }

    @Override
    public void onSubmitFailed(String errorMessage) {
        view.hideLoading();
        view.setSubmitEnabled(true);
        view.showMessage(errorMessage);
    }

    @Override
    public void submit(String content, String phone, boolean result, List<ImageBean> imageList) {
        ProjectQuestionBean questionBean = buildBean(content, phone, result, imageList);
        if (questionBean == null) {
            return;
        }
        view.showLoading();
        view.setSubmitEnabled(false);
        // The template and project id come from handleIntent. The button stays disabled until one
        // of the two service callbacks fires.
        service.submitQuestion(templateName, projectId, questionBean);
    }

    public ProjectQuestionBean buildBean(String content, String phone, boolean result, List<ImageBean> imageList) {
        ProjectQuestionBean bean = new ProjectQuestionBean();

        bean.content = content;
        bean.phone = phone;
        bean.result = result;

        // images stays unset when the list is null or empty, so such a bean carries no image list.
        // Otherwise each ImageBean is wrapped in the report bean's ImagesEntity.
        if (imageList != null && !imageList.isEmpty()) {
            bean.images = new ArrayList<>();
            for (ImageBean image : imageList) {
                ProjectReportBean.ImagesEntity entity = new ProjectReportBean.ImagesEntity(image);
                bean.images.add(entity);
            }
        }

        return bean;
    }
}
