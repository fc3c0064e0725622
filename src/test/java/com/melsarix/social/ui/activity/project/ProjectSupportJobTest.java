package com.melsarix.social.ui.activity.project;

import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.project.support.ProjectSupportFailedActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportLoveActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportStateActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/**
 * Supporting a project: from the project's page the signed-in user opens the support screen, enters an amount and
 * submits; the server holds the order unpaid, and with no WeChat on this machine the pay does not go through.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectSupportJobTest {

    private static final String NEW_SUPPORTER = "13900000031";

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /**
     * Opens the project's page by its route and presses its support button as a visitor does: signed out, the button
     * opens the login screen; signed in there, the user presses it again.
     */
    private static ProjectSupportLoveActivity openSupport(ServerData.Project project, ServerData.User user) throws InterruptedException {
        Uri route = Router.RouterUris.projectLoveUri.buildUpon().appendPath(project.uuid).build();
        PageRouter.openUri(Application.getInstance(), route);
        ProjectDetailLoveNewActivity page = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                nextStarted(ProjectDetailLoveNewActivity.class)).setup().get();
        settle();
        page.findViewById(R.id.tvSupport).performClick();
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        page.findViewById(R.id.tvSupport).performClick();
        ProjectSupportLoveActivity support = Robolectric.buildActivity(ProjectSupportLoveActivity.class,
                nextStarted(ProjectSupportLoveActivity.class)).setup().get();
        settle();
        return support;
    }

    private static void submit(ProjectSupportLoveActivity support, String amount) throws InterruptedException {
        ((EditText) support.findViewById(R.id.amount)).setText(amount);
        support.findViewById(R.id.submit).performClick();
        settle();
    }

    @Test
    public void supportIsOrderedOnTheServerAndStaysUnpaid() throws Exception {
        ServerData.User supporter = data.addUser(NEW_SUPPORTER, "陈先生");
        ServerData.Project project = data.projects.get(0);
        long raised = data.raised(project);
        ProjectSupportLoveActivity support = openSupport(project, supporter);

        ((EditText) support.findViewById(R.id.comment)).setText("早日康复");
        ((EditText) support.findViewById(R.id.amount)).setText("50");
        // A first support earns ten love points over its amount.
        assertEquals(String.format(support.getString(R.string.project_support_love_point), 60),
                ((TextView) support.findViewById(R.id.tip)).getText().toString());
        support.findViewById(R.id.submit).performClick();
        settle();

        assertEquals(1, data.orders.size());
        ServerData.Order order = data.orders.get(0);
        assertEquals(supporter.id, order.userId);
        assertEquals(project.uuid, order.projectUuid);
        assertEquals(36, order.payment);
        assertEquals("早日康复", order.comment);
        assertEquals(1, order.items.size());
        assertEquals("normal", order.items.get(0).type);
        assertEquals(5000, order.total());

        // WeChat is not on this machine: the screen offers to install it, and nothing is paid.
        Dialog install = ShadowDialog.getLatestDialog();
        assertNotNull(install);
        assertTrue(install.isShowing());
        assertNotNull(install.findViewById(R.id.btn_sure));
        assertNull(shadowOf(support).getNextStartedActivity());
        assertFalse(support.isFinishing());
        assertFalse(order.paid);
        assertEquals(raised, data.raised(project));
    }

    @Test
    public void returningSupporterEarnsNoBonusPoints() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ServerData.User returning = data.user(data.supports.get(0).userId);
        assertEquals(project.uuid, data.supports.get(0).projectUuid);
        ProjectSupportLoveActivity support = openSupport(project, returning);

        ((EditText) support.findViewById(R.id.amount)).setText("20");

        assertEquals(String.format(support.getString(R.string.project_support_love_point), 20),
                ((TextView) support.findViewById(R.id.tip)).getText().toString());
    }

    @Test
    public void orderTheServerRefusesShowsItsMessage() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ProjectSupportLoveActivity support = openSupport(project, data.addUser(NEW_SUPPORTER, "陈先生"));
        // The fundraising ends while the screen is open.
        project.state = 2;

        submit(support, "50");

        assertEquals("项目已结束筹款，无法继续支持", ShadowToast.getTextOfLatestToast());
        assertTrue(data.orders.isEmpty());
        // The loading dialog is gone and no pay was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(support.isFinishing());
    }

    @Test
    public void amountsTheScreenRefusesNeverReachTheServer() throws Exception {
        ProjectSupportLoveActivity support = openSupport(data.projects.get(0), data.addUser(NEW_SUPPORTER, "陈先生"));

        submit(support, "");
        assertEquals(support.getString(R.string.project_support_amount_empty), ShadowToast.getTextOfLatestToast());
        submit(support, "0");
        assertEquals(support.getString(R.string.project_support_amount_wrong), ShadowToast.getTextOfLatestToast());

        assertTrue(data.orders.isEmpty());
    }

    @Test
    public void supportWithAnAddOnOrdersBothLines() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ProjectSupportLoveActivity support = openSupport(project, data.addUser(NEW_SUPPORTER, "陈先生"));

        // The server offers its add-ons beside the support; the first row is its insurance.
        ((CheckBox) support.findViewById(R.id.iv_button)).setChecked(true);
        submit(support, "50");

        ServerData.Order order = data.orders.get(0);
        assertEquals(2, order.items.size());
        assertEquals("normal", order.items.get(0).type);
        assertEquals(5000, order.items.get(0).money);
        assertEquals("insurance", order.items.get(1).type);
        assertEquals(data.addOn("insurance").money * 100, order.items.get(1).money);
    }

    /** The pay state page polls the order as the server holds it: unpaid it waits; paid, it reports success. */
    @Test
    public void payStateIsReadFromTheOrder() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ProjectSupportLoveActivity support = openSupport(project, data.addUser(NEW_SUPPORTER, "陈先生"));
        submit(support, "50");
        ServerData.Order order = data.orders.get(0);

        PageRouter.openSupportState(support, project.uuid, "together", order.orderNo);
        ProjectSupportStateActivity state = Robolectric.buildActivity(ProjectSupportStateActivity.class,
                nextStarted(ProjectSupportStateActivity.class)).setup().get();
        settle();
        assertFalse(state.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(state).getResultCode());

        // Paid (only a test pays here): the next poll reads it.
        order.paid = true;
        order.state = 10;
        // The page asks again every five seconds.
        Thread.sleep(5000);
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(state).getResultCode());
    }

    @Test
    public void payStateOfAnOrderTheServerDoesNotHoldIsRefused() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ProjectSupportLoveActivity support = openSupport(project, data.addUser(NEW_SUPPORTER, "陈先生"));

        PageRouter.openSupportState(support, project.uuid, "together", "2026000000000");
        ProjectSupportStateActivity state = Robolectric.buildActivity(ProjectSupportStateActivity.class,
                nextStarted(ProjectSupportStateActivity.class)).setup().get();
        settle();

        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(state).getResultCode());
        nextStarted(ProjectSupportFailedActivity.class);
    }
}
