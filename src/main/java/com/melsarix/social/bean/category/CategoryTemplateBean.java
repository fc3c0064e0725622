/*
 * Category entry pairing a name with a template string, both set once at construction.
 */
package com.melsarix.social.bean.category;

public class CategoryTemplateBean extends BaseCategoryBean {
    public final String template;

    public CategoryTemplateBean(String name, String template) {
        this.name = name;
        this.template = template;
    }
}
