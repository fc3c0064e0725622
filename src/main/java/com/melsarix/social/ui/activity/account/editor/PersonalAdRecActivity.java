/*
 * Lets the user switch personalized ad recommendation on or off. The setting is the boolean
 * preference "p_setting_personalization", which PrivacySetActivity also reads and writes. onCreate
 * loads the stored value into the switch, using false when none is stored, and every change of the
 * switch is written back synchronously.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.PreferenceHelper;

public class PersonalAdRecActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private Toolbar toolbar;
    private SwitchCompat switchAdRec;

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("个性化广告推荐");
        toolbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // putBooleanSync writes before returning, so PrivacySetActivity's onActivityResult re-read
        // sees the new value.
        PreferenceHelper.init(Application.getInstance()).putBooleanSync("p_setting_personalization", isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ad_rec);
        initToolbar();
        switchAdRec = findViewById(R.id.sc_ad_rec);
        // The listener is attached before setChecked, so restoring a stored true fires
        // onCheckedChanged and rewrites the value that was just read.
        switchAdRec.setOnCheckedChangeListener(this);
        boolean value = PreferenceHelper.init(Application.getInstance()).getBooleanOr("p_setting_personalization", false);
        switchAdRec.setChecked(value);
    }
}
