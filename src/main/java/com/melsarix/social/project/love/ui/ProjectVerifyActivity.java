/*
 * Hosts the payee-verification step. On creation it shows a tip dialog, then picks one of two
 * payee fragments from the intent's category_id extra and adds it to the content view under the
 * tag "verifyPayee". Touch handling finds that fragment again through the same tag, so it can
 * reset the sick payee page's camera tips. Back presses are first offered to the BaseFragment that
 * fills the content view.
 */
package com.melsarix.social.project.love.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;

import com.melsarix.social.R;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;

public class ProjectVerifyActivity extends BaseActivity {

    private void initIntent(Intent intent) {
        // 添加页面提示
        DialogUtil.showStringDialog((Context) this, "温馨提示", getResources().getString(R.string.description_of_verification_entry), (ClickCallback) null);
        Fragment fragment = (ProjectCardBaseFragment) getSupportFragmentManager().findFragmentByTag("verifyPayee");
        if (fragment != null) {
            if (fragment.isAdded()) {
                return;
            } else {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "verifyPayee").commit();
            }
        } else {
            // Without a category_id extra no fragment is added, and the activity shows nothing but
            // the tip dialog.
            if (!intent.getExtras().containsKey("category_id")) {
                return;
            }

            int category_id;
            try {
                // The extra is read as a String. A missing or non-numeric value such as "abc"
                // makes valueOf throw, and the method returns without a fragment. "3349" selects
                // the sick payee page, and any other number, e.g. "12", selects the other payee
                // page.
                category_id = Integer.valueOf(intent.getStringExtra("category_id"));
            } catch (Exception e) {
                return;
            }

            // category 3349 uses the sick payee page
            if (category_id != 3349) {
                fragment = new ProjectVerifyLoveOtherPayeeFragment();
            } else {
                fragment = new ProjectVerifySickPayeeFragment();
            }

            fragment.setArguments(intent.getExtras());
            Log.e("Appli", "intent.getExtras() =" + intent.getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "verifyPayee").commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception from setup, including a NullPointerException when the intent carries no
        // extras at all, is logged and swallowed. The activity then stays open without content.
        try {
            super.onCreate(savedInstanceState);
            initIntent(getIntent());
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the sick payee page's camera tips are reset once per new
        // touch gesture. The event still goes to super, so normal touch delivery is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ProjectCardBaseFragment fragment = (ProjectCardBaseFragment) getSupportFragmentManager().findFragmentByTag("verifyPayee");
            if (fragment instanceof ProjectVerifySickPayeeFragment) {
                ProjectVerifySickPayeeFragment payfragment = (ProjectVerifySickPayeeFragment) fragment;
                payfragment.resetCameraTips();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment in the content container gets the first chance at the press. If it is a
        // BaseFragment whose handleBackPressed returns true, the press is consumed; otherwise the
        // default back behaviour runs.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragmentById != null && fragmentById instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) fragmentById;
            if (fragment.handleBackPressed())
                return;
        }
        super.onBackPressed();
    }
}
