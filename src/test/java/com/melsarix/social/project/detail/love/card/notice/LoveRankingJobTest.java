package com.melsarix.social.project.detail.love.card.notice;

import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.texts;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ServerData;

/** A supporter opens a project's love ranking from its page's ranking link and finds their own place in it. */
@RunWith(RobolectricTestRunner.class)
public class LoveRankingJobTest {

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
    public void supportersAreRankedByWhatTheyGaveWithTheUsersOwnPlace() throws Exception {
        ServerData.Project project = data.projects.get(0);
        ServerData.User zhao = data.users.get(2);
        data.addSupport(project, data.addUser("13800000009", "孙阿姨"), 300, "");
        data.addSupport(project, zhao, 100, "再加一点");

        Passport.instance.toLogin(Application.getInstance(), null);
        Screens.signInWhenAsked(zhao);
        // As the page's ranking link opens it.
        PageRouter.openUri(Application.getInstance(), ApiUrls.Uris.LOVE_RANKING.buildUpon().appendPath(project.uuid).build());
        ProjectDetailLoveNoticeActivity page = Robolectric.buildActivity(ProjectDetailLoveNoticeActivity.class,
                nextStarted(ProjectDetailLoveNoticeActivity.class)).setup().get();
        settle();

        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> board = texts(list);
        assertTrue(board.toString(), board.contains("孙阿姨") && board.contains("王先生") && board.contains("赵同学"));
        assertTrue(board.toString(), board.contains("300元") && board.contains("200元") && board.contains("150元"));

        assertEquals("3", text(page, R.id.tv_number));
        assertEquals("赵同学", text(page, R.id.tv_name));
        assertEquals("150元", text(page, R.id.tv_value));
    }
}
