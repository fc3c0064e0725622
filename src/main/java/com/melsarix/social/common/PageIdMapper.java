package com.melsarix.social.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a screen's class name to the page id that its shares carry as source (the bi_cf / cc of
 * the share link). Each page has a base id; a page that is seen in two or four states (logged in
 * or not, owner or donor) adds 1 for the first flag and 2 for the second. Pages not in the table
 * get defaultPageId.
 */
public class PageIdMapper {

    public static class PageIdConstants {
        public static final int defaultPageId = 0;
        /** The project manage page; its H5 links carry cc=80006. */
        public static final int projectManagePage = 80006;
    }

    public static class ShareType {
        public static final int DEFAULT = PageIdConstants.defaultPageId;
    }

    private static final PageIdMapper INSTANCE = new PageIdMapper();

    private final Map<String, Integer> pageIds = new HashMap<>();

    private PageIdMapper() {
        put("com.melsarix.social.project.manage.ProjectManageActivity", PageIdConstants.projectManagePage);
        put("com.melsarix.social.project.manager.ProjectManageActivity", PageIdConstants.projectManagePage);
        put("com.melsarix.social.home.index.HomePageFragment", 80010);
        put("com.melsarix.social.userCenter.UserCenterFragment", 80020);
        put("com.melsarix.social.userCenter.UserCenterNewFragment", 80030);
        put("com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity", 80040);
        put("com.melsarix.social.project.detail.love.ProjectDetailLoveActivity", 80050);
        put("com.melsarix.social.ui.activity.project.prove.ProjectProveListActivity", 80060);
        put("com.melsarix.social.ui.activity.project.support.ProjectSupportSocialSuccessActivity", 80070);
        put("com.melsarix.social.ui.activity.project.support.ProjectSupportNewSuccessActivity", 80080);
    }

    private void put(String className, int pageId) {
        pageIds.put(className, pageId);
    }

    public static PageIdMapper getInstance() {
        return INSTANCE;
    }

    public int getPageId(String className) {
        return getPageId(className, false, false);
    }

    public int getPageId(String className, boolean first) {
        return getPageId(className, first, false);
    }

    public int getPageId(String className, boolean first, boolean second) {
        Integer base = pageIds.get(className);
        if (base == null) {
            return PageIdConstants.defaultPageId;
        }
        return base + (first ? 1 : 0) + (second ? 2 : 0);
    }
}
