package com.melsarix.social.ui.activity.insurance.details.alza;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 安联真爱保单详情
 */
public interface MyInsuranceALZAContract {

    interface InsuranceView extends BaseView {

        /**
         * @param state the order's state; "1" is an issued policy
         */
        void showCards(String state, List<BaseCard> cards);

        void showErrorPage();

        void showDownloadTipDialog();

        void showDownloadManagerDisabledDialog(Context context);
    }

    interface InsurancePresenter {

        void loadDetails(String orderNo);

        /**
         * Checks that there is a policy file and a working download manager, then asks the view to
         * confirm the download.
         */
        void onInsuranceClick();

        /**
         * Starts the download of the electronic policy (the user has confirmed it).
         */
        void onInsuranceAction();

        /**
         * @return the electronic policy's file name
         */
        String getShareText();

        /**
         * @return the electronic policy's url
         */
        String getDetailUrl();

        boolean shouldConfirmExit();

        /**
         * The policy download's DownloadManager status.
         */
        void onPageSelected(int status);

        /**
         * The policy download has finished at this uri.
         */
        void handleUri(Uri uri);

        String getUserName();

        String getPhoneNumber();

        void saveState(Bundle outState, String orderNo);

        String restoreState(Bundle savedInstanceState);

        void onDestroy();
    }
}
