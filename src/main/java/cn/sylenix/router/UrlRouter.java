package cn.sylenix.router;

/**
 * A router that RouterManager asks in turn: the first that can open a url gives its route.
 */
public interface UrlRouter {

    boolean canOpen(String url);

    Route getRoute(String url);
}
