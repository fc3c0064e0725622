/*
 * Collects a project's title, amount, detail and fund description text together with four image
 * lists.
 */
package com.melsarix.social.project.create.step3.fund;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectCreateStep3Post extends BaseBean {
    public String channel;
    public String project_title;
    public String project_amount;
    public String project_detail;
    public String fund_description;

    /**
     * Each list starts empty rather than null, so callers can add covers directly, and an
     * untouched list is sent as an empty collection.
     */
    public List<CommonCoverBean> medical_certificate_image = new ArrayList<>();

    public List<CommonCoverBean> project_image = new ArrayList<>();

    public List<CommonCoverBean> fund_description_image = new ArrayList<>();

    public List<CommonCoverBean> medical_cost_image = new ArrayList<>();
}
