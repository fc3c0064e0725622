package com.melsarix.social.ui.activity.account.bankcard;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Keyboard search action of BankBranchListActivity: the typed text becomes the keyword of the
 * activity's query and the branches are searched again.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final BankBranchListActivity activity;

    SearchEditorActionListener(BankBranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.postBean.keyword = v.getText().toString();
            activity.presenter.searchBranches(activity.postBean);
            return true;
        }
        return false;
    }
}
