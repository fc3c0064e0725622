package com.melsarix.social.ui.activity;

import static com.melsarix.social.ui.activity.Screens.find;
import static com.melsarix.social.ui.activity.Screens.clickText;
import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.community.ui.ChannelPageFragment;
import com.solnedex.base.listview.base.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import server.LocalServer;
import server.ServerData;

/** Template pages drawn from the local server's template JSON: the bottom tabs' pages and a list with load-more. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePagesTest {

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
        Screens.pastFirstStart();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void bottomTabOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ViewPager pager = main.findViewById(R.id.embed_tab_view_pager);

        View tabs = main.findViewById(R.id.embed_tab_tab_layout);
        ServerData.Tab service = tab("local@illness_service");
        clickText(tabs, service.title);
        settle();
        assertEquals(LocalServer.data().tabs.indexOf(service), pager.getCurrentItem());
        assertTrue(shownPage(main, pager) instanceof ChannelPageFragment);

        // The mine tab asks a signed-out user to sign in first and keeps the page shown.
        clickText(tabs, tab("local@mine").title);
        settle();
        assertEquals(LocalServer.data().tabs.indexOf(service), pager.getCurrentItem());
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void listPageLoadsMoreUntilTheEnd() throws Exception {
        ServerData data = LocalServer.data();
        for (int i = data.projects.size(); i < 25; i++) {
            data.addProject(data.users.get(i % 3), "项目 " + i, "", 1000);
        }
        IllnessActivity page = Robolectric.buildActivity(IllnessActivity.class).setup().get();
        settle();
        LoadMoreListView list = find(page.getWindow().getDecorView(), LoadMoreListView.class);
        View footer = page.findViewById(R.id.footer_end);
        assertEquals(10, list.getCount() - list.getFooterViewsCount());
        assertEquals(View.GONE, footer.getVisibility());

        pullUp(list);
        assertEquals(20, list.getCount() - list.getFooterViewsCount());
        pullUp(list);
        assertEquals(25, list.getCount() - list.getFooterViewsCount());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(data.projects.get(24).title, ((TextView) list.getChildAt(list.getChildCount() - 2).findViewById(R.id.tv_title)).getText().toString());
    }

    /** Scrolls to the footer and lets the list stop there, as a pull up does. */
    private static void pullUp(LoadMoreListView list) throws InterruptedException {
        list.setSelection(list.getCount() - 1);
        settle();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    private static ServerData.Tab tab(String viewType) {
        for (ServerData.Tab tab : LocalServer.data().tabs) {
            if (tab.viewType.equals(viewType)) {
                return tab;
            }
        }
        return null;
    }

    private static Fragment shownPage(MainActivity main, ViewPager pager) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }
}
