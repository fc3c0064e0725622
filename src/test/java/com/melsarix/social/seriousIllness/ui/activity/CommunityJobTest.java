package com.melsarix.social.seriousIllness.ui.activity;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/**
 * The patient community: its lists, a post's page and what a reader does there (like, favourite, comment, view its
 * pictures, report it; the author deletes it), and a comment's thread (reply, like).
 */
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

        Screens.tap(detail, R.id.ivPostDianzan);
        settle();
        Screens.tap(detail, R.id.ivPostHeart);
        settle();
        assertTrue(post.zans.contains(reader.id));
        assertTrue(post.favorites.contains(reader.id));
        assertEquals("1", text(detail, R.id.tvPostDianzan));
        assertEquals("1", text(detail, R.id.tvPostHeart));

        // The comment bar opens the comment box with its send button.
        Screens.tap(detail, R.id.etContent);
        ((EditText) detail.findViewById(R.id.etContent2)).setText("坚持就是胜利，加油！");
        Screens.tap(detail, R.id.tvSend);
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
        Screens.tap(row(detail.findViewById(R.id.rvCommentList), comment.text).findViewById(R.id.tvCommentReply));
        Activity thread = Robolectric.buildActivity(PostSubCommentActivity.class,
                nextStarted(PostSubCommentActivity.class)).setup().get();
        settle();
        assertEquals(comment.text, text(thread, R.id.tvTitle));
        assertNotNull(findText(thread.findViewById(R.id.rvSubComment), "不客气，一起加油。"));

        Screens.tap(thread, R.id.etContent);
        ((EditText) thread.findViewById(R.id.etContent2)).setText("我也在做化疗，互相鼓励");
        Screens.tap(thread, R.id.tvSend);
        settle();
        ServerData.SnsComment reply = data.snsComments.get(data.snsComments.size() - 1);
        assertEquals(comment.id, reply.parentId);
        assertEquals(reader.id, reply.userId);
        assertEquals(comment.userId, reply.replyToUserId);
        assertNotNull(findText(thread.findViewById(R.id.rvSubComment), "我也在做化疗，互相鼓励"));

        Screens.tap(thread, R.id.ivDianzan);
        settle();
        assertTrue(comment.zans.contains(reader.id));
        assertEquals("1", text(thread, R.id.tvDianzanCount));
    }

    @Test
    public void readerLikesAndRepliesToACommentFromThePostsCommentList() throws Exception {
        ServerData.SnsPost post = data.snsPosts.get(0);
        ServerData.SnsComment comment = data.snsComments.get(0);
        Activity detail = openPost(post.title);
        View comments = detail.findViewById(R.id.rvCommentList);
        // The row's report, reply and like icons have room for a finger.
        for (int icon : new int[]{R.id.ivDelete, R.id.ivReply, R.id.ivDianzan}) {
            assertTrue(row(comments, comment.text).findViewById(icon).getHeight() >= 40 * density(detail));
        }

        Screens.tap(row(comments, comment.text).findViewById(R.id.ivDianzan));
        settle();
        assertTrue(comment.zans.contains(reader.id));
        assertEquals("1", ((TextView) row(comments, comment.text).findViewById(R.id.tvZanCount)).getText().toString());

        Screens.tap(row(comments, comment.text).findViewById(R.id.ivReply));
        EditText box = detail.findViewById(R.id.etContent2);
        assertEquals("回复赵同学：", box.getHint().toString());
        box.setText("我也是这样坚持下来的");
        Screens.tap(detail, R.id.tvSend);
        settle();
        ServerData.SnsComment reply = data.snsComments.get(data.snsComments.size() - 1);
        assertEquals(comment.id, reply.parentId);
        assertEquals(reader.id, reply.userId);
        assertEquals("我也是这样坚持下来的", reply.text);
        assertEquals("2", ((TextView) row(comments, comment.text).findViewById(R.id.tvReplyCount)).getText().toString());
    }

    @Test
    public void inAThreadAReaderLikesAndReportsARepliesAndDeletesTheirOwn() throws Exception {
        ServerData.SnsComment comment = data.snsComments.get(0);
        ServerData.SnsComment other = data.snsComments.get(1);
        ServerData.SnsComment own = data.addSnsComment(null, comment, reader, "写错了，删掉");
        Activity detail = openPost(data.snsPosts.get(0).title);
        Screens.tap(row(detail.findViewById(R.id.rvCommentList), comment.text).findViewById(R.id.tvCommentReply));
        Activity thread = Robolectric.buildActivity(PostSubCommentActivity.class,
                nextStarted(PostSubCommentActivity.class)).setup().get();
        settle();
        View replies = thread.findViewById(R.id.rvSubComment);
        for (int icon : new int[]{R.id.ivReportItem, R.id.ivCommentItem, R.id.ivZanItem}) {
            assertTrue(row(replies, other.text).findViewById(icon).getHeight() >= 40 * density(thread));
        }

        Screens.tap(row(replies, other.text).findViewById(R.id.ivZanItem));
        settle();
        assertTrue(other.zans.contains(reader.id));
        assertEquals("1", ((TextView) row(replies, other.text).findViewById(R.id.tvZanNum)).getText().toString());

        Screens.tap(row(replies, other.text).findViewById(R.id.ivReportItem));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        settle();
        ServerData.SnsReport report = data.snsReports.get(0);
        assertEquals("reply", report.what);
        assertEquals(other.id, report.targetId);

        Screens.tap(row(replies, own.text).findViewById(R.id.tvDelete));
        settle();
        View buttons = (View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").getParent();
        Screens.tap(findText(buttons, "确定"));
        settle();
        assertEquals(203, own.status);
        assertNull(findText(replies, own.text));
    }

    @Test
    public void aCommentDeletedWhileItsThreadOpensLeavesThePostWhenTheReaderComesBack() throws Exception {
        ServerData.SnsComment comment = data.snsComments.get(0);
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerCommunityPath);
        community = Robolectric.buildActivity(CommunityActivity.class, nextStarted(CommunityActivity.class)).setup();
        settle();
        Screens.tap(row(community.get().findViewById(R.id.scrollableLayout), data.snsPosts.get(0).title));
        ActivityController<PostDetailActivity> detail =
                Robolectric.buildActivity(PostDetailActivity.class, nextStarted(PostDetailActivity.class)).setup();
        settle();
        int count = Integer.parseInt(text(detail.get(), R.id.tvCommentCount).replaceAll("\\D", ""));
        Screens.tap(row(detail.get().findViewById(R.id.rvCommentList), comment.text).findViewById(R.id.tvCommentReply));
        detail.pause().stop();
        // Its author deletes it meanwhile.
        comment.status = 203;
        Activity thread = Robolectric.buildActivity(PostSubCommentActivity.class,
                nextStarted(PostSubCommentActivity.class)).setup().get();
        settle();
        thread.finish();
        detail.restart().start().resume();
        settle();
        assertNull(findText(detail.get().findViewById(R.id.rvCommentList), comment.text));
        assertEquals("(" + (count - 1) + ")", text(detail.get(), R.id.tvCommentCount));
    }

    @Test
    public void readerOpensAPostsPictureAndReportsThePost() throws Exception {
        ServerData.SnsPost post = data.snsPosts.get(1);
        post.images.add("https://img.example/rehab-1.png");
        post.images.add("https://img.example/rehab-2.png");
        Activity detail = openPost(post.title);
        Screens.tap(((RecyclerView) detail.findViewById(R.id.rvPostPics)).getChildAt(1));
        Intent pictures = nextStarted(PictureViewActivity.class);
        assertEquals(1, pictures.getIntExtra("position", -1));
        assertEquals(post.images, pictures.getStringArrayListExtra("imgList"));
        PictureViewActivity viewer = Robolectric.buildActivity(PictureViewActivity.class, pictures).setup().get();
        assertNotNull(findText(viewer.getWindow().getDecorView(), "2/2"));

        shadowOf(detail).clickMenuItem(R.id.report);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        settle();
        ServerData.SnsReport report = data.snsReports.get(0);
        assertEquals("post", report.what);
        assertEquals(post.id, report.targetId);
        assertEquals(reader.id, report.userId);
        assertEquals("有害信息", report.reason);
        assertEquals("举报帖子成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readerSharesAPostToWeiboFromTheShareSheet() throws Exception {
        // Weibo is installed on the phone.
        ComponentName weibo = new ComponentName("com.sina.weibo", "com.sina.weibo.ComposerActivity");
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND);
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        sends.addDataType("text/plain");
        shadowOf(Application.getInstance().getPackageManager()).addActivityIfNotPresent(weibo);
        shadowOf(Application.getInstance().getPackageManager()).addIntentFilterForActivity(weibo, sends);
        ServerData.SnsPost post = data.snsPosts.get(1);
        Activity detail = openPost(post.title);

        shadowOf(detail).clickMenuItem(R.id.share);
        settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("NewShareDialogFragment");
        Screens.tap(sheet.getDialog().findViewById(R.id.weiboView));
        settle();
        Intent sent = shadowOf(detail).getNextStartedActivity();
        while (!"com.sina.weibo".equals(sent.getPackage())) {
            sent = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(post.title + "--示例平台 " + post.text + " https://share.example/sns/sns_article_web/note?id=" + post.id,
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void authorDeletesTheirPost() throws Exception {
        ServerData.SnsPost post = data.addSnsPost(reader, "想删掉的帖子", "写错了", "c_leukemia", null);
        Activity detail = openPost(post.title);
        shadowOf(detail).clickMenuItem(R.id.del);
        settle();
        // The dialog's confirm button, under its message (确定要删除帖子？).
        View buttons = (View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").getParent();
        Screens.tap(findText(buttons, "确定"));
        settle();
        assertEquals(203, post.status);
        assertTrue(detail.isFinishing());
        // Back in the community, its list no longer shows the post.
        community.pause().resume();
        settle();
        assertNull(findText(community.get().findViewById(R.id.viewPager), post.title));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        ServerData.SnsPost post = data.snsPosts.get(1);
        Activity detail = openPost(post.title);
        int comments = data.snsComments.size();
        Screens.tap(detail, R.id.etContent);
        Screens.tap(detail, R.id.tvSend);
        settle();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, data.snsComments.size());
        assertEquals("(0)", text(detail, R.id.tvCommentCount));
    }

    @Test
    public void anAngryStickerInAPostShowsTheAngryImage() throws Exception {
        data.addSnsPost(data.users.get(1), "今天复查", "排队三小时[qsc_group1_sticker16_生气]", "c_lung", null);
        Activity detail = openPost("今天复查");
        Spanned content = (Spanned) ((TextView) detail.findViewById(R.id.tvContent)).getText();
        ImageSpan[] stickers = content.getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, stickers.length);
        assertEquals(R.mipmap.ic_qsc_group1_sticker16, shadowOf(stickers[0].getDrawable()).getCreatedFromResId());
    }

    /** The community screen openPost opened last. */
    static ActivityController<CommunityActivity> community;

    /** Opens the community by its route and the post of the given title from its lists (top posts, the channel's). */
    static Activity openPost(String title) throws InterruptedException {
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerCommunityPath);
        community = Robolectric.buildActivity(CommunityActivity.class, nextStarted(CommunityActivity.class)).setup();
        settle();
        Screens.tap(row(community.get().findViewById(R.id.scrollableLayout), title));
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

    private static float density(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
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
