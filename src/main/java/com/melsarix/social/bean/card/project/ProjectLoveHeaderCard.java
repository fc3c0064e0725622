package com.melsarix.social.bean.card.project;

import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.DonateBean;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.project.detail.dream.bean.ProjectLoveHolder;
import com.melsarix.social.project.manager.bean.NoticeTextCardBean;

import java.util.List;

/**
 * 项目详情----互助活动---头部
 */
public class ProjectLoveHeaderCard extends BaseCard {
    /**
     * 公示卡片
     */
    public NoticeTextCardBean textCardBean;
    /**
     * 项目id
     */
    public String projectUuid;
    /**
     * 名称
     */
    public String title;
    /**
     * 项目模板
     */
    public String template;
    /**
     * 状态
     */
    public int state;
    /**
     * 协议是否完成
     */
    public boolean isConventionFinish;
    /**
     * 发起时间
     */
    public String createdAt;
    /**
     * 目标金额
     */
    public String totalAmount;
    /**
     * 当前金额
     */
    public String currentAmount;
    /**
     * 支持人数
     */
    public int backedCount;
    /**
     * 用户信息
     */
    public UserBean user;
    /**
     * 百分比
     */
    public double progress;
    /**
     * 共同鼓励
     */
    public String togetherDonate;
    /**
     * 分类id
     */
    public int categoryId;
    /**
     * 图片地址列表
     */
    public List<String> covers;
    /**
     * Cover 对象列表---图片显示
     */
    public List<CommonCoverBean> coverBeans;
    /**
     * 需要显示的排行榜列表
     */
    public List<ProjectLoveNewBean.RankingUser> rankingList;
    /**
     * 是否活跃
     */
    public int active;
    /**
     * 募集天数
     */
    public String raiseDays;
    /**
     * 剩余时间
     */
    public String timeLeft;
    /**
     * 项目描述
     */
    public String desc;
    /**
     * 项目规则
     */
    public String rules;
    /**
     * 支持者
     */
    public List<String> backer;
    /**
     * 分享信息
     */
    public ShareInfo shareInfo;
    /**
     * 过期时间
     */
    public long expiredAt;
    /**
     * 捐赠信息
     */
    public DonateBean donate;
    /**
     * 规则文本
     */
    public String rulesString;

    /**
     * Maps the list fields of the bean onto the header card. The bean's uuid becomes projectUuid
     * and backerCount becomes backedCount. A null bean leaves every field except sort unset.
     * Share info, covers and the notice card are not filled here; the holder
     * constructor adds shareInfo. Sort 10 places the header ahead of the description (20) and
     * initiator (40) cards.
     */
    public ProjectLoveHeaderCard(ProjectLoveBean bean) {
        if (null == bean) {
            sort = 10;
            return;
        }
        title = bean.title;
        state = bean.state;
        createdAt = bean.createdAt;
        totalAmount = bean.totalAmount;
        currentAmount = bean.currentAmount;
        backedCount = bean.backerCount;
        user = bean.user;
        progress = bean.progress;
        togetherDonate = bean.togetherDonate;
        categoryId = bean.categoryId;
        rankingList = bean.rankingList;
        projectUuid = bean.uuid;
        raiseDays = bean.raiseDays;
        timeLeft = bean.timeLeft;
        template = bean.template;
        sort = 10;
    }

    /**
     * shareInfo 信息提取
     *
     * @param bean 原始数据
     * @return 分享实体对象
     */
    private ShareInfo getShareInfo(ProjectLoveBean bean) {
        // Builds share data from the bean's title, description and uuid.
        ShareInfo info = new ShareInfo();
        info.title = bean.title;
        info.description = bean.description;
        info.uuid = bean.uuid;
        List<CommonCoverBean> cover = bean.cover;
        // The picture is the thumb of the first cover only. It stays unset when the cover list is
        // null or empty, so callers must allow a missing picture.
        if (null != cover && cover.size() > 0) {
            info.picture = bean.cover.get(0).thumb;
        }
        return info;
    }

    /**
     * Delegates the field copying to the bean constructor first, then attaches share info built
     * from the same loveBean.
     */
    public ProjectLoveHeaderCard(ProjectLoveHolder holder) {
        this(holder.loveBean);
        if (null != holder.loveBean) {
            shareInfo = getShareInfo(holder.loveBean);
        }
    }
}
