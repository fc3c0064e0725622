package cn.sylenix.router;

import android.content.Context;

import cn.sylenix.router.d.c_2;
import cn.sylenix.router.e.d_2;
import cn.sylenix.router.e.e_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class b_2 {
    private static final b_2 a = new b_2();
    /**
     * Registered routers in insertion order; url lookup scans them first to last.
     */
    static List<e_2> b = new LinkedList<>();

    private b_2() {

    }

    static b_2 a() {
        return a;
    }

    /**
     * Keeps at most one router per concrete class: older ones of that class are removed and the
     * new router goes last.
     */
    public synchronized void a(e_2 router) {
        if (router != null) {
            List<e_2> l = new ArrayList<>();
            for (e_2 handler : b) {
                if (handler.getClass().equals(router.getClass())) {
                    l.add(handler);
                }
            }
            b.removeAll(l);
            b.add(router);
        } else {
            // A null router is not added; it is passed as an exception to k.a.a_2.a.
            k.a.a_2.a(new NullPointerException("The Routeris null"), "");
        }
    }

    public synchronized void a(Context context, d_2 defaultRoutes, String... names) {
        cn.sylenix.router.e.a_2 routerInitializer = cn.sylenix.router.e.a_2.a();
        if (defaultRoutes == null) {
            //no default route
            routerInitializer.a(context);
        } else {
            routerInitializer.a(context, defaultRoutes);
        }
        // Null or empty names skip this step.
        if (names != null && names.length > 0) {
            routerInitializer.a(names);
        }
        // Registering the initializer replaces the one from an earlier setup call.
        a(routerInitializer);
    }

    // first router that can handle the url wins
    public c_2 a(String url) {
        for (e_2 handler : b) {
            if (handler.b(url)) {
                return handler.a(url);
            }
        }
        return null;
    }

}
