package cn.sylenix.router;

import android.content.Context;

/**
 * Static front for the b_2 singleton; each setup replaces an earlier router of the same class.
 */
public class a_2 {

    /**
     * Sets up the routing with the given config.
     *
     * @param context application context
     * @param config route config; when null the default setup is used
     * @param names names to turn on
     */
    public synchronized static void a(Context context, RouteTable config, String... names) {
        b_2.a().a(context, config, names);
    }

    /**
     * route by url.
     * @return the route of the first router that can handle the url, or null.
     */
    public static Route a(String url) {
        return b_2.a().a(url);
    }
}
