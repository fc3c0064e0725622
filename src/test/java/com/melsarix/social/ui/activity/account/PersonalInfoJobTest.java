package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;
import com.melsarix.social.ui.activity.account.editor.PersonalInfoCollectDetailActivity;
import com.melsarix.social.ui.activity.account.editor.PersonalInfoCollectListActivity;
import com.melsarix.social.ui.activity.account.editor.PrivacySetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ServerData;

/** The personal information the app collected: the kinds it collects, and one kind's record after the user gave it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoJobTest {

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
    public void aNewNicknameShowsAsCollectedInTheSettings() throws Exception {
        AccountEditActivity settings = openSignedIn(Router.RouterUris.accountEditorUri, data.users.get(2), AccountEditActivity.class);
        tap(settings.findViewById(R.id.rl_nickname));
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.nickname)).setText("小赵");
        tap(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();

        tap(settings.findViewById(R.id.rl_privacy));
        PrivacySetActivity privacy = Robolectric.buildActivity(PrivacySetActivity.class, nextStarted(PrivacySetActivity.class))
                .setup().get();
        tap(privacy.findViewById(R.id.rl_personal_info_list));
        PersonalInfoCollectListActivity kinds = Robolectric.buildActivity(PersonalInfoCollectListActivity.class,
                nextStarted(PersonalInfoCollectListActivity.class)).setup().get();
        settle();
        View list = kinds.findViewById(R.id.rv);
        assertNotNull(findText(list, "身份证号"));

        tap(((View) findText(list, "昵称").getParent()).findViewById(R.id.rlContainer));
        PersonalInfoCollectDetailActivity detail = Robolectric.buildActivity(PersonalInfoCollectDetailActivity.class,
                nextStarted(PersonalInfoCollectDetailActivity.class)).setup().get();
        settle();
        assertEquals("小赵", ((TextView) detail.findViewById(R.id.tv_action)).getText().toString());
        assertEquals("用于展示您的个人资料", ((TextView) detail.findViewById(R.id.tvPurpose)).getText().toString());
        View scenes = detail.findViewById(R.id.rv);
        assertNotNull(findText(scenes, "个人设置"));
        assertNotNull(findText(scenes, "1次"));
    }
}
