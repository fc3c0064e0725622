package com.melsarix.social.ui.activity.project;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.card.LoveRadioDetailItemCard;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.project.loveradio.ui.LoveRadioDetailActivity;
import com.melsarix.social.project.loveradio.ui.LoveRadioPayDialog;
import com.melsarix.social.project.loveradio.ui.LoveRadioPublishActivity;
import com.melsarix.social.project.loveradio.ui.LoveRadioSuccessActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/**
 * The love broadcast (爱心喇叭): a signed-in user fills the publish form, confirms the projects it helps on the detail
 * page and pays; the order stays unpaid here. Also a sent broadcast's page, and a form the region can't serve.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveRadioJobTest {

    private ServerData data;
    private ServerData.User user;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        user = data.users.get(0);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishedBroadcastIsOrderedForTheRegionsProjectsAndStaysUnpaid() throws Exception {
        raising(4);
        LoveRadioPublishActivity form = openForm();
        // The titled bar heads the form, its rows right under it.
        Toolbar bar = form.findViewById(R.id.barTool);
        assertEquals("发送爱心喇叭", bar.getTitle());
        assertEquals(bar.getBottom(), form.findViewById(R.id.list).getTop());
        pickNationwide(form);
        fill(form, "20", "5", "早日康复");
        assertEquals("100", text(form, R.id.tv_price));

        Screens.tap(form, R.id.tv_pay);
        LoveRadioDetailActivity confirm = Robolectric.buildActivity(LoveRadioDetailActivity.class,
                nextStarted(LoveRadioDetailActivity.class)).setup().get();
        settle();
        assertEquals("确认发送爱心喇叭", ((Toolbar) confirm.findViewById(R.id.tool_bar)).getTitle());
        // The first five raising projects, with the amounts and wish of the form.
        List<String> helped = new ArrayList<>();
        for (ServerData.Project project : data.raisingIn(0, 0).subList(0, 5)) {
            helped.add(project.uuid);
        }
        assertEquals(helped, helped(confirm));
        assertTrue(text(confirm, R.id.tv_love_radio_region).contains("全国"));
        assertTrue(text(confirm, R.id.tv_love_radio_money).contains("100"));
        assertTrue(text(confirm, R.id.tv_love_radio_money_blessing).contains("早日康复"));
        assertEquals("确定帮助", text(confirm, R.id.tv_commit));
        Screens.assertBelow(confirm.findViewById(R.id.tool_bar), confirm.findViewById(R.id.list));
        Screens.assertBelow(confirm.findViewById(R.id.list), confirm.findViewById(R.id.tv_commit));

        Screens.tap(confirm, R.id.tv_commit);
        settle();
        LoveRadioPayDialog pay = (LoveRadioPayDialog) ShadowDialog.getLatestDialog();
        // On the phone's screen the pay dialog shows both pay rows, each with its word and its icon, and its close icon.
        View window = pay.getWindow().getDecorView();
        for (int way : new int[]{R.string.app_pay_wx, R.string.app_pay_alipay}) {
            TextView word = Screens.findText(window, confirm.getString(way));
            assertWhollyOnScreen(word);
            assertWhollyOnScreen(((View) word.getParent()).findViewById(R.id.iv_img));
        }
        assertWhollyOnScreen(pay.findViewById(R.id.iv_close));
        Screens.clickText(window, confirm.getString(R.string.app_pay_alipay));
        settle();

        assertEquals(1, data.broadcastOrders.size());
        ServerData.BroadcastOrder order = data.broadcastOrders.get(0);
        assertEquals(user.id, order.userId);
        assertEquals(3, order.payment);
        assertEquals(10000, order.money);
        assertEquals(0, order.state);
        ServerData.Broadcast broadcast = data.broadcast(order.broadcastUuid);
        assertEquals(Arrays.asList(0, 0, 20, 5), Arrays.asList(broadcast.provinceId, broadcast.cityId, broadcast.amount,
                broadcast.projectUuids.size()));
        assertEquals(helped, broadcast.projectUuids);
        assertEquals("早日康复", broadcast.wish);
        assertFalse(broadcast.paid);
        // Unpaid: no success page, and the confirm page stays.
        assertNoSuccessPage();
        assertFalse(confirm.isFinishing());
        // The loading has closed and the wallet's answer is told: 确定帮助 again, and the other pay way orders again.
        Screens.assertLoadingClosed();
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        Screens.tap(confirm, R.id.tv_commit);
        settle();
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm.getString(R.string.app_pay_wx));
        settle();
        assertEquals(36, data.broadcastOrders.get(1).payment);
    }

    @Test
    public void moreProjectsThanTheRegionHoldsAreRefused() throws Exception {
        raising(3);
        LoveRadioPublishActivity form = openForm();
        pickNationwide(form);
        fill(form, "20", "6", "早日康复");

        Screens.tap(form, R.id.tv_pay);
        // The next main-loop turn lets the screens' clicks through again.
        settle();

        assertEquals("帮助项目数不能大于该区域项目数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Application.getInstance()).getNextStartedActivity());
        assertTrue(data.broadcastOrders.isEmpty());
    }

    @Test
    public void sentBroadcastPageShowsItsRegionAmountsAndProjects() throws Exception {
        raising(3);
        List<String> projects = new ArrayList<>();
        for (ServerData.Project project : data.raisingIn(0, 0)) {
            projects.add(project.uuid);
        }
        ServerData.Broadcast broadcast = data.addBroadcast(data.users.get(1), 2, 201, 30, "加油", projects);
        broadcast.paid = true;

        PageRouter.openUri(Application.getInstance(), Router.RouterUris.loveBroadcastDetailUri.buildUpon()
                .appendQueryParameter("uuid", broadcast.uuid).build());
        signInWhenAsked(user);
        LoveRadioDetailActivity page = Robolectric.buildActivity(LoveRadioDetailActivity.class,
                nextStarted(LoveRadioDetailActivity.class)).setup().get();
        settle();

        assertEquals("详情", ((Toolbar) page.findViewById(R.id.tool_bar)).getTitle());
        assertTrue(text(page, R.id.tv_love_radio_region).contains("浙江 杭州市"));
        assertTrue(text(page, R.id.tv_love_radio_money).contains("150"));
        assertTrue(text(page, R.id.tv_love_radio_money_pre).contains("30"));
        assertTrue(text(page, R.id.tv_love_radio_project).contains("5"));
        assertTrue(text(page, R.id.tv_love_radio_money_blessing).contains("加油"));
        assertEquals(projects, helped(page));
        assertEquals(View.GONE, page.findViewById(R.id.tv_commit).getVisibility());

        // The bar's arrow, above the list, leaves the page.
        Screens.tap(Screens.find(page.findViewById(R.id.tool_bar), ImageButton.class));
        assertTrue(page.isFinishing());
    }

    /** Adds raising projects to the server's. */
    private void raising(int count) {
        for (int i = 1; i <= count; i++) {
            data.addProject(data.users.get(2), "求助项目" + i, "病情说明" + i, 50000);
        }
    }

    /** Opens the form by its route, signing in on the login screen the app shows first. */
    private LoveRadioPublishActivity openForm() throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.loveBroadcastPublishUri);
        signInWhenAsked(user);
        LoveRadioPublishActivity form = Robolectric.buildActivity(LoveRadioPublishActivity.class,
                nextStarted(LoveRadioPublishActivity.class)).setup().get();
        settle();
        return form;
    }

    /** Taps the region row and confirms the picker as it opens: 不限, 不限, nationwide. */
    private static void pickNationwide(LoveRadioPublishActivity form) throws InterruptedException {
        Screens.tap(form, R.id.tv_region);
        settle();
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag(WheelViewAddressDialog.class.getSimpleName());
        Screens.tap(picker.getView().findViewById(R.id.iv_whell_commit));
        settle();
        assertEquals("全国", text(form, R.id.tv_region));
    }

    private static void fill(LoveRadioPublishActivity form, String money, String number, String wish) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_money)).setText(money);
        ((EditText) form.findViewById(R.id.et_number)).setText(number);
        ((EditText) form.findViewById(R.id.et_content)).setText(wish);
        settle();
    }

    private static void assertNoSuccessPage() {
        for (Intent next; (next = shadowOf(Application.getInstance()).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.getComponent() != null
                    && LoveRadioSuccessActivity.class.getName().equals(next.getComponent().getClassName()));
            assertFalse(next.toString(), Router.RouterUris.loveBroadcastSuccessUri.getPath().equals(
                    next.getData() == null ? null : next.getData().getPath()));
        }
    }

    /** The view shows whole, with a size, inside the phone's screen. */
    private static void assertWhollyOnScreen(View view) {
        Rect shown = new Rect();
        assertTrue(view + " is not shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " is out of sight", view.getGlobalVisibleRect(shown));
        assertEquals(view + " is cut", view.getHeight(), shown.height());
        assertTrue(view + " lies below the screen at " + shown,
                shown.bottom <= view.getResources().getDisplayMetrics().heightPixels);
    }

    /** The projects the page lists, by their uuids, after checking that each card shows its project's title. */
    private List<String> helped(LoveRadioDetailActivity page) {
        List<String> uuids = new ArrayList<>();
        for (BaseCard card : page.getAdapter().getData()) {
            if (card instanceof LoveRadioDetailItemCard) {
                LoveRadioDetailItemCard item = (LoveRadioDetailItemCard) card;
                assertEquals(data.project(item.uuid).title, item.title);
                uuids.add(item.uuid);
            }
        }
        return uuids;
    }
}
