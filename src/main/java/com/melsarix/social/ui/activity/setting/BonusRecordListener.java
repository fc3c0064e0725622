/*
 * Row click of the bonus record list: opens the bonus detail page.
 */
package com.melsarix.social.ui.activity.setting;

import com.melsarix.social.bean.RecordBean;
import com.melsarix.social.ui.adapter.account.RecordAdapter;
import com.melsarix.social.util.UriRouter;

final class BonusRecordListener implements RecordAdapter.OnRecordClickListener {

    private final BonusRecordActivity activity;

    BonusRecordListener(BonusRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordClick(int position, RecordBean record) {
        UriRouter.startActivity(activity, BonusDetailActivity.class);
    }
}
