package com.melsarix.social.engine;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the app at another server. When the system property "app.server" holds an address (for
 * example http://127.0.0.1:8080), every request keeps its path and query but goes to that scheme,
 * host and port; unset, the addresses the code names stand. The property is read on each request.
 */
public class ServerOverride implements Interceptor {

    public static final String PROPERTY = "app.server";

    public static String rewrite(String url) {
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        HttpUrl source = url == null ? null : HttpUrl.parse(url);
        if (target == null || source == null) {
            return url;
        }
        // The real hosts take a path with doubled slashes (the sns addresses have them); so does this one, which gets
        // it with single slashes.
        return source.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .encodedPath(source.encodedPath().replaceAll("/{2,}", "/")).build().toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(rewrite(request.url().toString())).build());
    }
}
