package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.clickText;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.ui.country.LoginCountryActivity;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.phone.PhoneChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** The country calling code picker: a country picked for a new phone outside the mainland, and the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class CountryJobTest {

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
    public void aPickedCountryCodeIsUsedForTheNewPhone() throws Exception {
        PhoneChangeActivity change = openSignedIn(Router.RouterUris.changePhoneUri, data.users.get(0), PhoneChangeActivity.class);
        tap(change.findViewById(R.id.ll_country_parent));
        Intent pick = nextStarted(LoginCountryActivity.class);
        LoginCountryActivity countries = Robolectric.buildActivity(LoginCountryActivity.class, pick).setup().get();
        clickText(countries.findViewById(R.id.recycler_view), "香港");
        assertTrue(countries.isFinishing());
        shadowOf(change).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+852   香港", ((TextView) change.findViewById(R.id.tv_country_code)).getText().toString());

        // A Hong Kong number has eight digits, which the mainland check would refuse.
        ((EditText) change.findViewById(R.id.et_number_input)).setText("51234567");
        tap(change.findViewById(R.id.safeCodeSend));
        settle();
        assertNotNull(data.codes.get("51234567"));
    }
}
