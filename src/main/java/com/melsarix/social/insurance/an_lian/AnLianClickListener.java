package com.melsarix.social.insurance.an_lian;

import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * Click listener of the insurance pages' card lists that also hears the rows' own inputs; each
 * page overrides the ones it needs.
 */
public abstract class AnLianClickListener implements CardAdapter.OnItemClickListener {

    public void onCheckChanged(boolean checked) {
    }

    public void onInputChanged(String input) {
    }

    public void onTextChanged(String content) {
    }

    public void isBuyAnLian(boolean isBuy) {
    }

    public void getAmount(String amount) {
    }
}
