/*
 * Card for the centered hint row in the fund step. It adds two strings to the parent's content and
 * padding. The center-text holder looks up a cached fund item using agreementUUID as the key.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;

/**
 * Card：中间提示
 */

public class ProjectCreateCenterTextCard extends ProjectCenterTextCard {


    public String agreement;
    /**
     * Key passed to FundItemCache.get when the row binds. If it matches no entry, the title and
     * body texts are left as they were.
     */
    public String agreementUUID;

    public ProjectCreateCenterTextCard(CharSequence content, ProjectBaseCard.Padding padding) {
        super(content, padding);
    }

    protected ProjectCreateCenterTextCard(Parcel in) {
        super(in);
    }

}
