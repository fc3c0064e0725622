/*
 * Opens the customer-service web page through the app's own scheme router. The current user's
 * nickname and phone go into the page URL as JSON metadata.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.util.progress.UserLoader;

public class CustomerServiceUtil {
    public static void openCustomerService(Context context) {
        try {
            // The nickname and phone are joined into the query as they are. A null current user
            // throws NullPointerException, which is caught, so nothing opens.
            Uri uri = Uri.parse("qsc://qsc.policy/do/jump?url=" + "https://eco-api.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID&groupid=YOUR_MEIQIA_GROUP_ID&metadata={\"name\":\"" + UserLoader.getCurrentUser().nickname + "\",\"tel\":\"" + UserLoader.getCurrentUser().phone + "\"}");
            UriRouter.openUri(context, uri, Intent.ACTION_VIEW, -1);
        } catch (NullPointerException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
