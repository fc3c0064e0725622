/*
 * Default ReadPresenter whose methods do nothing, so a subclass overrides only the callbacks it
 * needs. The ReadView argument is accepted but not stored here.
 */
package com.melsarix.social.project.loveradio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.ui.adapter.CardAdapter;

public abstract class ReadBasePresenter extends BasePresenter implements ReadPresenter {

    public ReadBasePresenter(Context context, ReadView readView) {
        super(context);
    }

    @Override
    public void onResultReceived(int requestCode, Intent data, CardAdapter adapter) {

    }

    @Override
    public void onItemClicked(int position, CardAdapter adapter) {
        // Returns early when the clicked position holds no item; past that check, this method does
        // nothing.
        if (adapter.getItem(position) == null) {
            return;
        }
    }

    @Override
    public void onInitData(Bundle arguments, Bundle savedInstanceState) {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onSaveState(Bundle outState) {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadFailed(String msg) {

    }
}
