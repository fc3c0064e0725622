/*
 * Immutable pair of a template name and its template text, both fixed once by the constructor.
 */
package com.melsarix.social.bean;

public class TemplateBean extends BaseBean {
    public final String name;
    public final String template;

    public TemplateBean(String name, String template) {
        this.name = name;
        this.template = template;
    }
}
