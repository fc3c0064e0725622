package com.melsarix.social.home.index;

import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.Screens.startedScreen;
import static com.melsarix.social.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.home.category.normal.HomeTemplateActivity;
import com.melsarix.social.home.index.tab.HomeTabDefaultFragment;
import com.melsarix.social.project.detail.love.card.FundraisingCaseActivity;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.seriousIllness.ui.activity.CommunityActivity;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.MyNotificationListActivity;
import com.melsarix.social.ui.activity.project.ProjectShareImageActivity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.AbTestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.LocalServer;
import server.ServerData;

/** The home tab: signed out, the fundraising landing takes a lead; signed in, 我的筹款 shows the user's fundraising. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    private ServerData data;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
        // The app keeps its A/B group in memory across the tests of one run.
        AbTestUtil.setConfig(null);
    }

    @Test
    public void signedOutLandingKeepsTheLeadThenGoesOnToProjectCreationOnceSignedIn() throws Exception {
        ServerData.User user = data.addUser("13912345678", "张先生");
        MainActivity main = startToMain();
        Fragment landing = shownTab(main).getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(landing), landing instanceof HomeTabDefaultFragment);
        View page = landing.getView();
        // Its real cases are the finished projects the server holds.
        assertTrue(findText(page, data.projects.get(2).title) != null);
        clickText(page, "白血病");
        ((EditText) page.findViewById(R.id.et_project_phone_content)).setText(user.phone);
        Screens.tap(page.findViewById(R.id.btn_add));
        settle();

        assertEquals(1, data.leads.size());
        ServerData.Lead lead = data.leads.get(0);
        assertEquals(user.phone, lead.phone);
        assertEquals("白血病", lead.disease);
        assertEquals("", lead.userId);
        // Signed out, the app asks to sign in first, with the phone given.
        mainScreen.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        assertEquals(user.phone, ((EditText) login.findViewById(com.melsarix.passport.R.id.et_phone_number)).getText()
                .toString().replace(" ", ""));
        signIn(login, user);
        // Back on the main screen, the submitted lead goes on to project creation.
        mainScreen.restart().start().resume();
        settle();
        nextStarted(ProjectCreateActivity.class);
    }

    @Test
    public void landingRealCaseOpensItsStory() throws Exception {
        ServerData.Project finished = data.projects.get(2);
        FundraisingCaseActivity story = openStory(finished);
        View shown = story.getWindow().getDecorView();
        assertTrue(findText(shown, finished.title) != null);
        assertTrue(findText(shown, finished.content) != null);
        assertTrue(findText(shown, data.user(finished.userId).nickname) != null);
    }

    @Test
    public void storysDialogSendsTheChosenDiseaseWithTheLead() throws Exception {
        FundraisingCaseActivity story = openStory(data.projects.get(2));
        Screens.tap(story, R.id.btn_fundraising);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(dialog, "尿毒症");
        ((EditText) dialog.findViewById(R.id.et_project_phone_content)).setText("13912345678");
        Screens.tap(dialog.findViewById(R.id.btn_add));
        settle();

        assertEquals(1, data.leads.size());
        assertEquals("13912345678", data.leads.get(0).phone);
        assertEquals("尿毒症", data.leads.get(0).disease);
    }

    @Test
    public void landingShowsTheAppConfigAndItsHeadPictureOpensItsLink() throws Exception {
        MainActivity main = startToMain();
        View page = shownTab(main).getChildFragmentManager().findFragmentById(R.id.container).getView();

        // The activity line: the held item's text, its first filler highlighted.
        TextView activity = page.findViewById(R.id.tv_action_describe);
        assertTrue(activity.isShown());
        assertEquals("平台承诺：0服务费，筹款全部用于患者治疗", activity.getText().toString());
        // The broadcast pager turns through the held items on the phone's screen, one every two seconds.
        View broadcast = page.findViewById(R.id.uvpNewChou_D);
        assertTrue(broadcast.isShown() && broadcast.getHeight() > 0);
        java.util.Set<String> shown = new java.util.TreeSet<>();
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            shown.addAll(Screens.texts(broadcast));
        }
        shown.remove("");
        assertEquals(new java.util.TreeSet<>(Arrays.asList("李女士为父亲发起了筹款，已获得 2次帮助",
                "王先生为女儿发起了筹款，已获得 1次帮助", "赵同学的助学筹款已筹满，共获得 1次帮助")), shown);

        // The head picture can't be loaded here, so the app's placeholder shows it; a tap opens its link's screen.
        ImageView head = page.findViewById(R.id.imageView);
        assertEquals(0xFF61C6D8, ((GradientDrawable) head.getDrawable()).getColor().getDefaultColor());
        Screens.tap(head);
        Intent opened = nextStarted(HomeTemplateActivity.class);
        assertEquals(data.headPictures.get(0).link, String.valueOf(opened.getData()));
    }

    @Test
    public void signedInLandingKeepsTheLeadAndOpensProjectCreation() throws Exception {
        // A user who has raised nothing yet sees the landing signed in too.
        ServerData.User user = data.addUser("13912345678", "张先生");
        Passport.instance.toLogin(Application.getInstance(), null, user.phone);
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        MainActivity main = startToMain();
        View page = shownTab(main).getChildFragmentManager().findFragmentById(R.id.container).getView();
        clickText(page, "恶性肿瘤");
        ((EditText) page.findViewById(R.id.et_project_phone_content)).setText(user.phone);
        Screens.tap(page.findViewById(R.id.btn_add));
        settle();

        assertEquals(user.id, data.leads.get(0).userId);
        assertEquals("恶性肿瘤", data.leads.get(0).disease);
        nextStarted(ProjectCreateActivity.class);
    }

    @Test
    public void landingRefusesAPhoneThatIsNotAMobileNumber() throws Exception {
        MainActivity main = startToMain();
        View page = shownTab(main).getChildFragmentManager().findFragmentById(R.id.container).getView();
        clickText(page, "尿毒症");
        ((EditText) page.findViewById(R.id.et_project_phone_content)).setText("1391234567");
        Screens.tap(page.findViewById(R.id.btn_add));
        settle();

        assertEquals(main.getString(R.string.check_phone_number_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(data.leads.isEmpty());
    }

    @Test
    public void signedInHomeTabShowsMyFundraisingFeed() throws Exception {
        ServerData.User user = data.users.get(0);
        ServerData.Project first = data.projects.get(0);
        ServerData.Project second = data.addProject(user, "母亲的康复治疗", "母亲中风后需要长期康复。", 80000);
        data.addDraft(user, "", 15000000, "张建国", "肺癌");
        View page = myFeed(user).getView();
        List<View> rows = rows(page);

        // Signed in, the fundraising tab becomes 我的筹款: the title card, my draft, my projects, the illness services.
        assertEquals(Arrays.asList("我的筹款", "张建国的肺癌筹款", first.title, second.title, "医疗资讯"), firstTexts(rows));
        // A supporter's message came since the user last read the notices.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_red_dot).getVisibility());
        assertEquals("已筹 " + data.raised(first) + " 元", ((TextView) rows.get(2).findViewById(R.id.tv_current_amount)).getText().toString());
        assertEquals("帮助 " + data.supportCount(first) + " 次", ((TextView) rows.get(2).findViewById(R.id.tv_support_count)).getText().toString());
        assertEquals("已筹 0 元", ((TextView) rows.get(3).findViewById(R.id.tv_current_amount)).getText().toString());
        // The illness services lead to the serious-illness screens.
        clickText(shownRow(page, 4), "大病社区");
        nextStarted(CommunityActivity.class);
    }

    @Test
    public void titleCardOpensMyNoticesAndTheDotGoesOnceRead() throws Exception {
        ServerData.User user = data.users.get(0);
        Fragment feed = myFeed(user);
        Screens.tap(shownRow(feed.getView(), 0).findViewById(R.id.imageView));
        MyNotificationListActivity notices = Robolectric.buildActivity(MyNotificationListActivity.class,
                nextStarted(MyNotificationListActivity.class)).setup().get();
        settle();
        View shown = notices.getWindow().getDecorView();
        // The supports to the user's project, newest first.
        assertTrue(findText(shown, "帮助了「" + data.projects.get(0).title + "」50元") != null);
        assertTrue(findText(shown, "帮助了「" + data.projects.get(0).title + "」200元") != null);

        // Pulled down, the feed reloads.
        ((SwipeToLoadLayout) feed.getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        settle();
        assertEquals(View.GONE, rows(feed.getView()).get(0).findViewById(R.id.iv_red_dot).getVisibility());
    }

    @Test
    public void myProjectCardOpensItsSharePoster() throws Exception {
        ServerData.User user = data.users.get(0);
        ServerData.Project project = data.projects.get(0);
        Screens.tap(shownRow(myFeed(user).getView(), 1).findViewById(R.id.tv_share_img));
        ProjectShareImageActivity poster = Robolectric.buildActivity(ProjectShareImageActivity.class,
                nextStarted(ProjectShareImageActivity.class)).setup().get();
        settle();

        assertEquals(project.title + "  急需" + project.target + "元",
                ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((android.widget.ImageView) poster.findViewById(R.id.iv_qr_code)).getDrawable() != null);
    }

    @Test
    public void groupBsProjectCardOpensItsSharePicture() throws Exception {
        // In A/B group B, 我的筹款 shows the user's projects on the new card; once shared, it offers the share picture.
        ServerData.User user = data.users.get(0);
        ServerData.Project project = data.projects.get(0);
        Screens.signInInGroupBHavingShared(data, user, project);
        MainActivity main = startToMain();
        // Group B opens on the first tab; the user goes to 我的筹款.
        clickText(main.findViewById(R.id.embed_tab_tab_layout), "我的筹款");
        settle();
        Fragment feed = shownTab(main).getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(feed), feed instanceof HomePageFragment);
        View row = shownRow(feed.getView(), 1);
        assertEquals(project.title, text(row, R.id.tv_title));
        // Shared once, the card offers the share picture and the share button in place of 立即转发筹款.
        Screens.tap(row.findViewById(R.id.tv_share_img));
        ProjectShareImageActivity picture = startedScreen(ProjectShareImageActivity.class);

        assertEquals(project.title + "  急需" + project.target + "元", text(picture, R.id.tv_title));
        assertTrue(((android.widget.ImageView) picture.findViewById(R.id.iv_qr_code)).getDrawable() != null);
    }

    @Test
    public void myProjectCardSharesItToWeibo() throws Exception {
        // Weibo is on the phone.
        ResolveInfo weibo = new ResolveInfo();
        weibo.isDefault = true;
        weibo.activityInfo = new ActivityInfo();
        weibo.activityInfo.packageName = "com.sina.weibo";
        weibo.activityInfo.name = "com.sina.weibo.ComposerActivity";
        shadowOf(Application.getInstance().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo"), weibo);
        ServerData.User user = data.users.get(0);
        ServerData.Project project = data.projects.get(0);
        Fragment feed = myFeed(user);
        Screens.tap(shownRow(feed.getView(), 1).findViewById(R.id.tv_share));
        settle();
        DialogFragment sheet = (DialogFragment) feed.getChildFragmentManager().findFragmentByTag("NewShareDialogFragment");
        Screens.tap(sheet.getDialog().findViewById(R.id.weiboView));
        settle();

        // Weibo gets the project's title, its story and the link to its page, shared by the user.
        Intent sent;
        do {
            sent = shadowOf(Application.getInstance()).getNextStartedActivity();
        } while (!"com.sina.weibo".equals(sent.getPackage()));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("【示例平台】" + project.title + " " + project.content + " "));
        Uri link = Uri.parse(text.substring(text.lastIndexOf(' ') + 1));
        assertEquals("/project/index/" + project.uuid, link.getPath());
        assertEquals(user.id, link.getQueryParameter("shareuuid"));
    }

    @Test
    public void myProjectCardSharesItToQqAndTheServerKeepsTheShare() throws Exception {
        ServerData.User user = data.users.get(0);
        ServerData.Project project = data.projects.get(0);
        Fragment feed = myFeed(user);
        Screens.tap(shownRow(feed.getView(), 1).findViewById(R.id.tv_share));
        settle();
        DialogFragment sheet = (DialogFragment) feed.getChildFragmentManager().findFragmentByTag("NewShareDialogFragment");
        Screens.tap(sheet.getDialog().findViewById(R.id.qqView));
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The app reports the share from its service, which the system runs.
        Screens.runStartedService(AppService.createPostShareProjectIntent(Application.getInstance()));
        settle();

        assertEquals(1, data.shares.size());
        assertEquals(project.uuid, data.shares.get(0).projectUuid);
        assertEquals(user.id, data.shares.get(0).userId);
        assertEquals("5", data.shares.get(0).channel);
    }

    /** Starts the app, signs in from the 我 tab and opens 我的筹款; returns the feed. */
    private Fragment myFeed(ServerData.User user) throws InterruptedException {
        MainActivity main = startToMain();
        View tabs = main.findViewById(R.id.embed_tab_tab_layout);
        clickText(tabs, tab("local@mine").title);
        settle();
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        clickText(tabs, "我的筹款");
        settle();
        Fragment page = shownTab(main).getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(page), page instanceof HomePageFragment);
        return page;
    }

    /** The app's start as a person sees it: the splash, then the main screen it opens. */
    /** Opens the landing tab's real case of that project on the main screen, and its story. */
    private FundraisingCaseActivity openStory(ServerData.Project finished) throws InterruptedException {
        MainActivity main = startToMain();
        clickText(shownTab(main).getChildFragmentManager().findFragmentById(R.id.container).getView(), finished.title);
        FundraisingCaseActivity story = Robolectric.buildActivity(FundraisingCaseActivity.class,
                nextStarted(FundraisingCaseActivity.class)).setup().get();
        settle();
        return story;
    }

    private MainActivity startToMain() throws InterruptedException {
        Screens.startAtSplash();
        mainScreen = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        settle();
        // The tabs come from the server on another thread, which a busy machine may answer later than one settle().
        for (int i = 0; i < 30 && shownTab(mainScreen.get()) == null; i++) {
            settle();
        }
        return mainScreen.get();
    }

    private ServerData.Tab tab(String viewType) {
        for (ServerData.Tab tab : data.tabs) {
            if (tab.viewType.equals(viewType)) {
                return tab;
            }
        }
        throw new AssertionError("no tab " + viewType);
    }

    private static Fragment shownTab(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.embed_tab_view_pager);
        return main.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }

    /** The rows of the feed's list, top to bottom, laid out on a screen tall enough for all. */
    private static List<View> rows(View page) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * The row at that position of the feed's list on the phone's screen: the list laid out at the screen's size and
     * scrolled to it, as a person scrolls.
     */
    private static View shownRow(View page, int position) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        View row = Screens.rowAt(list, position);
        assertTrue("no row " + position + " on the screen", row != null);
        return row;
    }

    /** The first text each row shows. */
    private static List<String> firstTexts(List<View> rows) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(firstText(row));
        }
        return texts;
    }

    private static String firstText(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
