/*
 * A static screen telling the user the project was deleted. onCreate sets the layout and a titled
 * toolbar with an up arrow. The options menu adds the shared help menu, and any selection is left
 * to the inherited handling.
 */
package com.melsarix.social.ui.activity.project.result;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 项目已被删除
 *
 */
public class ProjectResultDeletedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_project_deleted);
        initToolbar();
    }

    private void initToolbar() {
        // The toolbar is looked up by hand because this screen has no field binding.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("项目已被删除");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the common help menu and then lets the base class add to or adjust the menu.
        getMenuInflater().inflate(R.menu.common_menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // Whether the item counts as handled is decided entirely by the base class. That result is
        // returned after the analytics helper records the menu item.
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

}
