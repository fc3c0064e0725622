package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/** The profile settings: the screen shows what the server holds; nickname and signature are changed there. */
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
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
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

        settings.findViewById(R.id.rl_signature).performClick();
        Dialog signature = ShadowDialog.getLatestDialog();
        ((EditText) signature.findViewById(R.id.msg)).setText("每天进步一点");
        signature.findViewById(R.id.tv_reply).performClick();
        settle();
        assertEquals("每天进步一点", user.signature);
        assertEquals("每天进步一点", text(settings, R.id.tv_signature));
    }

    private static void renameTo(AccountEditActivity settings, String nickname) throws InterruptedException {
        settings.findViewById(R.id.rl_nickname).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname)).setText(nickname);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static String text(AccountEditActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }
}
