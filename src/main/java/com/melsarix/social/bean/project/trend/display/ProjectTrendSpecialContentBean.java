/*
 * Adds a final content string to the colored-title bean; each constructor first passes color, text
 * and any replacement words to the title bean.
 */
package com.melsarix.social.bean.project.trend.display;

import java.util.List;

public class ProjectTrendSpecialContentBean extends ProjectTrendSpecialTitleBean {
    public final String content;

    /**
     * Copies the source bean's fields; its replace list is copied again by the parent constructor.
     */
    public ProjectTrendSpecialContentBean(ProjectTrendSpecialTitleBean titleBean, String content) {
        super(titleBean.color, titleBean.text, titleBean.replace);
        this.content = content;
    }


    public ProjectTrendSpecialContentBean(String color, String text, String content) {
        super(color, text);
        this.content = content;
    }

    public ProjectTrendSpecialContentBean(String color, String text, List<String> replace, String content) {
        super(color, text, replace);
        this.content = content;
    }

}
