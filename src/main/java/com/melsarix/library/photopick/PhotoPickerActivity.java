/*
 * Activity that closes itself as soon as it is created, so launching it shows nothing.
 */
package com.melsarix.library.photopick;

import android.os.Bundle;

import com.melsarix.social.core.ui.BaseActivity;

public class PhotoPickerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
