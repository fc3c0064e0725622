package com.melsarix.social.ui.activity.project;

import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.project.love.ui.Cards;
import com.melsarix.social.project.loveradio.ui.SunChainDialog;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import server.LocalServer;
import server.ServerData;

/** A fundraising project's page, opened by its route: it shows the project as the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailJobTest {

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
    public void projectPageShowsTheProjectItsAmountsAndAuthor() throws Exception {
        ServerData.Project project = data.projects.get(0);
        Uri route = Router.RouterUris.projectLoveUri.buildUpon().appendPath(project.uuid).build();
        PageRouter.openUri(Application.getInstance(), route);
        ProjectDetailLoveNewActivity page = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                nextStarted(ProjectDetailLoveNewActivity.class)).setup().get();
        settle();

        View cards = page.findViewById(R.id.qsc_swap_recycler_view);
        assertEquals(project.title, text(cards, R.id.tv_project_title));
        assertEquals(String.valueOf(project.target), text(cards, R.id.tv_target_amount));
        assertEquals(String.valueOf(data.raised(project)), text(cards, R.id.tv_money_amount));
        assertEquals(data.user(project.userId).nickname, text(cards, R.id.tv_user_name));
        // The amounts say what they are: the target and the raised in yuan, and the supports counted.
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("目标：", "已筹：", "元", "人次")));

        // A visitor gets the support bar: its button calls to help him, its share button shows its icon by its count;
        // the owner's bar (筹款管理) and 项目管理 are not offered.
        TextView support = page.findViewById(R.id.tvSupport);
        assertTrue(support.isShown());
        assertEquals("帮助他", support.getText().toString());
        TextView share = page.findViewById(R.id.tvShare);
        assertTrue(share.isShown());
        assertNotNull(share.getCompoundDrawables()[0]);
        assertFalse(page.findViewById(R.id.ll_bottom_root).isShown());
        assertFalse(shown.contains("筹款管理") || shown.contains("项目管理"));

        // The organiser block of an illness project (the verify container, cardId 51) stands once in the list.
        CardAdapter adapter = (CardAdapter) ((QSCSwapRecyclerView) cards).getAdapter();
        assertEquals(1, adapter.getList().stream().filter(card -> card.cardId == 51).count());
    }

    /**
     * The owner gets the fundraising bar in place of the support bar, and a menu drawn with its icon at a size a
     * finger finds (at least 40dp, the icon 24dp), which opens the help sheet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownerGetsTheFundraisingBarAndAMenuThatCanBeTouched() throws Exception {
        ServerData.Project project = data.projects.get(0);
        Screens.signInFirst(data.user(project.userId));
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectLoveUri.buildUpon().appendPath(project.uuid).build());
        ProjectDetailLoveNewActivity page = Screens.startedScreen(ProjectDetailLoveNewActivity.class);

        assertTrue(page.findViewById(R.id.ll_bottom_root).isShown());
        assertFalse(page.findViewById(R.id.bottomContainer).isShown());
        assertTrue(texts(page).containsAll(Arrays.asList("筹款管理", "项目管理")));
        // Above the help records the owner reads how many helps came (the count the header shows).
        View cards = page.findViewById(R.id.qsc_swap_recycler_view);
        assertNotNull(Cards.shownText(((QSCSwapRecyclerView) cards).getCustomRecyclerView(),
                "共收到" + text(cards, R.id.tv_quota) + "次帮助"));

        // Laid out again at the phone's size, as the screen shows it.
        page.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = page.findViewById(R.id.iv_toolbar_menu);
        float dp = page.getResources().getDisplayMetrics().density;
        assertTrue(menu.isShown());
        assertTrue(menu.getWidth() + "x" + menu.getHeight(), menu.getWidth() >= 40 * dp && menu.getHeight() >= 40 * dp);
        Bitmap drawn = Bitmap.createBitmap(menu.getWidth(), menu.getHeight(), Bitmap.Config.ARGB_8888);
        menu.draw(new Canvas(drawn));
        int left = drawn.getWidth(), right = -1, top = drawn.getHeight(), bottom = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.getPixel(x, y) >>> 24 != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        assertEquals(Math.round(24 * dp), right - left + 1);
        assertEquals(Math.round(24 * dp), bottom - top + 1);

        Screens.tap(menu);
        settle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("bottomSheetKefuDialog"));
    }

    /**
     * A visitor of an illness project reads the organiser card's two links, the promise and the personal-help
     * agreement, and each opens its text.
     */
    @Test
    public void organiserCardsLinksOpenTheirTexts() throws Exception {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectLoveUri.buildUpon()
                .appendPath(data.projects.get(0).uuid).build());
        ProjectDetailLoveNewActivity page = Screens.startedScreen(ProjectDetailLoveNewActivity.class);
        RecyclerView cards = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();

        Screens.tap(Cards.shownText(cards, "了解该承诺书的内容"));
        Dialog promise = ShadowDialog.getLatestDialog();
        assertEquals("发起人承诺所述病情与花费真实，善款仅用于患者治疗，如有不实愿承担法律责任。",
                text(promise.getWindow().getDecorView(), R.id.tv_content));
        Screens.tap(promise.findViewById(R.id.tv_sure));
        Screens.tap(Cards.shownText(cards, "个人求助协议说明"));
        assertEquals("求助信息由发起人发布并对其真实性负责，平台不保证求助一定获得帮助。",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
    }

    /**
     * On an illness project's page a support's 交易ID opens its way on the sun chain (阳光链): its amount and steps, also
     * when the chain's answer comes after the dialog has shown.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void supportsTransactionIdOpensItsSunChain() throws Exception {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectLoveUri.buildUpon()
                .appendPath(data.projects.get(0).uuid).build());
        ProjectDetailLoveNewActivity page = Screens.startedScreen(ProjectDetailLoveNewActivity.class);

        Screens.tap(chainIdLine(page, data.supports.get(1)));
        settle();
        Dialog chain = ShadowDialog.getLatestDialog();
        assertTrue(texts(chain.getWindow().getDecorView()).containsAll(
                Arrays.asList("爱心金额：50元", "赵同学支持50元", "善款到达平台账户")));
        // Its states row shows whole in the list, its labels drawn white on tags above and below the bar.
        View states = chain.findViewById(R.id.progress);
        Rect seen = new Rect();
        assertTrue(seen.toString(), states.getGlobalVisibleRect(seen) && seen.height() == states.getHeight() && seen.height() > 0);
        Bitmap drawn = Bitmap.createBitmap(states.getWidth(), states.getHeight(), Bitmap.Config.ARGB_8888);
        states.draw(new Canvas(drawn));
        int band = Math.round(10 * states.getResources().getDisplayMetrics().density), above = 0, below = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if ((drawn.getPixel(x, y) & 0xF0F0F0F0) == 0xF0F0F0F0) {
                    if (y < drawn.getHeight() / 2 - band) above++;
                    if (y > drawn.getHeight() / 2 + band) below++;
                }
            }
        }
        assertTrue(above + " above, " + below + " below", above > 0 && below > 0);
        Screens.clickText(chain.getWindow().getDecorView(), "关闭");
        assertFalse(chain.isShowing());

        // The server is busy until the dialog has shown, laid out with its list still empty.
        TextView line = chainIdLine(page, data.supports.get(0));
        synchronized (LocalServer.class) {
            Screens.tap(line);
            chain = ShadowDialog.getLatestDialog();
            assertTrue(chain instanceof SunChainDialog && chain.getWindow().getDecorView().isLaidOut());
        }
        settle();
        List<String> shown = texts(chain.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("爱心金额：200元", "王先生支持200元", "善款到达平台账户")));
    }

    /** The support's 交易ID line (its chain id masked), once the page is scrolled to it as a person scrolls. */
    private TextView chainIdLine(ProjectDetailLoveNewActivity page, ServerData.Support support) {
        String chainId = data.chainId(support);
        return Cards.shownText(((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView(),
                "交易ID：" + chainId.substring(0, 3) + "***" + chainId.substring(chainId.length() - 3));
    }

    /**
     * Back on the page from the sign-in its 帮助他 opened, a visitor reads each card once, on the updates' tab he had
     * chosen (资金公示).
     */
    @Test
    public void comingBackToThePageListsEachCardOnce() throws Exception {
        ServerData.Project project = data.projects.get(0);
        data.addPublicity(project, "第一笔善款已用于术前检查。", Collections.singletonList("https://img.example/bill.png"));
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.projectLoveUri.buildUpon().appendPath(project.uuid).build());
        ActivityController<ProjectDetailLoveNewActivity> opened = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                nextStarted(ProjectDetailLoveNewActivity.class)).setup();
        settle();
        ProjectDetailLoveNewActivity page = opened.get();
        QSCSwapRecyclerView list = page.findViewById(R.id.qsc_swap_recycler_view);
        Screens.tap(Cards.shownText(list.getCustomRecyclerView(), "资金公示"));
        settle();
        List<String> listed = listed(list);

        Screens.tap(page, R.id.tvSupport);
        nextStarted(LoginActivity.class);
        opened.pause().stop().restart().start().resume();
        settle();
        assertEquals(listed, listed(list));
        assertNotNull(Cards.shownText(list.getCustomRecyclerView(), "第一笔善款已用于术前检查。"));
    }

    /** The kinds of card the page lists, in their order. */
    private static List<String> listed(QSCSwapRecyclerView list) {
        return ((CardAdapter) list.getAdapter()).getList().stream().map(card -> card.getClass().getSimpleName())
                .collect(Collectors.toList());
    }

    @Test
    public void projectTheServerNoLongerHoldsShowsTheLoadError() throws Exception {
        ServerData.Project project = data.projects.get(0);
        Uri route = Router.RouterUris.projectLoveUri.buildUpon().appendPath(project.uuid).build();
        data.projects.remove(project);
        PageRouter.openUri(Application.getInstance(), route);
        ProjectDetailLoveNewActivity page = Robolectric.buildActivity(ProjectDetailLoveNewActivity.class,
                nextStarted(ProjectDetailLoveNewActivity.class)).setup().get();
        settle();

        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("点击屏幕，重新加载"));
        assertFalse(shown.contains(project.title));
    }
}
