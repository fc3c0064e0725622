package com.melsarix.social.project.create.step3.credit;

import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.Screens.startedScreen;
import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.melsarix.social.ui.activity.Screens.rowAt;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.view.View;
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
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/**
 * The family's economic situation for a project that passed review and that the platform asks for evidence, opened
 * from the review result's 补充资料: step 1 the family's property, step 2 medical security and what the money is for,
 * then the result, which leads to the project's page; back on the review result, nothing more is asked. Where the
 * platform asks no evidence, 补充资料 takes the credit supplement instead. Everything a person touches is tapped on a
 * phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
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
        assertEquals("患者家庭年收入情况", label(question(page, 0)));
        click(page, 0, R.id.tv_select2);
        click(page, 0, R.id.tv_money2);
        for (int i = 1; i < questionCount(page); i++) {
            click(page, i, R.id.tv_select1);
        }
        tap(page, R.id.btn_commit);
        settle();

        ServerData.Credit credit = data.credit(project.uuid);
        assertEquals(1, credit.status);
        JsonObject income = new JsonParser().parse(credit.familyProperty).getAsJsonObject().getAsJsonObject("income");
        assertEquals("5000000-10000000", income.getAsJsonObject("value_range").get("min").getAsString() + "-"
                + income.getAsJsonObject("value_range").get("max").getAsString());

        // Step 2 sums up step 1, then asks about medical security and the money's use.
        assertNotNull(findText(page.getWindow().getDecorView(), "年收入：5-10万"));
        assertEquals("患者有无医保", label(question(page, 0)));
        click(page, 0, R.id.tv_selection2);
        click(page, 1, R.id.tv_selection1);
        click(page, 2, R.id.tv_succour1);
        click(page, 3, R.id.tv_selection1);
        click(page, 4, R.id.tv_selection1);
        click(page, 5, R.id.tv_drug_select2);
        click(page, 5, R.id.tv_nurse_select2);
        tap(page, R.id.btn_commit);
        settle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定提交");
        settle();

        assertEquals(2, credit.status);
        JsonObject medical = new JsonParser().parse(credit.medicalSecurity).getAsJsonObject();
        assertTrue(medical.get("medical_insurance").getAsBoolean());
        assertNotNull(findText(page.getWindow().getDecorView(), "点击下方【立即转发】按钮就可以筹款了"));

        // Back on the review result, it no longer offers 补充增信信息.
        result.pause().resume();
        settle();
        assertFalse(result.get().findViewById(R.id.btn_to_replenish).isShown());

        // The result's 去项目详情 opens the project's page.
        assertTrue(Screens.texts(page).contains("去项目详情"));
        clickText(page.getWindow().getDecorView(), "去项目详情");
        ProjectDetailLoveNewActivity love = startedScreen(ProjectDetailLoveNewActivity.class);
        assertEquals(project.title, text(love.findViewById(R.id.qsc_swap_recycler_view), R.id.tv_project_title));
    }

    @Test
    public void threeCarsChosenShowThreeChecked() throws Exception {
        ProjectCreditActivity page = openCredit();
        int car = 0;
        while (!"患者家庭车辆情况".equals(label(question(page, car)))) {
            car++;
        }
        click(page, car, R.id.tv_select2);
        click(page, car, R.id.tv_num3);

        View question = question(page, car);
        assertTrue(((SelectTextView) question.findViewById(R.id.tv_num3)).getCheck());
        assertFalse(((SelectTextView) question.findViewById(R.id.tv_num2)).getCheck());
    }

    @Test
    public void stepOneUnansweredIsNotSent() throws Exception {
        ProjectCreditActivity page = openCredit();
        tap(page, R.id.btn_commit);
        settle();

        assertEquals("您还未完善患者家庭年收入情况", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data.credit(project.uuid).status);
    }

    @Test
    public void whereNoEvidenceIsAskedTheOwnerGivesTheCreditSupplement() throws Exception {
        data.credit(project.uuid).asked = false;
        openResultsSupplement();
        ProjectPropertyAddActivity page = startedScreen(ProjectPropertyAddActivity.class);

        // Sent empty, the page asks for it in its sheet.
        clickText(page.getWindow().getDecorView(), "提交");
        settle();
        assertEquals("请填写增信内容", ShadowToast.getTextOfLatestToast());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // The house card: switched on, a count, then its sale status, then its value on the slider.
        tap(card(sheet, "家庭房屋财产状况").findViewById(R.id.toggle));
        tap(card(sheet, "家庭房屋财产状况").findViewById(R.id.btn2));
        tap(card(sheet, "家庭房屋财产状况").findViewById(R.id.btn_status1));
        SeekBar value = card(sheet, "家庭房屋财产状况").findViewById(R.id.seek_bar);
        assertTrue(value.isEnabled());
        tap(value);
        String worth = ((TextView) card(sheet, "家庭房屋财产状况").findViewById(R.id.tv_project_price)).getText().toString();
        assertTrue(worth, Integer.parseInt(worth) > 0);

        // The insurance card offers its five options by their words; the owner says the patient has medical insurance.
        View insurance = card(sheet, "缴纳保险");
        tap(insurance.findViewById(R.id.toggle));
        List<String> options = new ArrayList<>();
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5}) {
            CheckBox option = card(sheet, "缴纳保险").findViewById(id);
            assertTrue(option.isShown());
            options.add(option.getText().toString());
        }
        assertEquals(Arrays.asList("无", "医保", "商业保险", "低保", "政府救助"), options);
        tap(card(sheet, "缴纳保险").findViewById(R.id.btn2));
        clickText(card(sheet, "确认"), "确认");
        settle();
        assertNotNull(findText(page.getWindow().getDecorView(), "有医保"));
        clickText(page.getWindow().getDecorView(), "提交");
        settle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();

        assertTrue(page.isFinishing());
        JsonObject supplement = new JsonParser().parse(data.credit(project.uuid).supplement).getAsJsonObject();
        assertTrue(supplement.get("social_security").getAsBoolean());
        JsonObject houses = supplement.getAsJsonObject("houses");
        assertEquals(Arrays.asList("1", "0", worth), Arrays.asList(houses.get("numb").getAsString(),
                houses.get("status").getAsString(), houses.get("worth").getAsString()));
        result.pause().resume();
        settle();
        assertFalse(result.get().findViewById(R.id.btn_to_replenish).isShown());
    }

    @Test
    public void aHouseCountAndValueWithoutItsSaleStatusIsNotTaken() throws Exception {
        data.credit(project.uuid).asked = false;
        openResultsSupplement();
        ProjectPropertyAddActivity page = startedScreen(ProjectPropertyAddActivity.class);
        clickText(page.getWindow().getDecorView(), "提交");
        settle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        tap(card(sheet, "家庭房屋财产状况").findViewById(R.id.toggle));
        tap(card(sheet, "家庭房屋财产状况").findViewById(R.id.btn2));
        tap(card(sheet, "家庭房屋财产状况").findViewById(R.id.seek_bar));
        clickText(card(sheet, "确认"), "确认");
        settle();

        assertEquals("请正确选择房屋财产状态", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDeletedProjectsResultStillOffersNoSupplementAfterARefresh() throws Exception {
        data.drafts.get(data.drafts.size() - 1).review = 3;
        openResult();
        assertFalse(result.get().findViewById(R.id.btn_to_replenish).isShown());

        result.pause().resume();
        settle();
        assertFalse(result.get().findViewById(R.id.btn_to_replenish).isShown());
    }

    /** The review result, as its link opens it for the owner, asks for the supplement; its 补充资料 is tapped. */
    private void openResultsSupplement() throws Exception {
        openResult();
        tap(result.get(), R.id.btn_to_replenish);
        settle();
    }

    /** The review result, as its link opens it for the owner. */
    private void openResult() throws Exception {
        PageRouter.openUri(Application.getInstance(),
                Router.RouterUris.bReleaseSuccessUri.buildUpon().appendQueryParameter("uuid", project.uuid).build());
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(),
                data.user(project.userId));
        result = Robolectric.buildActivity(ProjectResultNewActivity.class, nextStarted(ProjectResultNewActivity.class)).setup();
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

    /** The step's n-th question (the cards with a label of their own), scrolled on screen as a person does. */
    private static View question(ProjectCreditActivity page, int n) {
        RecyclerView list = page.findViewById(R.id.qsc_swap_recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = rowAt(list, i);
            if (card != null && card.findViewById(R.id.tv_project_edit_label) != null && n-- == 0) {
                return card;
            }
        }
        throw new AssertionError("no question " + n);
    }

    /** How many questions the step asks. */
    private static int questionCount(ProjectCreditActivity page) {
        RecyclerView list = page.findViewById(R.id.qsc_swap_recycler_view);
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = rowAt(list, i);
            count += card != null && card.findViewById(R.id.tv_project_edit_label) != null ? 1 : 0;
        }
        return count;
    }

    /** The card of the sheet's list that shows that label, scrolled on screen. */
    private static View card(View sheet, String label) {
        RecyclerView list = Screens.find(sheet, RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = rowAt(list, i);
            if (card != null && findText(card, label) != null) {
                return card;
            }
        }
        throw new AssertionError("no card " + label);
    }

    private static String label(View question) {
        return ((TextView) question.findViewById(R.id.tv_project_edit_label)).getText().toString();
    }

    /** Taps the view of that id on the step's n-th question. */
    private static void click(ProjectCreditActivity page, int question, int id) throws Exception {
        tap(question(page, question).findViewById(id));
        settle();
    }
}
