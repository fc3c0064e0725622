package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melsarix.social.ui.activity.account.AccountScreens.installApp;
import static com.melsarix.social.ui.activity.account.AccountScreens.qqOpenId;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.passport.PhoneAutoLoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.setting.SetUpActivity;
import com.melsarix.social.userCenter.UserCenterFragment;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.ServerData;

/**
 * Signing in by phone and code from the 我 tab, by a new QQ account (binding a phone) and a bound one, a refused code,
 * and signing out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PassportJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
        Screens.pastFirstStart();
        data = LocalServer.data();
    }

    @After
    public void stopServer() {
        // The app's preferences helper keeps its file across the tests of one run: the number fetched for the one-tap
        // sign-in goes, as on a phone whose SIM changed.
        PreferenceHelper.getInstance().removeKeySync("sanyan_pre_num_success");
        PreferenceHelper.getInstance().removeKeySync("sanyan_pre_num_success_value");
        Screens.stopServer();
    }

    @Test
    public void signInFromTheMineTabShowsTheUserThere() throws Exception {
        ServerData.User user = data.users.get(0);
        user.signature = "愿每个家庭都平安";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View tabs = main.findViewById(R.id.embed_tab_tab_layout);
        clickText(tabs, mineTab().title);
        settle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        signIn(login, user);

        assertTrue(login.isFinishing());
        assertTrue(Passport.instance.isLogined());
        assertEquals(user.id, data.tokens.get(Passport.instance.get().accessToken));
        assertEquals(user.phone, Application.getInstance().getCurrentUser().phone);

        // Signed in, the tab opens on the user centre, which shows the user and the menu the server holds.
        clickText(tabs, mineTab().title);
        settle();
        ViewPager pager = main.findViewById(R.id.embed_tab_view_pager);
        assertEquals(data.tabs.indexOf(mineTab()), pager.getCurrentItem());
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        assertTrue(page instanceof UserCenterFragment);
        View shown = page.getView().findViewById(R.id.qsc_swap_recycler_view);
        assertNotNull(findText(shown, user.nickname));
        assertNotNull(findText(shown, "( ID:" + user.id + " )"));
        assertNotNull(findText(shown, "签名：" + user.signature));
        for (ServerData.MenuEntry entry : data.menuLinear) {
            assertNotNull(entry.title, findText(shown, entry.title));
        }
    }

    @Test
    public void qqSignInOfANewAccountBindsAPhoneAndSignsIn() throws Exception {
        installApp("com.tencent.mobileqq");
        String phone = "13900001234";
        // The app on the first version line (as the start stores it from the client check), whose login screen names
        // the register protocol.
        SharedPrefsUtil.putShared("check_version_new_or_old", "A");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        clickText(main.findViewById(R.id.embed_tab_tab_layout), mineTab().title);
        settle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        settle();
        String protocol = login.getString(R.string.qsc_register_protocol);
        assertTrue(((TextView) login.findViewById(com.melsarix.passport.R.id.tv_register_protocol)).getText().toString()
                .contains("《" + protocol + "》"));
        CheckBox agree = login.findViewById(com.melsarix.passport.R.id.cb_agree);
        tap(agree);
        tap(platformButton(login, Passport.Config.PLATFORM_QQ));
        settle();

        // Signed in as a new user without a phone: the screen asks to bind one.
        assertFalse(login.isFinishing());
        ServerData.OauthAccount account = data.oauthAccounts.get(0);
        assertEquals("qq", account.platform);
        assertEquals(login.getString(com.melsarix.passport.R.string.login_bind),
                ((TextView) login.findViewById(com.melsarix.passport.R.id.btn_login_in)).getText().toString());
        ((EditText) login.findViewById(com.melsarix.passport.R.id.et_phone_number)).setText(phone);
        tap(login.findViewById(com.melsarix.passport.R.id.tv_verify_code));
        settle();
        ((EditText) login.findViewById(com.melsarix.passport.R.id.et_verify_code)).setText(data.codes.get(phone));
        tap(agree);
        tap(login.findViewById(com.melsarix.passport.R.id.btn_login_in));
        settle();

        assertTrue(login.isFinishing());
        ServerData.User user = data.user(data.tokens.get(Passport.instance.get().accessToken));
        assertEquals(account.userId, user.id);
        assertEquals(phone, user.phone);
        assertEquals(phone, Application.getInstance().getCurrentUser().phone);
    }

    @Test
    public void qqSignInOfABoundAccountSignsInItsUser() throws Exception {
        ServerData.User user = data.users.get(1);
        data.addOauthAccount(user, "qq", "QQ·老王").openId = qqOpenId();
        installApp("com.tencent.mobileqq");
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.settingUri);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        settle();
        tap(login.findViewById(com.melsarix.passport.R.id.cb_agree));
        // The QQ and WeChat buttons show their icons at a size that can be seen and touched.
        assertTouchable(platformButton(login, Passport.Config.PLATFORM_QQ));
        assertTouchable(platformButton(login, Passport.Config.PLATFORM_WEIXIN));
        tap(platformButton(login, Passport.Config.PLATFORM_QQ));
        settle();

        assertTrue(login.isFinishing());
        assertEquals(user.id, data.tokens.get(Passport.instance.get().accessToken));
        assertEquals(user.phone, Application.getInstance().getCurrentUser().phone);
        assertEquals(1, data.oauthAccounts.size());
    }

    @Test
    public void qqSignInFromTheOneTapScreenSignsInTheBoundUser() throws Exception {
        ServerData.User user = data.users.get(1);
        data.addOauthAccount(user, "qq", "QQ·老王").openId = qqOpenId();
        installApp("com.tencent.mobileqq");
        // The phone's number was fetched for the one-tap sign-in (what the carrier's SDK stores), so signing in opens
        // the one-tap screen.
        PreferenceHelper.getInstance().putBooleanSync("sanyan_pre_num_success", true);
        PreferenceHelper.getInstance().putStringSync("sanyan_pre_num_success_value",
                "{\"number\":\"138****0002\",\"protocolName\":\"中国移动认证服务条款\",\"protocolUrl\":\"\"}");
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.settingUri);
        PhoneAutoLoginActivity oneTap = Robolectric.buildActivity(PhoneAutoLoginActivity.class,
                nextStarted(PhoneAutoLoginActivity.class)).setup().get();
        settle();
        assertEquals("138****0002", Screens.text(oneTap, com.melsarix.passport.R.id.tv_phone_numbs));
        tap(oneTap.findViewById(com.melsarix.passport.R.id.cb_agree));
        assertTouchable(platformButton(oneTap, Passport.Config.PLATFORM_QQ));
        assertTouchable(platformButton(oneTap, Passport.Config.PLATFORM_WEIXIN));
        tap(platformButton(oneTap, Passport.Config.PLATFORM_QQ));
        settle();

        assertTrue(oneTap.isFinishing());
        assertEquals(user.id, data.tokens.get(Passport.instance.get().accessToken));
    }

    @Test
    public void refusedCodeShowsTheServersMessageAndStaysSignedOut() throws Exception {
        ServerData.User user = data.users.get(1);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.settingUri);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(com.melsarix.passport.R.id.et_phone_number)).setText(user.phone);
        tap(login.findViewById(com.melsarix.passport.R.id.tv_verify_code));
        settle();
        String sent = data.codes.get(user.phone);
        assertNotNull(sent);
        EditText code = login.findViewById(com.melsarix.passport.R.id.et_verify_code);
        tap(login.findViewById(com.melsarix.passport.R.id.cb_agree));

        // A code that is not four digits is refused on the screen.
        code.setText("123");
        tap(login.findViewById(com.melsarix.passport.R.id.btn_login_in));
        settle();
        assertEquals(login.getString(com.melsarix.passport.R.string.verify_code_rule_error), ShadowToast.getTextOfLatestToast());

        // Four digits, but not the ones sent: the server refuses them.
        code.setText("0000".equals(sent) ? "1111" : "0000");
        tap(login.findViewById(com.melsarix.passport.R.id.btn_login_in));
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(Passport.instance.isLogined());
        assertNull(Application.getInstance().getCurrentUser());
        assertTrue(data.tokens.isEmpty());
        assertEquals(sent, data.codes.get(user.phone));
    }

    @Test
    public void signOutFromTheSettingsEndsTheSession() throws Exception {
        ServerData.User user = data.users.get(2);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.settingUri);
        signInWhenAsked(user);
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class, nextStarted(SetUpActivity.class)).setup().get();
        settle();
        assertTrue(data.tokens.containsValue(user.id));

        tap(settings.findViewById(R.id.bt_exit_account));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();

        assertFalse(data.tokens.containsValue(user.id));
        assertFalse(Passport.instance.isLogined());
        assertNull(Application.getInstance().getCurrentUser());
        // The settings now ask to sign in again.
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.settingUri);
        nextStarted(LoginActivity.class);
    }

    /** The button is at least 40dp square, and its icon at least 24dp, within it. */
    private static void assertTouchable(View button) {
        float density = button.getResources().getDisplayMetrics().density;
        View icon = button.findViewById(com.melsarix.passport.R.id.iv_icon);
        assertTrue(button.getWidth() + "x" + button.getHeight(),
                button.getWidth() >= 40 * density && button.getHeight() >= 40 * density);
        assertTrue(icon.getWidth() + "x" + icon.getHeight(), icon.getWidth() >= 24 * density && icon.getHeight() >= 24 * density);
        assertTrue(icon.isShown());
    }

    private ServerData.Tab mineTab() {
        for (ServerData.Tab tab : data.tabs) {
            if (tab.viewType.equals("local@mine")) {
                return tab;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The sign-in screen's button of the third-party platform, as the screen lays it out. */
    private View platformButton(Activity login, int platform) {
        RecyclerView platforms = login.findViewById(com.melsarix.passport.R.id.rv_third_part_login);
        for (int i = 0; i < platforms.getChildCount(); i++) {
            View button = platforms.getChildAt(i);
            if (((Passport.ThirdpartyConfig) button.getTag()).platform == platform) {
                return button;
            }
        }
        throw new AssertionError("no button of platform " + platform);
    }
}
