package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.account.AccountScreens.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsarix.passport.AccountChooseActivity;
import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** A phone with two accounts: signing in asks which, and the chosen one is signed in. */
@RunWith(RobolectricTestRunner.class)
public class AccountChooseJobTest {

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
    public void theChosenOfTwoAccountsIsSignedIn() throws Exception {
        ServerData.User first = data.users.get(0);
        ServerData.User second = data.addUser(first.phone, "李女士的公益号");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, first);
        assertFalse(Passport.instance.isLogined());
        Intent ask = nextStarted(AccountChooseActivity.class);
        AccountChooseActivity choose = Robolectric.buildActivity(AccountChooseActivity.class, ask).setup().get();
        clickText(choose.findViewById(R.id.recycler), "李女士的公益号");
        tap(choose.findViewById(R.id.btn_choose_account));
        settle();

        assertTrue(choose.isFinishing());
        assertEquals(second.id, data.tokens.get(Passport.instance.get().accessToken));
        shadowOf(login).receiveResult(ask, shadowOf(choose).getResultCode(), null);
        settle();
        assertTrue(login.isFinishing());
        assertTrue(Passport.instance.isLogined());
    }

    @Test
    public void backingOutOfTheChooserSignsNoOneIn() throws Exception {
        ServerData.User first = data.users.get(0);
        data.addUser(first.phone, "李女士的公益号");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, first);
        Intent ask = nextStarted(AccountChooseActivity.class);
        AccountChooseActivity choose = Robolectric.buildActivity(AccountChooseActivity.class, ask).setup().get();
        choose.onBackPressed();
        shadowOf(login).receiveResult(ask, shadowOf(choose).getResultCode(), null);
        settle();

        assertFalse(login.isFinishing());
        assertFalse(Passport.instance.isLogined());
    }
}
