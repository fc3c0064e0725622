package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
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

import server.ServerData;

/** Third-party accounts: the counts per platform, a platform's accounts, and unbinding one. */
@RunWith(RobolectricTestRunner.class)
public class ThirdAccountJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void aBoundWechatAccountIsListedAndUnbound() throws Exception {
        ServerData.User user = data.users.get(0);
        data.addOauthAccount(user, "wechat", "微信·小李");
        data.addOauthAccount(data.users.get(1), "wechat", "微信·老王");

        AccountEditActivity settings = openSignedIn(Router.RouterUris.accountEditorUri, user, AccountEditActivity.class);
        settings.findViewById(R.id.mThirdAccountRL).performClick();
        ThirdAccountActivity accounts = Robolectric.buildActivity(ThirdAccountActivity.class,
                nextStarted(ThirdAccountActivity.class)).setup().get();
        settle();
        View wechat = accounts.findViewById(R.id.mWechatAccount);
        assertEquals("1", ((TextView) wechat.findViewById(R.id.mAccountNumTV)).getText().toString());
        assertEquals(accounts.getString(R.string.unbind),
                ((TextView) accounts.findViewById(R.id.mQQAccount).findViewById(R.id.mAccountNumTV)).getText().toString());

        wechat.performClick();
        Intent bindPage = nextStarted(BindThirdAccountActivity.class);
        BindThirdAccountActivity bound = Robolectric.buildActivity(BindThirdAccountActivity.class, bindPage).setup().get();
        settle();
        View row = findText(bound.findViewById(R.id.mAccountRV), "微信·小李");
        assertNotNull(row);
        ((View) row.getParent()).findViewById(R.id.unbindAccount).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
}
