/*
 * Shows the user's launched projects in three swipeable tabs. Each tab is a ProjectListFragment
 * created for one status key: "success", "progress" or "fail". The screen opens on the middle tab.
 * Activity results are passed on to every fragment in the list.
 */
package com.melsarix.social.ui.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.project.launch.ProjectListFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectLaunchActivity extends BaseActivity {
    /**
     * The order of this list must match the order of titles given to the adapter. It holds the
     * same instances as the adapter, so results can be forwarded to them.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_record);
        initView();
    }

    protected void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("发起的项目");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 3 is more than the two neighbours a three-page pager can have. So no page's
        // fragment view is torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = (TabLayout) findViewById(R.id.slidingTabs);
        fragments.add(ProjectListFragment.newInstance("success"));
        fragments.add(ProjectListFragment.newInstance("progress"));
        fragments.add(ProjectListFragment.newInstance("fail"));
        // Titles are matched to fragments by position, so index 0 is "success", 1 is "progress"
        // and 2 is "fail".
        pagerAdapter = new ProjectPagerAdapter(getSupportFragmentManager(), fragments, "筹款成功", "筹款中", "筹款失败");
        viewPager.setAdapter(pagerAdapter);
        // Index 1 is the "progress" list, so the screen opens on the middle tab.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result, not only the one that started the request. Each
        // fragment must check requestCode itself.
        for (Fragment it : fragments) {
            it.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
