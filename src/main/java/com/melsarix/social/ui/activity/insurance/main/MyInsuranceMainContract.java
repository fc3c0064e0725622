package com.melsarix.social.ui.activity.insurance.main;

/**
 * 我的保险主页：产品和保单两个标签
 */
public interface MyInsuranceMainContract {

    interface MyInsuranceMainView {

        void selectTab(int index);

        /**
         * @param index -1 when no tab was selected before
         */
        void deselectTab(int index);
    }

    interface MyInsuranceMainPresenter {

        void switchTab(int index);
    }
}
