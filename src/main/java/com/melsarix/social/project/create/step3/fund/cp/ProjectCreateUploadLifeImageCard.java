package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;

/**
 * Image upload card carrying extra optional texts and a flag that enables change notices on edit.
 */
public class ProjectCreateUploadLifeImageCard extends ProjectUploadImageCard {
    public CharSequence help;
    public CharSequence hint;
    public CharSequence optionalHint;
    /**
     * 内容变动提醒
     */
    public boolean isValueChangeNotice;

    public String popUpTipContent;

    public ProjectCreateUploadLifeImageCard(ProjectBaseCard.Padding padding) {
        super(padding);
    }

    /**
     * maxNum is set after the superclass constructor, so it overrides any default that constructor
     * sets.
     */
    public ProjectCreateUploadLifeImageCard(ProjectBaseCard.Padding padding, int maxNum) {
        super(padding);
        this.maxNum = maxNum;
    }

    public ProjectCreateUploadLifeImageCard(ProjectBaseCard.Padding padding, CharSequence title, CharSequence help) {
        super(padding ,title, help);
    }

    protected ProjectCreateUploadLifeImageCard(Parcel in) {
        super(in);
    }
}
