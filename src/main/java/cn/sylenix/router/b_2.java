package cn.sylenix.router;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class b_2 {
    private static final b_2 a = new b_2();
    /**
     * Registered routers in insertion order; url lookup scans them first to last.
     */
    static List<UrlRouter> b = new LinkedList<>();

    private b_2() {

    }

    static b_2 a() {
        return a;
    }

    /**
     * Keeps at most one router per concrete class: older ones of that class are removed and the
     * new router goes last.
     */
    public synchronized void a(UrlRouter router) {
        if (router != null) {
            List<UrlRouter> l = new ArrayList<>();
            for (UrlRouter handler : b) {
                if (handler.getClass().equals(router.getClass())) {
                    l.add(handler);
                }
            }
            b.removeAll(l);
            b.add(router);
        } else {
            // A null router is not added; it is passed as an exception to Timber.e.
            timber.log.Timber.e(new NullPointerException("The Routeris null"), "");
        }
    }

    public synchronized void a(Context context, RouteTable defaultRoutes, String... names) {
        ActivityRouter routerInitializer = ActivityRouter.getInstance();
        if (defaultRoutes == null) {
            //no default route
            routerInitializer.init(context);
        } else {
            routerInitializer.init(context, defaultRoutes);
        }
        // Null or empty names skip this step.
        if (names != null && names.length > 0) {
            routerInitializer.setSchemes(names);
        }
        // Registering the initializer replaces the one from an earlier setup call.
        a(routerInitializer);
    }

    // first router that can handle the url wins
    public Route a(String url) {
        for (UrlRouter handler : b) {
            if (handler.canOpen(url)) {
                return handler.getRoute(url);
            }
        }
        return null;
    }

}
