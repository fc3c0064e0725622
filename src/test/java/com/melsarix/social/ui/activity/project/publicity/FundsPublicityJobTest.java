package com.melsarix.social.ui.activity.project.publicity;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.net.Uri;
import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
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

import server.ServerData;

/** The owner publishes how the money was used, with a photo of the bill; the server holds it for the project's page. */
@RunWith(RobolectricTestRunner.class)
public class FundsPublicityJobTest {

    private ServerData data;
    private ServerData.Project project;
    private ProjectPublicityActivity page;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project/money/publicity/love/" + project.uuid);
        Screens.signInWhenAsked(data.user(project.userId));
        page = Robolectric.buildActivity(ProjectPublicityActivity.class, nextStarted(ProjectPublicityActivity.class)).setup().get();
        settle();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void publicityWithABillPhotoIsPublished() throws Exception {
        // The bill's photo, picked with the app's photo picker and uploaded.
        File bill = new File(page.getCacheDir(), "bill.jpg");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(Application.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.tap(page.findViewById(R.id.v_upload_image).findViewById(R.id.tv_content));
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(1));
        // A list takes a tap once its pressed state has shown.
        settle();
        Intent pickerStarted = nextStarted(SAFTransparentActivity.class);
        SAFTransparentActivity picker = Robolectric.buildActivity(SAFTransparentActivity.class, pickerStarted).setup().get();
        Intent gallery = shadowOf(Application.getInstance()).getNextStartedActivity();
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        shadowOf(page).receiveResult(pickerStarted, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();

        ((EditText) page.findViewById(R.id.et_update_content)).setText("第一笔善款已用于术前检查，票据见图。");
        Screens.tap(page, R.id.commit);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals(1, data.publicities.size());
        assertEquals("第一笔善款已用于术前检查，票据见图。", data.publicities.get(0).content);
        assertEquals(1, data.publicities.get(0).images.size());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void publicityWithoutAPhotoIsNotSent() throws Exception {
        ((EditText) page.findViewById(R.id.et_update_content)).setText("第一笔善款已用于术前检查，票据见图。");
        Screens.tap(page, R.id.commit);
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(data.publicities.isEmpty());
    }
}
