/*
 * Hosts one verification fragment in the content area, builds it from the launch intent's extras,
 * and decides whether the back key leaves the screen.
 */
package com.melsarix.social.project.sold.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melsarix.social.project.love.ui.ProjectCardFragment;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.BaseFragment;

/**
 * 验证页面的 activity
 */

public class SaleVerifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showVerifyFragment(getIntent());
    }

    /**
     * 显示验证的 fragment
     */
    private void showVerifyFragment(Intent intent) {

        // The tag lookup finds a fragment the manager already holds, for example one restored
        // after the activity was recreated, so that a second copy is not stacked on top.
        ProjectCardFragment verifyFragment = (ProjectCardFragment) getSupportFragmentManager().
                findFragmentByTag("verifyPayee");
        if (verifyFragment != null) {
            if (verifyFragment.isAdded()) {
                return;
            }
            // The fragment exists under the tag but is not attached, so it is reused rather than
            // rebuilt.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    verifyFragment, "verifyPayee").commit();
        } else {
            SaleVerifyFragment loveFragmentHome = new SaleVerifyFragment();
            // The intent's extras become the fragment's arguments unchanged; with no extras the
            // arguments are null.
            loveFragmentHome.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    loveFragmentHome, "verifyPayee").commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 监听返回键，当前 fragment 已处理时不再返回
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().
                findFragmentById(android.R.id.content);//当前的fragment
        // Back is consumed when the fragment in the content area is a BaseFragment whose
        // handleBackPressed() returns true; any other fragment, or none, gets normal back
        // handling.
        if (currentFragment instanceof BaseFragment) {
            if (((BaseFragment) currentFragment).handleBackPressed())
                return;
        }
        super.onBackPressed();
    }
}
