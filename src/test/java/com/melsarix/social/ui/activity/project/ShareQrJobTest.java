package com.melsarix.social.ui.activity.project;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** The project's QR share card, opened by its route, shows the project's title and target from the server. */
@RunWith(RobolectricTestRunner.class)
public class ShareQrJobTest {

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
    public void qrCardShowsTheProject() throws Exception {
        ServerData.Project project = data.projects.get(0);
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project/share/qr/" + project.uuid + "/t/d");
        Screens.signInWhenAsked(data.users.get(1));
        ProjectShareImageActivity page = Robolectric.buildActivity(ProjectShareImageActivity.class,
                nextStarted(ProjectShareImageActivity.class)).setup().get();
        settle();
        assertEquals(project.title + "  急需" + project.target + "元",
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
