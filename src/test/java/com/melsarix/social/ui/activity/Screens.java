package com.melsarix.social.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.R;
import com.melsarix.social.ui.Application;

import java.util.concurrent.TimeUnit;

import server.LocalServer;
import server.ServerData;

/** What the screen tests share: letting the main looper and the app's background requests run, and the next screen. */
public final class Screens {

    private Screens() {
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

    /** Signs the user in on the login screen as a person does: phone, the code the server sent to it, agree, log in. */
    public static void signIn(LoginActivity login, ServerData.User user) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(user.phone);
        login.findViewById(R.id.tv_verify_code).performClick();
        settle();
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(LocalServer.data().codes.get(user.phone));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login_in).performClick();
        settle();
    }
}
