/*
 * One named choice, with a check flag marking whether it is selected.
 */
package com.melsarix.social.bean.project.verify;

import com.melsarix.social.bean.BaseBean;

public class ProjectVerifyItemBean extends BaseBean {
    public String name;
    public boolean check;
}
