/*
 * Drives the tag editing screen through a TagServiceImpl created in the constructor and released
 * in onDestroy. loadTags reads stored local tags. If any exist, it finishes straight away: it
 * opens ApiUrls.tagUrl and completes the view. If none exist, it fetches project tag templates,
 * trims each template to six tags and renders header, title, item and footer cards. syncTags and
 * mergeTags both fetch tags and write them back as the user's tags, mergeTags after merging in
 * tagsToDelete. Both call finishTagSave on every success or failure, so each path through them
 * ends at the tag page.
 */
package com.melsarix.social.interaction.tag2;

import android.content.Context;

import com.melsarix.social.bean.card.BaseSpanSizeCard;
import com.melsarix.social.bean.card.LabelFooterCard;
import com.melsarix.social.bean.card.LabelHeaderCard;
import com.melsarix.social.bean.card.LabelItemCard;
import com.melsarix.social.bean.card.LabelTitleCard;
import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class TagEditPresenterImpl extends BasePresenter implements TagEditPresenter {

    private TagService tagService;
    private TagEditView view;

    public TagEditPresenterImpl(Context context, TagEditView view) {
        super(context);
        this.view = view;
        this.tagService = new TagServiceImpl(context);
    }

    // keeps at most 6 tags per template; shorter lists are kept whole
    private List<ProjectTagBean> limitTagsPerTemplate(List<ProjectTagBean> templates) {
        // Mutates each template in place and returns the same list. Example: 9 tags keep indices 0
        // to 5; 4 tags stay all 4; a null tags field is skipped.
        for (ProjectTagBean template : templates) {
            List<TagBean> tags = template.tags;
            if (tags != null) {
                int max = 6;
                if (tags.size() <= 6) {
                    max = tags.size();
                }
                // subList is a view backed by the original list, not a separate copy.
                template.tags = tags.subList(0, max);
            }
        }
        return templates;
    }

    /**
     * Every save or sync path ends here: the tag page opens, then the view is completed.
     */
    private void finishTagSave() {
        PageRouter.openUri(context, ApiUrls.tagUrl);
        view.onComplete();
    }

    @Override
    public void syncTags() {
        // The fetched list is written back unchanged; failures at either step are not reported to
        // the view.
        tagService.fetchTags(new TagServiceImpl.TagCallback<TagBean>() {
            @Override
            public void onSuccess(List<TagBean> tags) {
                tagService.updateUserTags(tags, new TagServiceImpl.TagCallback<TagBean>() {
                    @Override
                    public void onSuccess(List<TagBean> data) {
                        finishTagSave();
                    }

                    @Override
                    public void onFailure(String error) {
                        finishTagSave();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                finishTagSave();
            }
        });
    }

    @Override
    public void loadTags() {
        view.showLoading();
        List<TagBean> tags = tagService.getLocalTags();
        // A null or empty local list counts as having no tags, which leads to the template cards.
        if (tags == null || tags.isEmpty())
            loadTagCards();
        else {
            view.hideLoading();
            finishTagSave();
        }
    }

    @Override
    public void mergeTags(final List<TagBean> tagsToDelete) {
        tagService.fetchTags(new TagServiceImpl.TagCallback<TagBean>() {
            @Override
            public void onSuccess(List<TagBean> tags) {
                // How the two lists combine is decided by the service's mergeLists.
                List<TagBean> mergedTags = tagService.mergeLists(tags, tagsToDelete);
                tagService.updateUserTags(mergedTags, new TagServiceImpl.TagCallback<TagBean>() {
                    @Override
                    public void onSuccess(List<TagBean> data) {
                        finishTagSave();
                    }

                    @Override
                    public void onFailure(String error) {
                        finishTagSave();
                    }
                });

            }

            @Override
            public void onFailure(String error) {
                finishTagSave();
            }
        });

    }

    @Override
    public void onDestroy() {
        tagService.onDestroy();
    }


    /**
     * Returns null, not an empty list, when there are no templates. Example: templates with 3 and
     * 0 tags give header, title, 3 items, title, footer, 7 cards in all. It also writes templateId
     * onto each tag bean.
     */
    public List<BaseSpanSizeCard> buildCards(List<ProjectTagBean> templates) {
        if (templates == null || templates.isEmpty()) {
            return null;
        }
        List<BaseSpanSizeCard> cards = new ArrayList<>();
        cards.add(new LabelHeaderCard());
        for (ProjectTagBean tagCategory : templates) {
            cards.add(new LabelTitleCard(tagCategory));
            List<TagBean> tags = tagCategory.tags;
            if (tags != null && !tags.isEmpty()) {
                for (TagBean item : tags) {
                    // Each tag is stamped with its template's id before being wrapped in a card.
                    item.templateId = tagCategory.templateId;
                    cards.add(new LabelItemCard(item));
                }
            }
        }
        cards.add(new LabelFooterCard());
        return cards;
    }

    private void loadTagCards() {
        tagService.getProjectTags(new TagServiceImpl.TagCallback<ProjectTagBean>() {
            @Override
            public void onSuccess(List<ProjectTagBean> data) {
                // The return value is ignored; the trimming relies on the in-place change to data.
                limitTagsPerTemplate(data);
                List<BaseSpanSizeCard> cards = buildCards(data);
                view.hideLoading();
                view.showTagCards(cards);
            }

            @Override
            public void onFailure(String error) {
                view.hideLoading();
                // On failure, no cards are shown; the view receives only the error text.
                view.showError(error);
            }
        });
    }

}
