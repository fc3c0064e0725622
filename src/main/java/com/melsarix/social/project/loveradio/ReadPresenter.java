/*
 * The calls a read-list screen makes into its presenter: setup with arguments and saved state,
 * item clicks and activity results with the shared adapter, and state saving.
 */
package com.melsarix.social.project.loveradio;

import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.ui.adapter.CardAdapter;

public interface ReadPresenter extends Presenter {

    /**
     * The screens shown call this only for RESULT_OK results.
     */
    void onResultReceived(int requestCode, Intent data, CardAdapter adapter);

    void onItemClicked(int position, CardAdapter adapter);

    void onInitData(Bundle arguments, Bundle savedInstanceState);

    void onLoadData();

    void onSaveState(Bundle outState);

    void onRestoreState(Bundle savedInstanceState);

    void onLoadFailed(String msg);
}
