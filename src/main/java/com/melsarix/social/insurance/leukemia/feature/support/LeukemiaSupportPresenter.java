package com.melsarix.social.insurance.leukemia.feature.support;

import android.content.Intent;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Presenter of the leukemia order page. confirmStepOne checks the order and asks the view to show
 * it for confirmation, confirmStepTwo pays it.
 */
public interface LeukemiaSupportPresenter {

    void init(Intent intent);

    void start();

    void onItemClick(BaseCard item, int position);

    void onCheckStatusChanged(boolean isChecked);

    void onActivityResult(int requestCode, Intent data);

    void confirmStepOne();

    void confirmStepTwo();

    void destroy();
}
