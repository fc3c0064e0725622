package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.R;
import com.melsarix.passport.widget.PasswordView;
import com.melsarix.social.ui.activity.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ServerData;

/** The picture code: a phone sent codes often is shown a picture first, and the code goes out once it is typed. */
@RunWith(RobolectricTestRunner.class)
public class PictureCodeJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() throws InterruptedException {
        AccountScreens.signOut();
        Screens.stopServer();
    }

    @Test
    public void theCodeGoesOutOnceThePicturesCodeIsTyped() throws Exception {
        ServerData.User user = data.users.get(1);
        data.codeSends.put(user.phone, 2);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(user.phone);
        tap(login.findViewById(R.id.tv_verify_code));
        settle();

        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture.isShowing());
        assertNotNull(((BitmapDrawable) ((ImageView) picture.findViewById(R.id.iv_verify_code)).getDrawable()).getBitmap());
        assertNull(data.codes.get(user.phone));
        String shown = data.pictureCodes.get(user.phone);

        // A wrong picture code brings a new picture and sends nothing.
        type(picture, "0000".equals(shown) ? "1111" : "0000");
        assertNull(data.codes.get(user.phone));
        assertTrue(picture.isShowing());

        type(picture, data.pictureCodes.get(user.phone));
        assertNotNull(data.codes.get(user.phone));
        assertFalse(picture.isShowing());
        assertEquals(3, (int) data.codeSends.get(user.phone));
    }

    private static void type(Dialog picture, String code) throws InterruptedException {
        PasswordView input = picture.findViewById(R.id.passwordView);
        input.deleteAll();
        input.onCreateInputConnection(new EditorInfo()).commitText(code, 1);
        settle();
    }
}
