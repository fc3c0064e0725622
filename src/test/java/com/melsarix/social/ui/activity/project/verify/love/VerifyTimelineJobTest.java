package com.melsarix.social.ui.activity.project.verify.love;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/** Anyone looking at a project follows the review of its patient's papers on its verification timeline. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTimelineJobTest {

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
    public void timelineShowsWhereTheReviewStands() throws Exception {
        ServerData.Project project = data.projects.get(0);
        data.verifications.put(project.uuid, 1);
        // Signed out, the link asks to sign in first, then opens.
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project/love/" + project.uuid + "/verify");
        Screens.signInWhenAsked(data.users.get(1));
        assertEquals(Arrays.asList("患者信息", "发起筹款", project.title, "提交验证材料", "平台审核中", "如有疑问请致电客服", data.hotline), open(project));

        data.verifications.put(project.uuid, 3);
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project/love/" + project.uuid + "/verify");
        assertEquals(Arrays.asList("患者信息", "发起筹款", project.title, "提交验证材料", "审核未通过", "请补充材料后重新提交"), open(project));
    }

    private static List<String> open(ServerData.Project project) throws Exception {
        ProjectLoveVerifyTimelineActivity page = Robolectric.buildActivity(ProjectLoveVerifyTimelineActivity.class,
                nextStarted(ProjectLoveVerifyTimelineActivity.class)).setup().get();
        settle();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        return shown;
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
