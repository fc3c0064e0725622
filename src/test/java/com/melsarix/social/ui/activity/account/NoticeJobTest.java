package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.clickText;
import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.MyNotificationListActivity;
import com.melsarix.social.ui.activity.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import server.ServerData;

/** Project notices: the supports others gave to the user's project, and one marked read as it opens the project. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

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
    public void supportsOnMyProjectShowAndOneIsMarkedReadAsItOpens() throws Exception {
        ServerData.User owner = data.users.get(0);
        ServerData.Project project = data.projects.get(0);
        data.addSupport(project, data.users.get(2), 66, "一起加油");

        signInFirst(owner);
        MyNotificationListActivity notices = open(Router.RouterUris.homepageNotificationListUri, MyNotificationListActivity.class);
        View list = notices.findViewById(R.id.qsc_swap_recycler_view);
        assertNotNull(findText(list, "帮助了「" + project.title + "」66元"));
        assertNotNull(findText(list, "一起加油"));
        assertNotNull(findText(list, "帮助了「" + project.title + "」200元"));
        // The owner's own support to another project is no notice of theirs.
        assertNull(findText(list, "帮助了「" + data.projects.get(1).title + "」500元"));

        clickText(list, "一起加油");
        settle();
        assertEquals(Collections.singleton(owner.id + "/" + data.supports.size()), data.readNotices);
        assertEquals(project.uuid, nextStarted(ProjectDetailLoveNewActivity.class).getData().getLastPathSegment());
    }
}
