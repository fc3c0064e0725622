/*
 * Actions a publish page hands to its presenter: intent handling, sharing, verifying and saving a
 * draft.
 */
package com.melsarix.social.interaction.projectpublish;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface ProjectPublishView extends Interaction {

    void share();

    void startVerify(int shareType);

    void saveDraft();

    void handleIntent(Intent intent);
}
