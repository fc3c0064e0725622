package com.melsarix.social.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.Passport;
import com.melsarix.passport.R;
import com.melsarix.social.engine.ServerOverride;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -q test -Pstart [-Dphone=...] [-Droute=qsc://qsc.policy/go/...] [-Dactivity=class]
 * [-Dout=folder]): starts the local server and points the app at it, starts the app from the manifest's launcher as a
 * phone would, follows the activities it opens (pressing what a person presses: the consent dialog's agree button) to
 * MainActivity, signs in with the given phone on the app's login screen, then opens the given route through the
 * app's router or the given activity. For each screen it saves
 * a PNG of the window into the output folder and prints the screen's visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** View ids a person presses to get on: the consent dialog's agree button, a dialog's OK, the guide's skip. */
    private static final String[] PRESS = {"positiveButton", "android:id/button1", "rl_skip"};

    private final Application app = RuntimeEnvironment.getApplication();
    private final File out = new File(System.getProperty("out", "target/start"));
    private int screens;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        System.setProperty(ServerOverride.PROPERTY, LocalServer.start());
    }

    @After
    public void stopServer() {
        LocalServer.stop();
        System.clearProperty(ServerOverride.PROPERTY);
    }

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity current = follow(open(launch));
        String phone = System.getProperty("phone", "");
        if (!phone.isEmpty()) {
            current = signIn(current, phone);
        }
        String route = System.getProperty("route", "");
        String activity = System.getProperty("activity", "");
        if (!route.isEmpty()) {
            PageRouter.openUriString(current, route);
            current = follow(current);
        }
        if (!activity.isEmpty()) {
            follow(open(new Intent().setClassName(app, activity)));
        }
    }

    /**
     * Signs in as a person does on the app's login screen: the phone, the code the server sent to it, agree, log in;
     * then shows the screen the app comes back to.
     */
    private Activity signIn(Activity current, String phone) throws Exception {
        Passport.instance.toLogin(current, null, phone);
        settle();
        ActivityController<? extends Activity> back = controllers.get(current);
        back.pause().stop();
        Activity login = open(shadowOf(app).getNextStartedActivity());
        settle();
        show(login, null);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        login.findViewById(R.id.tv_verify_code).performClick();
        settle();
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(LocalServer.data().codes.get(phone));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login_in).performClick();
        settle();
        back.restart().start().resume();
        return follow(current);
    }

    /** Starts the activity an intent names or resolves to. */
    private Activity open(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no activity for " + intent);
            }
            intent.setClassName(app, found.get(0).activityInfo.name);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Lets the app run, shows each screen, follows each activity it starts and presses on until nothing changes. */
    private Activity follow(Activity current) throws Exception {
        boolean fresh = true;
        for (int step = 0; step < 12; step++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && !dialog.isShowing()) {
                dialog = null;
            }
            View button = pressable(dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView());
            if (fresh || next == null || button != null) {
                show(current, dialog);
            }
            fresh = false;
            if (next != null) {
                current = open(next);
                fresh = true;
            } else if (button != null) {
                button.performClick();
            } else {
                break;
            }
        }
        return current;
    }

    /** Runs the main looper for three seconds of app time while the network threads answer. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    private View pressable(View root) {
        for (String name : PRESS) {
            int id = name.contains(":") ? app.getResources().getIdentifier(name, null, null)
                    : app.getResources().getIdentifier(name, "id", app.getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private void show(Activity activity, Dialog dialog) throws Exception {
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        save(activity.getWindow().getDecorView(), name);
        if (dialog != null) {
            System.out.println("== " + name + " dialog");
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    /** Draws the window into a PNG and prints its visible text. */
    private void save(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int width = app.getResources().getDisplayMetrics().widthPixels;
            int height = app.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(out, name + ".png");
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   picture: " + file.getPath());
        printText(root);
    }

    private void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace("\n", "\n   "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
