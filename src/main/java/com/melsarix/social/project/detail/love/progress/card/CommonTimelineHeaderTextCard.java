/*
 * Header text card whose type may take the AIDED or PAYEE constants declared here; color is an
 * ARGB int with full alpha.
 */
package com.melsarix.social.project.detail.love.progress.card;

import com.melsarix.social.bean.card.BaseCard;

public class CommonTimelineHeaderTextCard extends BaseCard {

    public static final String AIDED = "aided";
    public static final String PAYEE = "payee";

    public int color = 0xFF43AC43;

    public String text;

    public String type;
}
