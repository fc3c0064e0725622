package com.melsarix.social.project.detail.love.card;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/** A reader shares a love project to QQ from its page: the server keeps the share and the page counts it. */
@RunWith(RobolectricTestRunner.class)
public class LovePageShareJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void readerSharesAProjectToQqFromItsPage() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ServerData.Share earlier = new ServerData.Share();
        earlier.projectUuid = project.uuid;
        earlier.userId = data.users.get(2).id;
        data.shares.add(earlier);
        ServerData.User reader = data.users.get(1);
        Passport.instance.toLogin(Application.getInstance(), null);
        Screens.signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), reader);
        ProjectDetailLoveNewActivity page = openPage(project);
        assertEquals("1", ((TextView) page.findViewById(R.id.tvShare)).getText().toString());

        Screens.tap(page, R.id.tvShare);
        settle();
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("bottomSheetShareDialog");
        Screens.tap(sheet.getDialog().findViewById(R.id.qqView));
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) page.findViewById(R.id.tvShare)).getText().toString());
        // The app reports the share from its service, which the system runs.
        Screens.runStartedService(AppService.createPostShareProjectIntent(Application.getInstance()));
        settle();

        assertEquals(2, data.shares.size());
        ServerData.Share share = data.shares.get(1);
        assertEquals(project.uuid, share.projectUuid);
        assertEquals(reader.id, share.userId);
        assertEquals("5", share.channel);
        // Opened again, the page counts the share the server now holds.
        assertEquals("2", ((TextView) openPage(project).findViewById(R.id.tvShare)).getText().toString());
    }

    private static ProjectDetailLoveNewActivity openPage(ServerData.Project project) throws InterruptedException {
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project/love/" + project.uuid);
        ProjectDetailLoveNewActivity page = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                nextStarted(ProjectDetailLoveNewActivity.class)).setup().get();
        settle();
        return page;
    }
}
