/*
 * Moves a server-side project draft (ProjectDraftInfo) between screens as a Gson JSON string
 * stored under the key "project_draft_in_server". putDraftIntoIntent writes that extra.
 * getDraftFromIntent reads it, and getDraftFromBundle reads the same key, so it also works on the
 * extras Bundle of such an Intent. Every read returns null for a null container, a missing extra
 * or JSON that fails to parse. createEmptyDraft builds a draft whose four sections are all
 * non-null.
 */
package com.melsarix.social.project.create.step3;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.PrePulishProject;
import com.melsarix.social.project.create.step3.people.bean.PrePulishUser;
import com.melsarix.social.project.create.step3.people.bean.PreReview;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.util.DeviceInfo;

/**
 * 清单Draft助手
 */

public class ProjectDraftHelper {

    /**
     * 从Bundle中获取Draft信息
     *
     * @param bundle Bundle数据
     * @return Draft信息
     */
    public static ProjectDraftInfo getDraftFromBundle(Bundle bundle) {

        // A null bundle skips parsing and falls through to return null.
        if (bundle != null) {

            try {

                String projectDraftJson = bundle.getString("project_draft_in_server");
                // A missing extra gives a null string, for which Gson returns null rather than
                // throwing.
                return new Gson().fromJson(projectDraftJson, ProjectDraftInfo.class);

            } catch (Throwable throwable) {

                // Parse errors are swallowed. The stack trace is printed only when
                // adTrackingLimited is set, and the method then returns null.
                if (DeviceInfo.getInstance().adTrackingLimited) {
                    throwable.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 将Draft放入到Intent中
     *
     * @param putIntent Intent
     * @param value     Draft信息
     */
    public static void putDraftIntoIntent(Intent putIntent, ProjectDraftInfo value) {

        if (putIntent != null) {

            try {
                // A null value is written as the JSON text "null", which reads back as a null
                // draft.
                putIntent.putExtra("project_draft_in_server", new Gson().toJson(value));
            } catch (Throwable throwable) {

                if (DeviceInfo.getInstance().adTrackingLimited) {
                    throwable.printStackTrace();
                }
            }

        }

    }

    /**
     * 从Intent中获取Draft信息
     *
     * @param getIntent Intent
     * @return Draft信息
     */
    public static ProjectDraftInfo getDraftFromIntent(Intent getIntent) {

        // A null intent returns null without touching Gson.
        if (getIntent != null) {

            try {

                String projectDraftJson = getIntent.getStringExtra("project_draft_in_server");
                return new Gson().fromJson(projectDraftJson, ProjectDraftInfo.class);

            } catch (Throwable throwable) {

                if (DeviceInfo.getInstance().adTrackingLimited) {
                    throwable.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 创建一个空的草稿实体
     * @return 草稿对象
     */
    public static ProjectDraftInfo createEmptyDraft(){

        // All four sections are set so callers can assign their fields without null checks. A bare
        // ProjectDraftInfo would leave them null.
        ProjectDraftInfo emptyInfo = new ProjectDraftInfo();
        emptyInfo.pre_publish = new PrePublish();
        emptyInfo.pre_publish_project = new PrePulishProject();
        emptyInfo.pre_publish_user = new PrePulishUser();
        emptyInfo.pre_review = new PreReview();

        return emptyInfo;
    }
}
