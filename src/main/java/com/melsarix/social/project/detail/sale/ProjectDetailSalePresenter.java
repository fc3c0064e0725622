package com.melsarix.social.project.detail.sale;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean3;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.project.detail.base.ProjectPagePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;

/**
 * 商品类众筹项目详情
 */
public class ProjectDetailSalePresenter extends ProjectPagePresenter implements ProjectDetailSaleContract {

    private ProjectDetailSaleView saleView;

    public ProjectDetailSalePresenter(Context context, ProjectDetailSaleView view) {
        super(context, view);
        this.saleView = view;
    }

    @Override
    protected void showProject(ProjectLoveBean model) {
        saleView.setBannerData(model.cover);
        saleView.showProjectHeader(toHeader(model));
        saleView.showWebContent(model.detail);
    }

    /**
     * Header data of the sale page taken from the project detail response.
     */
    private ProjectDetailBean3 toHeader(ProjectLoveBean model) {
        ProjectDetailBean3 bean = new ProjectDetailBean3();
        bean.user = model.user;
        bean.title = model.title;
        bean.createdAt = model.createdAt;
        bean.state = model.state;
        bean.remainingDays = remainingDays(model.expiredAt);
        bean.expiredTime = bean.remainingDays;
        bean.progress = model.progress;
        bean.totalAmount = model.totalAmount;
        bean.currentAmount = model.currentAmount;
        bean.backedCount = model.backerCount;
        bean.isOwner = model.user != null && model.user.uuid != null && model.user.uuid.equals(getCurrentUserUuid());
        // Chat goes to the initiator, so it is off when the project has none.
        bean.chatDisabled = model.user == null;
        return bean;
    }

    /**
     * expiredAt is Unix seconds in decimal text; whole days left, rounded down, or 0 when it has
     * passed or is missing.
     */
    private int remainingDays(String expiredAt) {
        if (TextUtils.isEmpty(expiredAt)) {
            return 0;
        }
        long remainTime = Long.parseLong(expiredAt) * 1000L - System.currentTimeMillis();
        return remainTime > 0 ? (int) (remainTime / (1000 * 60 * 60 * 24)) : 0;
    }

    @Override
    protected ArrayList<ProjectMenuBean> getMenuItems() {
        ArrayList<ProjectMenuBean> menuItemModels = new ArrayList<>();
        ProjectTemplateBean model = getProjectTemplate();
        if (model == null)
            return menuItemModels;
        int state = model.state;
        // Ended projects (failed 8, succeeded 512) keep the read-only entries and the shipping
        // ones; others get the full editing menu.
        if (state == 8) {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        } else if (state == 512) {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_shipping, R.mipmap.ic_project_menu_shipping));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove, canSubmitVerify()));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        } else {
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_record, R.mipmap.ic_project_menu_record));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor, R.mipmap.ic_project_menu_editor));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor_amount, R.mipmap.ic_project_menu_editor_amount));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_editor_time, R.mipmap.ic_project_menu_editor_time));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_dynamic, R.mipmap.ic_project_menu_dynamic));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_shipping, R.mipmap.ic_project_menu_shipping));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_food_insurance, R.mipmap.ic_project_menu_confirm));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_prove, R.mipmap.ic_project_menu_prove, canSubmitVerify()));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_end, R.mipmap.ic_project_menu_end));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_close, R.mipmap.ic_project_menu_close));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_help, R.mipmap.ic_project_menu_help));
            menuItemModels.add(new ProjectMenuBean(R.string.project_menu_support, R.mipmap.ic_project_menu_kefu));
        }
        return menuItemModels;
    }

    /**
     * Opens the project's comment page, as the love and dream details do; nothing happens until the
     * project and its initiator are loaded.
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

    /**
     * Opens the sale project's verify page.
     */
    @Override
    public void onTestClick() {
        ProjectTemplateBean model = getProjectTemplate();
        if (model == null) {
            return;
        }
        saleView.openVerifyPage(getProjectUuid(), model.title, model.state, null, getCurrentUserUuid());
    }

    @Override
    public void openProjectDetail() {
        ProjectTemplateBean model = getProjectTemplate();
        String description = model == null || model.description == null ? "" : model.description;
        PageRouter.openUri(getContext(), ApiUrls.WebPages.TEXT_DETAIL.buildUpon()
                .appendQueryParameter("text", description)
                .appendQueryParameter("title", getContext().getString(R.string.project_detail))
                .build());
    }

    @Override
    public void openUserProfile() {
        ProjectTemplateBean model = getProjectTemplate();
        if (model == null || model.user == null) {
            return;
        }
        UriRouter.openUri(getContext(), Router.RouterUris.usersUri.buildUpon().appendPath(model.user.uuid).build());
    }

    @Override
    public void contactOwner() {
        openChat();
    }

    @Override
    public void openRateDetail() {
        UriRouter.openUri(getContext(), Router.RouterUris.projectAppraiseUri.buildUpon()
                .appendQueryParameter("u", getProjectUuid()).build());
    }

    @Override
    public void reload() {
        refreshState();
    }

    /**
     * Opens the backers waiting for shipping; the result comes back with request code 10003.
     */
    @Override
    public void addShipping() {
        UriRouter.openShipping((Activity) getContext(), getProjectUuid(), getTemplateType(), 0, 10003);
    }

    @Override
    public void buyFoodInsurance() {
        UriRouter.openUri(getContext(), Router.RouterUris.insuranceFoodDetailUri.buildUpon()
                .appendQueryParameter("uuid", getProjectUuid()).build());
    }
}
