package com.melsarix.social.receiver.push;

import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsarix.social.insurance.leukemia.feature.detail.LeukemiaProductDetailActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.JPushChannelActivity;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/**
 * Tapping a push notification opens its deep link: the push service tells the app's receiver that the notification
 * was opened (or the system opens the push channel screen), the main screen starts with the link and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOpenJobTest {

    private static final String LINK = Router.RouterPaths.insuranceBaixuebingDetailPath;

    @Before
    public void startServer() throws Exception {
        ServerData data = Screens.started();
        signInFirst(data.users.get(0));
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    private static void openedNotification(String extras) {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setClass(Application.getInstance(), JPushReceiver.class)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "白血病保障计划").putExtra("cn.jpush.android.EXTRA", extras);
        Application.getInstance().sendBroadcast(opened);
    }

    @Test
    public void openedNotificationOpensItsLinkFromTheMainScreen() throws Exception {
        openedNotification(new JSONObject().put("p", LINK).toString());
        settle();

        Intent main = nextStarted(MainActivity.class);
        assertEquals(LINK, main.getData().getQueryParameter("push_policy"));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        settle();
        assertEquals(LINK, nextStarted(LeukemiaProductDetailActivity.class).getData().toString());

        // A notification the system shows for a phone maker's push service opens the push channel screen instead.
        String payload = new JSONObject().put("msg_id", "1").put("n_title", "白血病保障计划")
                .put("n_extras", new JSONObject().put("p", LINK)).toString();
        Robolectric.buildActivity(JPushChannelActivity.class, new Intent(Intent.ACTION_VIEW).putExtra("JMessageExtra", payload)).setup();
        assertEquals(LINK, nextStarted(MainActivity.class).getData().getQueryParameter("push_policy"));
    }

    @Test
    public void notificationWithoutALinkOpensNothing() throws Exception {
        openedNotification(new JSONObject().put("msg", "系统维护通知").toString());
        settle();

        assertNull(shadowOf(Application.getInstance()).getNextStartedActivity());
    }
}
