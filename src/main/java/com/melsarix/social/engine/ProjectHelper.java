/*
 * Groups static helpers for project screens and request headers. ProjectStatus maps numeric status
 * codes to display labels and lists supporter relations with their string values. TrendConverter
 * turns trend and publicity cards into cover cards, icon resources and thumbnail URLs. AuthHeaders
 * supplies the platform string and a device id that is read once from stored preferences or
 * generated and saved; HeaderInterceptor reads it on every request.
 */
package com.melsarix.social.engine;

import android.text.TextUtils;

import app.share.util.DeviceInfo;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.bean.card.project.ProjectPublicityCard;
import com.melsarix.social.bean.card.project.ProjectPublicityFirstCard;
import com.melsarix.social.bean.card.project.ProjectTrendFirstCard;
import com.melsarix.social.bean.card.project.ProjectTrendsCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DeadlineReminder;

import java.util.ArrayList;
import java.util.List;

public class ProjectHelper {

    public static String userId;
    public static String channel;
    public static int pageSize = 7;

    public static class ProjectStatus {

        /**
         * Unlisted codes, including 0 and negatives, get the default label; the listed codes 1, 8,
         * 16, 512 and 8192 are single bits, and a combined value such as 9 matches no case.
         */
        public static String getStatusText(int status) {
            switch (status) {
                case 1:
                    return "项目待审核";
                case 8:
                    return "筹款失败";
                case 16:
                    return "项目冻结";
                case 512:
                    return "筹款成功";
                case 8192:
                    return "筹款中";
                default:
                    return "未知状态";
            }
        }

        /**
         * Each constant carries its lowercase string value, for example FRIEND_COLLEAGUE gives
         * friend_colleague.
         */
        public enum SupporterRelation {
            MYSELF("myself"),
            FAMILY("family"),
            FRIEND_COLLEAGUE("friend_colleague"),
            VOLUNTEER("volunteer"),
            GUARDIAN("guardian"),
            OTHER("other"),
            COUPLE("couple");

            SupporterRelation(String value) {
                this.value = value;
            }

            private String value;

            public String getValue() {
                return value;
            }
        }

    }

    public static class Defaults {
        public static int defaultTabIndex = 4;
    }

    public static class TrendConverter {

        /**
         * Returns -1 for any status not listed, so callers must check before using it as a
         * resource id; a null status throws NullPointerException from the string switch.
         */
        public static int iconForStatus(String status) {
            int res = -1;
            switch (status) {
                case "live":
                    res = R.mipmap.ic_project_detail_live;
                    break;
                case "success":
                    res = R.mipmap.ic_project_detail_success;
                    break;
                case "delivery":
                    res = R.mipmap.ic_project_detail_delivery;
                    break;
                case "delete":
                    res = R.mipmap.ic_project_detail_delete;
                    break;
                case "fail":
                    res = R.mipmap.ic_project_detail_failed;
                    break;
                case "topic":
                    res = R.mipmap.ic_project_detail_update;
                    break;
                case "change_amount":
                    res = R.mipmap.ic_project_detail_update_money;
                    break;
                case "project_published":
                    res = R.mipmap.ic_project_detail_start;
                    break;
                case "almost_end":
                    res = R.mipmap.ic_project_detail_end;
                    break;
            }
            return res;

        }

        /**
         * Every toCoverCards overload returns a fresh list that is never null: empty when the card
         * is null or has no images, otherwise one CommonCoverCard per image in order.
         */
        public static List<CommonCoverCard> toCoverCards(ProjectTrendFirstCard trend) {
            List<CommonCoverCard> list = new ArrayList<>();
            if (trend != null) {
                list = new ArrayList<>();
                if (trend.images != null && !trend.images.isEmpty()) {
                    for (CommonCoverBean bean : trend.images) {
                        list.add(new CommonCoverCard(bean));
                    }
                }
            }
            return list;
        }

        public static List<CommonCoverCard> toCoverCards(ProjectPublicityFirstCard trend) {
            List<CommonCoverCard> list = new ArrayList<>();
            if (trend != null) {
                list = new ArrayList<>();
                if (trend.images != null && !trend.images.isEmpty()) {
                    for (CommonCoverBean bean : trend.images) {
                        list.add(new CommonCoverCard(bean));
                    }
                }
            }
            return list;
        }

        public static List<CommonCoverCard> toCoverCards(ProjectTrendsCard trend) {
            List<CommonCoverCard> list = new ArrayList<>();
            if (trend != null) {
                list = new ArrayList<>();
                if (trend.images != null && !trend.images.isEmpty()) {
                    for (CommonCoverBean bean : trend.images) {
                        list.add(new CommonCoverCard(bean));
                    }
                }
            }
            return list;
        }

        public static List<CommonCoverCard> toCoverCards(ProjectPublicityCard trend) {
            List<CommonCoverCard> list = new ArrayList<>();
            if (trend != null) {
                list = new ArrayList<>();
                if (trend.images != null && !trend.images.isEmpty()) {
                    for (CommonCoverBean bean : trend.images) {
                        list.add(new CommonCoverCard(bean));
                    }
                }
            }
            return list;
        }

        public static List<CommonCoverCard> toCoverCards(TrendBean trend) {
            List<CommonCoverCard> list = new ArrayList<>();
            if (trend != null) {
                list = new ArrayList<>();
                if (trend.images != null && !trend.images.isEmpty()) {
                    for (CommonCoverBean bean : trend.images) {
                        list.add(new CommonCoverCard(bean));
                    }
                }
            }
            return list;
        }

        /**
         * Collects each image's thumb in order; a null or empty image list gives an empty list,
         * null thumbs are added as they are, and a null entry in images throws
         * NullPointerException.
         */
        public static List<String> toImageUrls(TrendBean trendBean) {
            List<String> list = new ArrayList<>();
            if (trendBean != null && trendBean.images != null) {
                if (trendBean.images != null && !trendBean.images.isEmpty()) {
                    for (CommonCoverBean bean : trendBean.images) {
                        list.add(bean.thumb);
                    }
                }
            }
            return list;
        }

    }

    public static class TrackTags {
        public static String sanyanModule = "sanyan_module";
        public static String clueStep = "clue-step";
        public static String guideClueTabLogin = "guide-clue-tab-login";
    }

    public static class AuthHeaders {
        /**
         * Process-wide memo of the device id; an empty value means it has not been loaded yet.
         */
        private static String deviceId = "";

        /**
         * For token "abc" this returns "Bearer abc", with one space.
         */
        public static String bearer(String token) {
            return "Bearer " + token;
        }

        /**
         * Fixed string sent in the Platform header.
         */
        public static String getPlatform() {
            return "qsc_android/6.0.9/v6";
        }

        /**
         * Both device id getters return the same memoized value from loadDeviceId.
         */
        public static String getDeviceId() {
            return loadDeviceId();
        }

        public static String getDeviceIdHeader() {
            return loadDeviceId();
        }

        /**
         * Lookup order: the in-memory value, then the stored value under SP_KEY_sDeviceAndroidId,
         * then a fresh id from DeviceInfo that is written back so later launches reuse it. If
         * every source gives an empty string, the next call tries all of them again.
         */
        private static String loadDeviceId() {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeadlineReminder.getInstance(Application.getAppContext()).getStringOrDefault("SP_KEY_sDeviceAndroidId", "");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceInfo.getDeviceId(Application.getAppContext());
                    DeadlineReminder.getInstance(Application.getAppContext()).putString("SP_KEY_sDeviceAndroidId", deviceId);
                }
            }
            return deviceId;
        }
    }

}
