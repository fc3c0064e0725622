package com.melsarix.social.project.create.step3.reviewstauts;

import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
