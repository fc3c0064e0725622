package com.melsarix.social.ui.activity.h5;

import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.business.webview.export.WebViewActivity;
import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.solnedex.base.loading.CommonLoadLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The web screen that the router opens for an http(s) link: it shows its loading layer over the page until the page
 * reports its title, and its error layer, with a retry, when the page can't be loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewPageJobTest {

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
}
