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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.social.project.love.UploadImage2View;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.project.verify.love.ProjectLoveVerifyTimelineActivity;
import com.melsarix.social.ui.activity.publish.hospital.HospitalSelectActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.LocalServer;
import server.ServerData;

/**
 * The owner verifies the patient of a project whose credit assessment is done: the patient as the wizard took them, the
 * disease and the hospital (region wheel, then the city's hospitals), then the patient's ID photo, four kinds of medical
 * proof and the family relation's proof uploaded; the server holds them under review, the payee page follows and the
 * verification status shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectVerifyAidedJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        ServerData.Draft draft = new ServerData.Draft();
        draft.id = "39004";
        draft.userId = project.userId;
        draft.status = 3;
        draft.patientName = "李秀英";
        draft.patientCertificateType = "idcard";
        draft.patientCertificate = "330106196504121234";
        draft.relation = "family";
        draft.projectUuid = project.uuid;
        draft.review = 2;
        data.drafts.add(draft);
        data.credit(project.uuid).status = 2;
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerSendsThePatientsMaterialsAndTheServerHoldsThemUnderReview() throws Exception {
        ProjectVerifyAiaseAcitivity detail = openDetail();
        RecyclerView cards = detail.findViewById(R.id.list);
        assertEquals("李秀英", ((EditText) shown(cards, R.id.et_sick_name)).getText().toString());
        assertEquals("330106196504121234", ((EditText) shown(cards, R.id.et_sick_code)).getText().toString());
        ((EditText) shown(cards, R.id.tv_sick_name)).setText("急性白血病");
        pickHospital(detail, "中山大学附属第一医院");
        assertEquals("中山大学附属第一医院", ((TextView) shown(cards, R.id.tv_hospital_name)).getText().toString());
        tap(shownText(cards, "下一步资料上传"));
        settle();

        ProjectVerifyAiaseAcitivity pictures = Robolectric.buildActivity(ProjectVerifyAiaseAcitivity.class,
                nextStarted(ProjectVerifyAiaseAcitivity.class)).setup().get();
        settle();
        RecyclerView pictureCards = pictures.findViewById(R.id.list);
        // The ID photo, four kinds of medical proof, and the proof that the publisher is family ("上传图片").
        for (String kind : new String[]{"手持身份证", "诊断证明", "收费票据", "病例", "检查报告", "上传图片"}) {
            upload(pictures, shownText(pictureCards, kind));
        }
        assertEquals(6, data.storedFiles.size());
        tap(shownText(pictureCards, "下一步收款信息"));
        settle();

        ServerData.Aided aided = data.aided(project.uuid);
        assertEquals(url(data.storedFiles.get(0)), aided.idImage);
        assertEquals(Arrays.asList("diagnosis", "ticket", "record", "certificates"), new ArrayList<>(aided.proofs.keySet()));
        assertEquals(Arrays.asList(url(data.storedFiles.get(1))), aided.proofs.get("diagnosis"));
        assertEquals(Arrays.asList(url(data.storedFiles.get(5))), aided.relationProof);
        assertEquals(Arrays.asList("中山大学附属第一医院", "急性白血病"), Arrays.asList(aided.hospitalName, aided.disease));
        assertEquals(1, data.verification(project));
        assertTrue(pictures.isFinishing());
        // The payee is asked next.
        nextStarted(ProjectVerifyActivity.class);

        // The project's verification status shows the materials under review.
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectLoveBrowseUri.buildUpon()
                .appendPath(project.uuid).appendPath("verify").build());
        ProjectLoveVerifyTimelineActivity status = Robolectric.buildActivity(ProjectLoveVerifyTimelineActivity.class,
                nextStarted(ProjectLoveVerifyTimelineActivity.class)).setup().get();
        settle();
        assertTrue(Screens.texts(status).contains("平台审核中"));
    }

    @Test
    public void withoutAHospitalThePicturesPageIsNotOpened() throws Exception {
        ProjectVerifyAiaseAcitivity detail = openDetail();
        RecyclerView cards = detail.findViewById(R.id.list);
        ((EditText) shown(cards, R.id.tv_sick_name)).setText("急性白血病");
        tap(shownText(cards, "下一步资料上传"));
        settle();

        assertEquals("请选择医院地址", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertTrue(data.aideds.isEmpty());
    }

    /** Opens the patient's verification as the project's page opens it; signed out, the app asks for sign-in. */
    private ProjectVerifyAiaseAcitivity openDetail() throws Exception {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectLoveBrowseUri.buildUpon()
                .appendPath(project.uuid).appendPath("verify").appendPath("aided")
                .appendQueryParameter("category_id", "3349").appendQueryParameter("verify_state", "0").build());
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(),
                data.user(project.userId));
        ProjectVerifyAiaseAcitivity page = Robolectric.buildActivity(ProjectVerifyAiaseAcitivity.class,
                nextStarted(ProjectVerifyAiaseAcitivity.class)).setup().get();
        settle();
        return page;
    }

    /** The region wheel (its first province and city), then the hospital of that city. */
    private static void pickHospital(ProjectVerifyAiaseAcitivity page, String name) throws Exception {
        tap(shown((RecyclerView) page.findViewById(R.id.list), R.id.tv_hospital_address));
        settle();
        DialogFragment wheel = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("WheelViewAddressDialog");
        tap(wheel.getDialog().findViewById(R.id.iv_whell_commit));
        settle();
        tap(shown((RecyclerView) page.findViewById(R.id.list), R.id.tv_hospital_name));
        HospitalSelectActivity hospitals = Robolectric.buildActivity(HospitalSelectActivity.class,
                nextStarted(HospitalSelectActivity.class)).setup().get();
        settle();
        tap(shownText((RecyclerView) hospitals.findViewById(R.id.lvHospital), name));
        settle();
    }

    /** Taps a picture's place (the upload tile showing its name), confirms its notes where it shows them, and picks a photo from the album. */
    private static void upload(Activity page, View place) throws Exception {
        while (!(place instanceof UploadImage2View)) {
            place = (View) place.getParent();
        }
        tap(place.findViewById(R.id.ll_upload));
        settle();
        TextView confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定并上传");
        if (confirm != null) {
            tap(confirm);
            settle();
        }
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        settle();
        Intent picker;
        do {
            picker = shadowOf(page).getNextStartedActivityForResult().intent;
        } while (!SAFTransparentActivity.class.getName().equals(picker.getComponent().getClassName()));
        File photo = File.createTempFile("proof", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent(picker)
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        settle();
    }

    /** Where the file host serves a stored upload. */
    private static String url(ServerData.StoredFile file) throws java.io.IOException {
        return LocalServer.start() + "/files/" + file.id + "/" + file.name;
    }
}
