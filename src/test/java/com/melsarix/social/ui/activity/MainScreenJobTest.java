package com.melsarix.social.ui.activity;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.project.love.ui.ProjectResultActivity;
import com.melsarix.social.ui.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.ServerData;

/** The signed-in main screen: the message the server holds for the user, and the resident notification of the user's project. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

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
    public void signedInMainScreenShowsTheUsersModalAndTheProjectNotification() throws Exception {
        ServerData.User li = data.users.get(0);
        ServerData.Project project = data.projects.get(0);
        String route = "qsc://qsc.policy/go/project/love/" + project.uuid;
        ServerData.Share share = new ServerData.Share();
        share.projectUuid = project.uuid;
        share.userId = data.users.get(1).id;
        data.shares.add(share);
        data.addModal(li, "项目审核通过", "您的项目已通过审核，快去分享给亲友吧。", "去看看", route);
        Passport.instance.toLogin(Application.getInstance(), null, li.phone);
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), li);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Dialog modal = ShadowDialog.getLatestDialog();
        assertTrue(modal != null && modal.isShowing());
        List<String> shown = new ArrayList<>();
        texts(modal.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("项目审核通过") && shown.contains("您的项目已通过审核，快去分享给亲友吧。"));

        // The resident notification follows the user's raising project: what it raised, how often it was shared; a
        // tap opens its page of results.
        Notification resident = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertNotNull(resident);
        assertEquals(project.title, String.valueOf(resident.tickerText));
        View content = resident.contentView.apply(Application.getInstance(), new FrameLayout(main));
        assertEquals(project.title, ((TextView) content.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已筹" + data.raised(project) + "元", ((TextView) content.findViewById(R.id.tv_text1)).getText().toString());
        assertEquals("转发1次", ((TextView) content.findViewById(R.id.tv_text2)).getText().toString());
        Intent tap = shadowOf(resident.contentIntent).getSavedIntent();
        assertEquals(ProjectResultActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(project.uuid, tap.getStringExtra("uuid"));

        Screens.clickText(modal.getWindow().getDecorView(), "去看看");
        settle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(route, String.valueOf(opened.getData()));
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
