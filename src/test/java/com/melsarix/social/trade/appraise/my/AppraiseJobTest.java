package com.melsarix.social.trade.appraise.my;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.texts;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.trade.appraise.my.append.AppendAppraiseActivity;
import com.melsarix.social.trade.common.OrderStatus;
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

import java.util.List;

import server.ServerData;

/**
 * A buyer, from their appraisals, adds to an appraisal of a received order (their appraisals then show both) or goes
 * to write one for the orders waiting for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppraiseJobTest {

    private ServerData data;
    private ServerData.User buyer;
    private ServerData.Appraisal appraisal;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        buyer = data.users.get(1);
        ServerData.Order order = data.addOrder(buyer, data.projects.get(0), 36, "加油", false);
        ServerData.OrderItem line = new ServerData.OrderItem();
        line.type = "normal";
        line.identify = order.projectUuid;
        line.money = 5000;
        line.quantity = 1;
        order.items.add(line);
        order.paid = true;
        order.state = 10;
        appraisal = data.addAppraisal(order, 5, 4, "包装很好，回报按时收到。");
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/appraise");
        Screens.signInWhenAsked(buyer);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** From my appraisals, the appraisal's ⋯ menu item 追加评价 opens the addition to that appraisal. */
    @Test
    public void buyerAddsToTheAppraisalAndSeesBoth() throws Exception {
        AppendAppraiseActivity append = appendFromMyAppraisals();
        List<String> loaded = texts(append);
        assertTrue(loaded.toString(), loaded.contains(data.projects.get(0).title) && loaded.contains("包装很好，回报按时收到。"));
        ((EditText) append.findViewById(R.id.et_comment_content)).setText("用了一周，质量不错。");
        tap(append, R.id.appraise);
        settle();
        assertEquals("用了一周，质量不错。", appraisal.appended);

        // Sent, the addition goes back to my appraisals.
        MyAppraiseActivity mine = Screens.startedScreen(MyAppraiseActivity.class);
        List<String> shown = texts(mine);
        assertTrue(shown.toString(), shown.contains("包装很好，回报按时收到。") && shown.contains("用了一周，质量不错。"));
    }

    /** My appraisals' menu item 写评价 opens my orders on the tab of those waiting for an appraisal. */
    @Test
    public void writeOpensTheOrdersWaitingForAnAppraisal() throws Exception {
        ServerData.Order waiting = data.addOrder(buyer, data.projects.get(2), 36, "", false);
        waiting.paid = true;
        waiting.state = OrderStatus.WAIT_RATE.code;
        // Another buyer's order waiting for an appraisal is not the signed-in user's.
        ServerData.Order others = data.addOrder(data.users.get(0), data.projects.get(1), 36, "", false);
        others.paid = true;
        others.state = OrderStatus.WAIT_RATE.code;
        MyAppraiseActivity mine = Screens.startedScreen(MyAppraiseActivity.class);
        tap(mine, R.id.comment_write);

        MyOrdersActivity orders = Screens.startedScreen(MyOrdersActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        assertEquals(4, pager.getCurrentItem());
        TabLayout tabs = orders.findViewById(R.id.slidingTabs);
        assertTrue(tabs.getTabAt(4).isSelected());
        assertEquals(OrderStatus.WAIT_RATE.label + " 1", tabs.getTabAt(4).getText().toString());
        RecyclerView list = ((QSCSwapRecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView()
                .findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> row = Screens.texts(list.getLayoutManager().findViewByPosition(0));
        assertTrue(row.toString(), row.contains(data.projects.get(2).title) && row.contains(OrderStatus.WAIT_RATE.label));
    }

    @Test
    public void aProjectsAppraisalsShowWithTheirScore() throws Exception {
        ServerData.Order other = data.addOrder(data.users.get(2), data.projects.get(0), 36, "", false);
        data.addAppraisal(other, 3, 5, "发货有点慢，东西还可以。");
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project_appraise?u=" + appraisal.projectUuid);
        com.melsarix.social.trade.appraise.project.ProjectAppraiseActivity page = Robolectric.buildActivity(
                com.melsarix.social.trade.appraise.project.ProjectAppraiseActivity.class,
                nextStarted(com.melsarix.social.trade.appraise.project.ProjectAppraiseActivity.class)).setup().get();
        settle();
        List<String> shown = texts(page);
        String all = String.join(" ", shown);
        assertTrue(all, shown.contains("发货有点慢，东西还可以。") && shown.contains("包装很好，回报按时收到。"));
        assertTrue(all, all.contains("4.0"));
        // Each row names what its order gave.
        assertTrue(all, shown.contains("支持50元"));
    }

    @Test
    public void anEmptyAdditionIsNotSent() throws Exception {
        AppendAppraiseActivity append = appendFromMyAppraisals();
        tap(append, R.id.appraise);
        assertEquals("追评内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(appraisal.appended);
    }

    /** My only appraisal, deleted from its ⋯ menu (删除评价, then 删除), leaves my appraisals. */
    @Test
    public void theDeletedOnlyAppraisalLeavesMyAppraisals() throws Exception {
        MyAppraiseActivity mine = Screens.startedScreen(MyAppraiseActivity.class);
        assertTrue(texts(mine).contains("包装很好，回报按时收到。"));
        tap(mine, R.id.iv_option_more);
        settle();
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mine.getString(R.string.project_appraise_option_delete_appraise));
        settle();
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mine.getString(R.string.project_appraise_option_delete));
        settle();
        assertTrue(data.appraisals.isEmpty());
        List<String> shown = texts(mine);
        assertFalse(shown.toString(), shown.contains("包装很好，回报按时收到。"));
    }

    /** My appraisals, the appraisal's ⋯ and its menu item 追加评价: the screen it opens, loaded. */
    private AppendAppraiseActivity appendFromMyAppraisals() throws InterruptedException {
        MyAppraiseActivity mine = Screens.startedScreen(MyAppraiseActivity.class);
        texts(mine);
        tap(mine, R.id.iv_option_more);
        settle();
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mine.getString(R.string.project_appraise_option_appraise));
        Intent toAppend = nextStarted(AppendAppraiseActivity.class);
        assertEquals(String.valueOf(appraisal.id), toAppend.getData().getQueryParameter("rateId"));
        AppendAppraiseActivity append = Robolectric.buildActivity(AppendAppraiseActivity.class, toAppend).setup().get();
        settle();
        return append;
    }
}
