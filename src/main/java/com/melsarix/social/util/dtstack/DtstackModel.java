/*
 * Request gathers key-value pairs in a map and reduces them to an MD5 digest of the map's Gson
 * JSON text.
 */
package com.melsarix.social.util.dtstack;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.util.Logger;
import app.share.util.Md5Utils;
import com.melsarix.social.util.GsonHelper;

import java.util.HashMap;

public interface DtstackModel {

    class Request extends BaseBean {
        public HashMap<String, Object> map = new HashMap<>();

        public void put(String k, String v) {
            map.put(k, v);
        }

        /**
         * Returns "" both for an empty map and when hashing throws, so callers cannot tell those
         * two cases apart.
         */
        public String getMd5Map() {
            if (!map.isEmpty()) {
                // The digest is taken over the serialized JSON text, so it changes whenever entry
                // order or value formatting in that text changes.
                String map2Json = GsonHelper.getInstance().getGson().toJson(map);
                try {
                    return Md5Utils.md5(map2Json);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("md5 加密失败");
                    return "";
                }
            }
            return "";
        }

    }

}
