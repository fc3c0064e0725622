package com.melsarix.social.insurance.hfes.order;

import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 泓福e生保单详情
 */
public interface InsuranceHFESOrderContract {

    interface InsuranceHFESOrderView extends BaseView {

        /**
         * @param state the order's state; "1" is an issued policy
         */
        void showOrder(String state, List<BaseCard> cards);

        void showDownloadTipDialog();

        void showDownloadDisabled();

        void onRetry();
    }

    interface InsuranceHFESOrderPresenter {

        void loadOrder(String orderNo);

        /**
         * Checks that there is a policy file and a working download manager, then asks the view to
         * confirm the download.
         */
        void onInsuranceButtonClick();

        void startDownload();

        String getDownloadUrl();

        String getFileName();

        boolean shouldConfirmExit();

        void onDownloadStatus(int status);

        void onPdfDownloaded(Uri uri);

        String getUserName();

        String getPhoneNumber();

        void saveState(Bundle outState, String orderNo);

        String restoreState(Bundle savedInstanceState);

        void destroy();
    }
}
