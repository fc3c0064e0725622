package com.melsarix.social.foodInsurance.buy;

import com.melsarix.social.interaction.BaseView;

/**
 * View callbacks of the screen that opens food-safety liability insurance.
 */
public interface FoodInsuranceBuyView extends BaseView {

    void showWarning(String message);
}
