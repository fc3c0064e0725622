package com.melsarix.social.seriousIllness.ui.activity;

import static com.melsarix.social.seriousIllness.ui.activity.CommunityJobTest.findText;
import static com.melsarix.social.seriousIllness.ui.activity.CommunityJobTest.row;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.melsarix.social.R;
import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.ServerData;

/** Publishing a post from the community's write button: a draft kept between visits, its tags and a picture chosen, and the post in the community's list. */
@RunWith(RobolectricTestRunner.class)
public class PostAddJobTest {

    private ServerData data;
    private ServerData.User author;

    @Before
    public void signIn() throws Exception {
        data = Screens.started();
        author = data.users.get(0);
        Screens.signInFirst(author);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void authorKeepsADraftChoosesTagsAndPublishesAPostTheCommunityShows() throws Exception {
        ActivityController<CommunityActivity> community = openCommunity();

        // A first visit leaves a draft behind.
        ActivityController<PostAddActivity> first = openWriter(community.get());
        ((EditText) first.get().findViewById(R.id.etTitle)).setText("确诊一个月的心得");
        first.pause().stop().destroy();
        PostAddActivity writer = openWriter(community.get()).get();
        assertEquals("确诊一个月的心得", ((EditText) writer.findViewById(R.id.etTitle)).getText().toString());
        ((EditText) writer.findViewById(R.id.etContent)).setText("心态最重要，按时吃药，多和病友交流。");

        Screens.tap(writer, R.id.tvSelTag);
        Intent toTags = shadowOf(writer).getNextStartedActivityForResult().intent;
        PostTagChooseActivity tags = Robolectric.buildActivity(PostTagChooseActivity.class, toTags).setup().get();
        settle();
        // A tag is tapped on its frame (TagView).
        Screens.tap((View) findText(tags.findViewById(R.id.tflIllTags), "肺癌").getParent());
        Screens.tap((View) findText(tags.findViewById(R.id.tflContentTags), "康复交流").getParent());
        shadowOf(tags).clickMenuItem(R.id.confirm);
        assertTrue(tags.isFinishing());
        shadowOf(writer).receiveResult(toTags, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertNotNull(findText(writer.findViewById(R.id.tflTags), "康复交流"));

        // A picture from the phone's album, uploaded once it is added.
        Screens.tap(writer, R.id.ivAddPic);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        Screens.clickText(choices, "从相册选择");
        settle();
        Intent toAlbum;
        do {
            toAlbum = shadowOf(writer).getNextStartedActivityForResult().intent;
        } while (!SAFTransparentActivity.class.getName().equals(toAlbum.getComponent().getClassName()));
        File photo = File.createTempFile("checkup", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(writer).receiveResult(toAlbum, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        settle();

        shadowOf(writer).clickMenuItem(R.id.publish_post);
        settle();
        assertTrue(writer.isFinishing());
        ServerData.SnsPost post = data.snsPosts.get(data.snsPosts.size() - 1);
        assertEquals(author.id, post.userId);
        assertEquals("确诊一个月的心得", post.title);
        assertEquals("心态最重要，按时吃药，多和病友交流。", post.text);
        assertEquals("c_lung", post.channels.get("channel_1"));
        assertEquals("c_lung_rehab", post.channels.get("channel_2"));
        ServerData.StoredFile picture = data.storedFiles.get(data.storedFiles.size() - 1);
        assertEquals(Arrays.asList(LocalServer.start() + "/files/" + picture.id + "/" + picture.name), post.images);

        // Back in the community, whose list reloads.
        community.pause().resume();
        settle();
        assertNotNull(row(community.get().findViewById(R.id.viewPager), "确诊一个月的心得"));
    }

    @Test
    public void aPostWithNeitherTitleNorTextIsNotSent() throws Exception {
        PostAddActivity writer = openWriter(openCommunity().get()).get();
        ((EditText) writer.findViewById(R.id.etTitle)).setText(" ");
        ((EditText) writer.findViewById(R.id.etContent)).setText("");
        int posts = data.snsPosts.size();
        shadowOf(writer).clickMenuItem(R.id.publish_post);
        settle();
        assertEquals("请输入标题或正文", ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
        assertEquals(posts, data.snsPosts.size());
    }

    @Test
    public void theStickerPanelAndTheKeyboardTakeTurns() throws Exception {
        PostAddActivity writer = openWriter(openCommunity().get()).get();
        Screens.tap(writer, R.id.etContent);
        InputMethodManager keyboard = (InputMethodManager) writer.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The sticker button opens the panel of stickers in the keyboard's place.
        Screens.tap(writer, R.id.ivAddIcon);
        settle();
        assertEquals(View.VISIBLE, writer.findViewById(R.id.uvpIcon).getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // Tapped again, the panel closes and the keyboard comes back for the text.
        Screens.tap(writer, R.id.ivAddIcon);
        settle();
        assertEquals(View.GONE, writer.findViewById(R.id.uvpIcon).getVisibility());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    private static ActivityController<CommunityActivity> openCommunity() throws InterruptedException {
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerCommunityPath);
        ActivityController<CommunityActivity> community = Robolectric.buildActivity(CommunityActivity.class,
                nextStarted(CommunityActivity.class)).setup();
        settle();
        return community;
    }

    /** The community's write button. */
    private static ActivityController<PostAddActivity> openWriter(CommunityActivity community) throws InterruptedException {
        Screens.tap(community, R.id.ivAddPost);
        ActivityController<PostAddActivity> writer = Robolectric.buildActivity(PostAddActivity.class,
                nextStarted(PostAddActivity.class)).setup();
        settle();
        return writer;
    }
}
