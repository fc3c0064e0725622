package com.melsarix.social.interaction.project.record.detail;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

/**
 * One backer of a project: the row from the backer list at once, then its full detail.
 */
public interface ProjectRecordDetailPresenter extends Presenter {

    void handleIntent(Intent intent);

    void load();

    void sendGoods();
}
