/*
 * Shows the projects for one tag. onCreate reads a TagBean from the "tag_bean" intent extra, puts
 * a ProjectTagFragment for it into ll_container and titles the toolbar with the tag name. With no
 * intent or no extra, the page calls onComplete instead, and the toolbar is never set up. The
 * options menu adds a go-home item.
 */
package com.melsarix.social.ui.activity.tag;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.melsarix.social.R;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.fragment.project.main.tag.ProjectTagFragment;
import com.melsarix.social.util.PageRouter;

/**
 * 标签相关项目列表
 */

public class TagProjectActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_project);
        if (getIntent() != null) {
            // getSerializableExtra gives null when the key is absent, which leads to onComplete; a
            // value of another type would fail the cast.
            TagBean tagBean = (TagBean) getIntent().getSerializableExtra("tag_bean");
            if (tagBean != null) {
                showProjectFragment(tagBean);
                setupToolbarTitle(tagBean);
            } else {
                onComplete();
            }
        } else {
            onComplete();
        }

    }

    private void showProjectFragment(TagBean tagBean) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in ll_container before adding the new one.
        transaction.replace(R.id.ll_container, ProjectTagFragment.newInstance(tagBean));
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    private void setupToolbarTitle(TagBean tagBean) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A tag named "abc" is shown as "#abc".
        toolbar.setTitle("#" + tagBean.name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_go_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.go_home) {
            // Returning true consumes the go-home item; every other item, such as home-up, goes to
            // the superclass.
            PageRouter.openMainTab(this, 0);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
