package com.melsarix.social.ui.activity.account.bankcard;

import android.app.Activity;
import android.content.Intent;

import com.melsarix.social.ui.adapter.account.bankcard.BankBranchAdapter;

/**
 * Row click of BankBranchListActivity: returns the chosen branch name under "branch" with
 * RESULT_OK and closes the list.
 */
class BankBranchItemClickListener implements BankBranchAdapter.OnBranchSelectListener {

    private final BankBranchListActivity activity;

    BankBranchItemClickListener(BankBranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBranchSelected(int index, String branch) {
        Intent intent = new Intent();
        intent.putExtra("branch", branch);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
