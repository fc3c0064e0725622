/*
 * Holds task-related data: peak flags and end time, today's help, money and confirm counts, and
 * the info list of task groups, of which ProjectTaskHolder reads only the first.
 */
package com.melsarix.social.bean.project;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class TasksBean extends BaseBean {

    public boolean peak;
    public int today_help_number;

    public long today_money;

    public long peak_end_time;
    public String time_type;
    public boolean peak_forword;
    public boolean all_state;

    public List<TaskInfoBean> info;

    public int today_confirm;
}
