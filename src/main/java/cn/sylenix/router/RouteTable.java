package cn.sylenix.router;

import android.app.Activity;

import java.util.Map;

/**
 * The app's route table: fills the map from a route address (such as
 * "qsc://qsc.policy/go/project/love/:s{uuid}") to the Activity that opens for it. A path segment
 * written ":s{name}" stands for any value, which the opened screen gets as the String extra name.
 */
public interface RouteTable {

    void initRouterTable(Map<String, Class<? extends Activity>> router);
}
