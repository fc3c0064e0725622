/*
 * Serves values from the app configuration held in static fields and turns its templated item
 * descriptions into display text. Callers must assign appConfig, and customerService for the
 * service link, first; until then every getter returns null or false. Activity and broadcast text
 * both pass through formatItemText, which picks plain, highlighted or bolded filling by the item's
 * type.
 */
package com.melsarix.social.util;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.melsarix.social.bean.AppConfigBean;
import com.melsarix.social.bean.ClueHeadImgBean;
import com.melsarix.social.bean.HomeModuleBean;
import com.melsarix.social.bean.ModuleItemBean;
import com.melsarix.social.bean.TextPairBean;
import com.melsarix.social.engine.ProjectHelper;

import java.util.ArrayList;
import java.util.List;

public class AppConfigUtil {
    public static String platformCode = "E";

    /**
     * Read again on every getter call, so assigning a new config takes effect for all later calls.
     */
    public static AppConfigBean appConfig;

    //活动简介
    public static CharSequence getActivityText() {

        if (appConfig != null && appConfig.activityInfo != null) {
            return getItemText(appConfig.activityInfo);
        } else {
            return null;
        }
    }

    /**
     * Returns null rather than an empty list when the config or its broadcast list is missing or
     * empty. A non-empty source whose items all format to null yields an empty list instead.
     */
    public static List<TextPairBean> getBroadcastList() {
        return appConfig != null && appConfig.broadcaseInfo != null && !appConfig.broadcaseInfo.isEmpty() ?
                toBroadcastItems(appConfig.broadcaseInfo) : null;
    }

    private static List<TextPairBean> toBroadcastItems(List<ModuleItemBean> list) {
        if (list != null && !list.isEmpty()) {
            List<TextPairBean> results = new ArrayList<>();

            for (ModuleItemBean item : list) {
                CharSequence text = formatItemText(item);

                if (text != null) {
                    TextPairBean pairText = new TextPairBean(item.imgUrl, text);
                    results.add(pairText);
                }

            }
            return results;
        } else {
            return null;
        }
    }

    private static CharSequence getItemText(ModuleItemBean item) {
        return formatItemText(item);
    }

    private static CharSequence formatItemText(ModuleItemBean item) {
        // Templating needs both a description and fillers. A description without fillers is
        // returned unchanged, and an item without a description yields null.
        if (item != null && !TextUtils.isEmpty(item.description) && item.fillerItems != null && !item.fillerItems.isEmpty()) {
            int type = item.type;
            String description = item.description;
            List<String> fillerItems = item.fillerItems;
            // Type 0 and any unknown type, such as 7, get plain replacement. Type 1 colors only
            // the first filler, and type 2 bolds the first filler and colors the second.
            switch (type) {
                case 0:
                    return replacePlaceholders(description, fillerItems);
                case 1:
                    return formatFirstHighlighted(description, fillerItems);
                case 2:
                    return formatWithBold(description, fillerItems);
                default:
                    return replacePlaceholders(description, fillerItems);
            }
        } else if (item != null && !TextUtils.isEmpty(item.description)) {
            return item.description;
        } else {
            return null;
        }
    }

    private static CharSequence formatWithBold(String description, List<String> fillerItems) {
        // Every capital S in the whole description is lowercased, so that S0 and s0 both match the
        // placeholder. Any other text with a capital S changes as well.
        String formatted = description.replace("S", "s");

        try {
            for (int i = 0; i < fillerItems.size(); ++i) {
                String placeholder = "s" + i;
                String filler = fillerItems.get(i);
                if (filler != null) {
                    StringBuilder bold = new StringBuilder();
                    // Index 0 becomes bold and index 1 becomes colored bold with a leading space.
                    // From index 2 on, the builder stays empty, so those placeholders are erased.
                    // With fillers a, b and c, "s0-s1-s2" becomes bold a, then colored b, then
                    // nothing.
                    if (i != 0) {
                        if (i == 1) {
                            bold.append("<font color='#FFBA5B'><strong> ");
                            bold.append(filler);
                            bold.append("</strong></font>");
                        }
                    } else {
                        bold.append("<strong>").append(filler).append("</strong>");
                    }
                    formatted = formatted.replace(placeholder, bold.toString());
                }
            }
            // Parsed as HTML, so markup inside the description or the fillers is interpreted as
            // well. Any exception returns null instead of the text.
            return Html.fromHtml(formatted);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    private static CharSequence replacePlaceholders(String description, List<String> fillerItems) {
        String formatted = description.replace("S", "s");

        try {
            for (int i = 0; i < fillerItems.size(); ++i) {
                String placeholder = "s" + i;
                String filler = fillerItems.get(i);
                if (filler != null) {
                    // Null fillers are skipped and their placeholder stays in the text. For
                    // example, fillers [x, null] turn "a s0 b s1" into "a x b s1".
                    formatted = formatted.replace(placeholder, filler);
                }
            }
            return formatted;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    private static CharSequence formatFirstHighlighted(String description, List<String> fillerItems) {
        String formatted = description.replace("S", "s");

        try {
            // Only the first filler is used, and s1 or any later placeholder stays in the text as
            // written.
            String filler = fillerItems.get(0);
            if (filler != null) {
                String highlighted = "<font color='#FF9300'>" + filler + "</font>";
                formatted = formatted.replace("s0", highlighted);
            }

            return Html.fromHtml(formatted);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    //小飘窗
    public static boolean isShowFloatCustomer() {
        if (appConfig != null) {
            return appConfig.isShowFloatCustomer;
        } else {
            return false;
        }
    }

    public static ClueHeadImgBean getClueHeadImg() {
        // Picks the first entry whose client is android, matched case-insensitively. If no entry
        // matches, it falls back to the first entry, which may itself be null, and it returns null
        // when the list is missing or empty.
        if (appConfig != null && appConfig.clueHeadimg != null && !appConfig.clueHeadimg.isEmpty()) {
            ClueHeadImgBean defaultItem = appConfig.clueHeadimg.get(0);
            for (ClueHeadImgBean item : appConfig.clueHeadimg) {
                if (item != null && item.appClient != null && item.appClient.equalsIgnoreCase("android")) { //android 优先
                    defaultItem = item;
                    break;
                }
            }
            return defaultItem;
        } else {
            return null;
        }
    }

    //弹窗
    public static String getCluePopupImg() {
        return appConfig != null ? appConfig.cluePopupImg : null;
    }

    public static List<String> getPatientTalk() {
        return appConfig != null ? appConfig.patientTalk : null;
    }

    public static HomeModuleBean customerService;

    public static String buildCustomerServiceUrl(String phone, String service) {

        // The link is built only for version B, in any case, with a non-empty URL; every other
        // case returns null.
        if (customerService != null && !TextUtils.isEmpty(customerService.version) &&
                customerService.version.equalsIgnoreCase("B") && !TextUtils.isEmpty(customerService.url)) {
            String platFormAndChannel = ProjectHelper.AuthHeaders.getPlatform() + "_" + DeviceInfo.getInstance().getChannel();
            Uri.Builder builder = Uri.parse(customerService.url).buildUpon()
                    .appendQueryParameter("phone", phone)
                    .appendQueryParameter("isapp", "1");
            if (!TextUtils.isEmpty(service)) {
                builder.appendQueryParameter("disease", service);
            }

            // The source value is added after Uri encoding, as raw text. The leading & is correct
            // because phone is always appended first, so the query is never empty. For example,
            // phone 123 with no service gives ?phone=123&isapp=1&source=platform_channel.
            return builder.build().toString() + "&source=" + platFormAndChannel;
        } else {
            return null;
        }
    }
}
