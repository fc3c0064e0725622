package com.melsarix.social.ui.activity.project;

import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.project.record.ProjectRecordBrowseLoveActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;
import server.ServerData;

/** A project's owner looks at who supported it: the backer list by its route, ten a page, with load-more. */
@RunWith(RobolectricTestRunner.class)
public class ProjectBackersJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
        Screens.pastFirstStart();
        data = LocalServer.data();
        project = data.projects.get(0);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerSeesTheSupportsAndLoadsMore() throws Exception {
        // Twelve supports in all: two pages of the screen's ten.
        for (int i = 0; i < 10; i++) {
            data.addSupport(project, data.users.get(1 + i % 2), 10 + i, "加油");
        }
        ProjectRecordBrowseLoveActivity page = open(data.user(project.userId));
        assertEquals(expected(10), shown(page));

        // Pulling up past the end loads the next page.
        ((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        settle();
        assertEquals(expected(12), shown(page));
    }

    @Test
    public void someoneElseIsToldOnlyTheOwnerMayLook() throws Exception {
        ProjectRecordBrowseLoveActivity page = open(data.users.get(2));
        assertEquals("只有发起人可以查看支持记录", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), shown(page));
    }

    /** Opens the project's backer link as its manage page does; signed out, the app asks to sign in first. */
    private ProjectRecordBrowseLoveActivity open(ServerData.User user) throws Exception {
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project/love/" + project.uuid + "/backer");
        Screens.signInWhenAsked(user);

        ProjectRecordBrowseLoveActivity page = Robolectric.buildActivity(ProjectRecordBrowseLoveActivity.class,
                nextStarted(ProjectRecordBrowseLoveActivity.class)).setup().get();
        settle();
        return page;
    }

    /** The first n supports of the project, newest first, as rows show them: "name +amount". */
    private List<String> expected(int n) {
        List<String> rows = new ArrayList<>();
        for (int i = data.supports.size() - 1; i >= 0 && rows.size() < n; i--) {
            ServerData.Support support = data.supports.get(i);
            if (support.projectUuid.equals(project.uuid)) {
                rows.add(data.user(support.userId).nickname + " +" + (double) support.amount);
            }
        }
        return rows;
    }

    private static List<String> shown(ProjectRecordBrowseLoveActivity page) {
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // A screen tall enough to lay out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) row.findViewById(R.id.tv_money)).getText());
            }
        }
        return rows;
    }
}
