package com.melsarix.social.ui.activity.project;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.AbTestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** The project's QR share card, opened from the 我 tab's 生成传播图, shows the project's title and target from the server. */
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
        // The app keeps its A/B group in memory across the tests of one run.
        AbTestUtil.setConfig(null);
    }

    @Test
    public void qrCardShowsTheProject() throws Exception {
        // In A/B group B, the 我 tab shows the user's own project; once shared, it offers 生成传播图.
        ServerData.User user = data.users.get(0);
        ServerData.Project project = data.projects.get(0);
        Screens.signInInGroupBHavingShared(data, user, project);
        MainActivity main = Screens.startOnTab("我");
        View spreadPicture = main.findViewById(R.id.tv_create_spread_pictures);
        assertTrue(spreadPicture.isShown());
        Screens.tap(spreadPicture);
        ProjectShareImageActivity page = Robolectric.buildActivity(ProjectShareImageActivity.class,
                nextStarted(ProjectShareImageActivity.class)).setup().get();
        settle();
        assertEquals(project.title + "  急需" + project.target + "元",
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
