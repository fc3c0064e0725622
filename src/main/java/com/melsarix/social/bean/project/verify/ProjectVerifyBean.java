/*
 * Describes one verification entry: name, value, verify and disable flags, a list of
 * ProjectVerifyItemBean choices, plus separate transfer and hospital choices.
 */
package com.melsarix.social.bean.project.verify;

import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectVerifyBean extends BaseBean {
    /**
     * Starts as an empty list, so items can be added without a null check.
     */
    public List<ProjectVerifyItemBean> item = new ArrayList<>();
    public String name;
    public String value;
    public boolean verify;
    public boolean disable;
    public ProjectVerifyItemBean transfer;
    public ProjectVerifyItemBean hospital;
}
