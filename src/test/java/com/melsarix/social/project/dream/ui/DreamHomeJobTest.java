package com.melsarix.social.project.dream.ui;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.melsarix.social.R;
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
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/** The dream home page (梦想): the dream projects, and a tab for each of the dream tags with its projects. */
@RunWith(RobolectricTestRunner.class)
public class DreamHomeJobTest {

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
    public void dreamHomeListsDreamsAndTheirTags() throws Exception {
        long end = System.currentTimeMillis() / 1000 + 30 * 86400;
        ServerData.Project trip = data.addProject(data.users.get(1), "带山里的孩子看一次大海", "孩子们从没见过海。", 8000);
        ServerData.Project books = data.addProject(data.users.get(2), "给村小建一间图书室", "想让孩子们有书读。", 15000);
        data.addDream(trip, "车票和食宿", end);
        data.addDream(books, "书架和图书", end);
        data.addTag("dream", "助学", books);
        data.addTag("dream", "旅行", trip);

        PageRouter.openUri(Application.getInstance(), Router.RouterUris.dreamHomepageUri);
        ProjectDreamActivity page = Robolectric.buildActivity(ProjectDreamActivity.class,
                nextStarted(ProjectDreamActivity.class)).setup().get();
        settle();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        List<String> shownTabs = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shownTabs.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("梦想", "助学", "旅行"), shownTabs);
        assertEquals(Arrays.asList(trip.title, books.title), titles(page));

        Screens.clickText(tabs, "助学");
        settle();
        assertEquals(Arrays.asList(books.title), titles(page));
    }

    /** The project titles of the tag page on show. */
    private static List<String> titles(ProjectDreamActivity page) {
        Fragment dreams = shown(page.getSupportFragmentManager(), page.findViewById(R.id.viewPager));
        Fragment tagPage = shown(dreams.getChildFragmentManager(), dreams.getView().findViewById(R.id.viewPager));
        RecyclerView list = ((QSCSwapRecyclerView) tagPage.getView().findViewById(R.id.qsc_swap_recycler_view))
                .getCustomRecyclerView();
        return Screens.listTitles(list);
    }

    private static Fragment shown(FragmentManager manager, ViewPager pager) {
        return manager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }
}
