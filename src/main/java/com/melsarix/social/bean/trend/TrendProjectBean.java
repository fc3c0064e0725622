/*
 * Project summary attached to a feed item, held in six string fields.
 */
package com.melsarix.social.bean.trend;

import com.melsarix.social.bean.BaseBean;

/**
 * @描述：朋友圈项目Bean
 */
public class TrendProjectBean extends BaseBean {

    /**
     * The empty-string defaults hold only for the no-argument constructor; the six-argument one,
     * which TrendProjectParser uses, stores whatever it receives, null included.
     */
    public String uuid = "";
    public String url = "";
    public String image = "";
    public String name = "";
    public String introduction = "";
    public String template = "";

    public TrendProjectBean() {
    }

    public TrendProjectBean(String uuid, String url, String image, String name, String introduction, String template) {
        this.uuid = uuid;
        this.url = url;
        this.image = image;
        this.name = name;
        this.introduction = introduction;
        this.template = template;
    }
}
