package com.melsarix.social.ui.activity;

import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.guide.GuideActivity;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;
import server.ServerData;

/** The start: the splash asks for consent before anything loads, and goes on only when it is given. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartAsksConsentThenOpensTheGuide() throws Exception {
        assertTrue(Application.getInstance().needsPrivacyConsent());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        Screens.tap(shownDialog().findViewById(R.id.positiveButton));
        settle();

        assertFalse(Application.getInstance().needsPrivacyConsent());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void declinedConsentLeavesForTheGuideWithoutAgreeing() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        Screens.tap(shownDialog().findViewById(R.id.btn_negative));
        settle();
        // The second chance: examine the policy again, or leave for now.
        Screens.tap(((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        settle();

        assertTrue(Application.getInstance().needsPrivacyConsent());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra(GuideActivity.authorityExtraKey, true));
        assertTrue(home.isFinishing());
    }

    @Test
    public void startAfterConsentOpensMainWithTheServersTabs() throws Exception {
        SharedPrefsUtil.putShared("privacy_agreement_local_version", ProjectHelper.pageSize);
        SharedPrefsUtil.putShared("key_first_load_guide", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        View tabs = main.findViewById(R.id.embed_botton_tab_view_id);
        List<String> shown = new ArrayList<>();
        texts(tabs, shown);
        for (ServerData.Tab tab : LocalServer.data().tabs) {
            assertTrue(tab.title + " in " + shown, shown.contains(tab.title));
        }
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
