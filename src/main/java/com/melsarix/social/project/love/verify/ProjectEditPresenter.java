/*
 * Edit-form presenter on ProjectEditPresenter2 that lays out its own card sequence, checks for a
 * pre-review alert on reload and caches title and content text. When projectUuid is "-1", each
 * onReload fetches a ProjectAlertBean through ProjectAlertModelImpl and shows the alert for listed
 * statuses. Once a project is created it clears two Application flags and navigates using the
 * returned uuid and status. saveCache writes non-empty title and content to DeadlineReminder, and
 * onDestroy releases the model after base cleanup.
 */
package com.melsarix.social.project.love.verify;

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
import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.project.love.basic.ProjectAlertView2;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCommitmentCard;
import com.melsarix.social.project.love.card.ProjectContentCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectTitleCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.api.ProjectAlertModel;
import com.melsarix.social.project.love.api.ProjectAlertModelImpl;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.ToastUtils;

import rx.Subscriber;

import java.util.Arrays;

/**
 * 1. 负责创建，编辑数据项目列表展示结构
 * 2. 新建项目，编辑重新审核项目
 */
public class ProjectEditPresenter extends ProjectEditPresenter2 implements ProjectEditPresenterView {
    /**
     * Created in the constructor, so it is non-null for the presenter's lifetime; released in
     * onDestroy.
     */
    protected ProjectAlertModel model;
    /**
     * Same object as the view given to the superclass; used for loading state, alerts and the card
     * adapter.
     */
    protected ProjectAlertView2 alertView;

    public ProjectEditPresenter(Context context, ProjectAlertView2 view) {
        super(context, view);
        model = new ProjectAlertModelImpl(context);
        this.alertView = view;
    }

    private void loadAlert() {
        // Only the uuid "-1", which isPreReviewing also treats as pre-review, triggers the
        // request; any other value, including null, returns at once.
        if(!"-1".equals(projectUuid)){
            return;
        }
        // Loading is shown before subscribing and hidden in both onNext and onError.
        alertView.showLoading(true);
        subscriptions.add(model.loadProjectAlert().subscribe(new Subscriber<ProjectAlertBean>() {
            @Override
            public void onError(Throwable ex) {
                alertView.hideLoading();
                ToastUtils.showCenteredShort(ex.getMessage());
            }

            @Override
            public void onNext(ProjectAlertBean responseBean) {
                alertView.hideLoading();
                if (responseBean != null && responseBean.getProject() != null) {
                    ProjectAlertBean.Project project = responseBean.getProject();
                    // Statuses are compared as strings: "2" shows the alert, while "3" or null
                    // shows nothing.
                    if (Arrays.asList("0", "1", "2", "4", "5")
                            .contains(project.getPreReviewStatus())) {
                        alertView.showAlert(project);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }


        }));
    }

    private void saveDraft(ProjectWeLoveBean data) {
        // Passes the created project's uuid and preReviewStatus to ProjectNavigator, which decides
        // what to open from them.
        ProjectNavigator.openProjectByStatus(context, data.uuid, data.preReviewStatus);
    }

    protected CharSequence loadProjectDetail() {
        Resources resources = getContext().getResources();
        String title = resources.getString(R.string.publish_project_clasue_title2);
        // Unlike the create presenter, the title is inserted through getString's format arguments
        // instead of a literal "$1" replace; the span logic is otherwise the same.
        String s = resources.getString(R.string.project_agreement_template3, title);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);

        ClickableSpan verifySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                paint.setColor(getContext().getResources().getColor(R.color.common_green));
            }

            @Override
            public void onClick(View widget) {
                showProtocolDialog();//查看协议
            }
        };

