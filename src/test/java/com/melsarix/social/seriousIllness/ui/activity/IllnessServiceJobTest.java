package com.melsarix.social.seriousIllness.ui.activity;

import static com.melsarix.social.seriousIllness.ui.activity.ArticleJobTest.page;
import static com.melsarix.social.seriousIllness.ui.activity.CommunityJobTest.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.h5.H5Activity;
import com.melsarix.social.ui.activity.h5.H5PageJobTest;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.GridBottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ServerData;

/**
 * The illness-service tab of the main screen with its services, and an illness's topic page with a tab per sub-channel,
 * whose post cards open the post's page.
 */
@RunWith(RobolectricTestRunner.class)
public class IllnessServiceJobTest {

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
    public void theServiceTabShowsItsSixServicesAndOpensTheCommunityAndTheCourses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Screens.clickText(main.findViewById(R.id.embed_tab_tab_layout), data.tabs.get(0).title);
        settle();
        View services = main.findViewById(R.id.embedView);
        for (String service : new String[]{"病种", "病友社区", "健康资讯", "精准医疗", "公益医疗", "视频课程"}) {
            assertNotNull(service, findText(services, service));
        }

        Screens.tap(card(services, "病友社区"));
        nextStarted(CommunityActivity.class);
        // The last card, further down the tab.
        Screens.tap(card(services, "视频课程"));
        nextStarted(VideoListActivity.class);
    }

    @Test
    public void anIllnessTopicPageShowsThePostsOfEachSubChannelAndOpensAPost() throws Exception {
        data.addSnsPost(data.users.get(0), "放疗后的饮食", "少食多餐", "c_lung", "c_lung_rehab");
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerIllPath);
        IllActivity topic = Robolectric.buildActivity(IllActivity.class, nextStarted(IllActivity.class)).setup().get();
        settle();
        assertEquals("肺癌", ((TextView) topic.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // The sub-channel's tab (康复交流), tapped.
        View rehab = page(topic, 2);
        assertOnScreen(findText(rehab, "放疗后的饮食"));
        assertOnScreen(findText(rehab, "术后康复打卡第十天"));
        assertNull(findText(rehab, "化疗第三周期的经验"));

        // A post's card opens the post's page, which the server answers with the post's title and text.
        Screens.tap(findText(rehab, "放疗后的饮食"));
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, nextStarted(H5Activity.class)).setup().get();
        settle();
        WebView web = (WebView) ((FrameLayout) h5.findViewById(R.id.content_container)).getChildAt(0);
        String html = H5PageJobTest.fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(html, html.contains("<h3>放疗后的饮食</h3>") && html.contains("<p>少食多餐</p>"));
    }

    @Test
    public void theIllnessPickedInTheMenuIsTheOneShownNextTime() throws Exception {
        data.snsChannels.get("community_illness").get(1).name = "非小细胞肺癌";
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerIllPath);
        Robolectric.buildActivity(IllActivity.class, nextStarted(IllActivity.class)).setup();
        settle();
        // No illness kept yet: the menu of illnesses opens; the reader picks one and confirms.
        View menu = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof GridBottomSheetDialog && shown.isShowing()) {
                menu = shown.getWindow().getDecorView();
            }
        }
        Screens.clickText(menu, "非小细胞肺癌");
        Screens.tap(menu.findViewById(R.id.tv_confirm));
        settle();

        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerIllPath);
        IllActivity again = Robolectric.buildActivity(IllActivity.class, nextStarted(IllActivity.class)).setup().get();
        settle();
        assertEquals("非小细胞肺癌", ((TextView) again.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    /** The view shows with a size on the phone's screen, where a person can touch it. */
    private static void assertOnScreen(View view) {
        Rect shown = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() > 0
                && shown.bottom <= view.getRootView().getHeight());
    }

    /** The template card (its container) that shows the text. */
    private static View card(View list, String text) {
        View card = findText(list, text);
        while (!(card.getParent() instanceof com.lantanor.template.sdk.exportui.EmbedView)) {
            card = (View) card.getParent();
        }
        return card;
    }
}
