package com.melsarix.social.seriousIllness.ui.activity;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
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

/** The patient community: its channel list, a post's page and what a reader does there (like, favourite, comment). */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobTest {

    private ServerData data;
    private ServerData.User reader;

    @Before
    public void signIn() throws Exception {
        data = Screens.started();
        // The ARouter routes, as the app's start sets them up (app.AppInitializer.initRouter).
        ARouter.init(Application.getInstance());
        reader = data.users.get(0);
        Screens.signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), reader);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void readerLikesFavouritesAndCommentsOnAPostOfTheCommunity() throws Exception {
        ServerData.SnsPost post = data.snsPosts.get(1);
        Activity detail = openPost(post.title);
        assertEquals(post.title, text(detail, R.id.tvTitle));
        assertEquals(post.text, text(detail, R.id.tvContent));
        assertEquals("赵同学", text(detail, R.id.tvName));

        detail.findViewById(R.id.ivPostDianzan).performClick();
        settle();
        detail.findViewById(R.id.ivPostHeart).performClick();
        settle();
        assertTrue(post.zans.contains(reader.id));
        assertTrue(post.favorites.contains(reader.id));
        assertEquals("1", text(detail, R.id.tvPostDianzan));
        assertEquals("1", text(detail, R.id.tvPostHeart));

        ((EditText) detail.findViewById(R.id.etContent2)).setText("坚持就是胜利，加油！");
        detail.findViewById(R.id.tvSend).performClick();
        settle();
        ServerData.SnsComment comment = data.snsComments.get(data.snsComments.size() - 1);
        assertEquals(post.id, comment.postId);
        assertEquals(reader.id, comment.userId);
        assertEquals("坚持就是胜利，加油！", comment.text);
        assertEquals("(1)", text(detail, R.id.tvCommentCount));
        assertNotNull(findText(detail.findViewById(R.id.rvCommentList), "坚持就是胜利，加油！"));
    }

    @Test
    public void readerOpensACommentsThreadRepliesAndLikesTheComment() throws Exception {
        ServerData.SnsPost post = data.snsPosts.get(0);
        ServerData.SnsComment comment = data.snsComments.get(0);
        Activity detail = openPost(post.title);
        row(detail.findViewById(R.id.rvCommentList), comment.text).findViewById(R.id.tvCommentReply).performClick();
        Activity thread = Robolectric.buildActivity(PostSubCommentActivity.class,
                nextStarted(PostSubCommentActivity.class)).setup().get();
        settle();
        assertEquals(comment.text, text(thread, R.id.tvTitle));
        assertNotNull(findText(thread.findViewById(R.id.rvSubComment), "不客气，一起加油。"));

        ((EditText) thread.findViewById(R.id.etContent2)).setText("我也在做化疗，互相鼓励");
        thread.findViewById(R.id.tvSend).performClick();
        settle();
        ServerData.SnsComment reply = data.snsComments.get(data.snsComments.size() - 1);
        assertEquals(comment.id, reply.parentId);
        assertEquals(reader.id, reply.userId);
        assertEquals(comment.userId, reply.replyToUserId);
        assertNotNull(findText(thread.findViewById(R.id.rvSubComment), "我也在做化疗，互相鼓励"));

        thread.findViewById(R.id.ivDianzan).performClick();
        settle();
        assertTrue(comment.zans.contains(reader.id));
        assertEquals("1", text(thread, R.id.tvDianzanCount));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        ServerData.SnsPost post = data.snsPosts.get(1);
        Activity detail = openPost(post.title);
        int comments = data.snsComments.size();
        detail.findViewById(R.id.tvSend).performClick();
        settle();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, data.snsComments.size());
        assertEquals("(0)", text(detail, R.id.tvCommentCount));
    }

    /** Opens the community by its route and the post of the given title from its lists (top posts, the channel's). */
    static Activity openPost(String title) throws InterruptedException {
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerCommunityPath);
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class,
                nextStarted(CommunityActivity.class)).setup().get();
        settle();
        row(community.findViewById(R.id.scrollableLayout), title).performClick();
        Activity detail = Robolectric.buildActivity(PostDetailActivity.class, nextStarted(PostDetailActivity.class)).setup().get();
        settle();
        return detail;
    }

    /** The list row that shows the text. */
    static View row(View list, String text) {
        View row = findText(list, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first text view that shows the text (alone, or within a longer line such as a reply's "回复 name：text"). */
    static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
