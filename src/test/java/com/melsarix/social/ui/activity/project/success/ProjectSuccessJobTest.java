package com.melsarix.social.ui.activity.project.success;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.texts;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.project.dream.DreamProjectSuccessFragment;
import com.melsarix.social.util.UriRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.ServerData;

/** The page a project's owner sees after publishing it, opened by its route: where the project's verification stands. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSuccessJobTest {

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
    public void afterAPublishThePageShowsTheVerificationTheServerHolds() throws Exception {
        ServerData.User owner = data.users.get(1);
        ServerData.Project project = data.addProject(owner, "带山里的孩子去看一次海", "二十个孩子从没见过大海。", 30000);
        data.addDream(project, "孩子们的车票和食宿", System.currentTimeMillis() / 1000 + 30 * 86400);
        // Published with its verification sent along: under review.
        data.verifications.put(project.uuid, 1);

        // The owner is signed in, as publishing needs.
        Passport.instance.toLogin(Application.getInstance(), null);
        signInWhenAsked(owner);
        // As the dream publish screen opens it once the project is published (PublishDreamListActivity.onPublishSuccess).
        UriRouter.openUri(Application.getInstance(), ApiUrls.PROJECT_RESULT_URI.buildUpon().appendPath("dream").build(), -1,
                UriRouter.buildBundle("publish", project.uuid, -1));
        CommonProjectSuccessActivity page = Robolectric.buildActivity(CommonProjectSuccessActivity.class,
                nextStarted(CommonProjectSuccessActivity.class)).setup().get();
        settle();

        View shown = page.getSupportFragmentManager().findFragmentByTag(DreamProjectSuccessFragment.class.getSimpleName()).getView();
        assertEquals(page.getString(R.string.project_publish_success), ((TextView) shown.findViewById(R.id.title)).getText().toString());
        // Under review: no verify action beside viewing the project, and no hint to verify.
        RecyclerView actions = shown.findViewById(R.id.rv_actions);
        assertEquals(Arrays.asList("查看项目"), texts(actions));
        assertEquals(1, ((GridLayoutManager) actions.getLayoutManager()).getSpanCount());
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.ll_hint).getVisibility());
    }
}
