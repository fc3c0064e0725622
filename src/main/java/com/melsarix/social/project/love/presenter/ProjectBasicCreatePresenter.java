/*
 * Builds the card list for the basic project-creation form and the clickable clause text shown in
 * its commitment card. createCards appends cards to the inherited cards list in display order, so
 * the order of the add calls is the order on screen. Filling and collecting card data are left
 * entirely to the parent class. The clause text is built from two string resources and carries a
 * span that opens the protocol through the inherited showProtocol. release runs the parent's
 * cleanup and then drops the view reference.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.project.love.alert.ProjectSubmitView;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectCommitmentCard;
import com.melsarix.social.project.love.card.ProjectContentCard;
import com.melsarix.social.project.love.card.ProjectMoneyCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.card.ProjectTitleCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.util.DebugLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 创建项目 - 填写基本信息
 */
public class ProjectBasicCreatePresenter extends ProjectWeLovePresenter implements ProjectDetailView {


    /**
     * Same object passed to the parent constructor, kept here typed as ProjectSubmitView; release
     * sets it to null, so it must not be used afterwards.
     */
    public ProjectSubmitView mView;

    public ProjectBasicCreatePresenter(Context context, ProjectSubmitView view) {
        super(context, view);
        this.mView = view;
    }


    @Override
    protected void fillCards(ProjectWeLoveBean bean) {
        super.fillCards(bean);
    }

    @Override
    protected void createCards() {
        // The tip card is added first only when projectType equals the text "3359"; for any other
        // type the list begins with the money card.
        if (projectType.equals(String.valueOf(3359))) {
            ProjectTipCard tipCard = createTipCard("提示: 宗教国学，乡镇修路，简单心愿等非大病类项目，请进『梦想清单』发布",
                    ProjectBaseCard.newPaddingTop(20));
            cards.add(tipCard);
        }
        ProjectMoneyCard moneyCard = createMoneyCard();
        cards.add(moneyCard);

        cards.add(createLineCard());

        ProjectTitleCard titleCard = createTitleCard("");
        cards.add(titleCard);

        cards.add(createLineCard());

        ProjectContentCard contentCard = createContentCard("");
        cards.add(contentCard);

        cards.add(createLineCard());

        ProjectUploadMainCard uploadMainCard = createUploadMainCard("");
        cards.add(uploadMainCard);

        ProjectUploadImageCard uploadImageCard = createUploadImageCard();
        cards.add(uploadImageCard);

        // The clause text is built before the card is created, so string resources must be
        // reachable through getContext() at this point.
        ProjectCommitmentCard commitmentCard = createCommitmentCard(buildClauseText(), ProjectBaseCard.newPaddingVertical(50, 15));
        cards.add(commitmentCard);

        ProjectCommitBtnCard commitBtnCard = createCommitBtnCard();
        cards.add(commitBtnCard);

        ProjectCenterTextCard phoneCard = createPhoneCard();
        cards.add(phoneCard);
    }

    @Override
    protected void collectCardData() {
        super.collectCardData();
    }


    protected CharSequence buildClauseText() {
        Resources res = getContext().getResources();
        String clause = res.getString(R.string.publish_project_clasue_title);
        // The template's "$1" placeholder is swapped for the clause title by plain text
        // replacement, so every "$1" in the template is replaced, not only the first.
        String text = res.getString(R.string.project_agreement_template2).replace("$1", clause);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ClickableSpan span = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                DebugLog.logInfo("点击了---示例平台发起项目条款");
                showProtocol();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The parent draws the default link style first; the underline is then removed and
                // the color set to common_green, overriding that default look.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getContext().getResources().getColor(R.color.common_green));
            }

        };
        // The span covers the first occurrence of the clause: if the clause is 6 characters long
        // and begins at index 4, characters 4 to 9 become clickable, since end index 10 is
        // exclusive.
        int start = text.indexOf(clause);
        ssb.setSpan(span, start, start + clause.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void release() {
        super.release();
        // Runs after the parent's release; once nulled, any later use of mView in this class sees
        // null.
        if (mView != null) {
            mView = null;
        }
    }

}
