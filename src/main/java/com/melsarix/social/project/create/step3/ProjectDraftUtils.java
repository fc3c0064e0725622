/*
 * Carries a server draft between screens as a Gson JSON string under the extra key
 * "project_draft_in_server". putDraftToIntent writes it. getDraftFromIntent and getDraftFromBundle
 * read it back from an intent or from a bundle such as fragment arguments. createEmptyDraft builds
 * a draft to start from. Parse failures are swallowed, reported only in debug, and turn into a
 * null result.
 */
package com.melsarix.social.project.create.step3;

import android.content.Intent;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.PrePulishProject;
import com.melsarix.social.project.create.step3.people.bean.PrePulishUser;
import com.melsarix.social.project.create.step3.people.bean.PreReview;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.util.AppConfig;

public class ProjectDraftUtils {

    public static ProjectDraftInfo getDraftFromBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                // Reads the same key that putDraftToIntent writes, so a bundle taken from that
                // intent's extras yields the draft; a missing key gives null.
                String json = bundle.getString("project_draft_in_server");
                return new Gson().fromJson(json, ProjectDraftInfo.class);
            } catch (Throwable e) {
                if (AppConfig.getInstance().debug) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return null;
    }

    public static void putDraftToIntent(Intent intent, ProjectDraftInfo draftInfo) {
        if (intent != null) {
            try {
                // Gson writes a null draft as the string "null", which reads back as null.
                String json = new Gson().toJson(draftInfo);
                intent.putExtra("project_draft_in_server", json);
            } catch (Throwable e) {
                if (AppConfig.getInstance().debug) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    public static ProjectDraftInfo getDraftFromIntent(Intent intent) {
        if (intent != null) {
            try {
                String json = intent.getStringExtra("project_draft_in_server");
                return new Gson().fromJson(json, ProjectDraftInfo.class);
            } catch (Throwable e) {
                if (AppConfig.getInstance().debug) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return null;
    }

    /**
     * All four nested parts are set to fresh objects, so callers can fill in fields without null
     * checks.
     */
    public static ProjectDraftInfo createEmptyDraft() {
        ProjectDraftInfo draft = new ProjectDraftInfo();
        draft.pre_publish = new PrePublish();
        draft.pre_publish_project = new PrePulishProject();
        draft.pre_publish_user = new PrePulishUser();
        draft.pre_review = new PreReview();
        return draft;
    }
}
