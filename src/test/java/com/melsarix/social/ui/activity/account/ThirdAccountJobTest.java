package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.installApp;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static com.melsarix.social.ui.activity.account.AccountScreens.qqOpenId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;
import com.melsarix.social.ui.activity.setting.BindThirdAccountActivity;
import com.melsarix.social.ui.activity.setting.ThirdAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/** Third-party accounts: the counts per platform, a platform's accounts, binding one and unbinding one. */
@RunWith(RobolectricTestRunner.class)
public class ThirdAccountJobTest {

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
    public void aBoundWechatAccountIsListedAndUnbound() throws Exception {
        ServerData.User user = data.users.get(0);
        data.addOauthAccount(user, "wechat", "微信·小李");
        data.addOauthAccount(data.users.get(1), "wechat", "微信·老王");

        ThirdAccountActivity accounts = openThirdAccounts(user);
        View wechat = accounts.findViewById(R.id.mWechatAccount);
        assertEquals("1", ((TextView) wechat.findViewById(R.id.mAccountNumTV)).getText().toString());
        assertEquals(accounts.getString(R.string.unbind),
                ((TextView) accounts.findViewById(R.id.mQQAccount).findViewById(R.id.mAccountNumTV)).getText().toString());

        tap(wechat);
        Intent bindPage = nextStarted(BindThirdAccountActivity.class);
        BindThirdAccountActivity bound = Robolectric.buildActivity(BindThirdAccountActivity.class, bindPage).setup().get();
        settle();
        View row = findText(bound.findViewById(R.id.mAccountRV), "微信·小李");
        assertNotNull(row);
        tap(((View) row.getParent()).findViewById(R.id.unbindAccount));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();

        assertTrue(bound.isFinishing());
        assertEquals(1, data.oauthAccounts.size());
        assertEquals("微信·老王", data.oauthAccounts.get(0).nickname);
        // Back on the list, which reloads.
        shadowOf(accounts).receiveResult(bindPage, Activity.RESULT_OK, null);
        settle();
        assertEquals(accounts.getString(R.string.unbind),
                ((TextView) wechat.findViewById(R.id.mAccountNumTV)).getText().toString());
    }

    @Test
    public void aQQAccountBoundFromTheThirdPartyScreenIsListed() throws Exception {
        ServerData.User user = data.users.get(2);
        installApp("com.tencent.mobileqq");
        ThirdAccountActivity accounts = openThirdAccounts(user);
        View qq = accounts.findViewById(R.id.mQQAccount);
        tap(qq);
        Intent bindPage = nextStarted(BindThirdAccountActivity.class);
        BindThirdAccountActivity bind = Robolectric.buildActivity(BindThirdAccountActivity.class, bindPage).setup().get();
        tap(bind.findViewById(R.id.layout_add));
        settle();

        assertTrue(bind.isFinishing());
        assertEquals(1, data.oauthAccounts.size());
        ServerData.OauthAccount bound = data.oauthAccounts.get(0);
        assertEquals("qq", bound.platform);
        assertEquals(user.id, bound.userId);
        shadowOf(accounts).receiveResult(bindPage, Activity.RESULT_OK, null);
        settle();
        assertEquals("1", ((TextView) qq.findViewById(R.id.mAccountNumTV)).getText().toString());
        tap(qq);
        BindThirdAccountActivity listed = Robolectric.buildActivity(BindThirdAccountActivity.class,
                nextStarted(BindThirdAccountActivity.class)).setup().get();
        settle();
        assertNotNull(findText(listed.findViewById(R.id.mAccountRV), bound.nickname));
    }

    @Test
    public void aQQAccountBoundToAnotherUserIsRefused() throws Exception {
        data.addOauthAccount(data.users.get(1), "qq", "QQ·老王").openId = qqOpenId();
        installApp("com.tencent.mobileqq");
        ThirdAccountActivity accounts = openThirdAccounts(data.users.get(0));
        tap(accounts.findViewById(R.id.mQQAccount));
        BindThirdAccountActivity bind = Robolectric.buildActivity(BindThirdAccountActivity.class,
                nextStarted(BindThirdAccountActivity.class)).setup().get();
        tap(bind.findViewById(R.id.layout_add));
        settle();

        assertEquals("该账号已绑定其他用户", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        assertEquals(1, data.oauthAccounts.size());
        assertEquals(data.users.get(1).id, data.oauthAccounts.get(0).userId);
    }

    @Test
    public void addingAnAccountWithoutItsAppLeavesNoLoading() throws Exception {
        ThirdAccountActivity accounts = openThirdAccounts(data.users.get(0));
        // QQ is not on this phone.
        tap(accounts.findViewById(R.id.mQQAccount));
        BindThirdAccountActivity bind = Robolectric.buildActivity(BindThirdAccountActivity.class,
                nextStarted(BindThirdAccountActivity.class)).setup().get();
        tap(bind.findViewById(R.id.layout_add));
        settle();

        Screens.assertLoadingClosed();
        assertFalse(bind.isFinishing());
        assertTrue(data.oauthAccounts.isEmpty());
    }

    /** Opens the third-party accounts screen from the signed-in user's settings, as a person does. */
    private static ThirdAccountActivity openThirdAccounts(ServerData.User user) throws InterruptedException {
        AccountEditActivity settings = openSignedIn(Router.RouterUris.accountEditorUri, user, AccountEditActivity.class);
        tap(settings.findViewById(R.id.mThirdAccountRL));
        ThirdAccountActivity accounts = Robolectric.buildActivity(ThirdAccountActivity.class,
                nextStarted(ThirdAccountActivity.class)).setup().get();
        settle();
        return accounts;
    }
}
