package com.melsarix.social.project.loveradio.ui;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.HomeSunChainChildCard;
import com.melsarix.social.home.HomeSunChainCardView;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ServerData;

/** The sun chain (阳光链) of a user: what the user gave and received, and each support as an on-chain trade. */
@RunWith(RobolectricTestRunner.class)
public class SunChainJobTest {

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
    public void sunChainShowsMySupportsAsTrades() throws Exception {
        ServerData.User li = data.users.get(0);
        ServerData.Project helped = data.addProject(data.users.get(2), "奶奶的心脏搭桥手术", "奶奶需要尽快手术。", 60000);
        data.addSupport(helped, li, 300, "奶奶加油");
        SunChainListActivity page = openOwnSunChain(li);

        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("用户ID:" + li.id));
        // 王先生 and 赵同学 helped 李女士's project twice; she helped three times.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("2", "250", "3")));
        int newest = shown.indexOf(helped.title);
        int older = shown.indexOf(data.projects.get(1).title);
        assertTrue(shown.toString(), newest >= 0 && older > newest);
        assertTrue(shown.toString(), shown.contains("300") && shown.contains("500"));

        // The list lies under the bar, whose arrow leaves the page.
        Screens.assertBelow(page.findViewById(R.id.tool_bar), page.findViewById(R.id.list));
        Screens.tap(Screens.find(page.findViewById(R.id.tool_bar), ImageButton.class));
        assertTrue(page.isFinishing());
    }

    @Test
    public void homeCardsSearchShowsTheSunChainOfTheIdTyped() throws Exception {
        ServerData.User wang = data.users.get(1);
        // The sun chain card of the older home page, built as that page (HomeFragment, which no tab of the build
        // hosts) builds it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeSunChainCardView card = new HomeSunChainCardView(home);
        home.setContentView(card.getRootView());
        EditText search = home.findViewById(R.id.search);
        Screens.tap(search);
        search.setText(wang.id);
        Screens.tap(home, R.id.tv_search_btn);
        // Signed out, the app asks to sign in first; 李女士 does and looks on.
        signInWhenAsked(data.users.get(0));
        SunChainListActivity page = startedScreen(SunChainListActivity.class);

        // 王先生 helped 李女士's project once, with 200; his own project, which 李女士 helped, is no trade of his.
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("用户ID:" + wang.id));
        assertTrue(shown.toString(), shown.contains(data.projects.get(0).title) && shown.contains("200"));
        assertFalse(shown.toString(), shown.contains(data.projects.get(1).title));
    }

    @Test
    public void homeCardsProgressWithNothingRaisedTodayShowsTheExpectedAmount() throws Exception {
        // The progress page of the older home page's sun chain card, before anything was raised today: the card
        // carries no amount for today, only the expected one.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeSunChainCardView card = new HomeSunChainCardView(home);
        home.setContentView(card.getRootView());
        HomeSunChainChildCard sunChain = new HomeSunChainChildCard();
        sunChain.progressCard = sunChain.new ProgressCard();
        sunChain.progressCard.raisefundExpect = "50000";
        card.bindCard(sunChain);
        settle();
        assertEquals("50,000", ((TextView) home.findViewById(R.id.expect_amount)).getText().toString());
    }

    @Test
    public void supportsOfTheSameMonthAYearApartStandUnderTheirOwnMonths() throws Exception {
        ServerData.User wang = data.users.get(1);
        // 王先生 helped once today; a year ago, in the same month, he helped another project.
        ServerData.Project earlier = data.addProject(data.users.get(2), "山区孩子的午餐", "每天一顿热饭。", 50000);
        java.util.Calendar yearAgo = java.util.Calendar.getInstance();
        yearAgo.add(java.util.Calendar.YEAR, -1);
        data.addSupport(earlier, wang, 100, "加油").time = yearAgo.getTimeInMillis() / 1000;
        SunChainListActivity page = openOwnSunChain(wang);

        List<String> shown = texts(page);
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyy.MM", java.util.Locale.CHINA);
        assertTrue(shown.toString(), shown.contains(month.format(new java.util.Date())));
        assertTrue(shown.toString(), shown.contains(month.format(yearAgo.getTime())));
        assertFalse(shown.toString(), shown.contains("(2个)"));
    }

    @Test
    public void loadingMoreBringsTheLastPageAndEndsThere() throws Exception {
        ServerData.User zhao = data.users.get(2);
        // Ten newer supports fill the first page; the older ones make the last.
        ServerData.Project newer = data.addProject(data.users.get(0), "山区孩子的午餐", "每天一顿热饭。", 50000);
        for (int i = 0; i < 10; i++) {
            data.addSupport(newer, zhao, 100, "加油");
        }
        SunChainListActivity page = openOwnSunChain(zhao);
        assertFalse(texts(page).contains(data.projects.get(0).title));

        SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        settle();
        assertTrue(texts(page).contains(data.projects.get(0).title));
        assertFalse(swipe.isLoadingMore());

        // A further pull-up asks the server for nothing and ends too.
        swipe.setLoadingMore(true);
        settle();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isLoadingMore());
    }

    /** Signs the user in, then opens their own sun chain as the user centre opens it for the signed-in user. */
    private static SunChainListActivity openOwnSunChain(ServerData.User user) throws Exception {
        Passport.instance.toLogin(Application.getInstance(), null, user.phone);
        signInWhenAsked(user);
        UriRouter.openUri(Application.getInstance(), Router.RouterUris.helpedProjectUri.buildUpon()
                .appendQueryParameter("uuid", user.id).appendQueryParameter("type", "own").build());
        SunChainListActivity page = Robolectric.buildActivity(SunChainListActivity.class,
                nextStarted(SunChainListActivity.class)).setup().get();
        settle();
        return page;
    }

    private static List<String> texts(SunChainListActivity page) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.list)).getCustomRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        return Screens.texts(list);
    }
}
