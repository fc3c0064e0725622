package com.melsarix.social.project.loveradio.ui;

import static com.melsarix.social.ui.activity.Screens.texts;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertTrue;

import android.text.Html;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ServerData;

/** After a love broadcast is paid, its sender sees what it did; a helped project lists its broadcasters. */
@RunWith(RobolectricTestRunner.class)
public class LoveBroadcastResultJobTest {

    private ServerData data;
    private ServerData.Broadcast broadcast;
    private ServerData.BroadcastOrder order;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        List<String> helped = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            helped.add(data.addProject(data.users.get(1), "求助项目" + i, "病情说明", 50000).uuid);
        }
        ServerData.User sender = data.users.get(2);
        broadcast = data.addBroadcast(sender, 2, 201, 30, "早日康复", helped);
        order = data.addBroadcastOrder(sender, 36, "love_broadcast", 15000, broadcast.uuid);
        // Paid as the pay stand-in never does: set from the test.
        broadcast.paid = true;
        order.state = 1;
        Screens.signIn(loginFor("qsc://qsc.policy/go/love_boradcast/success?trade_no=" + order.tradeNo), sender);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void successPageShowsTheProjectsHelpedAndThePointsGained() throws Exception {
        LoveRadioSuccessActivity page = Robolectric.buildActivity(LoveRadioSuccessActivity.class,
                nextStarted(LoveRadioSuccessActivity.class)).setup().get();
        settle();
        String expected = Html.fromHtml(String.format(page.getString(R.string.love_radio_success_content), "5", "150")).toString();
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains(expected));

        // A project it helped lists it among its broadcasts.
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/love_boradcast/ranking?uuid="
                + broadcast.projectUuids.get(0));
        LoveRadioRankActivity ranking = Robolectric.buildActivity(LoveRadioRankActivity.class,
                nextStarted(LoveRadioRankActivity.class)).setup().get();
        settle();
        shown = texts(ranking);
        assertTrue(shown.toString(), shown.contains("赵同学") && shown.contains("早日康复"));

        // 发送爱心喇叭, under the list, opens the form to send one.
        Screens.assertBelow(ranking.findViewById(R.id.list), ranking.findViewById(R.id.tv_commit));
        Screens.tap(ranking, R.id.tv_commit);
        nextStarted(LoveRadioPublishActivity.class);
    }

    private static LoginActivity loginFor(String route) {
        PageRouter.openUriString(Application.getInstance(), route);
        return Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
    }
}
