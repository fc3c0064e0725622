package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.startedScreen;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.passport.Passport;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.PageRouter;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;


import server.LocalServer;
import server.ServerData;

/** What the account job tests share: a route opened signed in, and views found by their text. */
final class AccountScreens {

    private AccountScreens() {
    }

    /** Opens the route signed out, signs the user in on the login screen it leads to, and opens the screen it names. */
    static <T extends Activity> T openSignedIn(Uri route, ServerData.User user, Class<T> screen) throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), route);
        signInWhenAsked(user);
        return startedScreen(screen);
    }

    /**
     * Ends the test signed out, as the settings' sign-out does: the app keeps its session across the tests of one run,
     * and the next test starts signed out.
     */
    static void signOut() throws InterruptedException {
        if (Passport.instance.isLogined()) {
            ApiClient.logout2();
            settle();
        }
    }

    /** Installs the app of the package on the phone (as QQ or Weibo, whose sign-in the passport offers only when installed). */
    static void installApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(Application.getInstance().getPackageManager()).installPackage(app);
    }

    /** The open id of this phone's QQ account at the app's QQ app id, as a QQ sign-in answers it. */
    static String qqOpenId() {
        final JSONObject[] answer = new JSONObject[1];
        Tencent.createInstance(LocalServer.data().oauthAppIds.get("20"), Application.getInstance()).login(null, "all",
                new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        answer[0] = (JSONObject) response;
                    }

                    @Override
                    public void onError(UiError error) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        return answer[0].optString("openid");
    }

    /** Opens the route as the signed-in user and the screen it names. */
    static <T extends Activity> T open(Uri route, Class<T> screen) throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), route);
        return startedScreen(screen);
    }

    /** Taps the text (Screens.tap), scrolling the lists under root down to it as a person does. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        for (int i = 0; view == null && i < 30 && scrollDown(root); i++) {
            view = findText(root, text);
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        Screens.tap(view);
    }

    /** Scrolls each list under view down a little; false when none moved. */
    static boolean scrollDown(View view) {
        boolean moved = false;
        if (view instanceof RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 3);
            moved = true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            moved |= scrollDown(((ViewGroup) view).getChildAt(i));
        }
        return moved;
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
