/*
 * Hosts one CreditContainerFragment under TAG and sets up a toolbar. Both the toolbar's navigation
 * button and the system back key first ask that fragment's handleBackPressed, and fall back to
 * finishing or to the default back action when the fragment does not consume the press. Creation
 * also trims PropertyCacheStore and can record a statistics event, depending on the intent's
 * channel flag.
 */
package com.melsarix.social.project.create.step3.credit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheStore;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.IntentUtils;

public class ProjectCreditActivity extends BaseActivity {

    /**
     * Also used as the container fragment's tag, so both back handlers can find it.
     */
    public final static String TAG = ProjectCreditActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    protected Toolbar barTool;

    /**
     * A fragment already under TAG, for example one the fragment manager restored after
     * recreation, is reused and added only if it is not attached yet. Otherwise a new one is
     * created with the intent extras as arguments, which is how the "uuid" extra reaches it.
     */
    private void initIntent(Intent intent) {

        Fragment f = (CreditContainerFragment)getSupportFragmentManager().findFragmentByTag(TAG);

        if (f != null) {
            if (!f.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_credit_control_container, f, TAG)
                        .commit();
            }
        } else {
            Fragment fragment = new CreditContainerFragment();
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_credit_control_container, fragment, TAG)
                    .commit();
        }
    }

    private void initView() {
        setSupportActionBar(barTool);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        barTool.setTitle("患者家庭经济情况");
        barTool.setNavigationIcon(R.mipmap.project_s3_create_top_bar_back);
        barTool.setTitleTextColor(getResources().getColor(R.color.color333));
        barTool.setBackgroundColor(getResources().getColor(R.color.common_white));
        barTool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment f = getSupportFragmentManager().findFragmentByTag(TAG);

                // Finishes when no fragment is found, when it is not a BaseFragment, or when it
                // does not consume the press.
                if (f == null || !(f instanceof BaseFragment) || !((BaseFragment) f).handleBackPressed()) {
                    ProjectCreditActivity.this.finish();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(TAG);
        // A press consumed by the fragment ends here; otherwise the default back behaviour runs.
        if (f != null && f instanceof BaseFragment && ((BaseFragment)f).handleBackPressed()) {
            // ignore
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_common_project_credit_activity);
        // Binding must happen before initView, which uses barTool.
        ButterKnife.bind(this);
        initView();
        initIntent(getIntent());
        // Runs on every creation with a limit of 4.
        PropertyCacheStore.trimCache(4);
        // The event is logged only when the channel flag equals "1".
        if ("1".equals(IntentUtils.getChannelFlag(getIntent()))) {
            StatisticsManager.getInstance().onEvent("android_nozengxin");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
