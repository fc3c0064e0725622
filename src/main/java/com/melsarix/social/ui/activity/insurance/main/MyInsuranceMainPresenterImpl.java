package com.melsarix.social.ui.activity.insurance.main;

import android.content.Context;

import com.melsarix.social.interaction.BasePresenter;

/**
 * Keeps the current tab: switching deselects the previous one (-1 at first) and selects the new
 * one; a switch to the current tab changes nothing.
 */
public class MyInsuranceMainPresenterImpl extends BasePresenter implements MyInsuranceMainContract.MyInsuranceMainPresenter {

    private MyInsuranceMainContract.MyInsuranceMainView view;
    private int currentIndex = -1;

    public MyInsuranceMainPresenterImpl(Context context, MyInsuranceMainContract.MyInsuranceMainView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void switchTab(int index) {
        if (index == currentIndex) {
            return;
        }
        view.deselectTab(currentIndex);
        view.selectTab(index);
        currentIndex = index;
    }
}
