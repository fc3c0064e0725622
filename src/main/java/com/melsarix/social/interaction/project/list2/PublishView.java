/*
 * Contract for a presenter that takes a project query by uuid, type and channel, and reads its
 * launching Intent.
 */
package com.melsarix.social.interaction.project.list2;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface PublishView extends Interaction {

    void submitChanges(String uuid, String type, String channel);

    void handleIntent(Intent intent);
}
