package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.account.AccountScreens.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.bankcard.BankCardListActivity;
import com.melsarix.social.ui.activity.account.wallet.WalletActivity;
import com.melsarix.social.ui.activity.setting.SetUpActivity;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;
import com.melsarix.social.ui.activity.account.editor.AutonymAttestationActivity;
import com.melsarix.social.ui.activity.account.address.AddressListActivity;
import com.melsarix.social.ui.activity.account.project.MyProjectsActivity;
import com.melsarix.social.ui.activity.h5.H5Activity;
import com.melsarix.social.userCenter.UserCenterNewFragment;
import com.melsarix.social.util.AbTestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import server.ServerData;


/** The 我 tab: the cards the server holds for the signed-in user, each opening its route. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() throws InterruptedException {
        AccountScreens.signOut();
        Screens.stopServer();
        // The app keeps its A/B group in memory across the tests of one run.
        AbTestUtil.setConfig(null);
    }

    @Test
    public void eachCardOfTheMineTabOpensItsRoute() throws Exception {
        data.menuLinear.add(new ServerData.MenuEntry("实名认证", "未认证", "qsc://qsc.policy/go/user/autonym/attestation"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View tabs = main.findViewById(R.id.embed_tab_tab_layout);
        clickText(tabs, "我");
        settle();
        signInWhenAsked(data.users.get(0));
        clickText(tabs, "我");
        settle();
        View cards = mineTab(main).getView().findViewById(R.id.qsc_swap_recycler_view);

        clickText(cards, data.users.get(0).nickname);
        nextStarted(AccountEditActivity.class);
        for (Object[] card : Arrays.asList(
                new Object[]{"我的钱包", WalletActivity.class},
                new Object[]{"银行卡", BankCardListActivity.class},
                new Object[]{"系统设置", SetUpActivity.class},
                new Object[]{"实名认证", AutonymAttestationActivity.class})) {
            clickText(cards, (String) card[0]);
            nextStarted((Class<?>) card[1]);
        }
    }

    @Test
    public void groupBsMineTabShowsTheServersCardsEachOpeningItsRoute() throws Exception {
        data.defaultGroup = "B";
        // The app starts: the splash screen learns the device's group from the server, then opens the main screen.
        Screens.startAtSplash();
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        MainActivity main = started.get();
        settle();
        clickText(main.findViewById(R.id.embed_tab_tab_layout), "我");
        settle();
        Fragment page = mineTab(main);
        assertTrue(page instanceof UserCenterNewFragment);
        View cards = page.getView().findViewById(R.id.qsc_swap_recycler_view);
        // Signed out, the head asks to sign in; back from the login screen the tab shows the user's cards.
        clickText(cards, "登录");
        signInWhenAsked(data.users.get(0));
        started.pause().resume();
        settle();

        clickText(main.findViewById(R.id.embed_tab_tab_layout), "我");
        settle();
        clickText(cards, data.users.get(0).nickname);
        nextStarted(AccountEditActivity.class);
        for (Object[] card : Arrays.asList(
                new Object[]{"发起的救助", MyProjectsActivity.class},
                new Object[]{"收货地址", AddressListActivity.class},
                new Object[]{"我的钱包", WalletActivity.class},
                new Object[]{"银行卡", BankCardListActivity.class})) {
            clickText(cards, (String) card[0]);
            nextStarted((Class<?>) card[1]);
        }
    }

    @Test
    public void groupBsMineTabShowsTheUsersProjectWithTheTargetItWasGiven() throws Exception {
        data.defaultGroup = "B";
        ServerData.User user = data.addUser("13800000009", "孙先生");
        data.addProject(user, "为父亲的肺癌手术筹款", "父亲确诊肺癌，手术和化疗的费用缺口很大。", 93000);
        signInFirst(user);
        MainActivity main = Screens.startOnTab("我");

        View cards = mineTab(main).getView().findViewById(R.id.qsc_swap_recycler_view);
        assertEquals("为父亲的肺癌手术筹款", text(cards, R.id.tv_project_title));
        assertEquals("目标金额93000元", text(cards, R.id.tv_total_amount));
    }

    @Test
    public void groupBsMineTabOffersOnlineServiceOpeningTheHelpPage() throws Exception {
        data.defaultGroup = "B";
        signInFirst(data.users.get(0));
        MainActivity main = Screens.startOnTab("我");

        View cards = mineTab(main).getView().findViewById(R.id.qsc_swap_recycler_view);
        clickText(cards, "在线客服");
        assertEquals("https://help.example/help.html", nextStarted(H5Activity.class).getData().getQueryParameter("url"));
    }

    @Test
    public void groupBsMineTabWithNoShortcutRowsShowsTheUser() throws Exception {
        data.defaultGroup = "B";
        data.menuLinear.clear();
        signInFirst(data.users.get(0));
        MainActivity main = Screens.startOnTab("我");

        View cards = mineTab(main).getView().findViewById(R.id.qsc_swap_recycler_view);
        assertTrue(Screens.texts(cards).contains(data.users.get(0).nickname));
    }

    private static Fragment mineTab(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.embed_tab_view_pager);
        return main.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }
}
