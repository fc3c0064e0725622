package com.melsarix.social.broadcast.list;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ui.LoveRadioDetailActivity;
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

/** The user's love broadcasts (我的爱心喇叭): what each sent broadcast gave, where, and to how many patients. */
@RunWith(RobolectricTestRunner.class)
public class LoveBroadcastListJobTest {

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
    public void sentBroadcastsShowNewestFirstAndOpenTheirDetail() throws Exception {
        ServerData.User sender = data.users.get(2);
        List<String> helped = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            helped.add(data.addProject(data.users.get(1), "求助项目" + i, "病情说明", 50000).uuid);
        }
        ServerData.Broadcast first = data.addBroadcast(sender, 1, 101, 20, "加油", helped.subList(0, 5));
        ServerData.Broadcast latest = data.addBroadcast(sender, 2, 201, 30, "早日康复", helped);
        ServerData.Broadcast unpaid = data.addBroadcast(sender, 2, 0, 99, "未支付", helped);
        // Paid as the pay stand-in never does: set from the test.
        first.paid = true;
        latest.paid = true;

        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/loveBroadcast/support-list");
        Screens.signInWhenAsked(sender);
        LoveBroadcastedListActivity list = Robolectric.buildActivity(LoveBroadcastedListActivity.class,
                nextStarted(LoveBroadcastedListActivity.class)).setup().get();
        settle();

        List<String> shown = texts(list);
        int newest = shown.indexOf("献出 180 爱心善款");
        assertTrue(shown.toString(), newest >= 0 && newest < shown.indexOf("献出 100 爱心善款"));
        assertTrue(shown.toString(), shown.contains("浙江杭州市") && shown.contains("帮助了6位大病患者")
                && shown.contains("广东广州市") && shown.contains("帮助了5位大病患者"));
        assertFalse(shown.toString(), shown.contains("献出 " + unpaid.total() + " 爱心善款"));

        Screens.tap(list, R.id.ll_broadcast);
        Intent detail = nextStarted(LoveRadioDetailActivity.class);
        assertEquals(latest.uuid, detail.getData().getQueryParameter("uuid"));
    }
}
