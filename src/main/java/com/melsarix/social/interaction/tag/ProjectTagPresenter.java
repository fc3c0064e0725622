/*
 * Runs the project-tag selection flow. loadSelectedTags goes straight to the main screen when the
 * user already has cached tags; otherwise it loads tag groups, trims them with limitTags and shows
 * them as span-sized cards. showTags merges the chosen tags with the user's tags from the service
 * and saves the result, while loadProjectTags saves the user's loaded tags back unchanged. Every
 * path that ends the flow, success or error, goes through navigateBack, which opens the main URI
 * and then finishes the view.
 */
package com.melsarix.social.interaction.tag;

import android.content.Context;

import com.melsarix.social.bean.card.BaseSpanSizeCard;
import com.melsarix.social.bean.card.LabelFooterCard;
import com.melsarix.social.bean.card.LabelHeaderCard;
import com.melsarix.social.bean.card.LabelItemCard;
import com.melsarix.social.bean.card.LabelTitleCard;
import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

public class ProjectTagPresenter extends BaseInteraction implements TagSelectView {

    private ProjectTagListView view;
    private TagService tagService;

    public ProjectTagPresenter(Context context, ProjectTagListView view) {
        super(context);
        this.view = view;
        tagService = new TagServiceImpl(context);
    }

    @Override
    public void release() {
        tagService.onDestroy();
    }

    @Override
    public void loadSelectedTags() {
        view.showEmptyState();
        List<TagBean> tags = tagService.getLocalTags();

        // Null and empty are treated alike and both show the tag picker; a single cached tag is
        // enough to skip it.
        if (tags == null || tags.isEmpty()) {
            fetchProjectTags();
        } else {
            // showNetworkError pairs with the showEmptyState above, on this leaving path as well.
            view.showNetworkError();
            navigateBack();
        }
    }

    private void fetchProjectTags() {
        tagService.getProjectTags(new TagServiceImpl.TagCallback<ProjectTagBean>() {
            @Override
            public void onSuccess(List<ProjectTagBean> data) {
                // Trimming happens before cards are built, so buildCards never sees more than six
                // tags per group.
                List<ProjectTagBean> projectTags = limitTags(data);
                List<BaseSpanSizeCard> cards = buildCards(projectTags);
                view.showNetworkError();
                // When data is empty, buildCards returns null and showCards receives null.
                view.showCards(cards);
            }

            @Override
            public void onFailure(String msg) {
                view.showNetworkError();
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadProjectTags() {
        tagService.fetchTags(new TagServiceImpl.TagCallback<TagBean>() {
            @Override
            public void onSuccess(List<TagBean> userSelectedTags) {
                // The loaded user tags are saved back as they are, with nothing merged in, and
                // both outcomes leave through navigateBack.
                tagService.updateUserTags(userSelectedTags, new TagServiceImpl.TagCallback<TagBean>() {
                    @Override
                    public void onSuccess(List<TagBean> data) {
                        navigateBack();
                    }

                    @Override
                    public void onFailure(String msg) {
                        navigateBack();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                navigateBack();
            }
        });
    }

    @Override
    public void showTags(final List<TagBean> selected) {
        tagService.fetchTags(new TagServiceImpl.TagCallback<TagBean>() {
            @Override
            public void onSuccess(List<TagBean> userTag) {
                // selected is final because these anonymous callbacks read it; the result of
                // tagService.mergeLists on the loaded tags and the new selection is what gets saved.
                final List<TagBean> list = tagService.mergeLists(userTag, selected);
                tagService.updateUserTags(list, new TagServiceImpl.TagCallback<TagBean>() {
                    @Override
                    public void onSuccess(List<TagBean> data) {
                        navigateBack();
                    }

                    @Override
                    public void onFailure(String msg) {
                        navigateBack();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // If loading the current tags fails, the selection is not saved and the flow still
                // leaves through navigateBack.
                navigateBack();
            }
        });

    }

    private void navigateBack() {
        // The main screen is opened first and this view is finished after it; every exit of the
        // flow uses this order.
        UriRouter.openUri(context, Router.RouterUris.mainUri);
        view.finishView();
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise the order is one
     * LabelHeaderCard, then for each group a LabelTitleCard followed by one LabelItemCard per tag,
     * then one LabelFooterCard. Example: groups with 3 and 0 tags give header, title, 3 items,
     * title, footer, which is 7 cards.
     */
    public List<BaseSpanSizeCard> buildCards(List<ProjectTagBean> projectTags) {
        if (projectTags == null || projectTags.isEmpty()) {
            return null;
        }
        List<BaseSpanSizeCard> baseSpanSizeCards = new ArrayList<>();
        baseSpanSizeCards.add(new LabelHeaderCard());
        for (ProjectTagBean projectTag : projectTags) {
            baseSpanSizeCards.add(new LabelTitleCard(projectTag));
            final List<TagBean> tags = projectTag.tags;
            if (tags != null && !tags.isEmpty()) {
                for (TagBean tag : tags) {
                    // templateId is copied here as well, so every tag wrapped in a LabelItemCard
                    // carries its group's id.
                    tag.templateId = projectTag.templateId;
                    baseSpanSizeCards.add(new LabelItemCard(tag));
                }
            }
        }
        baseSpanSizeCards.add(new LabelFooterCard());
        return baseSpanSizeCards;
    }

    /**
     * Changes each ProjectTagBean in place and returns the same list; the new tags list is a
     * subList view backed by the old one. Examples of the rule below: 10 tags become 6, 6 stay
     * 6, 4 stay 4; a null tags list stays null.
     */
    private List<ProjectTagBean> limitTags(List<ProjectTagBean> projectTags) {
        // 每个分类最多保留 6 个标签
        for (ProjectTagBean projectTag : projectTags) {
            final List<TagBean> tags = projectTag.tags;
            final int tag_extra_count = 6;
            if (tags != null && !tags.isEmpty()) {
                projectTag.tags = tags.subList(0, tags.size() <= tag_extra_count ? tags.size() : tag_extra_count);
            }
        }
        return projectTags;
    }

}
