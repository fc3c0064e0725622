package com.melsarix.social.project.detail.love.card;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ServerData;

/**
 * A visitor reads a love project's page from each of its routes: besides the header, its sections show the proofs,
 * who shared it, the organiser's news and, on the updates' other tab, how the money was used, as the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class LovePageSectionsJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        data.addProve(project, data.users.get(1), "6", "我和患者是多年的邻居，情况属实。").realName = "王大力";
        data.addPublicity(project, "第一笔善款已用于术前检查，票据见图。", Collections.singletonList("https://img.example/bill.png"));
        data.addTrend(project, "父亲明天上午手术，谢谢大家。");
        ServerData.Share share = new ServerData.Share();
        share.projectUuid = project.uuid;
        share.userId = data.users.get(2).id;
        data.shares.add(share);
        data.verifications.put(project.uuid, 2);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void everyRouteShowsThePagesSections() throws Exception {
        Passport.instance.toLogin(Application.getInstance(), null);
        Screens.signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(),
                data.users.get(1));
        for (String route : new String[]{"qsc://qsc.policy/go/project/love/" + project.uuid,
                "qsc://qsc.policy/go/b-release/project/love/detail?uuid=" + project.uuid,
                "qsc://qsc.policy/go/project/cross/" + project.uuid}) {
            PageRouter.openUriString(Application.getInstance(), route);
            ProjectDetailLoveNewActivity page = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                    nextStarted(ProjectDetailLoveNewActivity.class)).setup().get();
            settle();
            List<String> shown = shown(page);
            String all = route + " " + shown;
            assertTrue(all, shown.contains(project.title));
            assertTrue(all, shown.contains("我和患者是多年的邻居，情况属实。"));
            assertTrue(all, shown.contains(data.users.get(2).nickname));
            assertTrue(all, shown.contains("父亲明天上午手术，谢谢大家。"));
            // The updates section's two tabs say what they hold; the other one shows how the money was used.
            assertTrue(all, shown.contains("项目动态") && shown.contains("资金公示"));
            Screens.tap(onScreen(page, R.id.tv_publicity_title));
            settle();
            shown = shown(page);
            assertTrue(route + " " + shown, shown.contains("第一笔善款已用于术前检查，票据见图。"));
        }
    }

    /**
     * The view of that id in the page's list, brought on the phone's screen as a person scrolls the list to its card
     * (the list was laid out tall to read it).
     */
    private static View onScreen(ProjectDetailLoveNewActivity page, int id) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        int position = list.getChildAdapterPosition(list.findContainingItemView(list.findViewById(id)));
        page.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewById(id);
    }

    private static List<String> shown(ProjectDetailLoveNewActivity page) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        List<String> shown = new ArrayList<>();
        texts(page.getWindow().getDecorView(), shown);
        return shown;
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
