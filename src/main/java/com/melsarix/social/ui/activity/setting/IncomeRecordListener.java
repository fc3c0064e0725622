/*
 * Row click of the income record list: opens the income detail page.
 */
package com.melsarix.social.ui.activity.setting;

import com.melsarix.social.bean.RecordBean;
import com.melsarix.social.ui.adapter.account.RecordAdapter;
import com.melsarix.social.util.UriRouter;

final class IncomeRecordListener implements RecordAdapter.OnRecordClickListener {

    private final IncomeRecordActivity activity;

    IncomeRecordListener(IncomeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordClick(int position, RecordBean record) {
        UriRouter.startActivity(activity, IncomeDetailActivity.class);
    }
}
