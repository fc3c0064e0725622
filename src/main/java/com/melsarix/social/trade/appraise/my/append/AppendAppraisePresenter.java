package com.melsarix.social.trade.appraise.my.append;

import android.content.Intent;

public interface AppendAppraisePresenter {

    /**
     * Reads the appraisal id from the query parameter or extra "rateId".
     */
    void handleIntent(Intent intent);

    /**
     * Loads the appraisal being appended to and shows it as cards.
     */
    void start();

    void submit(AppendAppraiseBean bean);

    void release();
}
