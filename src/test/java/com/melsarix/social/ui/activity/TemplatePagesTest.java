package com.melsarix.social.ui.activity;

import static com.melsarix.social.ui.activity.Screens.find;
import static com.melsarix.social.ui.activity.Screens.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.business.modulation.sdk.export.view.EmbedBottomTabView;
import com.melsarix.social.R;
import com.melsarix.social.community.ui.ChannelPageFragment;
import com.solnedex.base.listview.base.LoadMoreListView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;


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
    public void closedMainScreensTabBarStopsTakingEvents() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        EmbedBottomTabView tabBar = find(main.get().getWindow().getDecorView(), EmbedBottomTabView.class);
        assertTrue(EventBus.getDefault().isRegistered(tabBar));

        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(tabBar));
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

        // Pulled up to its footer, the list says on the screen that it loads the next page, then shows it.
        list.setSelection(list.getCount() - 1);
        settle();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.setSelection(list.getCount() - 1);
        assertEquals(Arrays.asList("正在加载…"), shownTexts(page.findViewById(R.id.footer_loading)));
        settle();
        assertEquals(20, list.getCount() - list.getFooterViewsCount());
        pullUp(list);
        assertEquals(25, list.getCount() - list.getFooterViewsCount());
        // At the end it says that the list ended.
        list.setSelection(list.getCount() - 1);
        settle();
        assertEquals(Arrays.asList("没有更多了"), shownTexts(footer));
        assertEquals(data.projects.get(24).title, ((TextView) list.getChildAt(list.getChildCount() - 2).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void listRowOfAProjectWithoutTitleShowsNoTitle() throws Exception {
        ServerData data = LocalServer.data();
        for (int i = data.projects.size(); i < 25; i++) {
            data.addProject(data.users.get(i % 3), i == 24 ? "" : "项目 " + i, "", 1000);
        }
        IllnessActivity page = Robolectric.buildActivity(IllnessActivity.class).setup().get();
        settle();
        LoadMoreListView list = find(page.getWindow().getDecorView(), LoadMoreListView.class);
        pullUp(list);
        pullUp(list);
        assertEquals(25, list.getCount() - list.getFooterViewsCount());
        // The last row reuses a row that showed another project's title.
        list.setSelection(list.getCount() - 1);
        settle();
        assertEquals("", ((TextView) list.getChildAt(list.getChildCount() - 2).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The texts under view, which must show on the screen with a size (its window laid out again at its size). */
    private static List<String> shownTexts(View view) {
        View window = view.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        Rect shown = new Rect();
        assertTrue("not on the screen: visibility " + view.getVisibility() + ", shown " + view.isShown() + ", "
                + shown + ", height " + view.getHeight(), view.isShown() && view.getGlobalVisibleRect(shown) && view.getHeight() > 0);
        return Screens.texts(view);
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
