package com.melsarix.social.foodInsurance.buy;

import android.content.Intent;

/**
 * Presenter of the screen that opens food-safety liability insurance for a project.
 */
public interface FoodInsuranceBuyPresenter {

    void parseIntent(Intent intent);

    void loadData();

    void submit(String email);
}
