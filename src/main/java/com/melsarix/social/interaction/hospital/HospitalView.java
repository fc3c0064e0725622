/*
 * Presenter contract for the hospital picker, implemented by HospitalPresenter: launch intent
 * handling, keyword search, and reporting the picked hospital.
 */
package com.melsarix.social.interaction.hospital;

import android.content.Intent;

import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.interaction.Presenter;

public interface HospitalView extends Presenter {

    public void handleIntent(Intent intent);

    public void showHospitalPicked(HospitalDisplayBean hospital);

    public void searchHospitals(String keyword);
}
