/*
 * Base payload for supporting a project: the payment list, a delivery address, amount offset
 * presets, whether an address is required, and insurance offers. The subclasses in this package
 * tree add fields for each project kind.
 */
package com.melsarix.social.bean.project.support;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.address.AddressSimpleBean;

import java.util.List;

/**
 * 项目支持相关信息
 */
public class ProjectSupportBean extends BaseBean {

    public List<String> payment;
    public AddressSimpleBean address;
    @SerializedName("amount_offset")
    public List<ProjectSupportOffsetBean> amountOffset;
    @SerializedName("need_address")
    public boolean needAddress;
    public List<ProjectSupportInsuranceBean> insurance;

    public ProjectSupportBean() {
    }
}
