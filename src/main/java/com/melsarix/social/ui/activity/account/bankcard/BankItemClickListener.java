package com.melsarix.social.ui.activity.account.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.ui.adapter.account.bankcard.BankAdapter;

/**
 * Row click of BankListInvestActivity: returns the tapped bank to the caller under "bank" with
 * RESULT_OK, as BankListActivity does.
 */
class BankItemClickListener implements BankAdapter.ItemClickListener {

    private final BankListInvestActivity activity;

    BankItemClickListener(BankListInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, BankBean bank) {
        Intent intent = activity.getIntent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bank", bank);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
