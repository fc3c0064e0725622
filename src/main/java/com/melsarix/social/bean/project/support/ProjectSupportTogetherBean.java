/*
 * Support data for a together-funding project: the base support fields plus a list of reserved
 * integers.
 */
package com.melsarix.social.bean.project.support;

import java.util.List;

/**
 * 一起筹的项目支持信息
 */

public class ProjectSupportTogetherBean extends ProjectSupportBean {
    public List<Integer> reserved;
}
