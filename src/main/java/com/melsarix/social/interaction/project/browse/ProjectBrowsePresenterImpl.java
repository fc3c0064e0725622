package com.melsarix.social.interaction.project.browse;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.category.CategoryTagBean;
import com.melsarix.social.bean.category.CategoryTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the browse tabs: the project templates from the server, and the user's tags from the
 * TagService's local copy.
 */
public class ProjectBrowsePresenterImpl extends BasePresenter implements ProjectBrowsePresenter {

    private ProjectBrowseView view;

    private TagService tagService;

    public ProjectBrowsePresenterImpl(Context context, ProjectBrowseView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void start() {
        tagService = new TagServiceImpl(context);
    }

    @Override
    public void loadTemplates() {
        subscriptions.add(ApiClient.getDefault().getMainService().getCategoryTemplates()
                .map(new Func1<AppResponse<List<CategoryTemplateBean>>, List<CategoryTemplateBean>>() {
                    @Override
                    public List<CategoryTemplateBean> call(AppResponse<List<CategoryTemplateBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CategoryTemplateBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showUnavailable(true);
                        }
                    }

                    @Override
                    public void onNext(List<CategoryTemplateBean> templates) {
                        if (view != null) {
                            view.showUnavailable(false);
                            view.showTemplates(templates);
                        }
                    }
                }));
    }

    @Override
    public void loadTags() {
        List<CategoryTagBean> tags = new ArrayList<>();
        for (TagBean tagBean : tagService.getLocalTags()) {
            tags.add(new CategoryTagBean(tagBean));
        }
        view.showTags(tags);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tagService != null) {
            tagService.onDestroy();
        }
        view = null;
    }
}
