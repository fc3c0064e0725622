package com.melsarix.social.project.detail.dream;

import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.texts;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveTimeActivity;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/** A dream project's page (梦想清单), opened by its route: the project, its state and its returns as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailDreamJobTest {

    private ServerData data;
    private ServerData.Project project;
    private ServerData.Dream dream;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.addProject(data.users.get(1), "带山里的孩子去看一次海", "二十个孩子从没见过大海，想带他们去一趟。", 30000);
        // Ten days and an hour left.
        dream = data.addDream(project, "孩子们的车票和三天的食宿", System.currentTimeMillis() / 1000 + 10 * 86400 + 3600);
        dream.addReturn("孩子们亲手画的明信片一张", 20, 50);
        dream.addReturn("海边合影一张并署名感谢", 100);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void dreamPageShowsTheProjectItsAmountsStateAndReturns() throws Exception {
        data.addSupport(project, data.users.get(0), 500, "一起圆梦");
        data.addSupport(project, data.users.get(2), 120, "加油");
        ProjectDetailDreamActivity page = open();
        View header = page.getWindow().getDecorView();

        assertEquals(project.title, text(header, R.id.tv_project_title));
        // The header's name (the supporters' rows below carry views of the same id).
        assertEquals(data.user(project.userId).nickname, page.tvName.getText().toString());
        assertEquals(page.getString(R.string.project_detail_packet_amount, "30000"), text(header, R.id.tv_target_amount));
        assertEquals(page.getString(R.string.project_detail_packet_amount, "620"), text(header, R.id.tv_money_amount));
        assertEquals(page.getString(R.string.project_detail_packet_count, 2), text(header, R.id.tv_support_number));
        assertEquals(page.getString(R.string.project_detail_expired, 10), text(header, R.id.tv_project_time));
        // The support button calls a person to be the first supporter.
        assertTrue(page.findViewById(R.id.tvSupport).isShown());
        assertEquals("成为第一个支持者", text(header, R.id.tvSupport));

        assertEquals(View.VISIBLE, page.findViewById(R.id.shipParent).getVisibility());
        assertEquals(dream.purpose, text(header, R.id.tv_fund_use_detail));
        // The returns after the dream comes true: a head, then each return with its amounts.
        ViewGroup returns = page.findViewById(R.id.ll_ddLinearLayout);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < returns.getChildCount(); i++) {
            View row = returns.getChildAt(i);
            TextView amount = row.findViewById(R.id.tv_amount);
            shown.add((amount == null ? "" : amount.getText() + " ") + text(row, R.id.tv_title));
        }
        assertEquals(Arrays.asList(page.getString(R.string.project_dream_back_report_title),
                money(page, "20") + " - " + money(page, "50") + " 孩子们亲手画的明信片一张",
                money(page, "100") + " 海边合影一张并署名感谢"), shown);
    }

    /**
     * The owner's menu 修改时间 opens the end time editor on the days from the project's making to its end; the owner
     * gives it twenty, the server holds the new end and the page shows the days now left.
     */
    @Test
    public void ownerMovesTheEndFromTheMenu() throws Exception {
        Screens.signInFirst(data.user(project.userId));
        ProjectDetailDreamActivity page = open();
        Screens.tap(page, R.id.iv_toolbar_menu);
        settle();
        Screens.clickManagerMenu(page, page.getString(R.string.project_menu_editor_time));
        Intent edit = nextStarted(ProjectEditorLoveTimeActivity.class);
        ProjectEditorLoveTimeActivity editor = Robolectric.buildActivity(ProjectEditorLoveTimeActivity.class, edit).setup().get();
        settle();
        // Ten days and an hour left: eleven days from its making.
        assertEquals("11", text(editor, R.id.tv_day));

        ((SeekBar) editor.findViewById(R.id.markSeekBar)).setProgress(20 - 3);
        shadowOf(editor).clickMenuItem(R.id.action_sure);
        settle();
        assertEquals(project.created + 20 * 86400, dream.expires);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, null);
        settle();
        // Twenty days from its making, less the moments since: nineteen whole days.
        assertEquals(page.getString(R.string.project_detail_expired, 19), text(page.getWindow().getDecorView(), R.id.tv_project_time));
    }

    /** Another user's save of the end time is refused, and the end stays. */
    @Test
    public void endTimeOfAnotherUsersDreamIsRefused() throws Exception {
        long expires = dream.expires;
        Screens.signInFirst(data.users.get(2));
        Intent edit = new Intent(Application.getInstance(), ProjectEditorLoveTimeActivity.class).putExtra("uuid", project.uuid);
        ProjectEditorLoveTimeActivity editor = Robolectric.buildActivity(ProjectEditorLoveTimeActivity.class, edit).setup().get();
        settle();

        ((SeekBar) editor.findViewById(R.id.markSeekBar)).setProgress(20 - 3);
        shadowOf(editor).clickMenuItem(R.id.action_sure);
        settle();

        assertEquals("只有发起人可以修改筹款时间", ShadowToast.getTextOfLatestToast());
        assertEquals(expires, dream.expires);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void dreamTheServerDoesNotHoldShowsTheLoadError() throws Exception {
        data.projects.remove(project);
        ProjectDetailDreamActivity page = open();

        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("点击屏幕，重新加载"));
        assertFalse(shown.contains(project.title));
    }

    /** A supporter takes back their comment on the project's update, on the page's 动态 tab. */
    @Test
    public void supporterTakesBackTheirCommentOnAnUpdate() throws Exception {
        ServerData.User supporter = data.users.get(2);
        data.addComment(data.addTrend(project, "车票已经买好，下周出发。"), null, supporter, "孩子们一定很开心");
        Screens.signInFirst(supporter);
        ProjectDetailDreamActivity page = open();
        Screens.clickText(page.getWindow().getDecorView(), "动态");
        Screens.drawFrames(page.getWindow().getDecorView());
        Screens.tap(Screens.findText(page.getWindow().getDecorView(), supporter.nickname + ":孩子们一定很开心"));
        Screens.tap(((CommonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertTrue(data.comments.isEmpty());
        assertFalse(texts(page).contains(supporter.nickname + ":孩子们一定很开心"));
    }

    private ProjectDetailDreamActivity open() throws InterruptedException {
        Uri route = Router.RouterUris.projectDreamUri.buildUpon().appendPath(project.uuid).build();
        PageRouter.openUri(Application.getInstance(), route);
        ProjectDetailDreamActivity page = Robolectric.buildActivity(ProjectDetailDreamActivity.class,
                nextStarted(ProjectDetailDreamActivity.class)).setup().get();
        settle();
        return page;
    }

    private static String money(ProjectDetailDreamActivity page, String amount) {
        return Html.fromHtml(page.getString(R.string.project_dream_feed_back_money, amount)).toString();
    }
}
