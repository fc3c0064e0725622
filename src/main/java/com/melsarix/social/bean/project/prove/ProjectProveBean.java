/*
 * One proof entry for a project: text and avatar for display, plus the prover's relation, identity
 * and verification flags. The no-arg constructor marks the entry as having no id by setting it to
 * -1, while the two-argument one fills only content and avatar for local display.
 */
package com.melsarix.social.bean.project.prove;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 项目证明的实体
 */

public class ProjectProveBean extends BaseBean {

    public int id;

    public String content;
    public String avatar;
    /**
     * 是否是点赞过的了
     */
    public boolean isSelf;

    @SerializedName("position")
    public String position;

    /**
     * 许愿单元的名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 爱心值
     */
    @SerializedName("love_point")
    public String lovePoint;

    /**
     * 支持的数量
     */
    public String num;

    /**
     * 创建的时间
     */
    public String created;

    /**
     * 关系，可用值如下：
     * <p/>
     * "001": "朋友"',
     * "002": "大学同学"',
     * "003": "中学同学"',
     * "004": "小学同学"',
     * "005": "同事"',
     * "006": "两年内认识"',
     * "007": "从未有过交往"'
     */
    public String relation;

    /**
     * 真实姓名
     */
    @SerializedName("real_name")
    public String realName;

    /**
     * 电话
     */
    public String phone;

    /**
     * 证件号
     */
    @SerializedName("cert_no")
    public String certNo;

    /**
     * 是否验证了
     */
    public boolean verified;

    /**
     * 是否已经证明了
     */
    public boolean isProved;

    /**
     * Sets only content and avatar; id stays at the int default 0 here, unlike the -1 set by the
     * no-arg constructor.
     */
    public ProjectProveBean(String _content, String _avatar) {
        content = _content;
        avatar = _avatar;
    }

    /**
     * The explicit nulls repeat the field defaults; id = -1 is the only value that differs from
     * what Java would assign.
     */
    public ProjectProveBean() {
        //设成null
        id = -1;
        relation = null;
        realName = null;
        phone = null;
        certNo = null;
        content = null;
        avatar = null;
    }

}
