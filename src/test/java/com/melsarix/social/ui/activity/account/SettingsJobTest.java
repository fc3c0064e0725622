package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.clickText;
import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.AppAboutActivity;
import com.melsarix.social.ui.activity.ContactUsActivity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.setting.SetUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.ServerData;

/** System settings: checking for an update against the version the server offers, the about page's version, contact us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() throws InterruptedException {
        AccountScreens.signOut();
        Screens.stopServer();
    }

    @Test
    public void updateCheckOffersTheServersNewerVersionAndAboutShowsThisOne() throws Exception {
        SetUpActivity settings = openSignedIn(Router.RouterUris.settingUri, data.users.get(0), SetUpActivity.class);
        View cards = settings.findViewById(R.id.recycler_view);

        clickText(cards, "检查更新");
        settle();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        data.latestVersion = "6.1.0";
        clickText(cards, "检查更新");
        settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(findText(offer.getWindow().getDecorView(), "发现新版本 6.1.0"));

        offer.dismiss();
        clickText(cards, "关于示例应用");
        AppAboutActivity about = Robolectric.buildActivity(AppAboutActivity.class, nextStarted(AppAboutActivity.class))
                .setup().get();
        assertEquals(about.getString(R.string.app_name) + "6.0.9",
                ((TextView) about.findViewById(R.id.version_about)).getText().toString());

        // Contact us: the hotline dialled, the WeChat account copied.
        tap(about.findViewById(R.id.ll_three));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, nextStarted(ContactUsActivity.class))
                .setup().get();
        tap(contact.findViewById(R.id.ll_one));
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10100000", dial.getDataString());
        settle();
        tap(contact.findViewById(R.id.bt_copy));
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_wechat_account", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已成功复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    /** The offered update's 立即下载 hands the server's package address to the download manager. */
    @Test
    public void downloadingTheOfferedUpdateStartsItsDownload() throws Exception {
        SetUpActivity settings = openSignedIn(Router.RouterUris.settingUri, data.users.get(0), SetUpActivity.class);
        data.latestVersion = "6.1.0";
        data.latestApkUrl = LocalServer.start() + "/files/" + data.storeFile("app-6.1.0.apk",
                "application/vnd.android.package-archive", new byte[]{1, 2, 3}).id + "/app-6.1.0.apk";

        clickText(settings.findViewById(R.id.recycler_view), "检查更新");
        settle();
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.app_download)));
        settle();
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(data.latestApkUrl, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** With the server out of reach, an update check says it failed and closes its loading. */
    @Test
    public void anUpdateCheckThatCannotReachTheServerSaysSo() throws Exception {
        SetUpActivity settings = openSignedIn(Router.RouterUris.settingUri, data.users.get(0), SetUpActivity.class);
        View cards = settings.findViewById(R.id.recycler_view);

        LocalServer.stop();
        clickText(cards, "检查更新");
        settle();
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());
        Screens.assertLoadingClosed();
    }
}
