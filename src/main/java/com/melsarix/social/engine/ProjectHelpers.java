/*
 * Static helpers shared across the app: device and client identity for request headers, project
 * status labels, and conversion of trend and publicity images into display items. Nothing here
 * keeps state between calls except the public static fields, so the methods can be called in any
 * order. HeaderInterceptor reads getUserAgent and getSecureAndroidId for every request. The image
 * converters always return a fresh, non-null list, even for null input.
 */
package com.melsarix.social.engine;

import android.provider.Settings;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.bean.card.project.ProjectPublicityCard;
import com.melsarix.social.bean.card.project.ProjectPublicityFirstCard;
import com.melsarix.social.bean.card.project.ProjectTrendFirstCard;
import com.melsarix.social.bean.card.project.ProjectTrendsCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.ui.Application;

import java.util.ArrayList;
import java.util.List;

public class ProjectHelpers {

    /**
     * Public mutable static shared by all callers; this class never assigns it, so its value
     * depends entirely on outside writers and persists until they change it.
     */
    public static String primaryText = null;
    public static String secondaryText = null;

    // 线索相关的key
    public static class ClueKeys {
        /**
         * These keys are non-final statics, so any caller can reassign them and the change is
         * visible app-wide.
         */
        public static String clueStepKey = "clue-step";
        public static String userPurposeKey = "user-purpose";
        public static String clueStyleKey = "clue-style";
    }

