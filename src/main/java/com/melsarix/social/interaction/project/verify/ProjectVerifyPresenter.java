/*
 * Actions of the verification progress screen: read the project from the launch intent, load its
 * verification status, and open the verify page to change the submitted materials.
 */
package com.melsarix.social.interaction.project.verify;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface ProjectVerifyPresenter extends Presenter {

    void initData(Intent intent);

    void loadStatus();

    void modify(Intent intent);
}
