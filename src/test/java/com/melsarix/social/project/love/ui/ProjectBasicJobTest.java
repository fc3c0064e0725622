package com.melsarix.social.project.love.ui;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsarix.passport.LoginActivity;
import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.project.MyProjectsActivity;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.melsarix.social.util.PageRouter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.ServerData;

/**
 * The older love flow's basic data: the owner opens a project whose basic data the platform still lacks (pre-review
 * "0") from the list of projects they made; the form shows what the server holds, the owner completes it with their
 * phone, ID and the patient's medical proof, and the project goes under review, as the page then opened shows; once
 * the platform passes it, that page leads to the project's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectBasicJobTest {

    private ServerData data;
    private ServerData.Project project;
    private ServerData.Draft draft;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        draft = new ServerData.Draft();
        draft.id = "39005";
        draft.userId = project.userId;
        draft.status = 3;
        draft.relation = "family";
        draft.publisherName = "王建国";
        draft.patientName = "李秀英";
        draft.patientCertificateType = "idcard";
        draft.patientCertificate = "330106196504121234";
        draft.projectUuid = project.uuid;
        draft.review = 0;
        data.drafts.add(draft);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerCompletesTheBasicDataAndOnceThePlatformPassesItGetsToTheProjectPage() throws Exception {
        ProjectBasicActivity form = openForm();
        View page = form.getWindow().getDecorView();
        assertEquals("直系亲属", ((TextView) form.findViewById(R.id.selRelationType)).getText().toString());
        assertEquals("王建国", field(page, R.id.etName).getText().toString());
        assertEquals("李秀英", field(page, R.id.etPatientName).getText().toString());
        assertEquals("330106196504121234", field(page, R.id.etCardNo).getText().toString());

        // The ID field, still empty, says what it asks for beside its label, across its row.
        assertEquals("您的身份证号", field(page, R.id.etIdCard).getHint().toString());
        assertTrue(findText(page, "您的身份证号").isShown() && field(page, R.id.etIdCard).getWidth() > 120);
        field(page, R.id.etPhone).setText("13800000001");
        field(page, R.id.etIdCard).setText("440106198803152019");
        tap(form, R.id.rbPoorYes);
        // The empty tile offers the upload; once the proof is uploaded, it offers its preview.
        View tile = form.findViewById(R.id.uivMedical);
        assertFalse(Screens.texts(tile).contains("预览"));
        uploadMedicalProof(form);
        assertTrue(Screens.texts(tile).contains("预览"));
        clickText(page, "提交");
        settle();

        assertTrue(form.isFinishing());
        ServerData.StoredFile proof = data.storedFiles.get(data.storedFiles.size() - 1);
        assertEquals(Arrays.asList("family", "13800000001", "王建国", "440106198803152019", "李秀英", "1", 1,
                        Arrays.asList(LocalServer.start() + "/files/" + proof.id + "/" + proof.name)),
                Arrays.asList(draft.relation, draft.phone, draft.publisherName, draft.publisherCertificate,
                        draft.patientName, draft.poor, draft.review, draft.medicalImages));

        // The app asks the project's review again and opens its result: under review.
        ActivityController<ProjectResultActivity> shown = Robolectric.buildActivity(ProjectResultActivity.class,
                nextStarted(ProjectResultActivity.class)).setup();
        ProjectResultActivity result = shown.get();
        settle();
        assertTrue(((TextView) result.findViewById(R.id.tvDesc)).getText().toString().startsWith("项目已提交审核，预计"));

        // The platform passes the project; back on the result, the owner is taken to the project's page.
        draft.review = 2;
        shown.pause().resume();
        settle();
        assertTrue(result.isFinishing());
        ProjectDetailLoveNewActivity love = startedScreen(ProjectDetailLoveNewActivity.class);
        assertEquals(project.title, text(love.findViewById(R.id.qsc_swap_recycler_view), R.id.tv_project_title));
    }

    @Test
    public void withoutTheMedicalProofNothingIsSent() throws Exception {
        ProjectBasicActivity form = openForm();
        View page = form.getWindow().getDecorView();
        field(page, R.id.etPhone).setText("13800000001");
        field(page, R.id.etIdCard).setText("440106198803152019");
        clickText(page, "提交");
        settle();

        assertEquals("请上传一张患者的医疗相关材料", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(0, draft.review);
    }

    @Test
    public void aPatientsBirthCertificateIsShownAndSentAsTheServerHoldsIt() throws Exception {
        draft.patientCertificateType = "birth_certificate";
        draft.patientCertificate = "O440112233";
        ProjectBasicActivity form = openForm();
        View page = form.getWindow().getDecorView();
        assertEquals("出生证", ((TextView) form.findViewById(R.id.selCardType)).getText().toString());
        assertEquals("患者出生证编号", ((TextView) form.findViewById(R.id.tvCardNo)).getText().toString());
        assertEquals("O440112233", field(page, R.id.etCardNo).getText().toString());

        field(page, R.id.etPhone).setText("13800000001");
        field(page, R.id.etIdCard).setText("440106198803152019");
        uploadMedicalProof(form);
        clickText(page, "提交");
        settle();

        assertTrue(form.isFinishing());
        assertEquals(Arrays.asList("birth_certificate", "O440112233", 1),
                Arrays.asList(draft.patientCertificateType, draft.patientCertificate, draft.review));
    }

    @Test
    public void whenTheOwnerIsThePatientThePatientsFieldsAreNotAsked() throws Exception {
        draft.relation = "myself";
        ProjectBasicActivity form = openForm();

        assertEquals("本人", ((TextView) form.findViewById(R.id.selRelationType)).getText().toString());
        assertFalse(form.findViewById(R.id.rlPatientInfo).isShown());
    }

    @Test
    public void withoutThePatientsCertificateTypeNothingIsSent() throws Exception {
        draft.patientCertificateType = null;
        ProjectBasicActivity form = openForm();
        View page = form.getWindow().getDecorView();
        field(page, R.id.etPhone).setText("13800000001");
        field(page, R.id.etIdCard).setText("440106198803152019");
        clickText(page, "提交");
        settle();

        assertEquals("请选择患者证件类型", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(0, draft.review);
    }

    @Test
    public void theResultLoadedAgainAfterAFailedLoadIsNotLeftCoveredByTheFailure() throws Exception {
        // The project's review is not yet on the server when the result opens, as the review notice opens it.
        data.drafts.remove(draft);
        draft.review = 1;
        ActivityController<ProjectResultActivity> shown = Robolectric.buildActivity(ProjectResultActivity.class,
                new Intent(Application.getInstance(), ProjectResultActivity.class).putExtra("uuid", project.uuid)).setup();
        settle();

        // Back on the result once the server holds it: the review shows, and nothing of the failed load covers it.
        data.drafts.add(draft);
        shown.pause().resume();
        settle();
        ProjectResultActivity result = shown.get();
        assertTrue(((TextView) result.findViewById(R.id.tvDesc)).getText().toString().startsWith("项目已提交审核，预计"));
        assertNull(Screens.find(result.getWindow().getDecorView(), AnimationLayout.class));
    }

    /** The owner signs in from the list of projects they made and taps the project. */
    private ProjectBasicActivity openForm() throws Exception {
        ARouter.init(Application.getInstance());
        PageRouter.openUri(Application.getInstance(), Uri.parse(Router.RouterPaths.createdProjectPath));
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(),
                data.user(project.userId));
        MyProjectsActivity mine = Robolectric.buildActivity(MyProjectsActivity.class,
                nextStarted(MyProjectsActivity.class)).setup().get();
        settle();
        clickText(mine.findViewById(R.id.qsc_swap_recycler_view), project.title);
        settle();
        ProjectBasicActivity form = Robolectric.buildActivity(ProjectBasicActivity.class,
                nextStarted(ProjectBasicActivity.class)).setup().get();
        settle();
        return form;
    }

    /** Taps the medical proof's tile and picks a photo from the album (as the app's picker offers); the app uploads it. */
    private static void uploadMedicalProof(Activity form) throws Exception {
        tap(form.findViewById(R.id.uivMedical).findViewById(R.id.ll_upload));
        settle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        settle();
        Intent picker;
        do {
            picker = shadowOf(form).getNextStartedActivityForResult().intent;
        } while (!SAFTransparentActivity.class.getName().equals(picker.getComponent().getClassName()));
        File photo = File.createTempFile("medical", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent(picker)
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        settle();
    }

    private static EditText field(View page, int id) {
        return (EditText) page.findViewById(id);
    }
}
