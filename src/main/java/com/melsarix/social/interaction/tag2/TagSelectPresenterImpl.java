/*
 * Backs the tag selection screen through a TagServiceImpl created in the constructor and released
 * in onDestroy. loadSelectableTags fetches project tag templates, stamps each tag with its group's
 * template id and passes the groups to the view; on failure it shows a toast. saveTags writes the
 * chosen tags as the user's tags and completes the view whether or not the write succeeded,
 * showing a toast first on failure. loadLocalTags reads stored tags synchronously and passes them
 * through unchanged.
 */
package com.melsarix.social.interaction.tag2;

import android.content.Context;

import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.List;

public class TagSelectPresenterImpl extends BasePresenter implements TagSelectPresenter {

    private TagService tagService;
    private TagSelectView view;

    public TagSelectPresenterImpl(Context context, TagSelectView view) {
        super(context);
        this.tagService = new TagServiceImpl(context);
        this.view = view;
    }

    @Override
    public void loadSelectableTags() {
        tagService.getProjectTags(new TagServiceImpl.TagCallback<ProjectTagBean>() {
            @Override
            public void onSuccess(List<ProjectTagBean> data) {
                for (ProjectTagBean tagGroup : data) {
                    // Tags are changed in place, so the view receives beans already linked to
                    // their template.
                    for (TagBean tag : tagGroup.tags) {
                        tag.templateId = tagGroup.templateId;
                    }
                }
                view.showSelectableTags(data);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil2.show(context, "获取可选标签失败");
            }
        });
    }

    @Override
    public void saveTags(List<TagBean> tags) {
        tagService.updateUserTags(tags, new TagServiceImpl.TagCallback<TagBean>() {
            @Override
            public void onSuccess(List<TagBean> data) {
                view.onComplete();
            }

            @Override
            public void onFailure(String error) {
                ToastUtil2.show(context, "更新标签失败");
                // The view completes even after a failed save; the toast is the only signal of it.
                view.onComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        tagService.onDestroy();
    }

    @Override
    public void loadLocalTags() {
        // Whatever the service returns, null or empty included, goes straight to the view.
        List<TagBean> tags = tagService.getLocalTags();
        view.showLocalTags(tags);
    }
}
