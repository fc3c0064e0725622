/*
 * Hosts ProjectEmergencyWithdrawalsFragment under the tag "fragment" and hands it the launching
 * intent's "uuid" argument. With no uuid, the page closes instead of showing the fragment.
 */
package com.melsarix.social.project.detail.love.emergency.newemergency;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class ProjectEmergencyWithdrawalsActivity extends BaseActivity {

    private ProjectEmergencyWithdrawalsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_withdrawals);
        initFragment();
    }

    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The lookup by tag reuses a fragment restored after recreation, so a second one is not
        // added on top.
        fragment = (ProjectEmergencyWithdrawalsFragment) manager.findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = new ProjectEmergencyWithdrawalsFragment();
            Bundle bundle = new Bundle();
            String uuid = getIntent().getStringExtra("uuid");
            // A missing or empty uuid closes the page, and no fragment is added.
            if (TextUtils.isEmpty(uuid)) {
                onComplete();
            } else {
                bundle.putString("uuid", uuid);
                fragment.setArguments(bundle);
                transaction.replace(R.id.fragment, fragment, "fragment");
                // Commits even after state is saved, then executePendingTransactions attaches the
                // fragment immediately, not on a later main-loop pass.
                transaction.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        }
    }
}
