/*
 * Groups a list of tasks with a description and a shijian string.
 */
package com.melsarix.social.bean.project;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class TaskInfoBean extends BaseBean {

    public String shijian;
    public String desc;
    public List<Task> tasks;
}
