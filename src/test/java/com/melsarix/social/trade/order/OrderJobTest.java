package com.melsarix.social.trade.order;

import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.signInByPassport;
import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.trade.common.OrderStatus;
import com.melsarix.social.trade.complain.ComplainActivity;
import com.melsarix.social.trade.complain.ComplainResultActivity;
import com.melsarix.social.trade.order.detail.OrderDetailActivity;
import com.melsarix.social.trade.order.list.common.container.MyOrdersActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.LocalServer;
import server.ServerData;

/** My orders: a signed-in buyer opens the orders by their route, opens a shipped order and confirms its receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    private ServerData data;
    private ServerData.User buyer;

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
        Screens.routeTable();
        data = LocalServer.data();
        buyer = data.users.get(0);
        signInByPassport(buyer.phone);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void buyerOpensTheShippedOrderAndConfirmsReceipt() throws Exception {
        ServerData.Project project = data.projects.get(1);
        ServerData.Order order = shippedOrder(buyer, project, 168, "李梅", "13912345678", "杭州市西湖区文三路 8 号");
        // Another buyer's order of the same project is not the signed-in user's.
        shippedOrder(data.users.get(2), project, 50, "赵", "13900000000", "北京");

        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.orderPath);
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class,
                nextStarted(MyOrdersActivity.class)).setup().get();
        settle();
        TabLayout tabs = orders.findViewById(R.id.slidingTabs);
        assertEquals(OrderStatus.WAIT_CONFIRM.label + " 1", tabs.getTabAt(3).getText().toString());
        assertEquals(OrderStatus.WAIT_PAY.label, tabs.getTabAt(1).getText().toString());
        ViewPager pager = orders.findViewById(R.id.viewPager);
        RecyclerView all = ((QSCSwapRecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        assertEquals(1, all.getAdapter().getItemCount());
        View row = all.getLayoutManager().findViewByPosition(0);
        assertEquals(project.title, ((TextView) row.findViewById(R.id.tv_supervise_time)).getText().toString());
        assertEquals(OrderStatus.WAIT_CONFIRM.label, ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(orders.getString(R.string.order_amount, "168.00"), ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());

        // The seller's avatar shows on the phone's screen at a size a person can see and touch.
        orders.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        View avatar = all.getLayoutManager().findViewByPosition(0).findViewById(R.id.cv_avatar);
        float dp = orders.getResources().getDisplayMetrics().density;
        assertTrue(avatar.getWidth() + "x" + avatar.getHeight(),
                avatar.isShown() && avatar.getWidth() >= 40 * dp && avatar.getHeight() >= 40 * dp);

        tap(all.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_project_detail));
        Intent toDetail = nextStarted(OrderDetailActivity.class);
        assertEquals(order.orderNo, toDetail.getData().getLastPathSegment());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        settle();
        assertEquals(OrderStatus.WAIT_CONFIRM.label, text(detail, R.id.tv_deliver_status));
        assertNotNull(findText(detail.findViewById(R.id.recycler_view), "李梅(13912345678)"));
        assertNotNull(findText(detail.findViewById(R.id.recycler_view), order.address));
        clickText(detail.findViewById(R.id.rv_bottom_menu), detail.getString(R.string.order_list_aciton_confirm));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();

        assertEquals(OrderStatus.WAIT_RATE.code, order.state);
        assertTrue(order.confirmed > 0);
        assertEquals(OrderStatus.WAIT_RATE.label, text(detail, R.id.tv_deliver_status));
        assertNull(findText(detail.findViewById(R.id.rv_bottom_menu), detail.getString(R.string.order_list_aciton_confirm)));
    }

    @Test
    public void anotherUsersOrderNumberShowsTheServersRefusal() throws Exception {
        ServerData.Order order = shippedOrder(data.users.get(1), data.projects.get(0), 99, "王强", "13987654321", "上海市");
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.orderUri.buildUpon().appendPath(order.orderNo).build());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                nextStarted(OrderDetailActivity.class)).setup().get();
        settle();

        assertEquals("无权查看该订单", ShadowToast.getTextOfLatestToast());
        assertNull(findText(detail.findViewById(R.id.recycler_view), order.address));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv_bottom_menu)).getAdapter().getItemCount());
        assertEquals(OrderStatus.WAIT_CONFIRM.code, order.state);
    }

    /** The buyer complains about a paid order from its detail: the server holds the reason, the result page follows. */
    @Test
    public void buyerComplainsAboutAnOrderOnce() throws Exception {
        ServerData.Order order = shippedOrder(buyer, data.projects.get(1), 168, "李梅", "13912345678", "杭州市西湖区");
        OrderDetailActivity detail = openDetail(order);
        tapComplain(detail);
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class,
                nextStarted(ComplainActivity.class)).setup().get();
        ((EditText) complain.findViewById(R.id.et_appeal_reason_content)).setText("收到的物品与项目描述不符");
        tap(complain, R.id.commit);
        settle();

        assertEquals("收到的物品与项目描述不符", data.complaints.get(order.orderNo));
        assertTrue(complain.isFinishing());
        ComplainResultActivity result = Robolectric.buildActivity(ComplainResultActivity.class,
                nextStarted(ComplainResultActivity.class)).setup().get();
        assertNotNull(findText(result.getWindow().getDecorView(), result.getString(R.string.complain_success_title)));
        tap(result, R.id.btn_goto_project_detail);
        assertTrue(result.isFinishing());

        // Opened again, the order takes no second complaint.
        tapComplain(openDetail(order));
        assertEquals(detail.getString(R.string.order_detail_complained), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Application.getInstance()).getNextStartedActivity());
    }

    /** The order page's complaint link is underlined, its letters drawn smooth like the rest of the page. */
    @Test
    public void complaintLinkIsUnderlinedAndSmooth() throws Exception {
        OrderDetailActivity detail = openDetail(shippedOrder(buyer, data.projects.get(1), 168, "李梅", "13912345678", "杭州市西湖区"));
        TextView link = contactCard(detail).findViewById(R.id.tv_des_complain);
        assertTrue(link.getPaint().isUnderlineText());
        assertTrue(link.getPaint().isAntiAlias());
    }

    @Test
    public void anEmptyComplaintIsNotSent() throws Exception {
        ServerData.Order order = shippedOrder(buyer, data.projects.get(1), 168, "李梅", "13912345678", "杭州市西湖区");
        tapComplain(openDetail(order));
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class,
                nextStarted(ComplainActivity.class)).setup().get();
        tap(complain, R.id.commit);
        settle();

        assertEquals(complain.getString(R.string.error_complain_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(data.complaints.isEmpty());
        assertFalse(complain.isFinishing());
    }

    private static OrderDetailActivity openDetail(ServerData.Order order) throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.orderUri.buildUpon().appendPath(order.orderNo).build());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                nextStarted(OrderDetailActivity.class)).setup().get();
        settle();
        return detail;
    }

    /** Scrolls the order's page to its complaint link as a person does and taps it. */
    private static void tapComplain(OrderDetailActivity detail) {
        tap(contactCard(detail).findViewById(R.id.ll_complain));
    }

    /** The order page's last card, its contact links, once scrolled to as a person does. */
    private static View contactCard(OrderDetailActivity detail) {
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        list.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return list.getLayoutManager().findViewByPosition(last);
    }

    /** A paid support order of one line (yuan) whose goods the seller has shipped to the address. */
    private ServerData.Order shippedOrder(ServerData.User user, ServerData.Project project, long yuan, String recipient,
                                          String phone, String address) {
        ServerData.Order order = data.addOrder(user, project, 36, "", false);
        ServerData.OrderItem line = new ServerData.OrderItem();
        line.type = "normal";
        line.identify = project.uuid;
        line.money = yuan * 100;
        line.quantity = 1;
        order.items.add(line);
        order.paid = true;
        order.state = OrderStatus.WAIT_CONFIRM.code;
        order.recipient = recipient;
        order.phone = phone;
        order.address = address;
        return order;
    }

    private static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(R.id.recycler_view).findViewById(id)).getText().toString();
    }
}
