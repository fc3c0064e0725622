package com.melsarix.social.ui.activity.project.prove;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.melsarix.social.ui.activity.Screens.rowAt;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.prove.ProjectProveRelationBean;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;
import server.ServerData;

/** A friend witnesses a project from its proof list (relation, identity, words); its owner takes a proof away. */
@RunWith(RobolectricTestRunner.class)
public class ProveJobTest {

    private static final String ID_NUMBER = "110101199003071233";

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
    public void friendWritesAProofThatTheListThenShows() throws Exception {
        ProjectProveListActivity list = open(data.users.get(2));
        ProjectProveEditorActivity editor = startProof(list);
        write(editor, "我是患者的同事，他生病的事情属实，请大家帮帮他。");
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());

        list = open(null);
        assertEquals(Arrays.asList("赵小明 朋友 我是患者的同事，他生病的事情属实，请大家帮帮他。"), proofs(list));
        // Proved once, the list no longer offers to prove.
        assertEquals(View.GONE, rows(list).get(0).findViewById(R.id.tv_btn).getVisibility());
    }

    @Test
    public void ownerDeletesAProof() throws Exception {
        data.addProve(project, data.users.get(1), "6", "我和他是多年的朋友，情况属实。").realName = "王大力";
        data.addProve(project, data.users.get(2), "5", "他是我的表哥，确实病得很重。").realName = "赵小明";
        ProjectProveListActivity list = fromProjectPage(data.user(project.userId));
        assertEquals(Arrays.asList("赵小明 亲戚 他是我的表哥，确实病得很重。", "王大力 朋友 我和他是多年的朋友，情况属实。"), proofs(list));

        Screens.tap(onScreen(list, rows(list).get(2)).findViewById(R.id.tv_delete));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply));
        settle();
        assertEquals(Arrays.asList("赵小明 亲戚 他是我的表哥，确实病得很重。"), proofs(list));
        assertEquals(1, data.proves.size());
    }

    /** A friend with a face who gave no real name: the list shows no name rather than the face's address. */
    @Test
    public void aProofWithoutARealNameShowsNoName() throws Exception {
        ServerData.User friend = data.users.get(1);
        ServerData.StoredFile face = data.storeFile("face.png", "image/png", new byte[0]);
        friend.avatar = LocalServer.start() + "/files/" + face.id + "/" + face.name;
        data.addProve(project, friend, "6", "我和他是多年的朋友，情况属实。").realName = "";

        assertEquals(Arrays.asList(" 朋友 我和他是多年的朋友，情况属实。"), proofs(open(data.users.get(2))));
    }

    @Test
    public void aProofTooShortIsNotSent() throws Exception {
        ProjectProveEditorActivity editor = startProof(open(data.users.get(2)));
        write(editor, "情况属实");
        assertEquals("证实内容需至少10字", ShadowToast.getTextOfLatestToast());
        assertTrue(data.proves.isEmpty());
    }

    /** Opens the project's proof list by its route, signing the user in first when one is given. */
    private ProjectProveListActivity open(ServerData.User user) throws Exception {
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/prove/list/" + project.uuid + "?t=love");
        if (user != null) {
            Screens.signInWhenAsked(user);
        }
        ProjectProveListActivity list = Robolectric.buildActivity(ProjectProveListActivity.class,
                nextStarted(ProjectProveListActivity.class)).setup().get();
        settle();
        return list;
    }

    /** The user signs in and opens the project's page; the more of its 爱心证明 card opens the proof list. */
    private ProjectProveListActivity fromProjectPage(ServerData.User user) throws Exception {
        Screens.signInFirst(user);
        ProjectDetailLoveNewActivity page = Screens.openRoute("qsc://qsc.policy/go/project/love/" + project.uuid,
                ProjectDetailLoveNewActivity.class);
        View more = null;
        for (View row : rows(page)) {
            more = more != null ? more : row.findViewById(R.id.rv_prove_more);
        }
        Screens.tap(onScreen(page, more).findViewById(R.id.rv_prove_more));
        return Screens.startedScreen(ProjectProveListActivity.class);
    }

    /** The list's "帮Ta证实" opens the proof form. */
    private static ProjectProveEditorActivity startProof(ProjectProveListActivity list) throws InterruptedException {
        TextView help = onScreen(list, rows(list).get(0)).findViewById(R.id.tv_btn);
        assertEquals("帮Ta证实", help.getText().toString());
        Screens.tap(help);
        ProjectProveEditorActivity editor = Robolectric.buildActivity(ProjectProveEditorActivity.class,
                nextStarted(ProjectProveEditorActivity.class)).setup().get();
        settle();
        return editor;
    }

    /** Picks 朋友 as the relation screen hands it back, fills in name, phone, id number and the words, and commits. */
    private static void write(ProjectProveEditorActivity editor, String words) throws InterruptedException {
        Screens.tap(editor, R.id.ll_relation);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ProjectProveRelationActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(editor).receiveResult(pick, 8, new Intent().putExtra("prove", new ProjectProveRelationBean(6, "朋友")));
        ((EditText) editor.findViewById(R.id.et_name)).setText("赵小明");
        ((EditText) editor.findViewById(R.id.et_phone_number_input)).setText("13800000003");
        ((EditText) editor.findViewById(R.id.et_cert)).setText(ID_NUMBER);
        ((EditText) editor.findViewById(R.id.et_content)).setText(words);
        Screens.tap(editor, R.id.tv_commit);
        settle();
    }

    /**
     * The row that holds the view (found on a tall layout), with the page's list scrolled to it as a person scrolls and
     * laid out on the screen.
     */
    private static View onScreen(Activity page, View inRow) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        return rowAt(list, list.getChildAdapterPosition(list.findContainingItemView(inRow)));
    }

    private static List<View> rows(Activity page) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The proofs shown, as "name relation words". */
    private static List<String> proofs(ProjectProveListActivity page) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(page)) {
            if (row.findViewById(R.id.tv_real_name) != null) {
                shown.add(((TextView) row.findViewById(R.id.tv_real_name)).getText() + " "
                        + ((TextView) row.findViewById(R.id.tv_relation)).getText() + " "
                        + ((TextView) row.findViewById(R.id.tv_content)).getText());
            }
        }
        return shown;
    }
}
