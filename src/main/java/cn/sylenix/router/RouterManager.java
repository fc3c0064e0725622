/*
 * Keeps the process-wide list of URL routers behind a single instance and resolves URLs against it
 * in insertion order. Adding a router drops any earlier one of the same class, so at most one
 * router per class stays listed. initActivityRouter sets up the ActivityRouter and registers it
 * through that same path.
 */
package cn.sylenix.router;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RouterManager {
    private static final RouterManager INSTANCE = new RouterManager();
    /**
     * List order is insertion order, which getRoute uses as priority.
     */
    static List<UrlRouter> routers = new LinkedList<>();

    private RouterManager() {

    }

    static RouterManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addRouter(UrlRouter router) {
        if (router != null) {
            // Matches are collected first and removed after the loop, because removing inside the
            // for-each would throw ConcurrentModificationException.
            List<UrlRouter> duplicateRouters = new ArrayList<>();
            for (UrlRouter handler : routers) {
                if (handler.getClass().equals(router.getClass())) {
                    duplicateRouters.add(handler);
                }
            }
            routers.removeAll(duplicateRouters);
            // The new router goes to the end of the list, so a replaced router also loses its
            // earlier position.
            routers.add(router);
        } else {
            // A null router is not added; it is passed as an exception to Timber.e.
            timber.log.Timber.e(new NullPointerException("The Routeris null"), "");
        }
    }

    public synchronized void initActivityRouter(Context context, RouteTable defaultRoutes, String... names) {
        ActivityRouter routerInitializer = ActivityRouter.getInstance();
        if (defaultRoutes == null) {
            //no default route
            routerInitializer.init(context);
        } else {
            routerInitializer.init(context, defaultRoutes);
        }
        // setSchemes is skipped for null or empty names.
        if (names != null && names.length > 0) {
            routerInitializer.setSchemes(names);
        }
        // Registering replaces any earlier ActivityRouter-class entry, so repeated setup leaves a
        // single one.
        addRouter(routerInitializer);
    }

    // first router that can handle the url wins
    public Route getRoute(String url) {
        for (UrlRouter handler : routers) {
            if (handler.canOpen(url)) {
                return handler.getRoute(url);
            }
        }
        return null;
    }

}
