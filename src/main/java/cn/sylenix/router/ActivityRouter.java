package cn.sylenix.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens Activities for the addresses of a RouteTable. A url matches a table address when scheme,
 * host and the number of path segments agree and each segment is equal or a ":s{name}"
 * placeholder; where several addresses match, the one with the fewest placeholders wins, so
 * ".../project/love/emergencypay" goes before ".../project/love/:s{uuid}".
 */
public class ActivityRouter implements UrlRouter {

    private static final ActivityRouter INSTANCE = new ActivityRouter();

    private Context context;

    private final Map<String, Class<? extends Activity>> table = new HashMap<>();

    /**
     * The url schemes this router answers for; empty names are skipped, and while none is set
     * every scheme of the table is answered.
     */
    private final Set<String> schemes = new HashSet<>();

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Set up without a route table: no url matches until a table is given.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        table.clear();
    }

    public void init(Context context, RouteTable routeTable) {
        init(context);
        routeTable.initRouterTable(table);
    }

    public void setSchemes(String... names) {
        schemes.clear();
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                schemes.add(name);
            }
        }
    }

    @Override
    public boolean canOpen(String url) {
        return findAddress(Uri.parse(url)) != null;
    }

    /**
     * The route's intent names the matched Activity and carries the url as data, each placeholder's
     * segment and each query parameter as String extras.
     */
    @Override
    public Route getRoute(String url) {
        Uri uri = Uri.parse(url);
        String address = findAddress(uri);
        if (address == null) {
            return null;
        }
        Intent intent = new Intent(context, table.get(address));
        intent.setData(uri);
        // A url opens its screen as a view of that url, with the action PageRouter's own fallback start carries.
        intent.setAction(Intent.ACTION_VIEW);
        // A routed screen always gets an extras bundle, also for a url without placeholders or query: the screens
        // read their extras from it (e.g. BankCardListActivity's "status").
        intent.putExtras(new Bundle());
        List<String> names = Uri.parse(address).getPathSegments();
        List<String> values = uri.getPathSegments();
        for (int i = 0; i < names.size(); i++) {
            if (isPlaceholder(names.get(i))) {
                String name = names.get(i);
                intent.putExtra(name.substring(name.indexOf('{') + 1, name.length() - 1), values.get(i));
            }
        }
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        return new ActivityRoute(context, intent);
    }

    private String findAddress(Uri uri) {
        if (uri.getScheme() == null || (!schemes.isEmpty() && !schemes.contains(uri.getScheme()))) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        String found = null;
        int foundPlaceholders = 0;
        for (String address : table.keySet()) {
            Uri candidate = Uri.parse(address);
            List<String> names = candidate.getPathSegments();
            if (!uri.getScheme().equals(candidate.getScheme())
                    || !TextUtils.equals(uri.getHost(), candidate.getHost())
                    || names.size() != segments.size()) {
                continue;
            }
            int placeholders = 0;
            boolean match = true;
            for (int i = 0; i < names.size() && match; i++) {
                if (isPlaceholder(names.get(i))) {
                    placeholders++;
                } else {
                    match = names.get(i).equals(segments.get(i));
                }
            }
            if (match && (found == null || placeholders < foundPlaceholders)) {
                found = address;
                foundPlaceholders = placeholders;
            }
        }
        return found;
    }

    // The table only uses ":s{name}" (a String value).
    private static boolean isPlaceholder(String segment) {
        return segment.startsWith(":") && segment.indexOf('{') > 0 && segment.endsWith("}");
    }
}
