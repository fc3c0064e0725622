/*
 * Presenter contract for submitting a prove: set up from an Intent, given a relation, then asked
 * to validate and send the form.
 */
package com.melsarix.social.interaction.project.prove.template;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface ProveSubmitView extends Interaction {

    void setRelation(String relation);

    void submitProve(String realName, String phone, String certNo, String content);

    void handleIntent3(Intent intent);
}
