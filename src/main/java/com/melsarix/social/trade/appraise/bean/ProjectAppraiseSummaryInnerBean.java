/*
 * One summary section: a total count and a list of appraisals.
 */
package com.melsarix.social.trade.appraise.bean;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectAppraiseSummaryInnerBean extends BaseBean {
    public int total;
    public List<ProjectAppraiseBean> rates;
}
