package com.melsarix.social.project.love.ui;

import static com.melsarix.social.project.love.ui.Cards.shown;
import static com.melsarix.social.project.love.ui.Cards.shownText;
import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.project.verify.love.ProjectLoveVerifyTimelineActivity;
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

/**
 * The owner of a project names who receives its money: the patient themself, with the bank card the owner holds; the
 * server then holds the payee under review, and the project's verification status shows it. After the patient's
 * materials, the payee leads to the published page, which asks the owner to share the project.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectVerifyPayeeJobTest {

    private ServerData data;
    private ServerData.Project project;
    private ServerData.Draft draft;
    private ServerData.BankCard card;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        draft = new ServerData.Draft();
        draft.id = "39003";
        draft.userId = project.userId;
        draft.status = 3;
        draft.patientName = "李秀英";
        draft.patientCertificateType = "idcard";
        draft.patientCertificate = "330106196504121234";
        draft.projectUuid = project.uuid;
        draft.review = 2;
        data.drafts.add(draft);
        card = data.addBankCard(data.user(project.userId), "ICBC", "李秀英", "6222021234567890123", false);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerNamesThePatientAsPayeeAndTheServerHoldsIt() throws Exception {
        ProjectVerifyActivity page = openVerify();
        View root = page.getWindow().getDecorView();
        RecyclerView cards = page.findViewById(R.id.list);
        clickText(root, "患者本人");
        settle();
        // The payee is the patient as the wizard took them; the bank card is the owner's.
        assertEquals("李秀英", ((EditText) shown(cards, R.id.et_payee_name)).getText().toString());
        assertEquals("330106196504121234", ((EditText) shown(cards, R.id.et_payee_id_card)).getText().toString());
        // The phone field, still empty, says what it asks for across its row.
        EditText phone = (EditText) shown(cards, R.id.et_payee_phone);
        assertEquals("收款人手机号", phone.getHint().toString());
        assertTrue(phone.getWidth() > 120);
        phone.setText("13800000001");
        assertNotNull(shownText(cards, "尾号0123 (李秀英)"));
        tap(shownText(cards, "提交"));
        settle();

        assertTrue(page.isFinishing());
        ServerData.Payee payee = data.payee(project.uuid);
        assertEquals(Arrays.asList("self", "李秀英", "330106196504121234", "13800000001", card.cardId, 1),
                Arrays.asList(payee.type, payee.name, payee.idNumber, payee.phone, payee.bankCardId, payee.state));

        // The project's verification status then shows the payee under review.
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectLoveBrowseUri.buildUpon()
                .appendPath(project.uuid).appendPath("verify").build());
        ProjectLoveVerifyTimelineActivity status = Robolectric.buildActivity(ProjectLoveVerifyTimelineActivity.class,
                nextStarted(ProjectLoveVerifyTimelineActivity.class)).setup().get();
        settle();
        assertTrue(Screens.texts(status).contains("收款人：李秀英，银行卡尾号0123"));
        assertTrue(Screens.texts(status).contains("平台审核中"));
    }

    @Test
    public void withoutAPhoneThePayeeIsNotSent() throws Exception {
        ProjectVerifyActivity page = openVerify();
        View root = page.getWindow().getDecorView();
        clickText(root, "患者本人");
        settle();
        tap(shownText(page.findViewById(R.id.list), "提交"));
        settle();

        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertNull(data.payee(project.uuid));
    }

    @Test
    public void afterThePatientsMaterialsThePayeeLeadsToThePublishedPageWithItsSharePrompt() throws Exception {
        // As the patient's verification opens the payee page next (AidedSickVerifyPresenter.openPayeeVerify).
        ProjectVerifyActivity page = openVerify(Router.RouterUris.projectLoveBrowseUri.buildUpon().appendPath(project.uuid)
                .appendPath("verify").appendPath("payee").appendQueryParameter("category_id", "3349")
                .appendQueryParameter("verify_state", "0").appendQueryParameter("type", "action").build());
        View root = page.getWindow().getDecorView();
        RecyclerView cards = page.findViewById(R.id.list);
        clickText(root, "患者本人");
        settle();
        ((EditText) shown(cards, R.id.et_payee_phone)).setText("13800000001");
        tap(shownText(cards, "提交"));
        settle();
        assertEquals(1, data.payee(project.uuid).state);

        ProjectSuccessNewActivity done = Robolectric.buildActivity(ProjectSuccessNewActivity.class,
                nextStarted(ProjectSuccessNewActivity.class)).setup().get();
        settle();
        View shown = done.getWindow().getDecorView();
        assertEquals("提交成功，验证中", ((TextView) done.findViewById(R.id.iv_tip)).getText().toString());
        assertNotNull(findText(shown, "项目验证通过前，先转发给亲友，筹款更快"));
        assertEquals("转发好友", ((TextView) done.findViewById(R.id.btn_type_1)).getText().toString());
        tap(done, R.id.btn_type_1);
        settle();
        assertNotNull(done.getSupportFragmentManager().findFragmentByTag("bottomSheetShareDialog"));
    }

    @Test
    public void anAdultPatientWithAnOldFifteenDigitIdCanBeNamedAsPayee() throws Exception {
        draft.patientCertificate = "330106650412123";
        ProjectVerifyActivity page = openVerify();
        clickText(page.getWindow().getDecorView(), "患者本人");
        settle();

        assertEquals("330106650412123",
                ((EditText) shown(page.findViewById(R.id.list), R.id.et_payee_id_card)).getText().toString());
    }

    @Test
    public void aSpaceTypedAfterThePhoneIsDropped() throws Exception {
        ProjectVerifyActivity page = openVerify();
        clickText(page.getWindow().getDecorView(), "患者本人");
        settle();
        EditText phone = (EditText) shown(page.findViewById(R.id.list), R.id.et_payee_phone);
        phone.setText("138");
        phone.getText().append(" ");

        assertEquals("138", phone.getText().toString());
    }

    @Test
    public void anIdNumberPastedOverTheTypedOneKeepsOnlyItsDigits() throws Exception {
        ProjectVerifyActivity page = openVerify();
        clickText(page.getWindow().getDecorView(), "夫妻");
        settle();
        EditText idCard = (EditText) shown(page.findViewById(R.id.list), R.id.et_payee_id_card);
        idCard.setText("330106");
        // The owner selects what was typed and pastes the spouse's number as it was copied.
        idCard.getText().replace(0, idCard.length(), "3301 0619 6504 1212 35");

        assertEquals("330106196504121235", idCard.getText().toString());
    }

    /** Opens the payee page as the verification status page links it; signed out, the app asks for sign-in. */
    private ProjectVerifyActivity openVerify() throws Exception {
        return openVerify(Router.RouterUris.projectLoveBrowseUri.buildUpon()
                .appendPath(project.uuid).appendPath("verify").appendPath("payee").appendQueryParameter("category_id", "3349")
                .appendQueryParameter("verify_state", "1").build());
    }

    private ProjectVerifyActivity openVerify(android.net.Uri route) throws Exception {
        PageRouter.openUri(Application.getInstance(), route);
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(),
                data.user(project.userId));
        ProjectVerifyActivity page = Robolectric.buildActivity(ProjectVerifyActivity.class,
                nextStarted(ProjectVerifyActivity.class)).setup().get();
        settle();
        // The page opens under its notice, which the owner closes first.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        return page;
    }
}
