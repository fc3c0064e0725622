/*
 * Plain mutable holder of flags, status, message, count and the aided-verify response bean.
 */
package com.melsarix.social.project.love.bean;

public class ProjectAidedVerifyState {
    public boolean finished;
    public boolean passed;
    public int status;
    public String message;
    public int count;

    public ProjectAidedVerifyResponseBean aidedVerifyResponse;

}
