/*
 * Actions for ending a project early: reading the launch intent and confirming termination with a
 * reason.
 */
package com.melsarix.social.interaction.project.termination;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface TerminationView extends Interaction {
    void confirmTermination(String reason);

    void parseIntent(Intent intent);
}
