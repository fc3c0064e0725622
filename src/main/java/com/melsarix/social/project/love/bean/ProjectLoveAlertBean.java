/*
 * Plain BaseBean that carries a uuid string and a nested ProjectInfo holding a title, a subtitle
 * and an image address.
 */
package com.melsarix.social.project.love.bean;

import com.melsarix.social.bean.BaseBean;

public class ProjectLoveAlertBean extends BaseBean {
    public ProjectInfo project;
    public String uuid;

    public static class ProjectInfo {
        public String title;
        public String subtitle;
        public String imageUrl;
    }
}
