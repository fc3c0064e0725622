package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.open;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melsarix.social.ui.activity.Screens.nextStarted;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.melsarix.library.imagecrop.ImageCropActivity;
import com.melsarix.passport.h5.H5Activity;
import com.melsarix.social.R;
import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.ServerData;

/** The profile settings: the screen shows what the server holds; avatar, nickname, signature and hometown are changed there. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private ServerData data;
    private ServerData.User user;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        user = data.users.get(1);
        user.signature = "好好生活";
    }

    @After
    public void stopServer() throws InterruptedException {
        AccountScreens.signOut();
        Screens.stopServer();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nicknameAndSignatureAreChangedOnTheSettingsScreen() throws Exception {
        AccountEditActivity settings = openSignedIn(Router.RouterUris.accountEditorUri, user, AccountEditActivity.class);
        assertEquals(user.nickname, text(settings, R.id.tv_nickname));
        assertEquals("好好生活", text(settings, R.id.tv_signature));
        assertEquals("未认证", text(settings, R.id.tv_name));

        // An empty nickname is refused on the screen.
        renameTo(settings, "");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("王先生", user.nickname);

        renameTo(settings, "王大哥");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王大哥", user.nickname);
        assertEquals("王大哥", text(settings, R.id.tv_nickname));

        tap(settings.findViewById(R.id.rl_signature));
        Dialog signature = ShadowDialog.getLatestDialog();
        // It shows as an opaque panel over the page, not its words over the page's rows.
        View panel = (View) signature.findViewById(R.id.msg).getParent();
        assertEquals(255, ((ColorDrawable) panel.getBackground()).getAlpha());
        tap(signature.findViewById(R.id.msg));
        ((EditText) signature.findViewById(R.id.msg)).setText("每天进步一点");
        tap(signature.findViewById(R.id.tv_reply));
        settle();
        assertEquals("每天进步一点", user.signature);
        assertEquals("每天进步一点", text(settings, R.id.tv_signature));
        // Opened again and cancelled, the signature stays.
        tap(settings.findViewById(R.id.rl_signature));
        signature = ShadowDialog.getLatestDialog();
        ((EditText) signature.findViewById(R.id.msg)).setText("不要了");
        tap(signature.findViewById(R.id.tv_cancel));
        settle();
        assertFalse(signature.isShowing());
        assertEquals("每天进步一点", user.signature);
        assertEquals("每天进步一点", text(settings, R.id.tv_signature));

        // The hometown wheel, committed on the region it opens on.
        tap(settings.findViewById(R.id.rl_hometown));
        settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_whell_commit));
        settle();
        ServerData.Profile held = data.profile(user);
        assertEquals(1, held.provinceId);
        assertEquals(101, held.cityId);
        assertEquals(10101, held.areaId);
        assertEquals("广东 广州市 天河区 ", text(settings, R.id.tv_hometown));

        // Opened again, the screen shows what the server holds.
        AccountEditActivity again = open(Router.RouterUris.accountEditorUri, AccountEditActivity.class);
        assertEquals("王大哥", text(again, R.id.tv_nickname));
        assertEquals("广东  广州市  天河区  ", text(again, R.id.tv_hometown));
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        AccountEditActivity settings = openSignedIn(Router.RouterUris.accountEditorUri, user, AccountEditActivity.class);
        tap(settings.findViewById(R.id.avatar));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        settle();
        Intent picker = nextStarted(SAFTransparentActivity.class);
        File photo = new File(settings.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));

        Intent crop = nextStarted(ImageCropActivity.class);
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        settle();
        // It crops on a thread of its own, which a busy machine may run later than one settle().
        for (int i = 0; i < 30 && !cropper.isFinishing(); i++) {
            settle();
        }
        assertTrue(cropper.isFinishing());
        shadowOf(settings).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle();

        assertEquals("更新头像成功", ShadowToast.getTextOfLatestToast());
        ServerData.StoredFile stored = data.storedFiles.get(data.storedFiles.size() - 1);
        assertTrue(user.avatar, user.avatar.endsWith("/files/" + stored.id + "/" + stored.name));
    }

    @Test
    public void clearingTheUseHistoryOpensItsPageAndUnregisteringHasItsOwnRow() throws Exception {
        AccountEditActivity settings = openSignedIn(Router.RouterUris.accountEditorUri, user, AccountEditActivity.class);
        View unregister = settings.findViewById(R.id.rl_un_register_account);
        assertEquals(Arrays.asList("注销账号"), Screens.texts(unregister));
        assertEquals(Arrays.asList("清除使用记录"), Screens.texts(settings.findViewById(R.id.rl_del_history)));

        clickText(settings.getWindow().getDecorView(), "清除使用记录");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, nextStarted(H5Activity.class)).setup().get();
        String address = shadowOf((WebView) page.findViewById(com.melsarix.passport.R.id.webView)).getLastLoadedUrl();
        assertEquals("https://m2.fundraise.example/v8/project/appDelUseHistory/index.html", address);
        // On the same pages as the privacy policy the settings also open.
        assertEquals(Uri.parse(settings.getString(R.string.url_privacy_policy)).getHost(), Uri.parse(address).getHost());
    }

    private static void renameTo(AccountEditActivity settings, String nickname) throws InterruptedException {
        tap(settings.findViewById(R.id.rl_nickname));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname)).setText(nickname);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }
}
