/*
 * Plain holder for a verification step's flags, status, message, type and aided-verify response.
 */
package com.melsarix.social.project.love.bean;

public class ProjectVerifyBean2 {
    public boolean finished;
    public boolean checked;
    public boolean required;
    public int status;
    public String message;
    public int type;
    public ProjectAidedVerifyResponseBean response;
}