        // The formatted string must contain the title; otherwise indexOf returns -1 and setSpan
        // rejects the negative start.
        int titleIndex = s.indexOf(title);
        spannableStringBuilder.setSpan(verifySpan, titleIndex, title.length() + titleIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void onReload() {
        // The base reload runs first, then the alert check, which does nothing unless projectUuid
        // is "-1".
        super.onReload();
        loadAlert();
    }

    @Override
    protected void openCreatedPage(ProjectWeLoveBean data) {
        // The net effect is that both flags are false before navigating; the checks only skip
        // writing a value that is already false.
        if(Application.guideShown){
            Application.guideShown = false;
        }
        if(Application.tipShown){
            Application.tipShown = false;
        }
        saveDraft(data);
    }

    @Override
    public boolean isPreReviewing() {
        // True exactly when projectUuid is "-1", the same condition loadAlert uses.
        return "-1".equals(projectUuid);
    }

    @Override
    public void onCardMoved(int position) {
        if (cards == null) return;
        // Positions outside 0..size-1 are ignored, for example -1 or cards.size(); so are cards
        // that are not ProjectBaseCard.
        if (position < 0 || position > cards.size() - 1) return;

        BaseCard baseCard = cards.get(position);
        if (!(baseCard instanceof ProjectBaseCard)) return;

        ProjectBaseCard projectBaseCard = (ProjectBaseCard) baseCard;
        // Flips the card's toggle state and refreshes only that adapter row; getAdapter() must
        // return a non-null adapter.
        projectBaseCard.toggle();
        alertView.getAdapter().notifyItemChanged(position);
    }

    //缓存数据
    @Override
    public void saveCache() {
        if (cards == null) return;
        DeadlineReminder deadlineReminder = DeadlineReminder.getInstance(context);
        for (BaseCard baseCard : cards) {
            // Cards are picked by cardId: 2002 must be a ProjectTitleCard and 2003 a
            // ProjectContentCard, or the cast throws; other ids are skipped. Empty text writes
            // nothing, so an earlier cached value for that key is kept.
            switch (baseCard.cardId) {
                case 2002:
                    ProjectTitleCard titleCard = (ProjectTitleCard) baseCard;
                    if (TextUtils.isEmpty(titleCard.content)) continue;
                    deadlineReminder.putString("project_create_title", titleCard.content);
                    // The project_create_cache flag is set whenever either string is written.
                    deadlineReminder.putBoolean("project_create_cache", true);
                    break;
                case 2003:
                    ProjectContentCard contentCard = (ProjectContentCard) baseCard;
                    if (TextUtils.isEmpty(contentCard.content)) continue;
                    deadlineReminder.putString("project_create_content", contentCard.content);
                    deadlineReminder.putBoolean("project_create_cache", true);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is released only after the base cleanup has run.
        if (model != null) model.release();
    }

    @Override
    public void loadCards() {
        // Each card's padding is set after creation; the content card gets a fixed title, and the
        // image card drops defaultStyle and gets its own title and help text.
        ProjectBaseCard moneyCard = createMoneyCard();
        moneyCard.padding = ProjectBaseCard.newPaddingVertical(20, 0);
        cards.add(moneyCard);
        ProjectBaseCard titleCard = createTitleCard("怎么写好标题？");
        titleCard.padding = ProjectBaseCard.newPaddingVertical(18, 0);
        cards.add(titleCard);
        ProjectContentCard contentCard = createContentCard("怎么写筹款更快？");
        contentCard.title = "求助说明";
        contentCard.padding = ProjectBaseCard.newPaddingVertical(18, 20);
        cards.add(contentCard);
        cards.add(createLineCard());
        ProjectUploadImageCard imageCard = createUploadImageCard();
        imageCard.padding = ProjectBaseCard.newPaddingVertical(18, 20);
        imageCard.defaultStyle = false;
        imageCard.title = "添加图片";
        imageCard.help = "上传须知";
        cards.add(imageCard);
        cards.add(createLineCard());
        ProjectBaseCard phoneCard = createPhoneCard();
        phoneCard.padding = ProjectBaseCard.newPaddingVertical(10, 2);
        cards.add(phoneCard);
        // The commitment card comes last, after the phone card, which is the reverse of the create
        // presenter's order.
        ProjectCommitmentCard commitmentCard = createCommitmentCard(loadProjectDetail(), ProjectBaseCard.newPaddingVertical(12, 3));
        cards.add(commitmentCard);
    }

    @Override
    protected ProjectLineCard createLineCard() {
        // Line cards here have zero padding on all four sides, replacing the inherited factory's
        // padding.
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0, 0, 0));
    }
}
