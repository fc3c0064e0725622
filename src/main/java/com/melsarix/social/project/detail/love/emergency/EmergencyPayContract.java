package com.melsarix.social.project.detail.love.emergency;

import android.content.Intent;

import com.melsarix.social.bean.account.hospital.HospitalBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.interaction.Presenter;

import java.util.List;

/**
 * Emergency payment form: the view shows the form cards, the presenter loads and submits them.
 */
public interface EmergencyPayContract {

    interface EmergencyPayView extends BaseView {

        void showData(List<BaseCard> emergjencyList);
    }

    interface EmergencyPayPresenter extends Presenter {

        /**
         * Reads the "uuid" extra; this must happen before loadData.
         */
        void handleIntent(Intent intent);

        void loadData();

        void submit();

        /**
         * Puts the hospital chosen in the picker on the form, with the province picked before it.
         */
        void onHospitalSelected(HospitalBean hospital, int provinceId);
    }
}
