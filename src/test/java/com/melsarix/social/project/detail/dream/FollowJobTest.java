package com.melsarix.social.project.detail.dream;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/** A visitor follows a project from its page and unfollows it again; the page counts its followers. */
@RunWith(RobolectricTestRunner.class)
public class FollowJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        data.addDream(project, "父亲的手术费", System.currentTimeMillis() / 1000 + 10 * 86400);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void visitorFollowsAndUnfollows() throws Exception {
        ServerData.User visitor = data.users.get(1);
        ProjectDetailDreamActivity page = open(visitor);
        TextView follow = page.findViewById(R.id.tvFavorite);
        assertEquals("0", follow.getText().toString());

        follow.performClick();
        settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", follow.getText().toString());
        assertTrue(data.followed(visitor).contains(project.uuid));

        // Opened again, the page knows it is followed: a tap unfollows.
        page = open(null);
        follow = page.findViewById(R.id.tvFavorite);
        assertEquals("1", follow.getText().toString());
        follow.performClick();
        settle();
        assertEquals("0", follow.getText().toString());
        assertFalse(data.followed(visitor).contains(project.uuid));
    }

    private ProjectDetailDreamActivity open(ServerData.User user) throws Exception {
        if (user != null) {
            Passport.instance.toLogin(Application.getInstance(), null);
            Screens.signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        }
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectDreamUri.buildUpon().appendPath(project.uuid).build());
        ProjectDetailDreamActivity page = Robolectric.buildActivity(ProjectDetailDreamActivity.class,
                nextStarted(ProjectDetailDreamActivity.class)).setup().get();
        settle();
        return page;
    }
}
