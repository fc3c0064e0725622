package com.melsarix.social.service.favorite;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.dream.ProjectDetailDreamActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.project.MyProjectsActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ServerData;

/** Following a project from its page: the followed list shows it; unfollowing takes it off. */
@RunWith(RobolectricTestRunner.class)
public class FollowJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.addProject(data.users.get(1), "带山里的孩子去看一次海", "二十个孩子从没见过大海。", 30000);
        data.addDream(project, "车票和食宿", System.currentTimeMillis() / 1000 + 10 * 86400);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void followFromTheProjectPageThenTheFollowedListShowsIt() throws Exception {
        ServerData.User li = data.users.get(0);
        signInAs(li);
        ProjectDetailDreamActivity page = openProject();
        Screens.tap(page, R.id.tvFavorite);
        settle();

        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(data.followed(li).contains(project.uuid));
        assertEquals("1", ((TextView) page.findViewById(R.id.tvFavorite)).getText().toString());
        List<String> followed = texts(openFollowed());
        assertTrue(followed.toString(), followed.contains(project.title));

        // Pressed again, the page unfollows and the list lets the project go.
        Screens.tap(page, R.id.tvFavorite);
        settle();
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(data.followed(li).contains(project.uuid));
        assertFalse(texts(openFollowed()).contains(project.title));
    }

    private void signInAs(ServerData.User user) throws InterruptedException {
        Passport.instance.toLogin(Application.getInstance(), null, user.phone);
        signInWhenAsked(user);
    }

    private ProjectDetailDreamActivity openProject() throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectDreamUri.buildUpon().appendPath(project.uuid).build());
        ProjectDetailDreamActivity page = Robolectric.buildActivity(ProjectDetailDreamActivity.class,
                nextStarted(ProjectDetailDreamActivity.class)).setup().get();
        settle();
        return page;
    }

    private static MyProjectsActivity openFollowed() throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), Uri.parse(Router.RouterPaths.followedProjectPath));
        MyProjectsActivity list = Robolectric.buildActivity(MyProjectsActivity.class,
                nextStarted(MyProjectsActivity.class)).setup().get();
        settle();
        return list;
    }

    private static List<String> texts(MyProjectsActivity list) {
        View root = list.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 100000);
        return Screens.texts(root);
    }
}
