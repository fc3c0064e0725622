/*
 * Drives the draft-editing screen for a new project: it lays out the form cards, saves title and
 * content text to a cache, and checks pre-review status for unpublished drafts. refreshCards runs
 * the parent's refresh and then the pre-review fetch, whose result is shown through mPageView.
 * mDraftStore supplies that fetch and is released with the presenter. A draft counts as
 * unpublished when projectUuid is "-1", and both isUnpublished and loadPreReviewAlert test that
 * same value. After a project is created, openProjectPage sends one-time analytics events and
 * routes to the project page with its review status.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.ProjectRouter;
import com.melsarix.social.project.love.alert.ProjectAlertView2;
import com.melsarix.social.project.love.api.ProjectAlertModel;
import com.melsarix.social.project.love.api.ProjectAlertModelImpl;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitmentCard;
import com.melsarix.social.project.love.card.ProjectContentCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectMoneyCard;
import com.melsarix.social.project.love.card.ProjectTitleCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.StatisticsKeys;
import com.melsarix.social.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class ProjectDraftPresenter extends ProjectWeLovePresenter implements ProjectDraftView {

    /**
     * Created in the constructor from the context and released in release; it is the source of the
     * pre-review request.
     */
    protected ProjectAlertModel mDraftStore;
    protected ProjectAlertView2 mPageView;

    public ProjectDraftPresenter(Context context, ProjectAlertView2 pageView) {
        super(context, pageView);
        mDraftStore = new ProjectAlertModelImpl(context);
        mPageView = pageView;
    }

    @Override
    public void createCards() {
        ProjectMoneyCard moneyCard = createMoneyCard();
        // Each card's padding is overwritten after creation, so this screen's spacing replaces
        // whatever the shared factory methods set.
        moneyCard.padding = ProjectBaseCard.newPaddingVertical(20, 0);
        cards.add(moneyCard);

        ProjectTitleCard titleCard = createTitleCard("怎么写好标题？");
        titleCard.padding = ProjectBaseCard.newPaddingVertical(18, 0);
        cards.add(titleCard);

        ProjectContentCard contentCard = createContentCard("怎么写筹款更快？");
        contentCard.title = "求助说明";
        contentCard.padding = ProjectBaseCard.newPaddingVertical(18, 20);
        cards.add(contentCard);

        // Uses the zero-padding override below, not the parent's line card.
        cards.add(createLineCard());

        ProjectUploadImageCard uploadImageCard = createUploadImageCard();
        uploadImageCard.padding = ProjectBaseCard.newPaddingVertical(18, 20);
        uploadImageCard.defaultStyle = false;
        uploadImageCard.title = "添加图片";
        uploadImageCard.help = "上传须知";
        cards.add(uploadImageCard);
        cards.add(createLineCard());

        ProjectCenterTextCard phoneCard = createPhoneCard();
        phoneCard.padding = ProjectBaseCard.newPaddingVertical(10, 2);
        cards.add(phoneCard);

        // Added last, so the clause text sits at the bottom of the list, below the phone card.
        ProjectCommitmentCard commitmentCard = createCommitmentCard(buildClauseText(), ProjectBaseCard.newPaddingVertical(12, 3));
        cards.add(commitmentCard);
    }

    /**
     * Overridden so every divider this presenter adds through createLineCard is flush, with all
     * four paddings zero.
     */
    @Override
    protected ProjectLineCard createLineCard() {
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0, 0, 0));
    }

    protected CharSequence buildClauseText() {
        Resources res = getContext().getResources();
        String clause = res.getString(R.string.publish_project_clasue_title2);
        // Here the clause is passed as a format argument to getString, so the template must
        // contain a matching format specifier for the clause to appear in the text.
        String text = res.getString(R.string.project_agreement_template3, clause);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ClickableSpan span = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                showProtocol();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getContext().getResources().getColor(R.color.common_green));
            }

        };
        // The span goes on the first occurrence of the clause with an exclusive end; for example,
        // a 4-character clause at index 10 spans characters 10 to 13.
        int start = text.indexOf(clause);
        ssb.setSpan(span, start, start + clause.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void release() {
        super.release();
        if (mDraftStore != null) {
            mDraftStore.release();
        }
    }

    @Override
    public void saveDraftCache() {
        // Without cards nothing is saved. Only non-empty title and content are written; an empty
        // field writes nothing, so a value cached earlier under that key stays. The
        // project_create_cache flag is set true only when at least one field was written.
        if (cards == null) return;
        DeadlineReminder cacheCleaner = DeadlineReminder.getInstance(context);
        for (BaseCard baseCard : cards) {
            // Card id 2002 is cast straight to ProjectTitleCard and 2003 to ProjectContentCard, so
            // those ids must only be used by cards of these types.
            if (baseCard.cardId == 2002) {
                ProjectTitleCard titleCard = (ProjectTitleCard) baseCard;
                if (!TextUtils.isEmpty(titleCard.content)) {
                    cacheCleaner.putString("project_create_title", titleCard.content);
                    cacheCleaner.putBoolean("project_create_cache", true);
                }
            } else if (baseCard.cardId == 2003) {
                ProjectContentCard contentCard = (ProjectContentCard) baseCard;
                if (!TextUtils.isEmpty(contentCard.content)) {
                    cacheCleaner.putString("project_create_content", contentCard.content);
                    cacheCleaner.putBoolean("project_create_cache", true);
                }
            }
        }
    }

    @Override
    public boolean isUnpublished() {
        // Compared as "-1".equals so a null projectUuid yields false instead of throwing.
        return "-1".equals(projectUuid);
    }

    @Override
    public void onCardAdded(int itemId) {
        if (cards == null) return;
        // Ignores positions outside 0..size-1; for example, with 5 cards an itemId of 5 or -1 does
        // nothing.
        if (itemId < 0 || itemId > cards.size() - 1) return;
        BaseCard baseCard = cards.get(itemId);
        // Only ProjectBaseCard entries can be toggled; after toggling, just that one adapter row
        // is refreshed rather than the whole list.
        if (baseCard instanceof ProjectBaseCard) {
            ((ProjectBaseCard) baseCard).toggle();
            mPageView.getCardAdapter().notifyItemChanged(itemId);
        }
    }

    @Override
    public void refreshCards() {
        super.refreshCards();
        // Runs after the parent refresh, so the pre-review check fires on every refresh of an
        // unpublished draft.
        loadPreReviewAlert();
    }

    private void loadPreReviewAlert() {
        // Published projects skip the request entirely and leave the loading state untouched.
        if (!"-1".equals(projectUuid)) return;
        mPageView.setLoading(true);
        subscriptions.add(mDraftStore.loadProjectAlert()
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        mPageView.hideLoading();
                        ToastUtil.showShort(t.getMessage());
                    }

                    @Override
                    public void onNext(Object alertBean) {
                        handleAlert((ProjectAlertBean) alertBean);
                    }

                    private void handleAlert(ProjectAlertBean alertBean) {
                        mPageView.hideLoading();
                        // Loading is hidden before the checks, so it clears even when the result
                        // or its project is null.
                        if (alertBean == null
                                || alertBean.getProject() == null) return;
                        // Status is compared as a string against this fixed set; any other value,
                        // including null, shows nothing.
                        String[] types = new String[]{"0", "1", "2", "4", "5"};
                        List<String> list = Arrays.asList(types);
                        if (list.contains(alertBean.getProject().getPreReviewStatus())) {
                            ProjectAlertBean.Project project = alertBean.getProject();
                            mPageView.showProject(project);
                        }
                    }
                }));
    }

    @Override
    protected void openProjectPage(ProjectWeLoveBean bean) {
        // Each flag, when set, sends its Umeng event and is then cleared, so each event is sent at
        // most once until something sets the flag true again.
        if (Application.isTestMode) {
            MobclickAgent.onEvent(context, StatisticsKeys.projectAddedAgainNum);
            Application.isTestMode = false;
        }
        if (Application.instance) {
            MobclickAgent.onEvent(context, StatisticsKeys.projectAddedFirstNum);
            Application.instance = false;
        }
        // Passes the bean's uuid and preReviewStatus to ProjectRouter.openProjectWithStatus.
        recordReviewStatus(bean);
    }

    private void recordReviewStatus(ProjectWeLoveBean bean) {
        ProjectRouter.openProjectWithStatus(context, bean.uuid, bean.preReviewStatus);
    }
}
