package com.melsarix.social.ui.activity.project.question;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/** Someone with a doubt about a project asks its organiser by the question form; the server holds the question. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobTest {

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
    public void questionIsSentAndTheSuccessPageFollows() throws Exception {
        ProjectQuestionActivity form = open(data.users.get(1));
        ask(form, "请问手术费用的具体金额是多少？", "13800000002");
        nextStarted(ProjectQuestionSuccessActivity.class);
        assertTrue(form.isFinishing());
        assertEquals(1, data.doubts.size());
        assertEquals("请问手术费用的具体金额是多少？", data.doubts.get(0).content);
        assertEquals(data.users.get(1).id, data.doubts.get(0).userId);
    }

    @Test
    public void aQuestionOfTwoCharactersIsNotSent() throws Exception {
        ProjectQuestionActivity form = open(data.users.get(1));
        ask(form, "真的", "");
        assertEquals(form.getString(R.string.project_question_content_easy), ShadowToast.getTextOfLatestToast());
        assertTrue(data.doubts.isEmpty());
    }

    /** The question link the project's page gives, opened signed out: sign in first. */
    private ProjectQuestionActivity open(ServerData.User user) throws Exception {
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/question?u=" + project.uuid);
        Screens.signInWhenAsked(user);
        ProjectQuestionActivity form = Robolectric.buildActivity(ProjectQuestionActivity.class,
                nextStarted(ProjectQuestionActivity.class)).setup().get();
        settle();
        return form;
    }

    private static void ask(ProjectQuestionActivity form, String question, String phone) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_question_content)).setText(question);
        ((EditText) form.findViewById(R.id.et_question_phone)).setText(phone);
        Screens.tap(form, R.id.commit);
        settle();
    }
}
