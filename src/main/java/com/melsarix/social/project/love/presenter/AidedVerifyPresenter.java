/*
 * Declares the hospital-selection steps a card presenter adds to ProjectCardView: picking a
 * hospital region, opening the hospital list for it, and storing the hospital the user chose.
 */
package com.melsarix.social.project.love.presenter;

import android.support.v4.app.FragmentActivity;

import com.melsarix.social.interaction.hospital.HospitalSelectedEvent;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface AidedVerifyPresenter extends ProjectCardView {

    void showHospitalPicker(int cardIndex, FragmentActivity activity, ProjectCardAdapter adapter);

    void onHospitalPicked(HospitalSelectedEvent event, ProjectCardAdapter adapter);

    void openHospitalSelect(int cardIndex, ProjectCardAdapter adapter);
}
