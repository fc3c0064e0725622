package com.melsarix.social.project.love.ui;

import static com.melsarix.social.project.love.ui.Cards.shown;
import static com.melsarix.social.project.love.ui.Cards.shownText;
import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.social.project.love.UploadImageView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.LocalServer;
import server.ServerData;

/**
 * The owner of a raising project, paid to the hospital's account, applies for the home page: a cover and a poverty
 * proof uploaded, the application confirmed, then the page of its state.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectIndexRecommendJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        data.addHospitalization(project, "李建国", "浙江大学医学院附属第一医院", "心胸外科", "23床", "ZY20261208",
                "中国银行", "杭州庆春支行", "356701234567891");
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerAppliesAndSeesTheApplicationUnderReview() throws Exception {
        ProjectIndexRecommendActivity apply = openApplication();
        // The cover first shows its upload notes, then the picker.
        tap(tile(apply, "首页展示封面"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定并上传");
        pickPhoto(apply, "cover");
        tap(tile(apply, "贫困证明"));
        pickPhoto(apply, "proof");
        assertEquals(2, data.storedFiles.size());

        tap(shown(apply.findViewById(R.id.list), R.id.btn_commit));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();

        assertTrue(apply.isFinishing());
        ServerData.HomeApply held = data.homeApply(project.uuid);
        assertEquals(Arrays.asList(url(data.storedFiles.get(0)), url(data.storedFiles.get(1)), 0),
                Arrays.asList(held.cover, held.poorProof, held.state));
        ProjectIndexRecommendStateActivity state = Robolectric.buildActivity(ProjectIndexRecommendStateActivity.class,
                nextStarted(ProjectIndexRecommendStateActivity.class)).setup().get();
        settle();
        assertTrue(Screens.texts(state).contains("「为父亲的手术筹款」的首页推荐申请正在审核，请耐心等待"));
    }

    @Test
    public void withoutTheRequiredPicturesNothingIsSent() throws Exception {
        ProjectIndexRecommendActivity apply = openApplication();
        tap(shown(apply.findViewById(R.id.list), R.id.btn_commit));
        settle();

        assertEquals("请上传首页展示图片", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        assertTrue(data.homeApplies.isEmpty());
    }

    /** Opens the application by its route, as the project's pages link it; signed out, the app asks for sign-in. */
    private ProjectIndexRecommendActivity openApplication() throws Exception {
        PageRouter.openUri(Application.getInstance(),
                Router.RouterUris.projectHomepageApplyLoveUri.buildUpon().appendPath(project.uuid).build());
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(),
                data.user(project.userId));
        ProjectIndexRecommendActivity apply = Robolectric.buildActivity(ProjectIndexRecommendActivity.class,
                nextStarted(ProjectIndexRecommendActivity.class)).setup().get();
        settle();
        return apply;
    }

    /** Chooses the album in the picker's choice; the album (the phone's own picker) hands back a photo, which uploads. */
    private static void pickPhoto(Activity page, String name) throws Exception {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        settle();
        Intent picker;
        do {
            picker = shadowOf(page).getNextStartedActivityForResult().intent;
        } while (!SAFTransparentActivity.class.getName().equals(picker.getComponent().getClassName()));
        File photo = File.createTempFile(name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent(picker)
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        settle();
    }

    /** The upload tile of the card with that label, once the page's cards are scrolled to it. */
    private static View tile(Activity page, String label) {
        View card = shownText(page.findViewById(R.id.list), label);
        while (!(card instanceof UploadImageView) && card.findViewById(R.id.uiv_image) == null) {
            card = (View) card.getParent();
        }
        return card.findViewById(R.id.ll_upload);
    }

    /** Where the file host serves a stored upload. */
    private static String url(ServerData.StoredFile file) throws java.io.IOException {
        return LocalServer.start() + "/files/" + file.id + "/" + file.name;
    }
}
