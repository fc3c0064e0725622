/*
 * Keeps a JSON list of splash ad templates in TemplateObjectCache, and decides which ad may be
 * shown. Each entry carries a locally counted current_show_time. Network results are merged into
 * the list by activity_id, so counts survive a refresh. clearExpiredCache empties the list once
 * the last save falls on an earlier calendar day, which resets the counts daily. loadSplashCache
 * is the only reader; saveSplashList and incrementShowTime rewrite the whole list, and the pick
 * methods filter it through isShowable.
 */
package com.melsarix.social.ui.view.ad;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsarix.social.ui.view.ad.bean.AttrBean;
import com.melsarix.social.ui.view.ad.bean.TemplatesBean;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PreferenceHelper;
import app.template.cache.prefs.TemplateObjectCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SplashCache {

    /**
     * Cache key of the serialized template list. Storing an empty string here makes
     * loadSplashCache return null.
     */
    private static final String CATCH_INFO_LIST_KEY = "catch_info_list_key";
    /**
     * Preference key holding the epoch-millis time of the last non-empty network save, used to
     * detect a new day.
     */
    private static final String LAST_CATCH_INFO_TIME_KEY = "LAST_CATCH_INFO_TIME_KEY";

    /**
     * 清除过期缓存——以天为单位
     */
    public static  void clearExpiredCache() {
        long lastCatInfoTime = PreferenceHelper.getInstance().getLong(LAST_CATCH_INFO_TIME_KEY);
        // Zero means no save has been recorded yet, so nothing is cleared.
        if (lastCatInfoTime != 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//初始化Formatter的转换格式。
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lastCatInfoTime);
            String lastSaveDate = simpleDateFormat.format(calendar.getTimeInMillis());
            calendar.setTimeInMillis(lastCatInfoTime);
            // Both times are formatted as yyyy-MM-dd in the default time zone. A save at 23:59 and
            // a check at 00:01 therefore count as different days, and the list is cleared.
            String nowDate = simpleDateFormat.format(System.currentTimeMillis());
            if (lastSaveDate == null || !lastSaveDate.equals(nowDate)) {
                TemplateObjectCache.put(CATCH_INFO_LIST_KEY, "");
            }
        }
    }

    /**
     * Offline fallback: returns the first showable cached template, judged by the stored show
     * counts. Returns null when the cache is empty, unreadable or holds nothing showable.
     */
    public static TemplatesBean getLocalSplashAd() {
        Logger.log("----->>>getLocalSatisfiableSplashInfo:");
        List<TemplatesBean> catchList = loadSplashCache();
        return pickShowableSplash(catchList);
    }

    /**
     * 使用接口返回的数据
     * 1.对比缓存和网络返回的数据看。活动id是否相同。相同。则设置相同的本地广告展示次数
     * 2.并保存
     *
     * @param templatesBeanList 接口请求返回的信息
     */
    public static void saveSplashList(List<TemplatesBean> templatesBeanList) {

        // A null or empty response leaves both the list and the save time untouched.
        if (templatesBeanList == null || templatesBeanList.isEmpty()) {
            return;
        }
        // Recorded before merging, so the next clearExpiredCache compares against this save.
        PreferenceHelper.getInstance().putLongSync(LAST_CATCH_INFO_TIME_KEY, System.currentTimeMillis());
        List<TemplatesBean> catchList = loadSplashCache();
        String jsonCatchSplashList;
        Gson gson = new Gson();

        //有缓存对比考虑是否保存
        if (catchList != null && !catchList.isEmpty()) {
            //新建集合存放新的网络数据
            List<TemplatesBean> addRequestDatas = new ArrayList<>();
            // Each request item is matched against every cached entry by activity_id. Items with a
            // null attr are skipped and not saved in this branch, unlike the no-cache branch
            // below.
            for (int indexRequest = 0; indexRequest < templatesBeanList.size(); indexRequest++) {
                TemplatesBean itemRequestTemplatesBean = templatesBeanList.get(indexRequest);
                String requestActivityId = null;
                if (itemRequestTemplatesBean != null
                        && itemRequestTemplatesBean.attr != null) {
                    requestActivityId = itemRequestTemplatesBean.attr.activity_id;
                } else {
                    continue;
                }
                //判断是否重复
                boolean isRepeat = false;
                for (int indexCatch = 0; indexCatch < catchList.size(); indexCatch++) {
                    TemplatesBean itemCatchTemplatesBean = catchList.get(indexCatch);
                    if (itemCatchTemplatesBean != null && itemCatchTemplatesBean.attr != null) {
                        if (requestActivityId != null
                                && requestActivityId.equals(itemCatchTemplatesBean.attr.activity_id)) {

                            Logger.log("----->>>saveSplashInfoList:有相同信息——替换:" + itemCatchTemplatesBean.attr.activity_id);
                            Logger.log("----->>>saveSplashInfoList:有相同信息——替换本地展示次数:" + itemCatchTemplatesBean.current_show_time);
                            // The request object takes over the cached show count and replaces the
                            // cached entry in place, so fresh settings keep the local count. If
                            // several cached entries share the id, all become this one object,
                            // holding the count of the last match.
                            itemRequestTemplatesBean.current_show_time = itemCatchTemplatesBean.current_show_time;
                            catchList.set(indexCatch, itemRequestTemplatesBean);
                            isRepeat = true;
                        }
                    }
                }
                //网络数据非重复 先后顺序添加到新数组
                if (!isRepeat) {
                    addRequestDatas.add(itemRequestTemplatesBean);
                }
            }

            //新的网络数据追加数据到本地缓存
            if (addRequestDatas.size() > 0) {
                for (TemplatesBean addItem : addRequestDatas) {
                    Logger.log("----->>>saveSplashInfoList:无相同信息——末尾追加列表id:" + addItem.attr.activity_id);
                }
                catchList.addAll(addRequestDatas);
            }
            jsonCatchSplashList = gson.toJson(catchList);
            Logger.log("----->>>saveSplashInfoList:更新本地缓，并【保存】json:" + jsonCatchSplashList);
        } else {
            //无缓存直接保存网络数据
            jsonCatchSplashList = gson.toJson(templatesBeanList);
            Logger.log("----->>>saveSplashInfoList:直接【保存】网络数据json:" + jsonCatchSplashList);
        }
        if (!TextUtils.isEmpty(jsonCatchSplashList)) {
            TemplateObjectCache.put(CATCH_INFO_LIST_KEY, jsonCatchSplashList);
        }

    }

    /**
     * 从接口返回的数据中选出本地缓存中也有且可展示的一条
     */
    public static TemplatesBean pickCachedSplash(List<TemplatesBean> templatesBeanList) {

        // Returns the first request item, in request order, that meets three conditions: a cached
        // entry has the same non-empty activity_id, the item passes isShowable, and the cached
        // count is below the request's show limit. Otherwise returns null.
        List<TemplatesBean> catchList = loadSplashCache();
        if (templatesBeanList == null || templatesBeanList.isEmpty() || (catchList == null || catchList.isEmpty())) {
            //无本地缓存/无网络请求数据
        } else {
            for (TemplatesBean requestTemplatesBean : templatesBeanList) {
                String activityId = null;
                if (requestTemplatesBean != null && requestTemplatesBean.attr != null) {
                    if (!TextUtils.isEmpty(requestTemplatesBean.attr.activity_id)) {
                        // activityId is reset per item, so an item with no id matches no cached
                        // entry.
                        activityId = requestTemplatesBean.attr.activity_id;
                    }
                }
                //查找本地缓存 有没有
                for (TemplatesBean itemCatch : catchList) {
                    if (itemCatch != null && itemCatch.attr != null) {
                        if (!TextUtils.isEmpty(itemCatch.attr.activity_id)
                                && itemCatch.attr.activity_id.equals(activityId)) {
                            //本地有来自服务器的记录 且满足可展示条件
                            if (isShowable(requestTemplatesBean)
                                    && itemCatch.current_show_time < requestTemplatesBean.attr.getShowTimes()) {
                                return requestTemplatesBean;
                            }
                        }
                    }
                }

            }

        }
        return null;
    }

    /**
     * Returns the first item, in list order, that passes isShowable. Returns null for a null or
     * empty list, or when none qualifies.
     */
    public static TemplatesBean pickShowableSplash(List<TemplatesBean> templatesBeanList) {
        if (templatesBeanList != null && !templatesBeanList.isEmpty()) {
            for (TemplatesBean itemBean : templatesBeanList) {
                if (isShowable(itemBean)) {
                    return itemBean;
                }
            }
        }
        return null;
    }

    /**
     * Adds one to the show count of the first cached entry whose activity_id equals adId, then
     * writes the whole list back. An empty adId returns early.
     */
    public static void incrementShowTime(String adId) {
        Logger.log("----->>>updateCurrentShowTime:adId:" + adId);
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        List<TemplatesBean> catchList = loadSplashCache();
        String jsonStr = "";
        if (catchList != null && !catchList.isEmpty()) {

            for (TemplatesBean itemTemp : catchList) {
                if (itemTemp == null) {
                    continue;
                }
                if (itemTemp.attr != null) {
                    if (adId.equals(itemTemp.attr.activity_id)) {
                        Logger.log("----->>>updateCurrentShowTime:展示次数修改前：" + itemTemp.current_show_time);
                        // Only the first match is counted, so duplicate ids in the list keep their
                        // own counts.
                        itemTemp.current_show_time += 1;
                        break;
                    }
                }
            }
            //——写入缓存
            Gson gson = new Gson();
            // The list is rewritten even when no entry matched; its content is then unchanged.
            jsonStr = gson.toJson(catchList);
            Logger.log("----->>>updateCurrentShowTime: 保存json:" + jsonStr);
            TemplateObjectCache.put(CATCH_INFO_LIST_KEY, jsonStr);
        } else {
            Logger.log("----->>>updateCurrentShowTime: 缓存 数据异常");
        }

    }

    /**
     * True only when all of these hold: now lies within begin and end (compared against the
     * current time in epoch seconds), the show limit and duration are positive, an image URL
     * exists, and current_show_time is below the limit. Example: a limit of 3 with count 2 passes;
     * with count 3 it fails.
     */
    public static boolean isShowable(TemplatesBean itemBean) {
        if (itemBean != null && itemBean.attr != null) {
            TemplatesBean item = itemBean;
            long startTime = item.attr.getBeginTime();
            long endTime = item.attr.getEndTime();
            int showTimes = item.attr.getShowTimes();
            int showDuration = item.attr.getDurationTime();
            String imageUrl = item.attr.download_url;
            int currentShowTime = item.current_show_time;
            long currentTimeSecond = System.currentTimeMillis() / 1000;
            if (currentTimeSecond >= startTime && currentTimeSecond <= endTime
                    && showTimes > 0
                    && showDuration > 0
                    && !TextUtils.isEmpty(imageUrl)
                    && currentShowTime < showTimes) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the stored JSON into an ArrayList. Returns null, not an empty list, when nothing is
     * stored or parsing throws, which is why each caller here checks for null.
     */
    public static List<TemplatesBean> loadSplashCache() {
        Logger.log("----->>>getSplashInfoListFromCatch:");
        List<TemplatesBean> catchList = null;
        String catchListJsonStr = TemplateObjectCache.get(CATCH_INFO_LIST_KEY);
        Logger.log("----->>>getSplashInfoListFromCatch:从缓存获取信息json:" + catchListJsonStr);
        if (!TextUtils.isEmpty(catchListJsonStr)) {
            Gson gson = new Gson();
            try {
                TypeToken<ArrayList<TemplatesBean>> dataType = new TypeToken<ArrayList<TemplatesBean>>() {
                };
                catchList = gson.fromJson(catchListJsonStr, dataType.getType());
                return catchList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
