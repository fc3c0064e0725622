package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.AppAboutActivity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The daily update check: a downloaded new version is offered on the next screen, and not again the same day. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckJobTest {

    @Before
    public void startServer() throws Exception {
        Screens.started();
    }

    @After
    public void stopServer() throws InterruptedException {
        AccountScreens.signOut();
        Screens.stopServer();
    }

    @Test
    public void aDownloadedVersionIsOfferedOnceADay() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // What the app's silent download leaves: the package in its download folder and the md5 the server gave.
        File folder = Application.getInstance().getExternalFilesDir("qsc/download");
        folder.mkdirs();
        File apk = new File(folder, "app-6.1.0.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("6.1.0".getBytes("UTF-8"));
        }
        PreferenceHelper.init(Application.getInstance()).putStringSync("new_apk_md5", FileUtil.getFileMd5(apk));

        AppAboutActivity first = Robolectric.buildActivity(AppAboutActivity.class).setup().get();
        settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertEquals(first.getString(R.string.update_title), ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
        tap(offer.findViewById(R.id.negativeButton));

        Robolectric.buildActivity(AppAboutActivity.class).setup();
        settle();
        assertSame(offer, ShadowDialog.getLatestDialog());
    }
}
