/*
 * Drives a two-step choice: a click or openRegionSelect starts RegionSelectActivity with action
 * "selectCity" for a result under this helper's requestCode. When dispatch gets that result's
 * "region", it opens HospitalSelectActivity with the region's cityId under "city_id". Both
 * launches use the fragment when one is set, else the activity. When built with registerEvent
 * true, the helper subscribes itself to the default EventBus, and onEvent keeps the latest
 * HospitalSelectedEvent's hospital in region. release unsubscribes the helper and drops the
 * Activity and Fragment references.
 */
package com.melsarix.social.helper.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.bean.range.EventDispatcher;
import com.melsarix.social.bean.account.hospital.HospitalBean2;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.interaction.hospital.HospitalSelectedEvent;
import com.melsarix.social.ui.activity.account.region.RegionSelectActivity;
import com.melsarix.social.ui.activity.publish.hospital.HospitalSelectActivity;
import com.melsarix.social.util.SequenceNumber;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * 所在地选择的帮助类
 */
public class RegionSelectHelper implements View.OnClickListener, EventDispatcher {

    /**
     * New for each instance; getIds returns it, and dispatch drops any other id.
     */
    public final int requestCode;

    protected Activity activity;
    protected Fragment fragment;
    /**
     * Written only by onEvent, so it stays null unless the helper was registered with the EventBus
     * and such an event arrived.
     */
    protected HospitalBean2 region;

    public RegionSelectHelper() {
        this(null);
    }

    public RegionSelectHelper(Object target) {
        this(target, false);
    }

    /**
     * Passing true subscribes this instance to the default EventBus; release is the only place
     * that unsubscribes it.
     */
    public RegionSelectHelper(Object target, boolean registerEvent) {
        setTarget(target);
        this.requestCode = SequenceNumber.nextRequestCode();
        if (registerEvent) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The isRegistered check lets release run the same way whether or not registerEvent was
        // true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        activity = null;
        fragment = null;
    }

    /**
     * 设置调用目标(Activity | Fragment)
     */
    public void setTarget(Object target) {
        if (target instanceof Fragment) {
            this.fragment = (Fragment) target;
        } else if (target instanceof Activity) {
            this.activity = (Activity) target;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        openRegionSelect();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 跳转到所在地选择页面
     */
    public void openRegionSelect() {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getContext(), RegionSelectActivity.class);
            // Both launch paths give RegionSelectActivity the same "selectCity" action.
            intent.setAction("selectCity");
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            Intent intent = new Intent(activity, RegionSelectActivity.class);
            intent.setAction("selectCity");
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(HospitalSelectedEvent event) {
        // Only the most recently posted hospital is kept; each event overwrites the last.
        // The event carries a HospitalBean; its fields are copied into this helper's HospitalBean2.
        region = new HospitalBean2(event.hospital.id, event.hospital.cityId, event.hospital.name);
    }

    @Override
    public int[] getIds() {
        return new int[]{requestCode};
    }

    @Override
    public void dispatch(int id, Object... args) {
        System.out.println(this.getClass().getName() + ".onEventResponse");
        if (id != requestCode) {
            return;
        }

        // 解析选定的城市
        Intent data = null;
        // Takes the first Intent among args; without one, nothing happens.
        for (Object object : args) {
            if (object instanceof Intent) {
                data = (Intent) object;
                break;
            }
        }

        if (data != null) {
            // A result with no "region" extra ends the flow without opening the hospital page.
            RegionBean regionBean = data.getParcelableExtra("region");
            if (regionBean == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("city_id", regionBean.cityId);

            // The hospital page is started with plain startActivity, not for a result, so nothing
            // from it comes back through dispatch.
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
}
