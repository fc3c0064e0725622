/*
 * Screen contract that receives a hospital list together with the city id and keyword behind it.
 */
package com.melsarix.social.interaction.hospital;

import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface HospitalListView extends BaseView {
    public void showHospitals(List<HospitalDisplayBean> hospitals, String cityId, String keyword);
}
