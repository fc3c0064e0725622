/*
 * Card carrying the commitment-letter text and padding. It adds no fields, so both constructors
 * just forward to the parent commitment card.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCommitmentCard;

/**
 * Card：承诺书
 *
 */

public class ProjectCreateCommitmentCard extends ProjectCommitmentCard {


    public ProjectCreateCommitmentCard(CharSequence content, ProjectBaseCard.Padding padding) {
        super(content, padding);
    }

    protected ProjectCreateCommitmentCard(Parcel in) {
        super(in);
    }

}
