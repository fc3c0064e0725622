/*
 * Plain pair of ints, both zero until assigned; nothing here checks that min is at most max.
 */
package com.melsarix.social.bean.project.publish;

/**
 * 项目发布界面限制日期
 */
public class PublishRange {
    public int min;
    public int max;
}
