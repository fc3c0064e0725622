/*
 * Builds a screen with a top bar over a fragment container. onCreate inflates the shared layout,
 * makes the status bar translucent and white, sets the back icon on the bar's left view so that
 * tapping it finishes the activity, and then asks subclasses for a title and a content fragment.
 */
package com.solnedex.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solnedex.base.topbar.TopNavigationBar;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * topbar + fragment 的样式
 */
public abstract class BaseTopBarFragmentActivity extends BaseActivity {

    private TopNavigationBar topNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_activity_wrapper_fragment_root);
        
        setTranslateStatusBar();
        setViewBelowStatusBar(findViewById(R.id.common_activity_wrapper_root));
        setStatusBarColor(0xffffffff, 0);

        topNavigationBar = (TopNavigationBar) this.findViewById(R.id.topbar);
        topNavigationBar.getLeftView().setImageResource(R.drawable.top_navigation_bar_icon_back_layer);
        topNavigationBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTopBarFragmentActivity.this.finish();
            }
        });

        topNavigationBar.getTitleView().setText(getTitleText());

        topNavigationBar.setVisibility(View.VISIBLE);

        // A null fragment leaves the container empty, and commitAllowingStateLoss lets the add go
        // through even after state has been saved.
        Fragment fragment = createContentFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.common_content_layout,
                    fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Both hooks run inside super.onCreate, so they must not rely on fields that a subclass
     * assigns after calling super.onCreate.
     */
    protected abstract String getTitleText();
    protected abstract Fragment createContentFragment();
}
