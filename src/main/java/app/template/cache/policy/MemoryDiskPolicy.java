/*
 * Keeps per-page template lists in two places: a static map of weak references in memory, and a
 * JSON copy in shared preferences. load empties the page's memory list and reads the stored JSON.
 * It marks each non-null template as coming from cache and rebuilds the list through
 * TemplateParser.addTemplate. It then drops invisible items and repeated unique ids. saveToDisk
 * serializes on a new background thread, so a load right after it may still see the previously
 * stored value. The memory map is static and unsynchronized, and every caller shares it.
 */
package app.template.cache.policy;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;
import com.business.modulation.sdk.model.layout.TemplateListFilter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DebugLog;

import app.modulation.ModulationSdk;
import app.template.cache.TemplateCache;
import app.template.cache.prefs.SharedPrefsCache;
import app.util.KeyFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MemoryDiskPolicy implements TemplateCache{
    private static final String TAG = "b";

    private static class SingletonHolder{
        public static MemoryDiskPolicy INSTANCE = new MemoryDiskPolicy();
    }

    public static MemoryDiskPolicy getInstance(){
        return SingletonHolder.INSTANCE;
    }


    /**
     * Weak references let templates be garbage collected once no other object holds them, so an
     * entry here may later yield null.
     */
    private static final Map<String, LinkedList<WeakReference<TemplateBase>>> memoryCache = new HashMap<>();

    /**
     * Logs one line per template, and only when the SDK is in debug mode.
     */
    private static void logUniqueIds(String method, List<TemplateBase> list){
        if(ModulationSdk.isDebug()){
            for (TemplateBase tmp : list){
                DebugLog.log(TAG, method + " unique_id:" + tmp.uniqueid);
            }
        }
    }

    /**
     * 保存到内存
     */
    @Override
    public void saveToMemory(String pageField, List<TemplateBase> templateList) {
        // Appends to any list already held for the page instead of replacing it, so repeated calls
        // accumulate references.
        LinkedList<WeakReference<TemplateBase>> list = memoryListFor(memoryCache, pageField);
        for (int i = 0; i < templateList.size(); i++) {
            TemplateBase config_info = templateList.get(i);
            list.addLast(new WeakReference<TemplateBase>(config_info));
        }
    }

    /**
     * 清空内存记录后从文件加载数据
     *
     * @return 去重后的模板列表
     */
    @Override
    public List<TemplateBase> load(String pageField) {
        List<TemplateBase> templateList = new ArrayList<TemplateBase>();
        LinkedList<WeakReference<TemplateBase>> list = memoryListFor(memoryCache, pageField);
        // The page's memory list is emptied before the disk read, so afterwards it reflects only
        // what this load finds.
        list.clear();
        //从文件读取
        String tmp = "";
        try {
            // The preferences file name is derived from the page field, and the value is read
            // under key_default_config. Any failure in reading or parsing is caught and printed,
            // and whatever was collected up to that point is still returned.
            tmp = SharedPrefsCache.getString(pageKey(pageField), AppContext.getContext(), "key_default_config", null);
            List<TemplateBase> list_tmp = TemplateBase.jsonToList(null, new JSONArray(tmp));
            if (list_tmp != null) {
                for (TemplateBase tmp_el : list_tmp) {
                    if (tmp_el != null) {
                        tmp_el.local_runtime_from_cache = true;
                        list.add(new WeakReference<TemplateBase>(tmp_el));
                        TemplateParser.addTemplate(templateList, tmp_el);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        memoryCache.put(pageField, list);
        // The first occurrence of each unique id is kept; for example, ids A, B, A become A, B.
        removeDuplicates(templateList);
        logUniqueIds("getMemoryData", templateList);
        return templateList;

    }


    @Override
    public void saveToDisk(final String pageUnKey, final List<TemplateBase> templates) {
        if(ModulationSdk.isDebug()){
            DebugLog.log(TAG, "saveDiskData pageField:"+pageUnKey);
        }
        // Null or empty lists are not saved, and neither are lists of 100 or more; for example, 99
        // templates are written but 100 are skipped.
        if (templates == null || templates.size() <= 0 || templates.size() >= 100)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<TemplateBase> list = new ArrayList<>();
                    list.addAll(templates);
                    JSONArray jsonArray = TemplateBase.listToJson(list);
                    if (jsonArray != null) {
                        // The storage key comes from the first template's scene, subscene and
                        // channel rather than from pageUnKey. It matches a later load only when
                        // that pageField was built the same way by KeyFormat.sceneKeyWithTag.
                        SharedPrefsCache.putValue(pageKey(KeyFormat.sceneKeyWithTag(templates.get(0).scene, templates.get(0).subscene, templates.get(0).channel)), AppContext.getContext(), "key_default_config", jsonArray.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns the page's list, creating and registering an empty one on first use, so callers can
     * change it in place.
     */
    private static LinkedList<WeakReference<TemplateBase>> memoryListFor(Map<String, LinkedList<WeakReference<TemplateBase>>> memoryCache, String pageField) {
        LinkedList<WeakReference<TemplateBase>> list = memoryCache.get(pageField);
        if (list == null) {
            list = new LinkedList<WeakReference<TemplateBase>>();
            memoryCache.put(pageField, list);
        }
        return list;
    }

    private static List<TemplateBase> removeDuplicates(List<TemplateBase> templateList) {
        if (templateList != null && templateList.size()>0) {
            // Invisible templates are removed first, as judged by TemplateListFilter.
            TemplateListFilter.removeInvisible(templateList);
        }
        if (templateList != null && templateList.size()>0) {
            Map<String, Integer> temp = new HashMap<>();
            for (Iterator<TemplateBase> it = templateList.iterator(); it
                    .hasNext(); ) {
                TemplateBase data = it.next();
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                if (data != null
                        && temp.containsKey(data.uniqueid)) {
                    it.remove();
                }
                temp.put(data.uniqueid, 0);
            }
        }
        return templateList;
    }

    private static String pageKey(String pageField) {
        // Prefixes the page field to form the preferences file name; for example, page key K gives
        // template_latest_cache_K.
        return "template_latest_cache_" + pageField;
    }
}
