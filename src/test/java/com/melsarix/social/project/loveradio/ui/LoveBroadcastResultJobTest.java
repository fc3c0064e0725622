package com.melsarix.social.project.loveradio.ui;

import static com.melsarix.social.ui.activity.Screens.texts;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void successPageShowsTheProjectsHelpedAndThePointsGained() throws Exception {
        LoveRadioSuccessActivity page = Robolectric.buildActivity(LoveRadioSuccessActivity.class,
                nextStarted(LoveRadioSuccessActivity.class)).setup().get();
        settle();
        String expected = Html.fromHtml(String.format(page.getString(R.string.love_radio_success_content), "5", "150")).toString();
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains(expected));

        // A project it helped lists it among its broadcasts, and 王先生's smaller one after it.
        data.addBroadcast(data.users.get(1), 2, 201, 20, "一起加油", broadcast.projectUuids).paid = true;
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/love_boradcast/ranking?uuid="
                + broadcast.projectUuids.get(0));
        LoveRadioRankActivity ranking = Robolectric.buildActivity(LoveRadioRankActivity.class,
                nextStarted(LoveRadioRankActivity.class)).setup().get();
        settle();
        shown = texts(ranking);
        assertTrue(shown.toString(), shown.contains("赵同学") && shown.contains("早日康复"));
        // On the phone's first screen each of the two rows shows an avatar's size, the name, the amount and the rank.
        RecyclerView list = ((QSCSwapRecyclerView) ranking.findViewById(R.id.list)).getCustomRecyclerView();
        list.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        View next = list.findViewHolderForAdapterPosition(1).itemView;
        assertOnFirstScreen(head, R.id.tv_nickname, "赵同学", 72);
        assertOnFirstScreen(head, R.id.tv_love_value, "30", 72);
        assertOnFirstScreen(next, R.id.tv_nickname, "王先生", 48);
        assertOnFirstScreen(next, R.id.tv_love_value, "20", 48);
        assertOnFirstScreen(next, R.id.tv_ranking, "2", 48);

        // 发送爱心喇叭, under the list, opens the form to send one.
        Screens.assertBelow(ranking.findViewById(R.id.list), ranking.findViewById(R.id.tv_commit));
        Screens.tap(ranking, R.id.tv_commit);
        nextStarted(LoveRadioPublishActivity.class);
    }

    /** The row's text shows whole inside the phone's 640dp window, and the row's avatar is no bigger than an avatar. */
    static void assertOnFirstScreen(View row, int id, String text, int avatarDp) {
        TextView shown = row.findViewById(id);
        Rect seen = new Rect();
        assertEquals(text, shown.getText().toString());
        assertTrue(text + " is out of sight", shown.isShown() && shown.getGlobalVisibleRect(seen)
                && seen.height() == shown.getHeight() && seen.bottom <= row.getRootView().getHeight());
        View logo = row.findViewById(R.id.iv_logo);
        float dp = row.getResources().getDisplayMetrics().density;
        assertTrue(logo.getWidth() + "x" + logo.getHeight(), logo.isShown() && logo.getWidth() > 0
                && logo.getWidth() <= avatarDp * dp && logo.getHeight() <= avatarDp * dp);
    }

    private static LoginActivity loginFor(String route) {
        PageRouter.openUriString(Application.getInstance(), route);
        return Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
    }
}
