package com.melsarix.social.ui.activity.project;

import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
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

import java.util.List;

import server.ServerData;

/** A fundraising project's page, opened by its route: it shows the project as the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailJobTest {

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
    public void projectPageShowsTheProjectItsAmountsAndAuthor() throws Exception {
        ServerData.Project project = data.projects.get(0);
        Uri route = Router.RouterUris.projectLoveUri.buildUpon().appendPath(project.uuid).build();
        PageRouter.openUri(Application.getInstance(), route);
        ProjectDetailLoveNewActivity page = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                nextStarted(ProjectDetailLoveNewActivity.class)).setup().get();
        settle();

        View cards = page.findViewById(R.id.qsc_swap_recycler_view);
        assertEquals(project.title, text(cards, R.id.tv_project_title));
        assertEquals(String.valueOf(project.target), text(cards, R.id.tv_target_amount));
        assertEquals(String.valueOf(data.raised(project)), text(cards, R.id.tv_money_amount));
        assertEquals(data.user(project.userId).nickname, text(cards, R.id.tv_user_name));
    }

    @Test
    public void projectTheServerNoLongerHoldsShowsTheLoadError() throws Exception {
        ServerData.Project project = data.projects.get(0);
        Uri route = Router.RouterUris.projectLoveUri.buildUpon().appendPath(project.uuid).build();
        data.projects.remove(project);
        PageRouter.openUri(Application.getInstance(), route);
        ProjectDetailLoveNewActivity page = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                nextStarted(ProjectDetailLoveNewActivity.class)).setup().get();
        settle();

        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("点击屏幕，重新加载"));
        assertFalse(shown.contains(project.title));
    }
}
