package com.melsarix.social.project.manage;

import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.melsarix.social.ui.activity.Screens.rowAt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.project.detail.love.card.notice.ProjectDetailLoveNoticeActivity;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.h5.H5Activity;
import com.melsarix.social.ui.activity.project.ProjectLoveEndActivity;
import com.melsarix.social.ui.activity.project.ProjectShareImageActivity;
import com.melsarix.social.ui.activity.project.PublishProjectLoveDynamicActivity;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveAmountActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import server.ServerData;

/** The owner manages a project: the dashboard's figures and tools, posting an update, changing the target and ending early from it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectManageJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        // The tools need the project verified.
        data.verifications.put(project.uuid, 2);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerSeesTheFiguresAndEndsTheFundraisingEarly() throws Exception {
        ProjectManageActivity dashboard = open();
        assertEquals(String.valueOf(project.target), text(dashboard, R.id.tv_total_amount));
        assertEquals(String.valueOf(data.raised(project)), text(dashboard, R.id.tv_current_amount));
        assertEquals(String.valueOf(data.supportCount(project)), text(dashboard, R.id.ll_backed_count));

        tap(dashboard, "提前结束");
        ProjectLoveEndActivity end = Robolectric.buildActivity(ProjectLoveEndActivity.class,
                nextStarted(ProjectLoveEndActivity.class)).setup().get();
        settle();
        ((EditText) end.findViewById(R.id.et_content)).setText("父亲病情好转，善款已经足够，感谢大家。");
        Screens.tap(end, R.id.bt_commit_check);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals("结束成功", ShadowToast.getTextOfLatestToast());
        assertTrue(end.isFinishing());
        assertEquals(2, project.state);

        // Ended, the dashboard offers no more ending.
        List<String> tools = Screens.texts(open());
        assertFalse(tools.toString(), tools.contains("提前结束"));
        assertTrue(tools.toString(), tools.contains("资金公示"));
    }

    @Test
    public void ownerLowersTheTarget() throws Exception {
        tap(open(), "修改目标金额");
        ProjectEditorLoveAmountActivity edit = Robolectric.buildActivity(ProjectEditorLoveAmountActivity.class,
                nextStarted(ProjectEditorLoveAmountActivity.class)).setup().get();
        settle();
        ((EditText) edit.findViewById(R.id.et_goal_amount)).setText("150000");
        ((EditText) edit.findViewById(R.id.et_content)).setText("医保报销了一部分，所需费用减少了。");
        Screens.tap(edit, R.id.tv_publish);
        settle();
        assertEquals(edit.getString(R.string.project_modify_money_success), ShadowToast.getTextOfLatestToast());
        assertEquals(150000, project.target);
        assertEquals("150000", text(open(), R.id.tv_total_amount));
    }

    @Test
    public void ownerPostsAProgressUpdate() throws Exception {
        tap(open(), "发布动态");
        PublishProjectLoveDynamicActivity post = Robolectric.buildActivity(PublishProjectLoveDynamicActivity.class,
                nextStarted(PublishProjectLoveDynamicActivity.class)).setup().get();
        settle();
        ((EditText) post.findViewById(R.id.et_update_content)).setText("父亲今天顺利完成手术，谢谢大家的帮助。");
        Screens.tap(post, R.id.tv_publish);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals(post.getString(R.string.public_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, data.trends.size());
        assertEquals("父亲今天顺利完成手术，谢谢大家的帮助。", data.trends.get(0).content);
    }

    @Test
    public void aReasonTooShortDoesNotEndIt() throws Exception {
        tap(open(), "提前结束");
        ProjectLoveEndActivity end = Robolectric.buildActivity(ProjectLoveEndActivity.class,
                nextStarted(ProjectLoveEndActivity.class)).setup().get();
        ((EditText) end.findViewById(R.id.et_content)).setText("不筹了");
        Screens.tap(end, R.id.bt_commit_check);
        assertEquals(end.getString(R.string.project_end_des_too_short_10), ShadowToast.getTextOfLatestToast());
        assertEquals(1, project.state);
    }

    @Test
    public void ownerAsksForAssistanceWithAServiceCode() throws Exception {
        data.serviceCodes.put("QS8866", "");
        tap(open(), "服务码");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.msg)).setText("QS8866");
        Screens.tap(dialog.findViewById(R.id.tv_reply));
        settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(project.uuid, data.serviceCodes.get("QS8866"));
    }

    @Test
    public void ownerLeavesAWeChatIdForOneToOneService() throws Exception {
        tap(open(), "一对一服务");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.msg)).setText("li_jianguo88");
        Screens.tap(dialog.findViewById(R.id.tv_reply));
        settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("li_jianguo88", data.oneToOne.get(project.uuid));
    }

    @Test
    public void aServiceCodeThePlatformDidNotGiveIsRefused() throws Exception {
        tap(open(), "服务码");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.msg)).setText("QS0000");
        Screens.tap(dialog.findViewById(R.id.tv_reply));
        settle();

        assertEquals("服务码无效或已被使用", ShadowToast.getTextOfLatestToast());
        assertTrue(data.serviceCodes.isEmpty());
    }

    @Test
    public void ownerDeletesTheProjectAfterConfirming() throws Exception {
        tap(open(), "删除项目");
        settle();
        View delete = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertNotNull(delete);
        Screens.tap(delete);
        settle();

        assertEquals(3, project.state);
        // The page about the delayed deletion follows.
        Intent next = nextStarted(H5Activity.class);
        assertTrue(next.getData().toString(), next.getData().getQueryParameter("url").endsWith("projuuid=" + project.uuid));
    }

    @Test
    public void ownerOpensTheLoveListOfThoseWhoHelped() throws Exception {
        // The list under 已有N人帮助.
        ProjectManageActivity dashboard = open();
        Screens.texts(dashboard);
        Screens.tap(onScreen(dashboard, dashboard.findViewById(R.id.ll_love_list)).findViewById(R.id.ll_love_list));
        ProjectDetailLoveNoticeActivity ranking = Screens.startedScreen(ProjectDetailLoveNoticeActivity.class);

        List<String> board = Screens.texts(ranking);
        assertTrue(board.toString(), board.contains("王先生") && board.contains("赵同学"));
        assertTrue(board.toString(), board.contains("200元") && board.contains("50元"));
        // Not those of the owner's other giving (500 to another project).
        assertFalse(board.toString(), board.contains("500元"));
    }

    /**
     * The dashboard's 查看项目 opens the project's page as its owner manages it: its header shows the project, and its
     * 分享图 opens the share picture of the project.
     */
    @Test
    public void ownerOpensTheProjectFromTheDashboardAndItsSharePicture() throws Exception {
        ProjectManageActivity dashboard = open();
        // The dashboard's header has folded away under the tabs as its list laid out; the owner pulls it back.
        pullDown(dashboard.findViewById(R.id.tabs));
        Screens.tap(dashboard, R.id.ll_project_abstract);
        ProjectDetailLoveNewActivity page = Screens.startedScreen(ProjectDetailLoveNewActivity.class);
        assertEquals(project.title, text(page, R.id.tv_project_detail_title));

        Screens.tap(page, R.id.tv_project_detail_share_picture);
        Intent share = nextStarted(ProjectShareImageActivity.class);
        assertEquals(project.title, share.getStringExtra("title"));
        assertEquals(project.uuid, share.getStringExtra("uuid"));
    }

    /** The comment mark of the dashboard's report of how the money was used, tapped: the dashboard stays. */
    @Test
    public void tappingTheCommentMarkOfTheMoneyReportKeepsTheDashboard() throws Exception {
        data.addPublicity(project, "第一笔善款已用于术前检查，票据见图。", Collections.singletonList("https://img.example/bill.png"));
        ProjectManageActivity dashboard = open();
        Screens.texts(dashboard);
        View report = onScreen(dashboard, findText(dashboard.getWindow().getDecorView(), "第一笔善款已用于术前检查，票据见图。"));
        // The owner scrolls on a little, so that the report's mark comes clear of the floating entry in the corner.
        drag(dashboard.findViewById(R.id.recycler_view), -120);
        Screens.tap(report.findViewById(R.id.iv_comment));
        settle();
        assertFalse(dashboard.isFinishing());
    }

    private boolean signedIn;

    /** The manage link of the owner's project, signing the owner in the first time. */
    private ProjectManageActivity open() throws Exception {
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project/manager/love/" + project.uuid);
        if (!signedIn) {
            Screens.signInWhenAsked(data.user(project.userId));
            signedIn = true;
        }
        return Screens.startedScreen(ProjectManageActivity.class);
    }

    /** Taps the dashboard's tool of that name, with the list scrolled to the tools as a person scrolls. */
    private static void tap(ProjectManageActivity dashboard, String tool) throws InterruptedException {
        Screens.texts(dashboard);
        View item = findText(dashboard.getWindow().getDecorView(), tool);
        assertNotNull(tool, item);
        Screens.tap(findText(onScreen(dashboard, item), tool));
        settle();
    }

    /** A finger drawn 400px down from the view's centre through the window, as a person pulls a folded header back. */
    private static void pullDown(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y + 40 * i, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y + 400, 0));
    }

    /** A finger drawn slowly dy px up or down from the view's centre, and held before it lifts. */
    private static void drag(View view, int dy) throws InterruptedException {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 1050, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    /**
     * The dashboard's card that holds the view (found on a tall layout), with the list scrolled to it as a person
     * scrolls and laid out on the screen.
     */
    private static View onScreen(ProjectManageActivity dashboard, View inCard) {
        RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        return rowAt(list, list.getChildAdapterPosition(list.findContainingItemView(inCard)));
    }
}
