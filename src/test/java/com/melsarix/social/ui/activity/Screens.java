package com.melsarix.social.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.SmsLoginModel;
import com.melsarix.passport.model.SmsVerifyCodeModel;
import com.melsarix.passport.R;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.ServerOverride;
import com.melsarix.social.router.ActivityRouteTable;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.sylenix.router.Router;
import de.greenrobot.event.EventBus;
import org.robolectric.Robolectric;
import retrofit2.Call;
import retrofit2.Response;
import server.LocalServer;
import server.ServerData;

/**
 * What the screen tests share: the local server and the app's started state, letting the main looper and the app's
 * background requests run, and the next screen.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Sets up the app's shared context (the app does it once a process; each test has an Application of its own) and
     * points the app at a fresh local server; returns the server's address.
     */
    public static String startServer() throws Exception {
        AppContext.init(Application.getInstance(), Application.getInstance());
        // A fresh app event bus too, as a new process has: screens an earlier test left open hear nothing of this one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The host's clock starts anew for each test, but the animation clock (AnimationUtils) keeps the last time it
        // read in the test before; a scroll animated now would wait for that time and take the first touch as a catch
        // of the scroll. A process starts it anew.
        Field animationState = AnimationUtils.class.getDeclaredField("sAnimationState");
        animationState.setAccessible(true);
        ((ThreadLocal<?>) animationState.get(null)).remove();
        String server = LocalServer.start();
        System.setProperty(ServerOverride.PROPERTY, server);
        return server;
    }

    /** The user is past the first start: the privacy agreement accepted and the guide seen. */
    public static void pastFirstStart() {
        SharedPrefsUtil.putShared("privacy_agreement_local_version", ProjectHelper.pageSize);
        SharedPrefsUtil.putShared("key_first_load_guide", false);
    }

    /** The route table as the app's start sets it up (ui.AppInitializer). */
    public static void routeTable() {
        Router.initActivityRouter(Application.getInstance(), new ActivityRouteTable(), "");
    }

    /** A fresh local server and the app in its started state (past the first start, routes set up); returns the server's data. */
    public static ServerData started() throws Exception {
        startServer();
        pastFirstStart();
        routeTable();
        return LocalServer.data();
    }

    /** Stops the local server and stops pointing the app at it. */
    public static void stopServer() {
        LocalServer.stop();
        System.clearProperty(ServerOverride.PROPERTY);
    }

    /** Runs the main looper while the local server answers on its own threads. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    /** The next intent the app started for the given screen, skipping the others. */
    public static Intent nextStarted(Class<?> screen) {
        for (Intent next; (next = shadowOf(Application.getInstance()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Runs the service the app started for the given intent's action, as the system does (the host only notes it). */
    @SuppressWarnings("unchecked")
    public static void runStartedService(Intent action) throws ClassNotFoundException {
        for (Intent next; (next = shadowOf(Application.getInstance()).getNextStartedService()) != null; ) {
            if (action.getAction().equals(next.getAction())) {
                org.robolectric.Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(
                        next.getComponent().getClassName()), next).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError(action.getAction() + " was not started");
    }

    /** The screen the app started for the given screen, set up, once its first requests are answered. */
    public static <T extends Activity> T startedScreen(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
        settle();
        return activity;
    }

    /** Opens the route through PageRouter and returns the screen it starts, once its first requests are answered. */
    public static <T extends Activity> T openRoute(String route, Class<T> screen) throws InterruptedException {
        PageRouter.openUriString(Application.getInstance(), route);
        return startedScreen(screen);
    }

    /** Signs in as the passport's login screen does: a code is sent for the phone, sent back, and the token kept. */
    public static void signInByPassport(String phone) throws InterruptedException {
        Passport.instance.getService().sendVerifyCode("text", phone, "86", null, new SmsVerifyCodeModel.Callback());
        settle();
        final SmsLoginModel.Result[] login = new SmsLoginModel.Result[1];
        Passport.instance.getService().smsLogin(phone, "86", LocalServer.data().codes.get(phone),
                Passport.instance.getConfig().platform, null, new SmsLoginModel.Callback() {
                    @Override
                    public void onResponse(Call<BaseResponse<SmsLoginModel.Result>> call, Response<BaseResponse<SmsLoginModel.Result>> response) {
                        login[0] = response.body().data;
                    }
                });
        settle();
        Passport.instance.save(login[0].newToken());
    }

    /** Signs the user in on the login screen as a person does: phone, the code the server sent to it, agree, log in. */
    public static void signIn(LoginActivity login, ServerData.User user) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(user.phone);
        tap(login, R.id.tv_verify_code);
        settle();
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(LocalServer.data().codes.get(user.phone));
        tap(login, R.id.cb_agree);
        tap(login, R.id.btn_login_in);
        settle();
    }

    /** Signs the user in on the login screen the app has just started, as when a screen asks to sign in first. */
    public static void signInWhenAsked(ServerData.User user) throws InterruptedException {
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
    }

    /** Signs the user in on the app's login screen, as from a sign-in prompt. */
    public static void signInFirst(ServerData.User user) throws InterruptedException {
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), user);
    }

    /** The texts a screen shows, laid out on a tall phone screen so that its lists bind every row. */
    public static List<String> texts(Activity page) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 20000);
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        return shown;
    }

    /** The texts shown under view, collected as texts(Activity) collects them, without laying the view out. */
    public static List<String> texts(View view) {
        List<String> shown = new ArrayList<>();
        texts(view, shown);
        return shown;
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The first text view under view that holds the text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /**
     * Taps the text under root as a person does (see tap): the view that takes the touch there acts on it. A text that a
     * server's answer brings is waited for, as a busy machine may answer later than one settle().
     */
    public static void clickText(View root, String text) throws InterruptedException {
        TextView view = findText(root, text);
        for (int i = 0; view == null && i < 5; i++) {
            settle();
            view = findText(root, text);
        }
        if (view == null) {
            throw new AssertionError("no text " + text + " in " + texts(root));
        }
        tap(view);
    }

    /**
     * Taps the view as a person does: lays its window out at the screen's size, brings the view on screen as its
     * scrolling parents let a person scroll, fails unless it then shows with a size, and touches the centre of its
     * shown part through its window (down, then up), so that whatever view lies over that point takes the touch.
     */
    public static void tap(View view) {
        View window = view.getRootView();
        window.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId())
                : view instanceof TextView ? "'" + ((TextView) view).getText() + "'" : view.toString();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is not shown with a size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || !shown.intersect(0, 0, window.getWidth(), window.getHeight())
                || shown.isEmpty()) {
            throw new AssertionError(name + " can't be brought on the screen");
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        window.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Lists act on a tap once its pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Draws the window's frames for a second, as a phone does while time passes (this host draws none), so that what a
     * tap started (a pager sliding to its page, a tab strip scrolling to its tab) comes to its end.
     */
    public static void drawFrames(View window) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                    Bitmap.Config.ARGB_8888)));
        }
    }

    /** The row at that position of the list, once the list is scrolled to it as a person scrolls (null when there is none). */
    public static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the view with that id on the screen (see tap). */
    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Starts the app from its splash screen to the main screen and opens the tab of that title, laid out as on a tall
     * screen so that the tab's list binds its cards.
     */
    public static MainActivity startOnTab(String title) throws InterruptedException {
        startAtSplash();
        MainActivity main = startedScreen(MainActivity.class);
        clickText(main.findViewById(com.melsarix.social.R.id.embed_tab_tab_layout), title);
        settle();
        texts(main);
        return main;
    }

    /**
     * Starts the app at its splash screen until it opens the next screen, having learnt the device's A/B group and its
     * version line from the server; the answers come on io threads, which a busy machine may run later than one settle().
     */
    public static void startAtSplash() throws InterruptedException {
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        String line = LocalServer.data().newVersionLine ? "B" : "A";
        for (int i = 0; i < 30 && (!LocalServer.data().defaultGroup.equals(AbTestUtil.getGroup())
                || !line.equals(SharedPrefsUtil.getShared("check_version_new_or_old", null))
                || shadowOf(Application.getInstance()).peekNextStartedActivity() == null); i++) {
            settle();
        }
    }

    /** Taps the item of that text on the manager menu sheet a project page has shown. */
    public static void clickManagerMenu(FragmentActivity page, String item) throws InterruptedException {
        clickText(((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("bottomSheetManagerDialog"))
                .getDialog().getWindow().getDecorView(), item);
    }

    /**
     * Puts the app's users in A/B group B with the project shared once by the user, who then signs in through the
     * app's login.
     */
    public static void signInInGroupBHavingShared(ServerData data, ServerData.User user, ServerData.Project project)
            throws InterruptedException {
        data.defaultGroup = "B";
        ServerData.Share share = new ServerData.Share();
        share.projectUuid = project.uuid;
        share.userId = user.id;
        share.channel = "5";
        data.shares.add(share);
        Passport.instance.toLogin(Application.getInstance(), null, user.phone);
        signInWhenAsked(user);
    }

    /** The text of the text view with that id under view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the text view with that id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first view of the type under view (view itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The titles the list's rows show, laid out on a screen tall enough to bind every row. */
    public static List<String> listTitles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(com.melsarix.social.R.id.tv_title);
            if (title != null && title.getText().length() > 0) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Lays the window out as a phone does and fails unless the lower view shows whole under the upper one. */
    public static void assertBelow(View upper, View lower) {
        upper.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Rect above = new Rect(), below = new Rect();
        if (!upper.getGlobalVisibleRect(above) || !lower.getGlobalVisibleRect(below) || above.bottom > below.top
                || below.height() != lower.getHeight()) {
            throw new AssertionError(lower + " at " + below + " does not show whole under " + upper + " at " + above);
        }
    }

    /** Fails while a loading dialog is still shown over the page. */
    public static void assertLoadingClosed() {
        if (ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing())) {
            throw new AssertionError("a loading dialog is still shown");
        }
    }
}
