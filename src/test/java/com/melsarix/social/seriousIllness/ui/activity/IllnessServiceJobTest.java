package com.melsarix.social.seriousIllness.ui.activity;

import static com.melsarix.social.seriousIllness.ui.activity.CommunityJobTest.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** The illness-service tab of the main screen with its services, and an illness's topic page with a tab per sub-channel. */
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
    public void theServiceTabListsTheServicesAndOpensTheCommunity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View tabLabel = findText(main.findViewById(R.id.embed_tab_tab_layout), data.tabs.get(0).title);
        while (!tabLabel.hasOnClickListeners()) {
            tabLabel = (View) tabLabel.getParent();
        }
        tabLabel.performClick();
        settle();
        View services = main.findViewById(R.id.embedView);
        assertNotNull(findText(services, "健康资讯"));
        assertNotNull(findText(services, "视频课程"));

        card(services, "病友社区").performClick();
        nextStarted(CommunityActivity.class);
    }

    @Test
    public void anIllnessTopicPageShowsThePostsOfEachSubChannel() throws Exception {
        data.addSnsPost(data.users.get(0), "放疗后的饮食", "少食多餐", "c_lung", "c_lung_rehab");
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerIllPath);
        IllActivity topic = Robolectric.buildActivity(IllActivity.class, nextStarted(IllActivity.class)).setup().get();
        settle();
        assertEquals("肺癌", ((TextView) topic.findViewById(R.id.tvToolbarTitle)).getText().toString());
        ViewPager tabs = topic.findViewById(R.id.viewPager);
        tabs.setCurrentItem(2, false);
        settle();
        View rehab = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getLeft() == tabs.getScrollX()) {
                rehab = tabs.getChildAt(i);
            }
        }
        assertNotNull(findText(rehab, "放疗后的饮食"));
        assertNotNull(findText(rehab, "术后康复打卡第十天"));
        assertNull(findText(rehab, "化疗第三周期的经验"));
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
