package cn.sylenix.router;

/**
 * One url resolved by a router, ready to be opened.
 */
public interface Route {

    /**
     * @return true when the route started its target
     */
    boolean open();
}
