package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.open;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** The session: when the server says the access token has expired, the app refreshes it and the screen still loads. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {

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
    public void anExpiredTokenIsRefreshedAndTheWalletStillLoads() throws Exception {
        ServerData.User user = data.users.get(0);
        data.addWalletRecord(user, "settle_project", "项目到账", "88", true);
        Uri wallet = Uri.parse(Router.RouterPaths.walletPath);
        openSignedIn(wallet, user, WalletActivity.class);
        String expired = Passport.instance.get().accessToken;
        data.expiredTokens.add(expired);

        WalletActivity again = open(wallet, WalletActivity.class);
        assertNotNull(findText(again.findViewById(R.id.recycler_view), "88.00"));
        String fresh = Passport.instance.get().accessToken;
        assertNotEquals(expired, fresh);
        assertEquals(user.id, data.tokens.get(fresh));
    }
}
