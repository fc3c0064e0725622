/*
 * Hosts the report section: a hospital label, an illness input, a hint and a picture list. It
 * routes dispatch calls between two presenters by id and updates the hospital label when a
 * HospitalPickedEvent arrives.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.interaction.hospital.HospitalPickedEvent;
import com.melsarix.social.photo.PhotoPicker;
import com.melsarix.social.region.RegionHospitalSelector;
import com.melsarix.social.util.ArrayUtil;

public class ReportViewHolder extends BaseViewHolder2<Object> {

    PhotoPicker hospitalPresenter;
    RegionHospitalSelector pictureUploadPresenter;

    @BindView(R.id.hospital)
    TextView txtHospital;
    @BindView(R.id.illness)
    EditText edtIllness;
    @BindView(R.id.hint)
    TextView txtHint;
    @BindView(R.id.pictures)
    RecyclerView picturesContainer;

    // Hands the action to whichever presenter declares its id.
    @Override
    public void dispatch(int id, Object... args) {
        // hospitalPresenter is checked first, so an id listed by both presenters reaches only it,
        // and an id listed by neither is dropped.
        if (ArrayUtil.contains(id, hospitalPresenter.getValues())) {
            hospitalPresenter.dispatch(id, args);
        } else if (ArrayUtil.contains(id, pictureUploadPresenter.getValues())) {
            pictureUploadPresenter.dispatch(id, args);
        }
    }

    @Override
    public int[] getValues() {
        // Reports the ids of both presenters together, matching the ids that dispatch can route.
        return ArrayUtil.concatArrays(hospitalPresenter.getValues(), pictureUploadPresenter.getValues());
    }

    public void onEventMainThread(HospitalPickedEvent e) {
        HospitalDisplayBean data = e.hospital;
        // Shows the picked hospital's name on the label.
        txtHospital.setText(data.name);
    }
}
