package com.melsarix.social.ui.activity.comment;

import static com.melsarix.social.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;
import server.ServerData;

/** A comment's link: sign in, see the trend with its comments, reply to the linked comment, delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobTest {

    private ServerData data;
    private ServerData.User owner;
    private ServerData.User wellWisher;
    private ServerData.Trend trend;
    private ServerData.Comment cheer;
    private ServerData.Comment wish;

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
        Screens.pastFirstStart();
        // The first project's owner posted a trend; two supporters commented on it.
        data = LocalServer.data();
        ServerData.Project project = data.projects.get(0);
        owner = data.user(project.userId);
        wellWisher = data.users.get(1);
        trend = data.addTrend(project, "手术很顺利，谢谢大家的帮助！");
        cheer = data.addComment(trend, null, data.users.get(2), "加油");
        wish = data.addComment(trend, null, wellWisher, "祝叔叔早日康复");
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void linkedCommentShowsWithItsTrendAndTakesAReply() throws Exception {
        CommentMessageDetailActivity page = openSignedIn();
        assertEquals(trend.content, text(item(page), R.id.tv_content));
        assertEquals(owner.nickname, text(item(page), R.id.tv_name));
        assertEquals(Arrays.asList(line(cheer), line(wish)), comments(page));

        // The linked comment is someone else's, so a reply to its sender is open.
        Dialog reply = ShadowDialog.getLatestDialog();
        EditText message = reply.findViewById(R.id.msg);
        assertEquals(page.getString(R.string.action_reply) + wellWisher.nickname, message.getHint().toString());
        message.setText("谢谢你的祝福");
        Screens.tap(reply.findViewById(R.id.tv_reply));
        settle();

        ServerData.Comment sent = data.comments.get(data.comments.size() - 1);
        assertEquals(owner.id, sent.userId);
        assertEquals(wellWisher.id, sent.replyToUserId);
        assertEquals(trend.id, sent.trendId);
        assertEquals("谢谢你的祝福", sent.content);
        assertEquals(Arrays.asList(line(cheer), line(wish), owner.nickname + "回复" + wellWisher.nickname + ":谢谢你的祝福"),
                comments(page));
    }

    @Test
    public void replyToADeletedCommentShowsTheServersAnswer() throws Exception {
        CommentMessageDetailActivity page = openSignedIn();
        Dialog reply = ShadowDialog.getLatestDialog();
        // The comment goes away while the reply is being written.
        data.comments.remove(wish);
        ((EditText) reply.findViewById(R.id.msg)).setText("谢谢你的祝福");
        Screens.tap(reply.findViewById(R.id.tv_reply));
        settle();

        assertEquals("评论已删除", ShadowToast.getTextOfLatestToast());
        // Nothing was stored and the screen still shows the comments it loaded.
        assertEquals(1, data.comments.size());
        assertEquals(Arrays.asList(line(cheer), line(wish)), comments(page));
    }

    @Test
    public void ownCommentInTheThreadIsDeleted() throws Exception {
        data.addComment(trend, null, owner, "谢谢大家的关心");
        CommentMessageDetailActivity page = openSignedIn();
        // The reply to the linked comment is left unwritten; the owner taps a comment of their own instead.
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView list = item(page).findViewById(R.id.rv_comment_list);
        Screens.tap(list.getChildAt(2).findViewById(R.id.replyContent));
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Screens.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();

        assertEquals(Arrays.asList(cheer, wish), data.comments);
        assertEquals(Arrays.asList(line(cheer), line(wish)), comments(page));
    }

    /**
     * Opens the link the comment message carries (as CommentMessageActivity builds it); signed out, the app asks to
     * sign in first and then opens it.
     */
    private CommentMessageDetailActivity openSignedIn() throws Exception {
        Uri link = Router.RouterUris.commentUri.buildUpon().appendPath(wish.id)
                .appendQueryParameter("uuid", trend.projectUuid).appendQueryParameter("ctx", trend.id).build();
        PageRouter.openUri(Application.getInstance(), link);
        Screens.signInWhenAsked(owner);

        CommentMessageDetailActivity page = Robolectric.buildActivity(CommentMessageDetailActivity.class,
                nextStarted(CommentMessageDetailActivity.class)).setup().get();
        settle();
        return page;
    }

    /** A comment as the screen writes it: "sender:content". */
    private String line(ServerData.Comment comment) {
        return data.user(comment.userId).nickname + ":" + comment.content;
    }

    private static View item(CommentMessageDetailActivity page) {
        View item = ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(0);
        assertNotNull(item);
        return item;
    }

    private static List<String> comments(CommentMessageDetailActivity page) {
        RecyclerView list = item(page).findViewById(R.id.rv_comment_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.replyContent));
        }
        return shown;
    }
}
