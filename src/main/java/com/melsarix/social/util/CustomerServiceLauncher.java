/*
 * Opens a customer-service chat page through PageRouter, with the current user's nickname and
 * phone embedded as JSON metadata in the wrapped URL.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.net.Uri;

import com.melsarix.social.util.progress.UserLoader;

public class CustomerServiceLauncher {

    public static void openCustomerService(Context context) {
        try {
            // Nickname and phone are joined into the URI text as they are. If the current user is
            // null, a NullPointerException is caught and only printed, so nothing opens.
            PageRouter.openUriWithOptions(context,
                    Uri.parse("qsc://qsc.policy/do/jump?url="
                            + "https://eco-api.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID" +
                            "&groupid=YOUR_MEIQIA_GROUP_ID&metadata={\"name\":" +
                            "\"" + UserLoader.getCurrentUser().nickname + "\",\"tel\":\"" +
                            UserLoader.getCurrentUser().phone + "\"}"),
                    "android.intent.action.VIEW", -1, -1, null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
