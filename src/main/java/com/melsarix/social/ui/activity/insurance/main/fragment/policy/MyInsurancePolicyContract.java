package com.melsarix.social.ui.activity.insurance.main.fragment.policy;

import android.os.Bundle;

import com.melsarix.social.bean.card.MyInsuranceMainPolicyCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 我的保单列表
 */
public interface MyInsurancePolicyContract {

    interface MyInsurancePolicyView extends BaseView {

        /**
         * @param data every policy loaded so far
         */
        void showPolicies(List<MyInsuranceMainPolicyCard> data);

        void stopRefreshing();

        void onRetry();
    }

    interface MyInsurancePolicyPresenter {

        /**
         * @param state "refresh" reloads from the first page, anything else loads the next page
         */
        void loadData(String state);

        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);

        void destroy();
    }
}
