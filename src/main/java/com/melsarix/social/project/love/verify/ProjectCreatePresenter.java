/*
 * Builds the card form for a new project on top of ProjectEditPresenter2 and supplies agreement
 * text with a clickable green title. loadCards fills the inherited cards list in a fixed order,
 * putting a tip card first only for category 3359. The commitment card takes the span from
 * loadProjectDetail, and clicking the span opens the protocol dialog. onDestroy clears the address
 * view reference after the base cleanup.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.project.love.basic.ProjectAddressEditView;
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
import com.melsarix.social.util.Logger;

/**
 * 新建项目
 */

public class ProjectCreatePresenter extends ProjectEditPresenter2 implements ProjectCreateView {
    /**
     * Same object as the view given to the superclass, kept under its ProjectAddressEditView type
     * and nulled in onDestroy.
     */
    public ProjectAddressEditView addressEditView;

    public ProjectCreatePresenter(Context context, ProjectAddressEditView view) {
        super(context, view);
        this.addressEditView = view;
    }

    protected CharSequence loadProjectDetail() {
        Resources resources = getContext().getResources();
        String title = resources.getString(R.string.publish_project_clasue_title);
        // String.replace swaps every literal "$1" for the title, but the span below marks only the
        // first occurrence.
        String s = resources.getString(R.string.project_agreement_template2).replace("$1", title);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);

        // The span removes the underline and tints the title common_green; a click opens the
        // protocol dialog.
        ClickableSpan verifySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                paint.setColor(getContext().getResources().getColor(R.color.common_green));
            }

            @Override
            public void onClick(View widget) {
                Logger.log("点击了---示例平台发起项目条款");
                showProtocolDialog();
            }
        };

        // The template must contain "$1": if the title is absent, indexOf returns -1 and setSpan
        // rejects the negative start. For a 6-character title found at index 10, the span covers
        // 10 up to 16.
        int titleIndex = s.indexOf(title);
        // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at its
        // end.
        spannableStringBuilder.setSpan(verifySpan, titleIndex, title.length() + titleIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    protected void onCheckPassed() {
        super.onCheckPassed();

    }


    @Override
    protected void fillCards(ProjectWeLoveBean data) {
        super.fillCards(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only drops the reference; the superclass cleanup has already run.
        if(addressEditView != null){
            addressEditView = null;
        }
    }

    @Override
    protected void loadCards() {
        // categoryId is compared as a string, so it must be non-null, and only the exact text
        // "3359" adds the tip card.
        if (categoryId.equals(String.valueOf(3359))) {
            // The tip card text is a fixed literal with top padding 20.
            ProjectTipCard tipCard = createTipCard("提示: 宗教国学，乡镇修路，简单心愿等非大病类项目，请进『梦想清单』发布", ProjectBaseCard.newPaddingTop(20));
            cards.add(tipCard);
        }
        // Cards go into the inherited list in this order: money, title and content, each followed
        // by a line card, then main image, image upload, commitment, commit button and phone.
        ProjectMoneyCard moneyCard = createMoneyCard();
        cards.add(moneyCard);
        cards.add(createLineCard());
        // Title, content and main-image cards get an empty string here, while ProjectEditPresenter
        // passes non-empty text for title and content.
        ProjectTitleCard titleCard = createTitleCard("");
        cards.add(titleCard);
        cards.add(createLineCard());
        ProjectContentCard contentCard = createContentCard("");
        cards.add(contentCard);
        cards.add(createLineCard());
        ProjectUploadMainCard mainCard = createUploadMainCard("");
        cards.add(mainCard);
        ProjectUploadImageCard imageCard = createUploadImageCard();
        cards.add(imageCard);
        // The commitment text is rebuilt on each loadCards call, so each build gets a fresh
        // ClickableSpan.
        ProjectCommitmentCard commitmentCard = createCommitmentCard(loadProjectDetail(), ProjectBaseCard.newPaddingVertical(50, 15));
        cards.add(commitmentCard);
        ProjectCommitBtnCard commitBtnCard = createCommitBtnCard();
        cards.add(commitBtnCard);
        ProjectCenterTextCard phoneCard = createPhoneCard();
        cards.add(phoneCard);

    }
}
