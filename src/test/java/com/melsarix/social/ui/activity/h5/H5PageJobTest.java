package com.melsarix.social.ui.activity.h5;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
 * asks for the signed-in user through the app's bridge link, the app calls the page back with the user's token.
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
