package com.melsarix.social.project.detail.sale;

import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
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

import java.util.List;

import server.ServerData;

/** A sale project's page (商品众筹), opened by its route: the project, its amounts and its state as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailSaleJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.addProject(data.users.get(1), "高山有机苹果预售", "果园今年的第一批苹果，十斤一箱包邮。", 8000);
        // Six days and an hour left.
        data.addSale(project, System.currentTimeMillis() / 1000 + 6 * 86400 + 3600);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void salePageShowsTheProjectItsAmountsAndState() throws Exception {
        data.addSupport(project, data.users.get(0), 300, "等苹果");
        data.addSupport(project, data.users.get(2), 150, "支持果农");
        ProjectDetailSaleActivity page = open();
        View header = page.getWindow().getDecorView();

        assertEquals(project.title, text(header, R.id.tv_title));
        assertEquals(data.user(project.userId).nickname, text(header, R.id.tv_name));
        assertEquals(page.getString(R.string.project_detail_packet_amount, "8000"), text(header, R.id.tv_total_amount));
        assertEquals(page.getString(R.string.project_detail_packet_amount, "450"), text(header, R.id.tv_current_amount));
        assertEquals(page.getString(R.string.project_detail_packet_count, 2), text(header, R.id.tv_backed_count));
        assertEquals(Html.fromHtml(page.getString(R.string.project_detail_expired_html, 6)).toString(),
                text(header, R.id.tv_state));
    }

    /**
     * The owner's menu 证实 on a project of category 3349 whose verification was refused opens the project's love page,
     * which shows it.
     */
    @Test
    public void ownerMenuProveOpensTheProjectsLovePage() throws Exception {
        data.sale(project).category = 3349;
        data.verifications.put(project.uuid, 3);
        Screens.signInFirst(data.user(project.userId));
        ProjectDetailSaleActivity page = open();
        Screens.tap(page, R.id.iv_toolbar_menu);
        settle();
        Screens.clickManagerMenu(page, page.getString(R.string.project_menu_prove));

        ProjectDetailLoveNewActivity love = Screens.startedScreen(ProjectDetailLoveNewActivity.class);
        List<String> shown = Screens.texts(love);
        assertTrue(shown.toString(), shown.contains(project.title));
    }

    private ProjectDetailSaleActivity open() throws InterruptedException {
        Uri route = Router.RouterUris.projectSaleUri.buildUpon().appendPath(project.uuid).build();
        PageRouter.openUri(Application.getInstance(), route);
        ProjectDetailSaleActivity page = Robolectric.buildActivity(ProjectDetailSaleActivity.class,
                nextStarted(ProjectDetailSaleActivity.class)).setup().get();
        settle();
        return page;
    }
}
