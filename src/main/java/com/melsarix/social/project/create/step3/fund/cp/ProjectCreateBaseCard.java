package com.melsarix.social.project.create.step3.fund.cp;

import android.annotation.SuppressLint;

import com.melsarix.social.project.love.card.ProjectBaseCard;

/**
 * Card：基础
 *
 */
@SuppressLint("ParcelCreator")
public class ProjectCreateBaseCard extends ProjectBaseCard {
}
