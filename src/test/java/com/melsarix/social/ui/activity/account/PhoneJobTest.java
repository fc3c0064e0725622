package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;
import com.melsarix.social.ui.activity.account.phone.PhoneBindDetailActivity;
import com.melsarix.social.ui.activity.account.phone.PhoneChangeActivity;
import com.melsarix.social.ui.activity.account.phone.PhoneChangeSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/** The bound phone: shown from the profile settings, then changed to a new phone with the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneJobTest {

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
    public void thePhoneIsChangedWithTheCodeSentToTheNewOne() throws Exception {
        ServerData.User user = data.users.get(1);
        AccountEditActivity settings = openSignedIn(Router.RouterUris.accountEditorUri, user, AccountEditActivity.class);
        tap(settings.findViewById(R.id.rl_tel_number));
        PhoneBindDetailActivity bound = Robolectric.buildActivity(PhoneBindDetailActivity.class,
                nextStarted(PhoneBindDetailActivity.class)).setup().get();
        assertEquals(user.phone, ((TextView) bound.findViewById(R.id.tv_phone)).getText().toString());

        shadowOf(bound).clickMenuItem(R.id.action_change);
        PhoneChangeActivity change = Robolectric.buildActivity(PhoneChangeActivity.class, nextStarted(PhoneChangeActivity.class))
                .setup().get();
        EditText number = change.findViewById(R.id.et_number_input);

        // The phone already bound is refused on the screen.
        number.setText(user.phone);
        tap(change.findViewById(R.id.safeCodeSend));
        settle();
        assertEquals(change.getString(R.string.center_editor_bind_phone_new_phone_number), ShadowToast.getTextOfLatestToast());
        assertNull(data.codes.get(user.phone));

        number.setText("13900001111");
        tap(change.findViewById(R.id.safeCodeSend));
        settle();
        ((EditText) change.findViewById(R.id.et_auth_code)).setText(data.codes.get("13900001111"));
        tap(change.findViewById(R.id.bt_commit));
        settle();

        assertEquals("13900001111", user.phone);
        assertEquals("13900001111", nextStarted(PhoneChangeSuccessActivity.class).getData().getQueryParameter("phone"));
    }
}
