package com.melsarix.social.seriousIllness.ui.activity;

import static com.melsarix.social.ui.activity.Screens.openRoute;
import static com.melsarix.social.seriousIllness.ui.activity.CommunityJobTest.findText;
import static com.melsarix.social.seriousIllness.ui.activity.ArticleJobTest.page;
import static com.melsarix.social.seriousIllness.ui.activity.CommunityJobTest.row;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** A member's own community pages: my posts, my comments (sent and received), my collection and my trial applications. */
@RunWith(RobolectricTestRunner.class)
public class MyCommunityJobTest {

    private ServerData data;
    private ServerData.User user;

    @Before
    public void signIn() throws Exception {
        data = Screens.started();
        user = data.users.get(0);
        Screens.signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), user);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void myPostsAndTheCommentsISentAndReceived() throws Exception {
        // The user posted earlier and another member commented on it; the user commented on someone's post.
        ServerData.SnsPost mine = data.addSnsPost(user, "我的第一帖", "大家好", "c_lung", null);
        data.addSnsComment(mine, null, data.users.get(1), "欢迎欢迎");
        data.addSnsComment(data.snsPosts.get(0), null, user, "我来评论");

        Activity posts = openRoute(Router.RouterPaths.communityMyPostsPath, MyPostListActivity.class);
        View row = row(posts.findViewById(R.id.qscSwapRecyclerView), "我的第一帖");
        assertEquals("1", ((TextView) row.findViewById(R.id.tvHuifu)).getText().toString());
        assertNull(findText(posts.findViewById(R.id.qscSwapRecyclerView), data.snsPosts.get(0).title));

        Activity comments = openRoute(Router.RouterPaths.communityMyCommentPath, MyCommentListActivity.class);
        View sent = page(comments, 0);
        assertNotNull(findText(sent, "我来评论"));
        assertNotNull(findText(sent, "王先生"));
        View received = page(comments, 1);
        assertNotNull(findText(received, "欢迎欢迎"));
        assertNull(findText(received, "我来评论"));
        Screens.tap(row(received, "欢迎欢迎"));
        assertEquals(mine.id, nextStarted(PostDetailActivity.class).getStringExtra("postId"));
    }

    @Test
    public void myCollectionShowsTheFavouritedPostsArticlesInfosAndVideos() throws Exception {
        ServerData.SnsPost post = data.snsPosts.get(1);
        ServerData.SnsArticle info = data.snsArticles.get(1);
        ServerData.SnsArticle article = data.snsArticles.get(5);
        ServerData.SnsArticle video = data.snsArticles.get(data.snsArticles.size() - 1);
        post.favorites.add(user.id);
        info.favorites.add(user.id);
        article.favorites.add(user.id);
        video.favorites.add(user.id);

        Activity collection = openRoute(Router.RouterPaths.followedClinicPath, MyCollectionActivity.class);
        assertNotNull(findText(page(collection, 0), article.title));
        assertNull(findText(page(collection, 0), data.snsArticles.get(4).title));
        assertNotNull(findText(page(collection, 2), info.title));
        assertNotNull(findText(page(collection, 4), post.title));
        assertNull(findText(page(collection, 4), data.snsPosts.get(0).title));
        assertNotNull(findText(page(collection, 5), video.title));
    }

    @Test
    public void myTrialApplications() throws Exception {
        // Applied on the recruitment article's page.
        ServerData.SnsArticle trial = data.snsArticles.get(3);
        trial.applicants.add(user.id);

        Activity applications = openRoute(Router.RouterPaths.experimentClinicPath, MyExperimentActivity.class);
        assertNotNull(findText(page(applications, 1), trial.title));
        assertNull(findText(page(applications, 1), data.snsArticles.get(2).title));
    }
}
