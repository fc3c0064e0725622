package com.melsarix.social.project.create.step3.reviewstauts;

import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.social.project.create.step3.fund.ProjectSmartInfoActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;
import server.ServerData;

/** A rejected project's review page: its hotline tip is spanned over the number that a tap dials. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTipTest {

    @Before
    public void startServer() throws Exception {
        Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void rejectedProjectsTipDialsTheHotline() throws Exception {
        ServerData data = LocalServer.data();
        ServerData.Project project = data.projects.get(0);
        Screens.signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), data.users.get(0));
        PageRouter.openUri(Robolectric.buildActivity(Activity.class).setup().get(), Router.RouterUris.bReleaseRejectedUri
                .buildUpon().appendQueryParameter("uuid", project.uuid).build());

        ProjectReviewStatusActivity review = Robolectric.buildActivity(ProjectReviewStatusActivity.class,
                Screens.nextStarted(ProjectReviewStatusActivity.class)).setup().get();
        settle();

        TextView tip = review.findViewById(R.id.tv_tip_content);
        String text = tip.getText().toString();
        assertEquals(review.getString(R.string.project_bottom_tip_s3, "12345678"), text);
        ClickableSpan[] spans = ((Spanned) tip.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        int start = ((Spanned) tip.getText()).getSpanStart(spans[0]);
        assertTrue(((Spanned) tip.getText()).subSequence(start, ((Spanned) tip.getText()).getSpanEnd(spans[0]))
                .toString().startsWith("12345678"));

        spans[0].onClick(tip);
        Intent dial = shadowOf(review).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678", dial.getDataString());
    }

    @Test
    public void medicalMaterialsExampleUploadsIntoItsCard() throws Exception {
        ProjectReviewStatusActivity review = openRejectedProject();
        RecyclerView cards = review.findViewById(R.id.rv_view1);
        View materials = null;
        for (int i = 0; i < cards.getAdapter().getItemCount() && materials == null; i++) {
            View row = Screens.rowAt(cards, i);
            if (row != null && Screens.findText(row, "上传患者医疗材料") != null) {
                materials = row;
            }
        }
        Screens.clickText(materials, "查看示例");
        settle();

        Dialog example = ShadowDialog.getLatestDialog();
        assertTrue(example.isShowing());
        Screens.clickText(example.getWindow().getDecorView(), "立即上传");
        settle();
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        settle();
        Screens.nextStarted(SAFTransparentActivity.class);
    }

    @Test
    public void smartPageClosedKeepsTheTypedAmountInYuan() throws Exception {
        ProjectReviewStatusActivity review = openRejectedProject();
        RecyclerView cards = review.findViewById(R.id.rv_view1);
        Screens.tap(cards.findViewById(R.id.tv_smart));
        Intent asked = Screens.nextStarted(ProjectSmartInfoActivity.class);
        ProjectSmartInfoActivity smart = Robolectric.buildActivity(ProjectSmartInfoActivity.class, asked).setup().get();
        settle();
        ((TextView) smart.findViewById(R.id.et_goal_amount)).setText("6000");
        Toolbar toolbar = smart.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                Screens.tap(toolbar.getChildAt(i));
            }
        }
        assertTrue(smart.isFinishing());
        shadowOf(review).receiveResult(asked, shadowOf(smart).getResultCode(), shadowOf(smart).getResultIntent());
        settle();

        EditText money = null;
        for (int i = 0; i < cards.getAdapter().getItemCount() && money == null; i++) {
            View row = Screens.rowAt(cards, i);
            money = row == null ? null : (EditText) row.findViewById(R.id.et_project_edit_money_content);
        }
        assertEquals("6000", money.getText().toString());
    }

    /** A rejected project whose draft holds no medical material yet, its page opened to fix it. */
    private static ProjectReviewStatusActivity openRejectedProject() throws Exception {
        ServerData data = LocalServer.data();
        ServerData.User user = data.addUser("13900000019", "陈先生");
        ServerData.Project project = data.addProject(user, "请帮帮我的母亲", "母亲确诊肺癌，需要手术和化疗。", 80000);
        ServerData.Draft draft = new ServerData.Draft();
        draft.id = "39101";
        draft.userId = user.id;
        draft.status = 3;
        draft.amount = 8000000;
        draft.patientName = "王秀兰";
        draft.disease = "肺癌";
        draft.relation = "family";
        draft.patientCertificateType = "idcard";
        draft.patientCertificate = "330106196504121234";
        draft.publisherName = "陈明";
        draft.publisherCertificate = "330106201008153214";
        draft.title = project.title;
        draft.detail = project.content;
        draft.projectUuid = project.uuid;
        draft.review = 4;
        draft.reviewResult = "请补充医疗材料";
        data.drafts.add(draft);
        Screens.signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), user);
        PageRouter.openUri(Robolectric.buildActivity(Activity.class).setup().get(), Router.RouterUris.bReleaseRejectedUri
                .buildUpon().appendQueryParameter("uuid", project.uuid).build());
        ProjectReviewStatusActivity review = Robolectric.buildActivity(ProjectReviewStatusActivity.class,
                Screens.nextStarted(ProjectReviewStatusActivity.class)).setup().get();
        settle();
        return review;
    }
}
