package com.melsarix.social.bean.project.prove;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目证明的实体，新接口增加了集合
 */

public class ProjectProveListBean extends BaseBean {

    /**
     * 总数量
     */
    public int total;

    /**
     * 项目证明列表
     */
    @SerializedName("list")
    public List<ProjectProveBean> prove = new ArrayList<>();

    /**
     * 是否已经认证了
     */
    public boolean verified;

    /**
     * 是否已经证明了
     */
    @SerializedName("is_proved")
    public boolean isProved;

}
