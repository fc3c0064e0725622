/*
 * Data card for a task, with a target count and a current counter value. It also holds the
 * description, button label, share info and highlighted-text entries used to show the task, and
 * time_type says whether the task counts by day or by week.
 */
package com.melsarix.social.project.manage.card;

import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.SpecialText;

import java.util.List;

public class ProjectTaskCard extends BaseCard {
    public int count;// 默认目标
    public int current_count;// 当前计数器的值
    public String desc;//任务描述
    public String button_name;//按钮文案
    public ShareInfo shareInfo;
    public List<SpecialText> spTexts; //特殊文字
    public boolean peak;// 是否是爆品
    public int type;
    public String time_type;// 表示是按天还是按照周
    public String title;
}
