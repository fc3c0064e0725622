/*
 * Submits a question about a project. handleIntent takes the project id from the launching URI's
 * "u" query parameter, and submit builds a ProjectQuestionBean and hands it to
 * QuestionServiceImpl. The presenter also implements the service's own QuestionView interface, so
 * the service reports back through onSubmitSuccess or onSubmitFailed. Each of those restores the
 * view, then either opens the success screen or shows the message.
 */
package com.melsarix.social.interaction.project.question;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.project.question.ProjectQuestionBean;
import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.question.QuestionService;
import com.melsarix.social.service.question.QuestionServiceImpl;
import com.melsarix.social.ui.activity.project.question.ProjectQuestionSuccessActivity;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

public class QuestionPresenter extends BaseInteraction implements QuestionView, com.melsarix.social.service.question.QuestionView {

    private QuestionStateView view;
    private String projectId;
    private String template;
    private QuestionService service;


    public QuestionPresenter(Context context, QuestionStateView view) {
        super(context);
        this.view = view;
        // Passes itself as the service callback; results arrive through onSubmitSuccess and
        // onSubmitFailed.
        this.service = new QuestionServiceImpl(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            view.finishView();
            return;
        }

        projectId = uri.getQueryParameter("u");
        // The template is always "love" here, whatever the URI carries.
        template = "love";
        if (TextUtils.isEmpty(projectId)) {
            view.finishView();
            return;
        }
    }

    @Override
    public void submit(String content, String phone, boolean result, List<ImageBean> images) {
        ProjectQuestionBean bean = buildBean(content, phone, result, images);
        if (bean == null) {
            return;
        }

        // The loading state and the disabled submit stay in place until one of the service
        // callbacks runs.
        view.showEmptyState();
        view.setSubmitEnabled(false);
        service.submitQuestion(template, projectId, bean);
    }

    public ProjectQuestionBean buildBean(String content, String phone, boolean result, List<ImageBean> fileList) {
        ProjectQuestionBean bean = new ProjectQuestionBean();
        bean.content = content;
        bean.phone = phone;
        bean.result = result;
        // A null or empty list leaves bean.images unset rather than set to an empty list; each
        // upload is wrapped in a ProjectReportBean.ImagesEntity.
        if (fileList != null && !fileList.isEmpty()) {
            bean.images = new ArrayList<>();
            for (ImageBean imageBean : fileList) {
                ProjectReportBean.ImagesEntity entity = new ProjectReportBean.ImagesEntity(imageBean);
                bean.images.add(entity);
            }
        }
        return bean;
    }

    @Override
    public void onSubmitSuccess() {
        view.showNetworkError();
        view.setSubmitEnabled(true);
        // The success screen is started before this one finishes.
        UriRouter.startActivity(context, ProjectQuestionSuccessActivity.class);
        view.finishView();
    }

    @Override
    public void onSubmitFailed(String errorMessage) {
        view.showNetworkError();
        view.setSubmitEnabled(true);
        view.showMessage(errorMessage);
    }

    @Override
    public void release() {

    }
}
