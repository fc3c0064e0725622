/*
 * Callback contract for the draft launch flow: success with a step and draft, or an error.
 */
package com.melsarix.social.project.flow;

import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;

/**
 * 发起流程的回调
 */
public interface ProjectDraftCallback {


    boolean onSuccess(ProjectDraftLauncher.LaunchStep step, ProjectDraftInfo data);


    void onError(Throwable throwable);


}
