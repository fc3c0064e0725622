package com.melsarix.social.engine;

import com.melsarix.social.community.api.ArticleApi;
import com.melsarix.social.community.api.TemplateDotApi;
import com.melsarix.social.project.love.api.ProjectApi;
import com.melsarix.social.seriousIllness.api.CommunityApi;

/**
 * One entry to the API services for the Kotlin and injected code. It builds nothing itself: each
 * getter hands out the service that ApiManager or ApiClient created and cached, so both entries
 * share the same Retrofit instances.
 */
public class AppEngine {

    private static final AppEngine INSTANCE = new AppEngine();

    public static AppEngine getInstance() {
        return INSTANCE;
    }

    public com.melsarix.social.project.love.net.ProjectApi getLoveProjectApi() {
        return ApiManager.getInstance().getProjectLoveService();
    }

    public com.melsarix.social.project.love.net.ProjectApi getProjectLoveService() {
        return ApiManager.getInstance().getProjectLoveService();
    }

    public CommunityApi getCommunityApi() {
        return ApiManager.getInstance().getSeriousIllnessAService();
    }

    public com.melsarix.social.seriousIllness.api.ArticleApi getPublicMedicalApi() {
        return ApiManager.getInstance().getSeriousIllnessBService();
    }

    public com.melsarix.social.seriousIllness.api.TemplateDotApi getSeriousIllnessCService() {
        return ApiManager.getInstance().getSeriousIllnessCService();
    }

    public ProjectApi getLoveService() {
        return ApiClient.getDefault().getLoveService();
    }

    public ArticleApi getOrderService() {
        return ApiClient.getDefault().getOrderService();
    }

    public TemplateDotApi getUserService() {
        return ApiClient.getDefault().getUserService();
    }
}
