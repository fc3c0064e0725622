/*
 * Two-step picker: openRegionSelect starts the region screen for result with this object's request
 * code, and when the host routes that result to dispatch, the chosen region's city id is passed on
 * to the hospital selection screen. A constructor flag decides whether this object also registers
 * on the default EventBus for HospitalPickedEvent; onDestory undoes that registration and detaches
 * both hosts.
 */
package com.melsarix.social.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.support.ValueDispatcher;
import com.melsarix.social.interaction.hospital.HospitalPickedEvent;
import com.melsarix.social.ui.activity.account.region.RegionSelectActivity;
import com.melsarix.social.ui.activity.publish.hospital.HospitalSelectActivity;
import com.melsarix.social.util.SequenceNumber;

import de.greenrobot.event.EventBus;

public class RegionHospitalSelector implements ValueDispatcher, View.OnClickListener {

    protected Fragment fragment;
    protected Activity activity;
    public final int requestCode;

    /**
     * No host and no EventBus registration; attach must be called before openRegionSelect does
     * anything.
     */
    public RegionHospitalSelector() {
        this(null, false);
    }

    public RegionHospitalSelector(Object target, boolean registerEvent) {
        attach(target);
        this.requestCode = SequenceNumber.nextRequestCode();
        if (registerEvent) {
            EventBus.getDefault().register(this);
        }
    }

    public void openRegionSelect() {
        // The fragment wins when both hosts are attached.
        if (fragment != null) {
            Intent intent = new Intent(fragment.getContext(), RegionSelectActivity.class);
            intent.setAction("selectCity");
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            Intent intent = new Intent(activity, RegionSelectActivity.class);
            intent.setAction("selectCity");
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void attach(Object target) {
        if (target instanceof Fragment) {
            fragment = (Fragment) target;
        } else if (target instanceof Activity) {
            activity = (Activity) target;
        }
    }

    @Override
    public int[] getValues() {
        return new int[]{requestCode};
    }

    @Override
    public void dispatch(int requestCode, Object... args) {
        System.out.println(RegionHospitalSelector.class.getName() + ".onEventResponse");
        // Results with other request codes are ignored; only the first Intent in args is read.
        if (requestCode != this.requestCode) {
            return;
        }

        Intent intent = null;

        for (Object arg : args) {
            if (arg instanceof Intent) {
                intent = (Intent) arg;
                break;
            }
        }

        if (intent != null) {
            RegionBean region = intent.getParcelableExtra("region");
            if (region == null) {
                return;
            }
            // The hospital screen receives only the region's city id under city_id, and it is
            // started with startActivity, so its outcome does not come back through dispatch.
            Bundle bundle = new Bundle();
            bundle.putInt("city_id", region.cityId);
            if (fragment != null) {
                Intent i = new Intent(fragment.getContext(), HospitalSelectActivity.class);
                i.putExtras(bundle);
                fragment.startActivity(i);
            } else if (activity != null) {
                Intent i = new Intent(activity, HospitalSelectActivity.class);
                i.putExtras(bundle);
                activity.startActivity(i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        openRegionSelect();
    }

    public void onDestory() {
        // The check lets onDestory run whether or not the constructor registered this object.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        activity = null;
        fragment = null;
    }

    /**
     * EventBus delivers HospitalPickedEvent here only while this object is registered, which
     * requires registerEvent to have been true.
     */
    public void onEvent(HospitalPickedEvent event) {

        HospitalDisplayBean hospital = event.hospital;
    }
}
