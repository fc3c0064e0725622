/*
 * Holds a named link with its URL and a free-text remark.
 */
package com.melsarix.social.bean.project;

public class ProjectLinkInfo {
	public String name;
	public String url;
	public String remark;
}
