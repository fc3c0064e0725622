/*
 * Holds a project's state, permissions, counters and verification fields as public fields, with
 * the publisher and patient relationship nested in PublisherRelation. The class has no methods of
 * its own, so every value is read and written directly by callers.
 */
package com.melsarix.social.project.create.step3.credit.control.bean;

import com.melsarix.social.bean.BaseBean;

public class ProjectAuthBean extends BaseBean {

    public boolean contingency_need;
    public String relative_ab;
    public int category_id;
    /**
     * Stored as an int, so a check needs an exact comparison with 0 or 1. Any other number matches
     * neither value.
     */
    public int blessed;//是否已祝福[0未祝福，1已祝福]
    public int blood_donor;//义务献血活动
    public String state;
    public boolean is_follow;
    public boolean is_manager;
    public boolean is_home;
    public int end_state;
    public String active;
    public String avatar;
    public boolean is_allow;
    public boolean is_reported;
    public String user_uuid;
    public String project_name;
    public String project_image;
    public String introduction;
    public String feed_count;
    public String publicity_count;
    public String share_number;
    public String analysis_status;
    public String template;
    public String verify_item;
    public String birth_date;
    public String patient_name;
    public String old_verify_state;
    public String is_food_insurance;
    public String pre_review_status;
    /**
     * Kept as a String here, so comparisons must use the text "1", "3" or "4". ProjectShareInfo
     * keeps the same key as an int.
     */
    public String verify_state;//认证状态1:通过，3:不通过，4:待审核
    public String smart_relation;
    public PublisherRelation publisher_relation;
    public boolean in_black;
    public boolean triggered_qingsong_vip;
    public int pureness;//是否是纯净项目(1为纯净项目)
    public boolean volunteer_allow;//是否允许义工申领
    public boolean is_withdraw;//是否可提现（true为可提现）
    public boolean in_company;//是否在集团下
    public String version;//项目新老版本区分
    public boolean has_openid;//true代表受益人绑定了微信公众号
    /**
     * Both timestamps are Strings, so any expiry check has to parse them to numbers before
     * comparing them with each other.
     */
    public String over_timestamp;//项目过期的时间戳
    public String server_time;//后台当前时间戳

    /**
     * This is a non-static inner class, so creating one directly in Java needs an enclosing
     * ProjectAuthBean instance. Its patient_name is separate from the outer field of the same name
     * and can hold a different value.
     */
    public class PublisherRelation extends BaseBean {
        public int patient_gender_tag;
        public String patient_name;
        public String disease_label;
        public String patient_province;
        public String patient_city;
        public String patient_birth_date;
        public int disease_status;
        public String patient_disease;
        public int publisher_gender_tag;
        public String publisher_name;
        public String publisher_real_name;
        public String publisher_avatar;
        public String pub_relation;
        public String relation;
        //项目创建后的人员关系修改相关
        public int position_status;//1-正常的发起人，2-修改退回审核，3-修改审核中
        public int show_time;//1-是否展示 0-否
        public int show_status;//1-正常展示 0-屏蔽 2-待屏蔽
    }

}
