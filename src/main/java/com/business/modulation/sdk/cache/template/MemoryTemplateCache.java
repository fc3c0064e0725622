/*
 * Keeps a static map from scene key to weak template references, backed by JSON saved in
 * SharedPreferences. store appends references, and persist writes a list to preferences on a
 * background thread. load discards the scene's in-memory list and rebuilds it only from the saved
 * JSON, marking each entity as coming from cache. It then drops invisible templates and repeated
 * uniqueids before returning. As a result, load never returns templates that were only stored in
 * memory.
 */
package com.business.modulation.sdk.cache.template;

import com.business.modulation.sdk.SdkConfig;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateParser;
import com.business.modulation.sdk.model.layout.TemplateVisibilityFilter;
import com.business.modulation.sdk.scene.KeyFormatter;
import com.business.modulation.sdk.cache.TemplateCache;
import com.business.modulation.sdk.cache.prefs.PrefsHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MemoryTemplateCache implements TemplateCache {
    private static final String TAG = "b";

    /**
     * WeakReference means this map does not keep templates alive, so entries may later read as
     * null.
     */
    private static final Map<String, LinkedList<WeakReference<TemplateBase>>> memory = new HashMap<>();

    public static MemoryTemplateCache getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static MemoryTemplateCache INSTANCE = new MemoryTemplateCache();
    }

    @Override
    public void store(String scene, List<TemplateBase> data) {
        LinkedList<WeakReference<TemplateBase>> list = getOrCreateList(memory, scene);
        // data must be non-null. New entries go after existing ones and duplicates are kept.
        for (int i = 0; i < data.size(); i++) {
            TemplateBase entity = data.get(i);
            list.addLast(new WeakReference<>(entity));
        }
    }

    @Override
    public List<TemplateBase> load(String scene) {
        ArrayList<TemplateBase> data = new ArrayList<>();
        LinkedList<WeakReference<TemplateBase>> list = getOrCreateList(memory, scene);
        // Clearing first makes load replace any references from store rather than merge with them.
        list.clear();
        try {
            // The file name is "template_latest_cache_" plus the scene key, which matches the name
            // persist builds from the first template's scene, subscene and channel. When nothing
            // has been saved, configContent is null, parsing fails, and the catch below leaves
            // data empty.
            String configContent = PrefsHelper.getString("template_latest_cache_" + scene, AppContextHolder.getAppContext(), "key_default_config", null);
            List<TemplateBase> diskTemplates = TemplateBase.jsonToList(null, new JSONArray(configContent));
            if (diskTemplates != null) {
                for (TemplateBase entity : diskTemplates) {
                    if (entity != null) {
                        entity.local_runtime_from_cache = true;
                        list.add(new WeakReference<>(entity));
                        // TemplateParser.addTemplate decides what enters data, while the weak list
                        // receives every non-null entity regardless.
                        TemplateParser.addTemplate(data, entity);
                    }
                }
            }
        } catch (Throwable throwable) {
            ThrowableExtension.printStackTrace(throwable);
        }
        memory.put(scene, list);
        // The result is filtered in place on the same list that was just built.
        List<TemplateBase> result = dedupe(data);
        logIds("getMemoryData", result);
        return result;
    }

    @Override
    public void persist(String scene, List<TemplateBase> data) {
        if (SdkConfig.isDebug()) {
            Logger.log(TAG, "saveDiskData pageField:" + scene);
        }
        // Only lists of 1 to 99 templates are saved. Null, empty or 100-and-over lists write
        // nothing, so older saved JSON stays in place.
        if (data != null && data.size() > 0 && data.size() < 100) {
            // A new thread is started on each call, so persist returns before saving. A load
            // called right afterwards may still read the previous JSON.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The copy is taken inside the thread, so changes a caller makes to data
                        // after persist returns can still be written.
                        ArrayList<TemplateBase> list = new ArrayList<>();
                        list.addAll(data);
                        JSONArray array = TemplateBase.listToJson(list);
                        if (array != null) {
                            // The file key comes from the first template, not from the scene
                            // argument. A list whose first item has another scene, subscene or
                            // channel is therefore saved under that other key.
                            PrefsHelper.put("template_latest_cache_" + KeyFormatter.formatKey(data.get(0).scene, data.get(0).subscene, data.get(0).channel), AppContextHolder.getAppContext(), "key_default_config", array.toString());
                        }
                    } catch (Exception e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }
                }
            }).start();
        }
    }

    /**
     * Returns the existing list, or inserts and returns a new empty one, so the caller always gets
     * a non-null list that is also held in the map.
     */
    private static LinkedList<WeakReference<TemplateBase>> getOrCreateList(Map<String, LinkedList<WeakReference<TemplateBase>>> memory, String key) {
        LinkedList<WeakReference<TemplateBase>> list = memory.get(key);
        if (list == null) {
            list = new LinkedList<>();
            memory.put(key, list);
        }
        return list;
    }

    /**
     * removeInvisibleTemplates runs first. Then any later item repeating an earlier uniqueid is
     * removed, keeping the first occurrence: ids A, B, A, C become A, B, C.
     */
    private static List<TemplateBase> dedupe(List<TemplateBase> data) {
        if (data != null && data.size() > 0) {
            TemplateVisibilityFilter.removeInvisibleTemplates(data);
        }

        if (data != null && data.size() > 0) {
            // drop entries whose uniqueid was already seen
            Map<String, Object> ids = new HashMap<>();
            for (Iterator<TemplateBase> iterator = data.iterator(); iterator.hasNext(); ) {
                TemplateBase entity = iterator.next();
                if (entity != null && ids.containsKey(entity.uniqueid)) {
                    iterator.remove();
                }
                // The id is recorded after the check, so the first occurrence of each id is never
                // removed.
                ids.put(entity.uniqueid, 0);
            }
        }
        return data;
    }

    /**
     * Logs one line per template id, and only when debug is on.
     */
    private static void logIds(String message, List<TemplateBase> data) {
        if (SdkConfig.isDebug()) {
            for (TemplateBase entity : data) {
                Logger.log(TAG, message + " unique_id:" + entity.uniqueid);
            }
        }
    }
}