    // 客户端参数：平台，设备id
    public static class ClientInfo {
        /**
         * Reads the secure ANDROID_ID through the application's content resolver, so
         * Application.getInstance() must exist before the first request, because HeaderInterceptor
         * sends this as the DeviceId header.
         */
        public static String getSecureAndroidId(){
            return Settings.Secure.getString(Application.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        /**
         * Same lookup, but through the Settings.System table rather than Settings.Secure.
         */
        public static String getSystemAndroidId() {
            return Settings.System.getString(Application.getInstance().getContentResolver(),
                    Settings.System.ANDROID_ID);
        }

        /**
         * Prefixes the token with "Bearer " and a space, so "abc" becomes "Bearer abc"; a null
         * token yields "Bearer null" by string concatenation.
         */
        public static String bearerToken(String accessToken) {
            return "Bearer " + accessToken;
        }

        /**
         * Always returns "qsc_android/4.7.4/v6"; the parts are literals, so build settings do not
         * change it, and HeaderInterceptor sends it as the Platform header.
         */
        public static String getUserAgent() {
            return "qsc_android" + "/" + "4.7.4" + "/" + "v6";
        }
    }

    // 项目状态
    public static class ProjectStatusHelper {
        /**
         * Maps exact values only: 8192 gives "筹款中" and 512 gives "筹款成功". Values are not tested as
         * bit flags, so a combination such as 8200 (8192 + 8) falls through to "未知状态".
         */
        public static String getStatusText(int status) {
            switch (status) {
                case 1:
                    return "项目待审核";
                case 8:
                    return "筹款失败";
                case 16:
                    return "项目冻结";
                case 8192:
                    return "筹款中";
                case 512:
                    return "筹款成功";
                default:
                    return "未知状态";
            }
        }

        /**
         * Each constant carries the lowercase string held in value, so FRIEND_COLLEAGUE maps to
         * "friend_colleague"; use getValue when that form is needed, since name() returns the
         * uppercase constant.
         */
        public enum RelationType {
            MYSELF("myself"),
            FAMILY("family"),
            FRIEND_COLLEAGUE("friend_colleague"),
            VOLUNTEER("volunteer"),
            GUARDIAN("guardian"),
            OTHER("other");

            private String value;

            RelationType(String value) {
                this.value = value;
            }

            public String getValue() {
                return this.value;
            }
        }
    }

    // 项目动态帮助类
    public static class TrendHelper {
        /**
         * Returns a mipmap resource id for a trend type, or -1 when no case matches, so callers
         * must check for -1 before using the result as a drawable. A null type throws
         * NullPointerException, because a switch on a String dereferences it.
         */
        public static int iconForType(String type) {
            int imageRes = -1;
            switch (type) {
                case "project_published": // 项目已发布
                    imageRes = R.mipmap.ic_project_detail_start;
                    break;
                case "delivery":
                    imageRes = R.mipmap.ic_project_detail_delivery;
                    break;
                case "change_amount":
                    imageRes = R.mipmap.ic_project_detail_update_money;
                    break;
                case "success": // 已筹款成功
                    imageRes = R.mipmap.ic_project_detail_success;
                    break;
                case "fail": // 已筹款失败
                    imageRes = R.mipmap.ic_project_detail_failed;
                    break;
                case "almost_end": // 倒计时快结束
                    imageRes = R.mipmap.ic_project_detail_end;
                    break;
                case "topic":
                    imageRes = R.mipmap.ic_project_detail_update;
                    break;
                case "delete":
                    imageRes = R.mipmap.ic_project_detail_delete;
                    break;
                case "live":
                    imageRes = R.mipmap.ic_project_detail_live;
                    break;
            }
            return imageRes;
        }

        /**
         * Collects each image's thumb in order; a null bean, a null image list or an empty list
         * all give an empty list, never null. Entries are null where an item's thumb is null.
         */
        public static List<String> getImageUrls(TrendBean trendBean) {
            List<String> images = new ArrayList<>();
            if (trendBean != null) {
                images = new ArrayList<>();
                if(trendBean.images != null && !trendBean.images.isEmpty()) {
                    for (CommonCoverBean item : trendBean.images) {
                        images.add(item.thumb);
                    }
                }
            }
            return images;
        }

        /**
         * Wraps every CommonCoverBean in a CommonCoverCard, keeping the order; null or empty input
         * gives an empty list. The overloads below follow the identical pattern for the card types
         * that carry an images list.
         */
        public static List<CommonCoverCard> toCoverCards(TrendBean trendBean) {
            List<CommonCoverCard> images = new ArrayList<>();
            if (trendBean != null) {
                images = new ArrayList<>();
                if(trendBean.images != null && !trendBean.images.isEmpty()) {
                    for (CommonCoverBean item : trendBean.images) {
                        images.add(new CommonCoverCard(item));
                    }
                }
            }
            return images;
        }

        /**
         * Overload for a trend card; same null and empty handling, one card per image.
         */
        public static List<CommonCoverCard> toCoverCards(ProjectTrendsCard trendCard) {
            List<CommonCoverCard> images = new ArrayList<>();
            if (trendCard != null) {
                images = new ArrayList<>();
                if (trendCard.images != null && !trendCard.images.isEmpty()) {
                    for(CommonCoverBean item : trendCard.images) {
                        images.add(new CommonCoverCard(item));
                    }
                }
            }
            return images;
        }

        public static List<CommonCoverCard> toCoverCards(ProjectTrendFirstCard trendCard) {
            List<CommonCoverCard> images = new ArrayList<>();
            if (trendCard != null) {
                images = new ArrayList<>();
                if (trendCard.images != null && !trendCard.images.isEmpty()) {
                    for(CommonCoverBean item : trendCard.images) {
                        images.add(new CommonCoverCard(item));
                    }
                }
            }
            return images;
        }

        /**
         * Overload for publicity cards, behaving the same as the trend versions.
         */
        public static List<CommonCoverCard> toCoverCards(ProjectPublicityCard projectPublicityCard) {
            List<CommonCoverCard> images = new ArrayList<>();
            if (projectPublicityCard != null) {
                images = new ArrayList<>();
                if (projectPublicityCard.images != null && !projectPublicityCard.images.isEmpty()) {
                    for(CommonCoverBean item : projectPublicityCard.images) {
                        images.add(new CommonCoverCard(item));
                    }
                }
            }
            return images;
        }

        public static List<CommonCoverCard> toCoverCards(ProjectPublicityFirstCard projectPublicityFirstCard) {
            List<CommonCoverCard> images = new ArrayList<>();
            if (projectPublicityFirstCard != null) {
                images = new ArrayList<>();
                if (projectPublicityFirstCard.images != null && !projectPublicityFirstCard.images.isEmpty()) {
                    for(CommonCoverBean item : projectPublicityFirstCard.images) {
                        images.add(new CommonCoverCard(item));
                    }
                }
            }
            return images;
        }
    }

}
