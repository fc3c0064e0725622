package com.melsarix.social.ui.activity.project.dynamic;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.find;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.LocalServer;
import server.ServerData;

/** A love project's trends: its route shows the project's own trends, newest first, with their comments, and takes a comment. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTrendsJobTest {

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
        Screens.pastFirstStart();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void routeShowsTheProjectsTrendsNewestFirst() throws Exception {
        ServerData data = LocalServer.data();
        ServerData.Project project = data.projects.get(0);
        ServerData.User owner = data.user(project.userId);
        ServerData.User supporter = data.users.get(1);
        ServerData.Trend admitted = data.addTrend(project, "父亲已经住院，下周手术。");
        data.addTrend(data.projects.get(1), "女儿开始第二轮化疗。");
        ServerData.Trend operated = data.addTrend(project, "手术很顺利，谢谢大家的帮助！");
        data.addComment(operated, null, supporter, "祝叔叔早日康复");

        PageRouter.openUri(Application.getInstance(),
                Router.RouterUris.projectLoveDynamicUri.buildUpon().appendPath(project.uuid).build());
        signInWhenAsked(supporter);
        ProjectLoveDynamicActivity page = Robolectric.buildActivity(ProjectLoveDynamicActivity.class,
                nextStarted(ProjectLoveDynamicActivity.class)).setup().get();
        settle();

        RecyclerView list = find(page.findViewById(R.id.qsc_swap_recycler_view), RecyclerView.class);
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList(operated.content, admitted.content),
                Arrays.asList(text(list.getChildAt(0), R.id.tv_content), text(list.getChildAt(1), R.id.tv_content)));
        assertEquals(owner.nickname, text(list.getChildAt(0), R.id.tv_name));
        assertEquals(Collections.singletonList(supporter.nickname + ":祝叔叔早日康复"), comments(list.getChildAt(0)));
        assertEquals(Collections.emptyList(), comments(list.getChildAt(1)));

        // A comment on the older trend is stored with that trend and shown under it.
        Screens.tap(list.getChildAt(1).findViewById(R.id.iv_comment));
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.msg)).setText("一切都会好起来的");
        Screens.tap(write.findViewById(R.id.tv_reply));
        settle();
        ServerData.Comment sent = data.comments.get(data.comments.size() - 1);
        assertEquals(Arrays.asList(admitted.id, project.uuid, supporter.id, null, "一切都会好起来的"),
                Arrays.asList(sent.trendId, sent.projectUuid, sent.userId, sent.replyToUserId, sent.content));
        assertEquals(Collections.singletonList(supporter.nickname + ":一切都会好起来的"), comments(list.getChildAt(1)));
        assertEquals(Collections.singletonList(supporter.nickname + ":祝叔叔早日康复"), comments(list.getChildAt(0)));
    }

    private static List<String> comments(View trend) {
        RecyclerView list = trend.findViewById(R.id.rv_comment_list);
        List<String> shown = new ArrayList<>();
        boolean open = trend.findViewById(R.id.ll_comment_list).getVisibility() == View.VISIBLE;
        for (int i = 0; open && i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.replyContent));
        }
        return shown;
    }
}
