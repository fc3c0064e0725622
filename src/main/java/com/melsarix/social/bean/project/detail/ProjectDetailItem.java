/*
 * Holds one detail entry: a numeric type with a title and content.
 */
package com.melsarix.social.bean.project.detail;

public class ProjectDetailItem {
    public int type;
    public String title;
    public String content;
}
