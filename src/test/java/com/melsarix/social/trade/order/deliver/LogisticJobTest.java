package com.melsarix.social.trade.order.deliver;

import static com.melsarix.social.ui.activity.Screens.texts;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ServerData;

/** A buyer follows a shipped order: the carrier, the waybill and where the goods are, latest first. */
@RunWith(RobolectricTestRunner.class)
public class LogisticJobTest {

    private ServerData data;
    private ServerData.User buyer;
    private ServerData.Order order;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        buyer = data.users.get(1);
        order = data.addOrder(buyer, data.projects.get(0), 36, "加油", false);
        ServerData.OrderItem line = new ServerData.OrderItem();
        line.type = "normal";
        line.identify = order.projectUuid;
        line.money = 5000;
        line.quantity = 1;
        order.items.add(line);
        order.paid = true;
        order.state = 3;
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void shippedOrderShowsItsWay() throws Exception {
        ServerData.Shipment shipment = new ServerData.Shipment();
        shipment.orderNo = order.orderNo;
        shipment.company = "顺丰速运";
        shipment.code = "SF1234567890";
        shipment.steps.add(new String[]{"2026-12-16 09:00", "快件已在杭州揽收"});
        shipment.steps.add(new String[]{"2026-12-17 18:30", "快件已到达北京转运中心"});
        data.shipments.add(shipment);

        List<String> shown = open();
        String all = String.join(" ", shown);
        assertTrue(all, all.contains("顺丰速运") && all.contains("SF1234567890"));
        int latest = shown.indexOf("快件已到达北京转运中心");
        int first = shown.indexOf("快件已在杭州揽收");
        assertTrue(shown.toString(), latest >= 0 && first > latest);
    }

    @Test
    public void anOrderNotShippedHasNoWayYet() throws Exception {
        List<String> shown = open();
        assertEquals("订单尚未发货", ShadowToast.getTextOfLatestToast());
        assertFalse(String.join(" ", shown).contains("快件"));
    }

    /** The order's logistics link, signed out at first: the buyer signs in. */
    private List<String> open() throws Exception {
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/order/" + order.orderNo + "/logistic");
        Screens.signInWhenAsked(buyer);
        DeliverDetailActivity page = Robolectric.buildActivity(DeliverDetailActivity.class,
                nextStarted(DeliverDetailActivity.class)).setup().get();
        settle();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return texts(list);
    }
}
