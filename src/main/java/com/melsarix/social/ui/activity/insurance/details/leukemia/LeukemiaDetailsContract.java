package com.melsarix.social.ui.activity.insurance.details.leukemia;

import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.activity.insurance.bean.InsuranceDetailsBean;

/**
 * 保单详情
 */
public interface LeukemiaDetailsContract {

    interface View2 extends BaseView {

        void showInsuranceDetails(InsuranceDetailsBean bean);

        /**
         * Asks the user to confirm the download of the electronic policy.
         */
        void showDownloadTypeDialog();

        void openPdf(Uri uri);

        void onDownloadManagerDisabled();
    }

    interface Presenter {

        void loadDetails(String orderNo);

        /**
         * Checks that a policy file and the system download manager are there, then asks the view
         * to confirm.
         */
        void downloadPolicy();

        void startDownload();

        boolean isDownloading();

        void onDownloadStatusChanged(int status);

        void onDownloadComplete(Uri uri);

        String getCustomerName();

        String getCustomerPhone();

        void saveOrderNo(Bundle outState, String orderNo);

        String restoreOrderNo(Bundle savedInstanceState);

        void detach();
    }
}
