package com.melsarix.social.ui.activity.project;

import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.coupon.CouponListActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportFailedActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportLoveActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportLoveAndTogetherActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportNewSuccessActivity;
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

import java.util.Arrays;
import java.util.List;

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
        Screens.tap(page, R.id.tvSupport);
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        Screens.tap(page, R.id.tvSupport);
        ProjectSupportLoveActivity support = Robolectric.buildActivity(ProjectSupportLoveActivity.class,
                nextStarted(ProjectSupportLoveActivity.class)).setup().get();
        settle();
        return support;
    }

    /** Opens a together activity's support page by its route, signed in as the user first. */
    private static ProjectSupportLoveAndTogetherActivity openTogether(ServerData.Project project, ServerData.User user)
            throws InterruptedException {
        Uri route = Uri.parse("qsc://qsc.policy/go/project/support/together").buildUpon()
                .appendQueryParameter("uuid", project.uuid).appendQueryParameter("template", "together")
                .appendQueryParameter("project_title", project.title).build();
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), user);
        PageRouter.openUri(Application.getInstance(), route);
        ProjectSupportLoveAndTogetherActivity page = Robolectric.buildActivity(ProjectSupportLoveAndTogetherActivity.class,
                nextStarted(ProjectSupportLoveAndTogetherActivity.class)).setup().get();
        settle();
        return page;
    }

    private static void submit(ProjectSupportLoveActivity support, String amount) throws InterruptedException {
        ((EditText) support.findViewById(R.id.amount)).setText(amount);
        Screens.tap(support, R.id.submit);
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
        Screens.tap(support, R.id.submit);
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
        int toasts = ShadowToast.shownToastCount();
        assertNotNull(install);
        assertTrue(install.isShowing());
        assertEquals(Arrays.asList("下载微信", "取消"), Screens.texts(install.getWindow().getDecorView()));
        assertNull(shadowOf(support).getNextStartedActivity());
        assertFalse(support.isFinishing());
        assertFalse(order.paid);
        assertEquals(raised, data.raised(project));

        // 取消 ends the pay unpaid and the loading closes; paid again with 在线钱包支付, the order is left unpaid too.
        Screens.tap(install.findViewById(R.id.btn_cancel));
        settle();
        Screens.assertLoadingClosed();
        assertEquals("取消 tells nothing", toasts, ShadowToast.shownToastCount());
        Screens.tap(support, R.id.tv_alipay);
        Screens.tap(support, R.id.submit);
        settle();
        assertEquals("the wallet's answer is told", "用户中途取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, data.orders.get(1).payment);
        assertFalse(data.orders.get(1).paid);
        Screens.assertLoadingClosed();
        Screens.tap(support, R.id.tv_wechat);
        assertTrue(support.findViewById(R.id.tv_wechat).isSelected());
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

    /** The pay row a touch chooses shows in another colour than the other row, and the look moves with the choice. */
    @Test
    public void chosenPayRowShowsApart() throws Exception {
        ProjectSupportLoveActivity support = openSupport(data.projects.get(0), data.addUser(NEW_SUPPORTER, "陈先生"));
        View wechat = support.findViewById(R.id.tv_wechat);
        View alipay = support.findViewById(R.id.tv_alipay);

        Screens.tap(alipay);
        int chosen = shownColor(alipay);
        assertNotEquals(chosen, shownColor(wechat));
        // Turned, the phone makes the screen anew; it shows the same choice.
        support.recreate();
        settle();
        support = (ProjectSupportLoveActivity) Application.getInstance().getTopActivity();
        wechat = support.findViewById(R.id.tv_wechat);
        alipay = support.findViewById(R.id.tv_alipay);
        assertEquals(chosen, shownColor(alipay));
        assertNotEquals(chosen, shownColor(wechat));
        Screens.tap(wechat);
        assertEquals(chosen, shownColor(wechat));
        assertNotEquals(chosen, shownColor(alipay));
    }

    private static int shownColor(View row) {
        return ((ColorDrawable) row.getBackground().getCurrent()).getColor();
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
        Screens.tap(support, R.id.iv_button);
        submit(support, "50");

        ServerData.Order order = data.orders.get(0);
        assertEquals(2, order.items.size());
        assertEquals("normal", order.items.get(0).type);
        assertEquals(5000, order.items.get(0).money);
        assertEquals("insurance", order.items.get(1).type);
        assertEquals(data.addOn("insurance").money * 100, order.items.get(1).money);
    }

    /**
     * Each add-on row shows its title, its description and how many took it; the doctor add-on, picked by its own row,
     * adds to the total what the order then holds for it.
     */
    @Test
    public void addOnRowsDescribeThemselvesAndTheDoctorTotalIsWhatIsOrdered() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ProjectSupportLoveActivity support = openSupport(project, data.addUser(NEW_SUPPORTER, "陈先生"));
        ViewGroup rows = support.findViewById(R.id.ll_pay_recommend);
        ServerData.AddOn doctor = data.addOn("doctor");
        View doctorRow = rows.getChildAt(rows.getChildCount() - 1);

        assertEquals(Arrays.asList(doctor.title, doctor.describe,
                Html.fromHtml(support.getString(R.string.pay_recommend_people, String.valueOf(doctor.enroll))).toString(),
                Html.fromHtml(String.format(support.getString(R.string.pay_recommend_price), (float) doctor.money)).toString()),
                Screens.texts(doctorRow).subList(0, 4));
        ((EditText) support.findViewById(R.id.amount)).setText("50");
        Screens.tap(doctorRow.findViewById(R.id.iv_button));
        String total = ((TextView) support.findViewById(R.id.total)).getText().toString();
        submit(support, "50");

        ServerData.Order order = data.orders.get(0);
        assertEquals("doctor", order.items.get(1).type);
        assertEquals(support.getString(R.string.project_support_love_total, order.total() / 100f), total);
    }

    /**
     * A together activity's project, from its route: the page offers the server's add-ons and totals the amount with
     * the ones picked; WeChat is not on this machine, so the page offers to install it and nothing is ordered.
     */
    @Test
    public void togetherSupportTotalsTheAmountWithThePickedAddOns() throws Exception {
        ProjectSupportLoveAndTogetherActivity page = openTogether(data.projects.get(0), data.addUser(NEW_SUPPORTER, "陈先生"));
        List<String> shown = Screens.texts(page);
        assertTrue(shown.toString(), shown.contains(data.addOn("insurance").title) && shown.contains(data.addOn("doctor").title));

        ((EditText) page.findViewById(R.id.et_amount)).setText("30");
        // The first add-on row, 1 yuan.
        Screens.tap(page, R.id.sw_check);
        settle();

        // A first support earns ten love points over its amount.
        assertEquals(Html.fromHtml(String.format(page.getString(R.string.project_support_love_num), 40)).toString(),
                ((TextView) page.findViewById(R.id.love_num)).getText().toString());
        assertEquals(page.getString(R.string.project_support_total, 31f), ((TextView) page.findViewById(R.id.total)).getText().toString());
        Screens.tap(page, R.id.confirm);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertTrue(data.orders.isEmpty());
    }

    /** The supporter types the amount, taps the remark, then taps the amount again: confirming still pays that amount. */
    @Test
    public void togetherAmountStaysWhenItsFieldIsTappedAgain() throws Exception {
        ProjectSupportLoveAndTogetherActivity page = openTogether(data.projects.get(0), data.addUser(NEW_SUPPORTER, "陈先生"));

        RecyclerView list = page.findViewById(R.id.rv_support_report);
        ((EditText) page.findViewById(R.id.et_amount)).setText("30");
        Screens.tap(Screens.rowAt(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.et_content));
        Screens.tap(Screens.rowAt(list, 0).findViewById(R.id.et_amount));
        Screens.tap(page, R.id.confirm);

        // Not refused as empty: the pay goes on to offer WeChat's install.
        assertNotEquals(page.getString(R.string.project_support_amount_empty), ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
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

    /**
     * A love support's pay result: the state page waits while the order is unpaid; paid, the success page shows the love
     * points and the coupon the support earned, and projects to help next; its 立即查看 opens 我的红包 with that coupon.
     */
    @Test
    public void paidSupportShowsItsPointsCouponAndProjectsToHelpNext() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ServerData.User supporter = data.addUser(NEW_SUPPORTER, "陈先生");
        ServerData.Project next = data.addProject(data.users.get(1), "救救我的孩子", "病情说明", 80000);
        ProjectSupportLoveActivity support = openSupport(project, supporter);
        submit(support, "50");
        ServerData.Order order = data.orders.get(0);

        PageRouter.openSupportState(support, project.uuid, "love", order.orderNo);
        ProjectSupportStateActivity state = Robolectric.buildActivity(ProjectSupportStateActivity.class,
                nextStarted(ProjectSupportStateActivity.class)).setup().get();
        settle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(state).getResultCode());
        // Paid (only a test pays here): the next poll, five seconds on, reads it.
        order.paid = true;
        Thread.sleep(5000);
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(state).getResultCode());

        ProjectSupportNewSuccessActivity success = Robolectric.buildActivity(ProjectSupportNewSuccessActivity.class,
                nextStarted(ProjectSupportNewSuccessActivity.class)).setup().get();
        settle();
        List<String> shown = Screens.texts(success);
        // Fifty yuan and ten more for a first support; a first support of 20 yuan or more earns the held coupon.
        assertTrue(shown.toString(), shown.contains("本次支持将提升您的爱心值60分\n并获得5元预售专享红包 立即查看"));
        assertTrue(shown.toString(), shown.contains(next.title));
        ServerData.Coupon coupon = data.coupons.get(data.coupons.size() - 1);
        assertEquals(supporter.id, coupon.userId);
        assertEquals(5, coupon.amount, 0);

        // The link taps as the text's movement method passes a tap on it.
        TextView content = Screens.findText(success.getWindow().getDecorView(), "本次支持将提升您的爱心值60分\n并获得5元预售专享红包 立即查看");
        Spanned text = (Spanned) content.getText();
        int link = text.toString().indexOf("立即查看");
        ClickableSpan[] spans = text.getSpans(link, link + 4, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(content);
        CouponListActivity coupons = Screens.startedScreen(CouponListActivity.class);
        shown = Screens.texts(coupons);
        assertTrue(shown.toString(), shown.contains("未使用(1)"));
        assertTrue(shown.toString(), shown.contains("5"));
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

    /** An add-on the server offers without an agreement page opens none when its row is tapped. */
    @Test
    public void addOnWithoutAgreementOpensNoPage() throws Exception {
        data.addOn("insurance").tagUrl = null;
        ProjectSupportLoveActivity support = openSupport(data.projects.get(0), data.addUser(NEW_SUPPORTER, "陈先生"));
        int dialogs = ShadowDialog.getShownDialogs().size();

        ViewGroup rows = support.findViewById(R.id.ll_pay_recommend);
        Screens.tap(rows.getChildAt(0).findViewById(R.id.ll_right));
        settle();

        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
