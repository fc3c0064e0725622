/*
 * Connects a TagUpdateView to TagServiceImpl for editing the user's tags. loadSelectedTags shows
 * the service's cached tags at once. loadProjectTags fetches tag groups through a callback and
 * stamps each tag with its group's templateId before showing them. showTags saves the given list
 * as the user's tags and finishes the view whether saving succeeds or fails. Errors are reported
 * only as toasts with fixed messages.
 */
package com.melsarix.social.interaction.tag;

import android.content.Context;

import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import java.util.List;

public class TagPresenter extends BaseInteraction implements TagView {

    private TagService tagService;
    private TagUpdateView view;

    public TagPresenter(Context context, TagUpdateView view) {
        super(context);
        tagService = new TagServiceImpl(context);
        this.view = view;
    }

    @Override
    public void release() {
        tagService.onDestroy();
    }

    @Override
    public void loadSelectedTags() {
        List<TagBean> tags = tagService.getLocalTags();
        view.showTags(tags);
    }

    @Override
    public void loadProjectTags() {
        tagService.getProjectTags(new TagServiceImpl.TagCallback<ProjectTagBean>() {
            @Override
            public void onSuccess(List<ProjectTagBean> data) {
                // Every tag in a group gets that group's templateId; both data and each
                // projectTag.tags must be non-null, since neither is checked.
                for (ProjectTagBean projectTag : data) {
                    for (TagBean t : projectTag.tags) {
                        t.templateId = projectTag.templateId;
                    }
                }
                view.showProjectTags(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(context, "获取可选标签失败");
            }
        });
    }

    @Override
    public void showTags(List<TagBean> tags) {
        tagService.updateUserTags(tags, new TagServiceImpl.TagCallback<TagBean>() {
            @Override
            public void onSuccess(List<TagBean> data) {
                view.finishView();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(context, "更新标签失败");
                // The view is finished on both outcomes; a failed save only shows a toast first.
                view.finishView();
            }
        });
    }
}
