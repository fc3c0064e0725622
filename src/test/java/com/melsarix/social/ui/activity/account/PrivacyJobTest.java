package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;
import com.melsarix.social.ui.activity.account.editor.PersonalAdRecActivity;
import com.melsarix.social.ui.activity.account.editor.PrivacySetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.ServerData;

/**
 * Privacy settings, opened from the profile settings: the love-list switch shows and changes what the server holds; the
 * personalised-ads choice is kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyJobTest {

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
    public void hidingTheNameFromLoveListsIsKeptByTheServer() throws Exception {
        ServerData.User user = data.users.get(0);
        PrivacySetActivity privacy = openPrivacy(user);
        CompoundButton hide = privacy.findViewById(R.id.toggle);
        assertFalse(hide.isChecked());

        tap(hide);
        settle();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertFalse(data.profile(user).loveListDisplay);

        // Opened again, the screen shows what the server holds.
        PrivacySetActivity again = Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        settle();
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle)).isChecked());
    }

    @Test
    public void theLoveListSwitchGoesBackWhenTheChangeIsNotSaved() throws Exception {
        ServerData.User user = data.users.get(0);
        PrivacySetActivity privacy = openPrivacy(user);
        CompoundButton hide = privacy.findViewById(R.id.toggle);
        assertFalse(hide.isChecked());

        // The connection is lost: the change is not saved, and the switch shows again what the server holds.
        LocalServer.stop();
        tap(hide);
        settle();
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
        assertFalse(hide.isChecked());
        assertTrue(data.profile(user).loveListDisplay);
    }

    @Test
    public void personalisedAdsTurnedOnOnTheirScreenShowOnThePrivacyScreen() throws Exception {
        PrivacySetActivity privacy = openPrivacy(data.users.get(0));
        assertFalse(((CompoundButton) privacy.findViewById(R.id.sc_personal)).isChecked());

        tap(privacy.findViewById(R.id.rl_personal_ad_rec));
        Intent adScreen = nextStarted(PersonalAdRecActivity.class);
        PersonalAdRecActivity ads = Robolectric.buildActivity(PersonalAdRecActivity.class, adScreen).setup().get();
        tap(ads.findViewById(R.id.sc_ad_rec));
        ads.finish();
        shadowOf(privacy).receiveResult(adScreen, Activity.RESULT_CANCELED, null);
        assertTrue(((CompoundButton) privacy.findViewById(R.id.sc_personal)).isChecked());

        // Opened again, both screens show the choice.
        assertTrue(((CompoundButton) Robolectric.buildActivity(PrivacySetActivity.class).setup().get()
                .findViewById(R.id.sc_personal)).isChecked());
        assertTrue(((CompoundButton) Robolectric.buildActivity(PersonalAdRecActivity.class).setup().get()
                .findViewById(R.id.sc_ad_rec)).isChecked());
    }

    /** The privacy screen, opened from the account settings of the signed-in user. */
    private static PrivacySetActivity openPrivacy(ServerData.User user) throws Exception {
        AccountEditActivity settings = openSignedIn(Router.RouterUris.accountEditorUri, user, AccountEditActivity.class);
        tap(settings.findViewById(R.id.rl_privacy));
        PrivacySetActivity privacy = Robolectric.buildActivity(PrivacySetActivity.class, nextStarted(PrivacySetActivity.class))
                .setup().get();
        settle();
        return privacy;
    }
}
