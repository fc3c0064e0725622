/*
 * Evaluation record with text, photos, date, comment thread and reviewer name and avatar; both
 * lists start as empty ArrayLists, so a bean whose JSON lacks those keys holds empty lists rather
 * than null.
 */
package com.melsarix.social.bean.account.spell;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.comment.ProjectCommentBean;

import java.util.ArrayList;
import java.util.List;

public class SpellOrderEvaluateAllBean extends BaseBean {

    //状态
    public String state;

    //评价内容
    public String content;

    //照片
    public List<CommonCoverBean> photo = new ArrayList<>();

    //时间
    public String date;

    //评论信息评价
    public List<ProjectCommentBean> conversation = new ArrayList<>();

    //用户昵称
    public String name;

    //用户头像
    public String avatar;
}
