/*
 * Shows the currently bound phone number, read from the "phone" query parameter of the launching
 * intent's data URI. A menu action routes to the change-phone screen. onCreate binds the views
 * before initToolbar, which both sets up the action bar and fills in the number. Every menu
 * selection is tracked whichever branch handles it.
 */
package com.melsarix.social.ui.activity.account.phone;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PhoneBindDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_phone)
    TextView tvPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind_detail);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.center_editor_bind_phone));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // With no intent or no data URI the number view keeps whatever text the layout gives it.
        if (getIntent() == null || getIntent().getData() == null)
            return;
        String stringExtra = getIntent().getData().getQueryParameter("phone");
        // An empty or missing parameter, e.g. "?phone=", also leaves the layout text in place.
        if (!TextUtils.isEmpty(stringExtra))
            tvPhone.setText(stringExtra);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_change, menu);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // action_change opens the change-phone URI and consumes the event; every other item,
        // including the home arrow, falls through to super.
        if (id == R.id.action_change) {
            //跳转到修改手机页
            UriRouter.openUri(this, Router.RouterUris.changePhoneUri);
            // Tracking is called on both paths before returning, so every selection is recorded
            // once.
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

}
