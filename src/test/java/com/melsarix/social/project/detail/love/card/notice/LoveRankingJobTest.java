package com.melsarix.social.project.detail.love.card.notice;

import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        // The project's page: its header's first supporters link the ranking.
        ProjectDetailLoveNewActivity projectPage = Screens.openRoute("qsc://qsc.policy/go/project/love/" + project.uuid,
                ProjectDetailLoveNewActivity.class);
        // Laid out, so that its list binds the header.
        texts(projectPage);
        Screens.tap(projectPage, R.id.ll_ranking);
        ProjectDetailLoveNoticeActivity page = Screens.startedScreen(ProjectDetailLoveNoticeActivity.class);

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
