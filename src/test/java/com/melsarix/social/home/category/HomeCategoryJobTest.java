package com.melsarix.social.home.category;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.social.R;
import com.melsarix.social.home.category.normal.HomeTemplateActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;
import server.ServerData;

/** The home category page: a template's route shows that template's projects from the server, ten a page, with load-more. */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoryJobTest {

    @Before
    public void startServer() throws Exception {
        Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void templateRouteShowsItsProjectsAndLoadsMore() throws Exception {
        ServerData data = LocalServer.data();
        for (int i = data.projects.size(); i < 25; i++) {
            data.addProject(data.users.get(i % 3), "项目 " + i, "", 1000);
        }
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.homeUri.buildUpon().appendPath("love").build());
        HomeTemplateActivity page = Robolectric.buildActivity(HomeTemplateActivity.class,
                nextStarted(HomeTemplateActivity.class)).setup().get();
        settle();
        assertEquals(titles(data, 0, 10), shown(page));

        SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        settle();
        assertEquals(titles(data, 0, 20), shown(page));
        swipe.setLoadingMore(true);
        settle();
        assertEquals(titles(data, 0, 25), shown(page));
    }

    private static List<String> titles(ServerData data, int from, int to) {
        List<String> titles = new ArrayList<>();
        for (int i = from; i < to; i++) {
            titles.add(data.projects.get(i).title);
        }
        return titles;
    }

    private static List<String> shown(HomeTemplateActivity page) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        // A screen tall enough to lay out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
