package com.melsarix.social.broadcast.list;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/** 我的爱心喇叭 (its route, signed in): the love broadcasts the user sent and paid for, what each gave. */
@RunWith(RobolectricTestRunner.class)
public class LoveBroadcastedListJobTest {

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
    public void mySentBroadcastsListWhatEachGave() throws Exception {
        List<String> helped = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            helped.add(data.addProject(data.users.get(1), "求助项目" + i, "病情说明", 50000).uuid);
        }
        ServerData.User sender = data.users.get(2);
        ServerData.Broadcast broadcast = data.addBroadcast(sender, 2, 201, 30, "早日康复", helped);
        // Paid as the pay stand-in never does: set from the test. A second one, left unpaid, was never sent.
        broadcast.paid = true;
        data.addBroadcast(sender, 0, 0, 10, "加油", helped.subList(0, 2));
        Passport.instance.toLogin(Application.getInstance(), null, sender.phone);
        Screens.signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), sender);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.loveBroadcastSupportListUri);
        LoveBroadcastedListActivity list = Robolectric.buildActivity(LoveBroadcastedListActivity.class,
                nextStarted(LoveBroadcastedListActivity.class)).setup().get();
        settle();
        RecyclerView rows = ((QSCSwapRecyclerView) list.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 20000);
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals(Arrays.asList("浙江杭州市", "献出 150 爱心善款", "帮助了5位大病患者"), Arrays.asList(
                text(row, R.id.tv_region), text(row, R.id.tv_title), text(row, R.id.tv_description)));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
