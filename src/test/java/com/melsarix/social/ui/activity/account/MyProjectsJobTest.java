package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.open;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.project.MyProjectsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** My projects: the ones the user created, with an unsent draft first, and the ones the user follows. */
@RunWith(RobolectricTestRunner.class)
public class MyProjectsJobTest {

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
    public void createdProjectsWithTheDraftAndFollowedProjectsShow() throws Exception {
        ServerData.User user = data.users.get(0);
        data.addDraft(user, "为母亲的透析筹款", 8000000, "张秀兰", "尿毒症");
        data.addFollow(user, data.projects.get(1));

        MyProjectsActivity created = openSignedIn(Uri.parse(Router.RouterPaths.createdProjectPath), user, MyProjectsActivity.class);
        View list = created.findViewById(R.id.qsc_swap_recycler_view);
        assertNotNull(findText(list, data.projects.get(0).title));
        assertNotNull(findText(list, "为母亲的透析筹款"));
        assertNull(findText(list, data.projects.get(1).title));

        MyProjectsActivity followed = open(Uri.parse(Router.RouterPaths.followedProjectPath), MyProjectsActivity.class);
        list = followed.findViewById(R.id.qsc_swap_recycler_view);
        assertNotNull(findText(list, data.projects.get(1).title));
        assertNull(findText(list, data.projects.get(0).title));
    }
}
