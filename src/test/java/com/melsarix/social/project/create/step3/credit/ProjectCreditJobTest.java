package com.melsarix.social.project.create.step3.credit;

import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.Screens.startedScreen;
import static com.melsarix.social.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.project.love.ui.ProjectPropertyAddActivity;
import com.melsarix.social.project.love.ui.ProjectResultNewActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ServerData;

/**
 * The family's economic situation for a project that passed review and that the platform asks for evidence, opened
 * from the review result's 补充资料: step 1 the family's property, step 2 medical security and what the money is for,
 * then the result, which leads to the project's page; back on the review result, nothing more is asked. Where the
 * platform asks no evidence, 补充资料 takes the credit supplement instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ProjectCreditJobTest {

    private ServerData data;
    private ServerData.Project project;
    private ActivityController<ProjectResultNewActivity> result;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        ServerData.Draft draft = new ServerData.Draft();
        draft.id = "39002";
        draft.userId = project.userId;
        draft.status = 3;
        draft.projectUuid = project.uuid;
        draft.review = 2;
        data.drafts.add(draft);
        data.credit(project.uuid).asked = true;
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerGivesBothStepsThenGoesFromTheResultToTheProjectPage() throws Exception {
        ProjectCreditActivity page = openCredit();
        List<View> questions = questions(page);
        assertEquals("患者家庭年收入情况", label(questions.get(0)));
        click(questions.get(0), R.id.tv_select2);
        click(questions.get(0), R.id.tv_money2);
        for (int i = 1; i < questions.size(); i++) {
            click(questions.get(i), R.id.tv_select1);
        }
        page.findViewById(R.id.btn_commit).performClick();
        settle();

        ServerData.Credit credit = data.credit(project.uuid);
        assertEquals(1, credit.status);
        JsonObject income = new JsonParser().parse(credit.familyProperty).getAsJsonObject().getAsJsonObject("income");
        assertEquals("5000000-10000000", income.getAsJsonObject("value_range").get("min").getAsString() + "-"
                + income.getAsJsonObject("value_range").get("max").getAsString());

        // Step 2 sums up step 1, then asks about medical security and the money's use.
        assertNotNull(findText(page.getWindow().getDecorView(), "年收入：5-10万"));
        questions = questions(page);
        assertEquals("患者有无医保", label(questions.get(0)));
        click(questions.get(0), R.id.tv_selection2);
        click(questions.get(1), R.id.tv_selection1);
        click(questions.get(2), R.id.tv_succour1);
        click(questions.get(3), R.id.tv_selection1);
        click(questions.get(4), R.id.tv_selection1);
        click(questions.get(5), R.id.tv_drug_select2);
        click(questions.get(5), R.id.tv_nurse_select2);
        page.findViewById(R.id.btn_commit).performClick();
        settle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定提交").performClick();
        settle();

        assertEquals(2, credit.status);
        JsonObject medical = new JsonParser().parse(credit.medicalSecurity).getAsJsonObject();
        assertTrue(medical.get("medical_insurance").getAsBoolean());
        assertNotNull(findText(page.getWindow().getDecorView(), "点击下方【立即转发】按钮就可以筹款了"));

        // Back on the review result, it no longer asks for the supplement.
        result.pause().resume();
        settle();
        assertEquals(View.GONE, result.get().findViewById(R.id.ll_to_replenish_card).getVisibility());

        // The result's 去项目详情 opens the project's page.
        assertTrue(Screens.texts(page).contains("去项目详情"));
        clickText(page.getWindow().getDecorView(), "去项目详情");
        ProjectDetailLoveNewActivity love = startedScreen(ProjectDetailLoveNewActivity.class);
        assertEquals(project.title, text(love.findViewById(R.id.qsc_swap_recycler_view), R.id.tv_project_title));
    }

    @Test
    public void stepOneUnansweredIsNotSent() throws Exception {
        ProjectCreditActivity page = openCredit();
        page.findViewById(R.id.btn_commit).performClick();
        settle();

        assertEquals("您还未完善患者家庭年收入情况", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data.credit(project.uuid).status);
    }

    @Test
    public void whereNoEvidenceIsAskedTheOwnerGivesTheCreditSupplement() throws Exception {
        data.credit(project.uuid).asked = false;
        openResultsSupplement();
        ProjectPropertyAddActivity page = startedScreen(ProjectPropertyAddActivity.class);

        // Sent empty, the page asks for it in its sheet; there the owner says the patient has medical insurance.
        clickText(page.getWindow().getDecorView(), "提交");
        settle();
        assertEquals("请填写增信内容", ShadowToast.getTextOfLatestToast());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View insurance = (View) findText(sheet, "缴纳保险").getParent();
        SwitchCompat answered = insurance.findViewById(R.id.toggle);
        answered.setPressed(true);
        answered.performClick();
        insurance.findViewById(R.id.btn2).performClick();
        clickText(sheet, "确认");
        settle();
        assertNotNull(findText(page.getWindow().getDecorView(), "有医保"));
        clickText(page.getWindow().getDecorView(), "提交");
        settle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();

        assertTrue(page.isFinishing());
        JsonObject supplement = new JsonParser().parse(data.credit(project.uuid).supplement).getAsJsonObject();
        assertTrue(supplement.get("social_security").getAsBoolean());
        result.pause().resume();
        settle();
        assertEquals(View.GONE, result.get().findViewById(R.id.ll_to_replenish_card).getVisibility());
    }

    /** The review result, as its link opens it for the owner, asks for the supplement; its 补充资料 is tapped. */
    private void openResultsSupplement() throws Exception {
        PageRouter.openUri(Application.getInstance(),
                Router.RouterUris.bReleaseSuccessUri.buildUpon().appendQueryParameter("uuid", project.uuid).build());
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(),
                data.user(project.userId));
        result = Robolectric.buildActivity(ProjectResultNewActivity.class, nextStarted(ProjectResultNewActivity.class)).setup();
        settle();
        assertEquals(View.VISIBLE, result.get().findViewById(R.id.ll_to_replenish_card).getVisibility());
        result.get().findViewById(R.id.btn_to_replenish).performClick();
        settle();
    }

    /** The credit page, as the review result's 补充资料 opens it for the project. */
    private ProjectCreditActivity openCredit() throws Exception {
        openResultsSupplement();
        Intent opened = nextStarted(ProjectCreditActivity.class);
        assertEquals(project.uuid, opened.getStringExtra("uuid"));
        ProjectCreditActivity page = Robolectric.buildActivity(ProjectCreditActivity.class, opened).setup().get();
        settle();
        return page;
    }

    /** The step's questions (the cards with a label of their own), in order. */
    private static List<View> questions(ProjectCreditActivity page) {
        List<View> found = new ArrayList<>();
        collect(page.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<View> into) {
        View label = view.findViewById(R.id.tv_project_edit_label);
        if (label != null && label.getParent() == view) {
            into.add(view);
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private static String label(View question) {
        return ((TextView) question.findViewById(R.id.tv_project_edit_label)).getText().toString();
    }

    private static void click(View question, int id) throws Exception {
        question.findViewById(id).performClick();
        settle();
    }
}
