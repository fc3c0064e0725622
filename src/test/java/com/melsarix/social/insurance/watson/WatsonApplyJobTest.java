package com.melsarix.social.insurance.watson;

import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.insurance.watson.failure.WatsonApplyFailureActivity;
import com.melsarix.social.insurance.watson.success.WatsonSubmitSuccessActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.ShadowMediaImages;
import com.melsarix.social.ui.activity.h5.H5Activity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ServerData;

/**
 * Applying to the Watson patient-aid programme: the patient's personal and illness information, diagnosis photos
 * picked and uploaded to the server, then the submitted page; the server holds the application as submitted. A refused
 * application's page gives the programme's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class WatsonApplyJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    private WatsonApplyInfoMainActivity openApplication(ServerData.User user) throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.watsonHomeUri);
        Intent next = shadowOf(Application.getInstance()).peekNextStartedActivity();
        if (next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            signInWhenAsked(user);
        }
        WatsonApplyInfoMainActivity main = Robolectric.buildActivity(WatsonApplyInfoMainActivity.class,
                nextStarted(WatsonApplyInfoMainActivity.class)).setup().get();
        settle();
        return main;
    }

    /** Confirms the wheel dialog a row opened, as shown. */
    private static void confirmWheel(FragmentActivity page, String tag) throws InterruptedException {
        settle();
        DialogFragment wheel = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        tap(wheel.getDialog().findViewById(R.id.iv_whell_commit));
        settle();
    }

    /** A photo of the given size, filled with one colour. */
    private static File photo(Activity page, String name, int width, int height, int colour) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        File photo = new File(page.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    @Test
    @Config(shadows = ShadowMediaImages.class)
    public void applicationWithDiagnosisPhotosIsSubmitted() throws Exception {
        ServerData.User user = data.users.get(0);
        WatsonApplyInfoMainActivity main = openApplication(user);

        tap(main, R.id.cv_personage);
        Intent personStarted = nextStarted(PatientPersonageInfoActivity.class);
        PatientPersonageInfoActivity person = Robolectric.buildActivity(PatientPersonageInfoActivity.class, personStarted).setup().get();
        ((EditText) person.findViewById(R.id.et_name)).setText("赵敏");
        ((EditText) person.findViewById(R.id.et_id_card)).setText("110101198001011232");
        tap(person, R.id.ll_sex);
        confirmWheel(person, "WheelViewDialog");
        tap(person, R.id.ll_birthday);
        confirmWheel(person, "WheelViewDialog");
        ((EditText) person.findViewById(R.id.et_phone)).setText("13911112222");
        tap(person, R.id.btn_confirm);
        shadowOf(main).receiveResult(personStarted, shadowOf(person).getResultCode(), shadowOf(person).getResultIntent());
        settle();
        assertEquals("患者姓名：赵敏", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

        tap(main, R.id.cv_illness);
        Intent illnessStarted = nextStarted(PatientIllnessInfoActivity.class);
        PatientIllnessInfoActivity illness = Robolectric.buildActivity(PatientIllnessInfoActivity.class, illnessStarted).setup().get();
        ((EditText) illness.findViewById(R.id.et_illness_name)).setText("肺腺癌");
        tap(illness, R.id.ll_illness_type);
        confirmWheel(illness, "WheelViewDialog");
        tap(illness, R.id.ll_illness_date);
        confirmWheel(illness, "WheelViewDialog");
        tap(illness, R.id.ll_treatment_condition);
        confirmWheel(illness, "WheelViewDialog");
        tap(illness, R.id.ll_illness_city);
        confirmWheel(illness, "WheelViewAddressDialog");
        // Two diagnosis photos from the gallery: the picker asks camera or gallery, then the system's gallery hands
        // both back.
        File first = photo(illness, "diagnosis-1.jpg", 64, 48, Color.RED);
        File second = photo(illness, "diagnosis-2.jpg", 120, 90, Color.BLUE);
        shadowOf(Application.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap((View) illness.findViewById(R.id.v_upload_image).findViewById(R.id.tv_content).getParent());
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        clickText(source.getWindow().getDecorView(), source.getListView().getAdapter().getItem(1).toString());
        settle();
        Intent pickerStarted = nextStarted(SAFTransparentActivity.class);
        SAFTransparentActivity picker = Robolectric.buildActivity(SAFTransparentActivity.class, pickerStarted).setup().get();
        Intent gallery = shadowOf(Application.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(first));
        picked.addItem(new ClipData.Item(Uri.fromFile(second)));
        Intent both = new Intent();
        both.setClipData(picked);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, both);
        shadowOf(illness).receiveResult(pickerStarted, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals(2, Collections.frequency(Screens.texts(illness), "上传成功"));
        // The server holds each photo as picked, in its own size and colour.
        List<String> held = new ArrayList<>();
        for (ServerData.StoredFile file : data.storedFiles) {
            Bitmap picture = BitmapFactory.decodeByteArray(file.bytes, 0, file.bytes.length);
            int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
            held.add(picture.getWidth() + "x" + picture.getHeight() + (Color.red(middle) > 200 ? " red" : "")
                    + (Color.blue(middle) > 200 ? " blue" : ""));
        }
        Collections.sort(held);
        assertEquals(Arrays.asList("120x90 blue", "64x48 red"), held);
        tap(illness, R.id.v_bottom_confirm);
        assertTrue(illness.isFinishing());
        shadowOf(main).receiveResult(illnessStarted, shadowOf(illness).getResultCode(), shadowOf(illness).getResultIntent());
        settle();
        assertEquals("疾病名称：肺腺癌", ((TextView) main.findViewById(R.id.tv_disease_name)).getText().toString());

        tap(main, R.id.tv_submit);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        settle();

        WatsonSubmitSuccessActivity done = Robolectric.buildActivity(WatsonSubmitSuccessActivity.class,
                nextStarted(WatsonSubmitSuccessActivity.class)).setup().get();
        ServerData.WatsonApplication application = data.watsonApplication(user.id);
        assertEquals("2", application.state);
        assertEquals("肺腺癌", application.form.get("disease_name").getAsString());
        assertEquals("赵敏", application.form.get("name").getAsString());
        assertEquals(2, application.form.getAsJsonArray("diagnostic_list").size());
        tap(done, R.id.btn_type_2);
        assertTrue(done.isFinishing());
    }

    @Test
    public void refusedApplicationShowsItsReasonFromAPagesWatsonLink() throws Exception {
        ServerData.User user = data.users.get(0);
        ServerData.WatsonApplication refused = data.addWatsonApplication(user.id, new com.google.gson.JsonObject());
        refused.state = "4";
        refused.text = "病理诊断单不清晰，请重新上传后申请";
        signInFirst(user);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.jumpUri.buildUpon()
                .appendQueryParameter("url", server.LocalServer.start() + "/h5/account/index.html").build());
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, nextStarted(H5Activity.class)).setup().get();
        settle();

        // The page's link to the programme.
        WebView web = (WebView) ((FrameLayout) h5.findViewById(R.id.content_container)).getChildAt(0);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Router.RouterPaths.watsonHomePath));
        settle();

        WatsonApplyFailureActivity failure = Robolectric.buildActivity(WatsonApplyFailureActivity.class,
                nextStarted(WatsonApplyFailureActivity.class)).setup().get();
        settle();
        assertEquals(refused.text, ((TextView) failure.findViewById(R.id.tv_cat_text)).getText().toString());
    }

    @Test
    public void submittingWithoutThePatientIsRefusedOnTheScreen() throws Exception {
        WatsonApplyInfoMainActivity main = openApplication(data.users.get(0));

        tap(main, R.id.tv_submit);
        settle();

        assertEquals("请填写患者个人信息", ShadowToast.getTextOfLatestToast());
        assertNull(data.watsonApplication(data.users.get(0).id));
    }
}
