package com.melsarix.social.trade.appraise.my;

import static com.melsarix.social.ui.activity.Screens.texts;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.trade.appraise.my.append.AppendAppraiseActivity;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ServerData;

/** A buyer adds to an appraisal of a received order; their appraisals then show both. */
@RunWith(RobolectricTestRunner.class)
public class AppraiseJobTest {

    private ServerData data;
    private ServerData.User buyer;
    private ServerData.Appraisal appraisal;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        buyer = data.users.get(1);
        ServerData.Order order = data.addOrder(buyer, data.projects.get(0), 36, "加油", false);
        ServerData.OrderItem line = new ServerData.OrderItem();
        line.type = "normal";
        line.identify = order.projectUuid;
        line.money = 5000;
        line.quantity = 1;
        order.items.add(line);
        order.paid = true;
        order.state = 10;
        appraisal = data.addAppraisal(order, 5, 4, "包装很好，回报按时收到。");
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/appraise/append?rateId=" + appraisal.id);
        Screens.signInWhenAsked(buyer);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void buyerAddsToTheAppraisalAndSeesBoth() throws Exception {
        AppendAppraiseActivity append = Robolectric.buildActivity(AppendAppraiseActivity.class,
                nextStarted(AppendAppraiseActivity.class)).setup().get();
        settle();
        ((EditText) append.findViewById(R.id.et_comment_content)).setText("用了一周，质量不错。");
        shadowOf(append).clickMenuItem(R.id.appraise);
        settle();
        assertEquals("用了一周，质量不错。", appraisal.appended);

        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/appraise");
        MyAppraiseActivity mine = Robolectric.buildActivity(MyAppraiseActivity.class,
                nextStarted(MyAppraiseActivity.class)).setup().get();
        settle();
        List<String> shown = texts(mine);
        assertTrue(shown.toString(), shown.contains("包装很好，回报按时收到。") && shown.contains("用了一周，质量不错。"));
    }

    @Test
    public void aProjectsAppraisalsShowWithTheirScore() throws Exception {
        ServerData.Order other = data.addOrder(data.users.get(2), data.projects.get(0), 36, "", false);
        data.addAppraisal(other, 3, 5, "发货有点慢，东西还可以。");
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/project_appraise?u=" + appraisal.projectUuid);
        com.melsarix.social.trade.appraise.project.ProjectAppraiseActivity page = Robolectric.buildActivity(
                com.melsarix.social.trade.appraise.project.ProjectAppraiseActivity.class,
                nextStarted(com.melsarix.social.trade.appraise.project.ProjectAppraiseActivity.class)).setup().get();
        settle();
        List<String> shown = texts(page);
        String all = String.join(" ", shown);
        assertTrue(all, shown.contains("发货有点慢，东西还可以。") && shown.contains("包装很好，回报按时收到。"));
        assertTrue(all, all.contains("4.0"));
        // Each row names what its order gave.
        assertTrue(all, shown.contains("支持50元"));
    }

    @Test
    public void anEmptyAdditionIsNotSent() throws Exception {
        AppendAppraiseActivity append = Robolectric.buildActivity(AppendAppraiseActivity.class,
                nextStarted(AppendAppraiseActivity.class)).setup().get();
        settle();
        shadowOf(append).clickMenuItem(R.id.appraise);
        assertEquals("追评内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(appraisal.appended);
    }
}
