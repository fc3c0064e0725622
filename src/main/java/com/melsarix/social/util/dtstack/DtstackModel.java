package com.melsarix.social.util.dtstack;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.util.EventTracker;
import com.melsarix.social.util.crypto.Md5Exception;
import com.melsarix.social.util.crypto.Md5Util;
import com.melsarix.social.util.GsonHolder;

import java.util.HashMap;

public interface DtstackModel {

    class Request extends BaseBean {
        public HashMap<String, Object> map = new HashMap<>();

        public void put(String k, String v) {
            map.put(k, v);
        }

        /**
         * Hashes the Gson JSON of the map; key order follows HashMap iteration, not insertion.
         */
        public String getMd5Map() {
            if (!map.isEmpty()) {
                String map2Json = GsonHolder.getInstance().getGson().toJson(map);
                try {
                    return Md5Util.md5(map2Json);
                } catch (Md5Exception e) {
                    e.printStackTrace();
                    EventTracker.log("md5 加密失败");
                    // An empty map and a hashing failure both give "", so callers cannot tell them
                    // apart.
                    return "";
                }
            }
            return "";
        }

    }

}
