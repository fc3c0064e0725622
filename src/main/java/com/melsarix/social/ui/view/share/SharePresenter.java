/*
 * Defines the presenter for the share sheet: setData takes the dialog's arguments, and share
 * starts sharing to the given target.
 */
package com.melsarix.social.ui.view.share;

import android.os.Bundle;

import com.melsarix.social.interaction.Presenter;

public interface SharePresenter extends Presenter {

    void share(int shareTo);

    void setData(Bundle bundle);

}
