package cn.sylenix.router;

import android.content.Context;

/**
 * Static front for the RouterManager singleton; each setup replaces an earlier router of the same class.
 */
public class Router {

    /**
     * Sets up the routing with the given config.
     *
     * @param context application context
     * @param config route config; when null the default setup is used
     * @param names names to turn on
     */
    public synchronized static void initActivityRouter(Context context, RouteTable config, String... names) {
        RouterManager.getInstance().initActivityRouter(context, config, names);
    }

    /**
     * route by url.
     * @return the route of the first router that can handle the url, or null.
     */
    public static Route getRoute(String url) {
        return RouterManager.getInstance().getRoute(url);
    }
}
