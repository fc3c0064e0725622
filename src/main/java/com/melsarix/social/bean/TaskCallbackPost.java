package com.melsarix.social.bean;

/**
 * Task callback; need_add 0 means no increase and 1 means an increase, per the notes above.
 */
public class TaskCallbackPost extends BaseBean {
//    need_add": "0", //返回是否需要增加拆表金额 0=不增加 可空 1=增加 默认0
//    "task_type": "任务类型（1我的钱包。2修改手机通讯录。3每日签到。4完善个人信息。5自定义）",
//    "time_type": "任务类型（daily,permanent,newuser,holiday）",

    /**
     * need_add : 0
     * task_type : 0
     * time_type : permanent
     */

    public int need_add;
    public int task_type;
    public String time_type;

    public TaskCallbackPost() {
    }

    public TaskCallbackPost(int need_add, int task_type, String time_type) {
        this.need_add = need_add;
        this.task_type = task_type;
        this.time_type = time_type;
    }
}
