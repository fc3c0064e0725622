/*
 * Declares what the aided-verification screen asks of its presenter: handling a card click,
 * opening a region picker for one card position, and applying a picked hospital, each given the
 * card adapter to update.
 */
package com.melsarix.social.project.love.verify;

import android.support.v4.app.FragmentActivity;

import com.melsarix.social.interaction.hospital.HospitalPickedEvent;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface AidedVerifyContract extends ProjectVerifyPresenterView {

    /**
     * 卡片点击事件
     *
     * @param position 触发位置
     */
    void onCardItemClick(int position, ProjectCardAdapter adapter);

    void showAddressPicker(int position, FragmentActivity activity, ProjectCardAdapter adapter);

    void onHospitalPicked(HospitalPickedEvent event, ProjectCardAdapter adapter);

}
