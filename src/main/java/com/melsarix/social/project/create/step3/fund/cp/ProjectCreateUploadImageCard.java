/*
 * Image-upload card for the fundraising creation flow. It adds to ProjectUploadImageCard its own
 * fields for hints, help text, a tip and whether to check the card, and one constructor sets the
 * maximum image count.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;

/**
 * 图片
 */
public class ProjectCreateUploadImageCard extends ProjectUploadImageCard {

    public ProjectCreateUploadImageCard(ProjectBaseCard.Padding padding) {
        super(padding);
    }

    public ProjectCreateUploadImageCard(ProjectBaseCard.Padding padding, int maxNumberLimit) {
        super(padding);
        // The limit is set only after the base constructor has run, so it replaces whatever value
        // maxNum had from super.
        maxNum = maxNumberLimit;
    }

    public ProjectCreateUploadImageCard(ProjectBaseCard.Padding padding, CharSequence title, CharSequence content) {
        super(padding, title, content);
    }

    protected ProjectCreateUploadImageCard(Parcel in) {
        super(in);
    }

    /**
     * Starts true, so a card is checked unless this flag is turned off.
     */
    public boolean needCheck = true;   //    是否进行校验
    public CharSequence hint;   //    项目相关的长提示 输入框默认的hint提示
    public CharSequence optionalHint;   //    可选项提示 输入框默认的hint提示
    public String popUpTipContent;
    public CharSequence help;

    //手动修改内容时，是否显示Tip逻辑
    public boolean isValueChangeNotice;
}
