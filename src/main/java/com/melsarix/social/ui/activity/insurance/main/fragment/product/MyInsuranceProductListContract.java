package com.melsarix.social.ui.activity.insurance.main.fragment.product;

import android.os.Bundle;

import com.melsarix.social.bean.card.project.MyInsuranceProductListCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 保险产品列表
 */
public interface MyInsuranceProductListContract {

    interface ProductListView extends BaseView {

        /**
         * @param list every product loaded so far
         */
        void showProducts(List<MyInsuranceProductListCard> list);

        void onLoadFinished();

        void errorLayoutClick();
    }

    interface Presenter {

        /**
         * @param state "refresh" reloads from the first page, anything else loads the next page
         */
        void loadList(String state);

        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);

        void destroy();
    }
}
