package com.melsarix.social.ui.activity.h5;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.business.webview.export.WebViewActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;
import com.solnedex.base.loading.CommonLoadLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.LocalServer;
import server.ServerData;

/**
 * An H5 page of the app, opened by the jump route: the web screen loads the page from the server, and when the page
 * asks for the signed-in user through the app's bridge link, the app calls the page back with the user's token. The
 * web screen that the router opens for an http(s) link shows its loading layer over the page until the page reports its
 * title, and its error layer, with a retry, when the page can't be loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageJobTest {

    private String server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
        Screens.routeTable();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void pageGetsTheSignedInUsersTokenThroughTheBridge() throws Exception {
        ServerData data = LocalServer.data();
        ServerData.User user = data.users.get(0);
        String page = server + "/h5/account/index.html";
        // The page needs the user: its route asks for sign-in, and after it the app opens the page.
        Uri route = Router.RouterUris.jumpUri.buildUpon().appendQueryParameter("url", page)
                .appendQueryParameter("auth", "true").build();
        PageRouter.openUri(Application.getInstance(), route);
        signInWhenAsked(user);
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, nextStarted(H5Activity.class)).setup().get();
        settle();

        WebView web = (WebView) ((FrameLayout) h5.findViewById(R.id.content_container)).getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The page starts right under its one bar (its 2dp progress line between), with no band of an unused bar.
        View bar = h5.findViewById(R.id.greenToolbar);
        Screens.assertBelow(bar, h5.findViewById(R.id.content_container));
        int[] barAt = new int[2], webAt = new int[2];
        bar.getLocationInWindow(barAt);
        web.getLocationInWindow(webAt);
        assertEquals(barAt[1] + bar.getHeight(), webAt[1], 3);

        // What the page does in a browser: it is fetched from the server and follows its bridge link.
        String html = fetch(shadowOf(web).getLastLoadedUrl());
        Matcher link = Pattern.compile("href=\"(qsc://[^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));

        String token = Passport.instance.get().accessToken;
        assertEquals(user.id, data.tokens.get(token));
        assertEquals("javascript:webViewToken('" + token + "','" + user.id + "')", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The page's link to the Watson programme asks the server for the user's application; the person leaves the page
     * before the answer comes, so nothing opens over the screens behind it.
     */
    @Test
    public void pageLeftBeforeTheWatsonAnswerOpensNothing() throws Exception {
        ServerData data = LocalServer.data();
        ServerData.User user = data.users.get(0);
        data.addWatsonApplication(user.id, new com.google.gson.JsonObject()).state = "4";
        Screens.pastFirstStart();
        Screens.signInFirst(user);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.jumpUri.buildUpon()
                .appendQueryParameter("url", server + "/h5/account/index.html").build());
        ActivityController<H5Activity> controller = Robolectric.buildActivity(H5Activity.class, nextStarted(H5Activity.class)).setup();
        settle();

        WebView web = (WebView) ((FrameLayout) controller.get().findViewById(R.id.content_container)).getChildAt(0);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Router.RouterPaths.watsonHomePath));
        // Back, at once.
        controller.get().finish();
        controller.pause().stop().destroy();
        settle();

        for (android.content.Intent next; (next = shadowOf(Application.getInstance()).getNextStartedActivity()) != null; ) {
            assertTrue(String.valueOf(next), next.getComponent() == null
                    || !next.getComponent().getClassName().contains(".watson."));
        }
    }

    /** The page fails once; the person taps the error layer's retry, the page is loaded again and, once loaded, shows. */
    @Test
    public void pageLoadedAfterARetryShows() throws Exception {
        String page = server + "/h5/account/index.html";
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(Application.getInstance(), WebViewActivity.class).putExtra("url", page)).setup().get();
        settle();
        View root = screen.getWindow().getDecorView();
        WebView web = Screens.find(root, WebView.class);
        CommonLoadLayout layers = Screens.find(root, CommonLoadLayout.class);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // What the browser reports when the server can't be reached.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", page);
        settle();
        assertEquals(View.VISIBLE, layers.getLoadErrorLayout().getVisibility());
        // Forgets the first load, to see that the retry loads the page again.
        ReflectionHelpers.setField(shadowOf(web), "lastUrl", null);
        Screens.clickText(layers.getLoadErrorLayout(), screen.getString(R.string.project_browse_unavailable_label_second));
        settle();
        assertEquals(View.VISIBLE, layers.getLoadingLayout().getVisibility());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The page now loads and reports its title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "我的账户");
        settle();

        assertEquals(View.GONE, layers.getVisibility());
    }

    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
