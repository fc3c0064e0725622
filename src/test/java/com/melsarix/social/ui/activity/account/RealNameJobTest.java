package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.editor.AutonymAttestationActivity;
import com.melsarix.social.ui.activity.account.editor.AutonymAttestationCheckActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import server.ServerData;

/** Real-name verification: name and ID number submitted, then the check page shows the record the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobTest {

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
    public void submittedNameAndIdShowOnTheCheckPage() throws Exception {
        ServerData.User user = data.users.get(2);
        AutonymAttestationActivity form = openSignedIn(Router.RouterUris.userAutonymAttestationUri, user,
                AutonymAttestationActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("赵小明");
        ((EditText) form.findViewById(R.id.et_id_no)).setText("33010619900101123X");

        // Without agreeing to the ID-use terms nothing is sent.
        tap(form.findViewById(R.id.tv_submit));
        settle();
        assertEquals("认证需要阅读并同意《身份证明信息使用说明》", ShadowToast.getTextOfLatestToast());
        assertNull(data.profile(user).realName);

        tap(form.findViewById(R.id.cb_agree));
        tap(form.findViewById(R.id.tv_submit));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("赵小明", data.profile(user).realName);

        PageRouter.openUri(Application.getInstance(), Router.RouterUris.userAutonymAttestationCheckUri);
        AutonymAttestationCheckActivity check = Robolectric.buildActivity(AutonymAttestationCheckActivity.class,
                nextStarted(AutonymAttestationCheckActivity.class)).setup().get();
        settle();
        assertFalse(check.isFinishing());
        assertEquals("*小明", ((TextView) check.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3****************X", ((TextView) check.findViewById(R.id.tv_id_no)).getText().toString());
        // The time of the verification, as a date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(
                data.profile(user).verifiedAt * 1000)), ((TextView) check.findViewById(R.id.tv_time)).getText().toString());
    }
}
