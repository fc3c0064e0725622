package com.melsarix.social.project.love.ui;

import static com.melsarix.social.project.love.ui.Cards.shown;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/**
 * The older love project editor: the owner edits a project, opened by the edit route as the project's basic page opens
 * it (the editor shows what the server holds, saving changes it, and the page it then opens leads to the project);
 * a person starts a new one from the publish page, which then goes under review, or lets the guide write it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectLoveEditJobTest {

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
    public void ownerChangesTheTitleAndTheServerHoldsIt() throws Exception {
        ProjectCreateActivity editor = openEditor();
        View page = editor.getWindow().getDecorView();
        EditText title = field(page, R.id.et_project_edit_title_content);
        assertEquals("为父亲的手术筹款", title.getText().toString());
        assertEquals("父亲确诊需要手术，恳请大家帮助。", field(page, R.id.et_project_edit_main_content).getText().toString());

        field(page, R.id.et_project_edit_title_content).setText("父亲心脏手术急需救助");
        tap(page.findViewById(R.id.btn_commit));
        settle();

        assertTrue(editor.isFinishing());
        assertEquals("父亲心脏手术急需救助", project.title);
        assertEquals(200000, project.target);

        // The page the editor opens when saved, and from it the project.
        ProjectSuccessNewActivity done = Robolectric.buildActivity(ProjectSuccessNewActivity.class,
                nextStarted(ProjectSuccessNewActivity.class)).setup().get();
        settle();
        assertEquals("项目编辑成功", ((TextView) done.findViewById(R.id.iv_tip)).getText().toString());
        tap(done, R.id.btn_type_2);
        assertEquals(project.uuid, nextStarted(ProjectDetailLoveNewActivity.class).getStringExtra("uuid"));
    }

    @Test
    public void aPersonStartsALoveProjectFromThePublishPage() throws Exception {
        // The app's start (AppInitializer) sets up the screens reached by their ARouter paths.
        ARouter.init(Application.getInstance());
        ServerData.User user = data.users.get(2);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.showProjectLoveUri);
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        ProjectPublishManageOneActivity start = Robolectric.buildActivity(ProjectPublishManageOneActivity.class,
                nextStarted(ProjectPublishManageOneActivity.class)).setup().get();
        settle();
        assertEquals("已有3个家庭在这里发起救助", ((TextView) start.findViewById(R.id.tv_content)).getText().toString());
        tap(start, R.id.tv_start);

        ProjectCreateActivity editor = Robolectric.buildActivity(ProjectCreateActivity.class,
                org.robolectric.Shadows.shadowOf(start).getNextStartedActivityForResult().intent).setup().get();
        settle();
        View page = editor.getWindow().getDecorView();
        field(page, R.id.et_project_edit_money_content).setText("30000");
        field(page, R.id.et_project_edit_title_content).setText("妈妈肾衰竭需要透析");
        field(page, R.id.et_project_edit_main_content).setText("妈妈确诊尿毒症，每周三次透析，家里已经负担不起。");
        tap(page.findViewById(R.id.btn_commit));
        settle();

        ServerData.Project made = data.projects.get(data.projects.size() - 1);
        assertEquals(Arrays.asList(user.id, "妈妈肾衰竭需要透析", 30000L),
                Arrays.asList(made.userId, made.title, made.target));
        assertTrue(editor.isFinishing());
        // The new project goes under review, and the editor opens its review result.
        android.content.Intent review = nextStarted(ProjectResultActivity.class);
        assertEquals(made.uuid, ((com.melsarix.social.project.love.bean.ProjectAlertBean.Project)
                review.getParcelableExtra("project")).getUuid());
        ProjectResultActivity result = Robolectric.buildActivity(ProjectResultActivity.class, review).setup().get();
        settle();
        assertTrue(((TextView) result.findViewById(R.id.tvDesc)).getText().toString().startsWith("项目已提交审核，预计"));
    }

    @Test
    public void guidedWritingGivesANewProjectItsTitleAndText() throws Exception {
        ARouter.init(Application.getInstance());
        ServerData.User user = data.users.get(2);
        ProjectCreateActivity editor = startLoveProject(user);

        // The editor's guide asks about the patient: the amount, for whom (the first choice, the person themself),
        // their name, disease, hometown and hospital.
        tap(editor, R.id.ll_create_hint);
        ProjectCreateIntelligentInfoActivity asked = Robolectric.buildActivity(ProjectCreateIntelligentInfoActivity.class,
                started(editor, ProjectCreateIntelligentInfoActivity.class)).setup().get();
        settle();
        ((EditText) asked.findViewById(R.id.et_goal_amount)).setText("30000");
        tap(asked, R.id.ll_relation);
        confirmWheel(asked, "WheelViewDialog");
        ((EditText) asked.findViewById(R.id.et_party)).setText("王秀兰");
        ((EditText) asked.findViewById(R.id.et_illness_name)).setText("尿毒症");
        tap(asked, R.id.ll_hometown);
        confirmWheel(asked, "WheelViewAddressDialog");
        ((EditText) asked.findViewById(R.id.et_hospital_name)).setText("广州市第一人民医院");
        tap(asked, R.id.tv_commit);
        settle();
        ServerData.Lead lead = data.leads.get(data.leads.size() - 1);
        assertEquals(Arrays.asList(user.id, "尿毒症"), Arrays.asList(lead.userId, lead.disease));

        // The page it leads to writes the title and text from the answers; sent, they make the project.
        ProjectIntelligentCreateActivity written = Robolectric.buildActivity(ProjectIntelligentCreateActivity.class,
                started(asked, ProjectIntelligentCreateActivity.class)).setup().get();
        settle();
        View page = written.getWindow().getDecorView();
        assertEquals("我患上了尿毒症，恳请大家帮帮我", field(page, R.id.et_project_edit_title_content).getText().toString());
        String text = field(page, R.id.et_project_edit_main_content).getText().toString();
        assertTrue(text, text.startsWith("我叫王秀兰，家住广东广州市天河区。我在广州市第一人民医院被确诊为尿毒症，后续治疗还需要30000元"));
        tap(page.findViewById(R.id.btn_commit));
        settle();

        ServerData.Project made = data.projects.get(data.projects.size() - 1);
        assertEquals(Arrays.asList(user.id, "我患上了尿毒症，恳请大家帮帮我", text, 30000L),
                Arrays.asList(made.userId, made.title, made.content, made.target));
        assertTrue(written.isFinishing());
    }

    @Test
    public void theNoticeOfAProjectUnderReviewLeadsToIt() throws Exception {
        ARouter.init(Application.getInstance());
        ServerData.User owner = data.user(project.userId);
        ServerData.Draft sent = data.addDraft(owner, project.title, 20000000, "王建国", "心脏病");
        sent.status = 3;
        sent.review = 1;
        sent.projectUuid = project.uuid;
        ProjectCreateActivity editor = startLoveProject(owner);

        // The editor points out the project under review; its button leads to that project's review result.
        android.support.v4.app.DialogFragment notice = (android.support.v4.app.DialogFragment) editor
                .getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("ProjectAlertFragment");
        tap(notice.getDialog().findViewById(R.id.btn_action));
        settle();
        assertFalse(notice.isAdded());
        assertEquals(project.uuid, ((com.melsarix.social.project.love.bean.ProjectAlertBean.Project)
                nextStarted(ProjectResultActivity.class).getParcelableExtra("project")).getUuid());
    }

    /** Signs in from the publish page and starts a love project: the editor that opens. */
    private ProjectCreateActivity startLoveProject(ServerData.User user) throws Exception {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.showProjectLoveUri);
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        ProjectPublishManageOneActivity start = Robolectric.buildActivity(ProjectPublishManageOneActivity.class,
                nextStarted(ProjectPublishManageOneActivity.class)).setup().get();
        settle();
        tap(start, R.id.tv_start);
        ProjectCreateActivity editor = Robolectric.buildActivity(ProjectCreateActivity.class,
                org.robolectric.Shadows.shadowOf(start).getNextStartedActivityForResult().intent).setup().get();
        settle();
        return editor;
    }

    /** The next screen the page started for a result, of the given class. */
    private static android.content.Intent started(android.app.Activity page, Class<?> screen) {
        android.content.Intent next;
        do {
            next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** Confirms the wheel dialog a row opened, as shown. */
    private static void confirmWheel(android.support.v4.app.FragmentActivity page, String tag) throws Exception {
        settle();
        tap(((android.support.v4.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(R.id.iv_whell_commit));
        settle();
    }

    @Test
    public void aTargetAboveTheLimitIsRefusedOnThePage() throws Exception {
        ProjectCreateActivity editor = openEditor();
        View page = editor.getWindow().getDecorView();
        field(page, R.id.et_project_edit_money_content).setText("600000");
        tap(page.findViewById(R.id.btn_commit));
        settle();

        assertEquals("目标金额过高，请重新填写", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(200000, project.target);
    }

    private ProjectCreateActivity openEditor() throws Exception {
        Uri route = Router.RouterUris.projectEditUri.buildUpon().appendPath("love").appendPath(project.uuid)
                .appendQueryParameter("category_id", "3349").build();
        PageRouter.openUri(Application.getInstance(), route);
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(),
                data.user(project.userId));
        ProjectCreateActivity editor = Robolectric.buildActivity(ProjectCreateActivity.class,
                nextStarted(ProjectCreateActivity.class)).setup().get();
        settle();
        return editor;
    }

    /** The field of that id, once the editor's cards (where the page is a list of cards) are scrolled to it. */
    private static EditText field(View page, int id) {
        android.support.v7.widget.RecyclerView cards = page.findViewById(R.id.list);
        return (EditText) (cards != null ? shown(cards, id) : page.findViewById(id));
    }
}
