/*
 * Extends the base detail presenter with the actions that the love project screen triggers from
 * its views.
 */
package com.melsarix.social.project.detail.love;

import com.melsarix.social.project.detail.base.ProjectDetailPresenter;

/**
 * 爱心筹
 */
public interface ProjectDetailLovePresenter extends ProjectDetailPresenter{
    int getCategoryId();
    void requestProveAdd();
    void openFundFlow();
    void onClickChat();
}
