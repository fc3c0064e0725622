package com.melsarix.social.foodInsurance.detail;

import android.content.Intent;

/**
 * Presenter of the food-safety liability insurance detail screen, for a project or for an order.
 */
public interface FoodInsuranceDetailPresenter {

    void parseIntent(Intent intent);

    void loadCards();

    boolean isVerified();

    void purchase();

    void verify();

    void detach();
}
