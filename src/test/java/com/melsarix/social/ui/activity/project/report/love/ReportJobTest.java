package com.melsarix.social.ui.activity.project.report.love;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.ProjectLoveReportCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.project.report.ProjectReportSuccessActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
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

import java.util.Arrays;
import java.util.List;

import server.ServerData;

/**
 * A visitor reports a project from its page's menu with their name, id number and reason, or a project shown on the
 * home page by a link from its 举报 row; the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    private static final String LINK = "https://weibo.example/status/4820316";
    private static final String REASON = "该项目的病情描述与我了解的情况不符，患者已经出院多日，请平台核实。";

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void reportFromTheProjectPageIsSent() throws Exception {
        ProjectLoveReportActivity form = open(data.users.get(2));
        report(form, REASON);
        nextStarted(ProjectReportSuccessActivity.class);
        assertTrue(form.isFinishing());
        assertEquals(1, data.doubts.size());
        assertTrue(data.doubts.get(0).report);
        assertEquals("赵小明", data.doubts.get(0).realName);
        assertEquals(REASON, data.doubts.get(0).content);
    }

    @Test
    public void aShortReasonIsNotSent() throws Exception {
        report(open(data.users.get(2)), "情况不属实");
        assertEquals("举报理由需大于20字", ShadowToast.getTextOfLatestToast());
        assertTrue(data.doubts.isEmpty());
    }

    /**
     * On a project the platform shows on its home page, the page's 举报 row (below the other cards) opens a dialog that
     * sends a link: empty, the dialog says what it asks for and nothing is sent; typed, the server holds it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHomeProjectIsReportedByALink() throws Exception {
        ServerData.Project home = data.projects.get(1);
        Screens.signInFirst(data.users.get(2));
        ProjectDetailLoveNewActivity page = Screens.openRoute("qsc://qsc.policy/go/project/love/" + home.uuid,
                ProjectDetailLoveNewActivity.class);
        QSCSwapRecyclerView cards = page.findViewById(R.id.qsc_swap_recycler_view);
        List<BaseCard> shown = ((CardAdapter) cards.getAdapter()).getList();
        int row = shown.indexOf(shown.stream().filter(card -> card instanceof ProjectLoveReportCard).findFirst().orElse(null));
        TextView report = Screens.rowAt(cards.getCustomRecyclerView(), row).findViewById(R.id.tv_report);
        assertEquals("举报", report.getText().toString());

        Screens.tap(report);
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交");
        assertEquals("请输入举报链接", ShadowToast.getTextOfLatestToast());
        assertTrue(data.homeReports.isEmpty());

        Screens.tap(report);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog.findViewById(R.id.msg), LINK);
        Screens.clickText(dialog, "提交");
        settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, data.homeReports.size());
        assertEquals(Arrays.asList(home.uuid, LINK, data.users.get(2).id), Arrays.asList(data.homeReports.get(0).projectUuid,
                data.homeReports.get(0).content, data.homeReports.get(0).userId));
    }

    /** Signs the visitor in, opens the project's page and taps its menu, which offers the report; confirms it. */
    private ProjectLoveReportActivity open(ServerData.User user) throws Exception {
        Passport.instance.toLogin(Application.getInstance(), null);
        Screens.signInWhenAsked(user);
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project/love/" + project.uuid);
        ProjectDetailLoveNewActivity page = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                nextStarted(ProjectDetailLoveNewActivity.class)).setup().get();
        settle();
        Screens.tap(page, R.id.iv_toolbar_menu);
        ProjectLoveReportActivity form = Robolectric.buildActivity(ProjectLoveReportActivity.class,
                nextStarted(ProjectLoveReportActivity.class)).setup().get();
        settle();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        return form;
    }

    /** Types into the field as a person does: it says what it asks for and takes its row's width; tap, then type. */
    private static void type(EditText field, String text) {
        assertTrue(field.getHint() != null && field.getHint().length() > 0);
        Screens.tap(field);
        assertTrue(field.getWidth() + "px", field.getWidth() * 2 > field.getRootView().getWidth());
        field.setText(text);
    }

    private static void report(ProjectLoveReportActivity form, String reason) throws InterruptedException {
        type(form.findViewById(R.id.et_report_name), "赵小明");
        type(form.findViewById(R.id.et_report_card), "110101199003071233");
        type(form.findViewById(R.id.et_report_content), reason);
        Screens.tap(form, R.id.tv_commit);
        settle();
    }
}
