/*
 * Gives subclasses a Realm that stays open for the activity's lifetime, plus a hook that runs on
 * every change to it. The listener is removed and the instance closed before the activity is
 * destroyed.
 */
package com.melsarix.social.ui.activity;

import android.os.Bundle;


import io.realm.Realm;
import io.realm.RealmChangeListener;

public class RealmActivity extends BaseActivity implements RealmChangeListener {

    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getDefaultInstance call is paired with the close in onDestroy.
        realm = Realm.getDefaultInstance();
        realm.addChangeListener(this);
    }


    @Override
    protected void onDestroy() {
        realm.removeChangeListener(this);
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onChange() {
        onRealmChanged();
    }

    // Hook for subclasses to react to realm changes.
    protected void onRealmChanged() {

    }
}
