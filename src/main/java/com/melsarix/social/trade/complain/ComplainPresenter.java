package com.melsarix.social.trade.complain;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface ComplainPresenter extends Presenter {

    /**
     * Reads order, uuid and template from the query of the launching Intent's data URI.
     */
    void initData(Intent intent);

    void submit(ComplainBean complainBean);
}
