package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.open;
import static com.melsarix.social.ui.activity.account.AccountScreens.scrollDown;
import static com.melsarix.social.ui.activity.account.AccountScreens.signInFirst;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.view.View;

import com.melsarix.social.project.loveradio.ui.SunChainListActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** The projects the user helped: each support the user gave, on the donation record. */
@RunWith(RobolectricTestRunner.class)
public class HelpedProjectsJobTest {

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
    public void theUsersSupportsShow() throws Exception {
        ServerData.User user = data.users.get(0);
        signInFirst(user);
        // As the user centre's entry opens it (UserCenterFunctionProvider): the user's own record.
        SunChainListActivity helped = open(Uri.parse(Router.RouterPaths.helpedProjectPath).buildUpon()
                .appendQueryParameter("uuid", user.id).appendQueryParameter("type", "own").build(), SunChainListActivity.class);
        View shown = helped.getWindow().getDecorView();
        // The sum of the user's supports, then each, newest first.
        assertNotNull(findText(shown, "20500"));
        assertNotNull(findText(shown, "(2个)"));
        assertNotNull(findText(shown, data.projects.get(2).title));
        scrollDown(shown);
        assertNotNull(findText(shown, data.projects.get(1).title));
        // Supports others gave are not the user's.
        assertNull(findText(shown, data.projects.get(0).title));
    }
}
