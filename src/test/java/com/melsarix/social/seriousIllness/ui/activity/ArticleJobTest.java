package com.melsarix.social.seriousIllness.ui.activity;

import static com.melsarix.social.ui.activity.Screens.openRoute;
import static com.melsarix.social.seriousIllness.ui.activity.CommunityJobTest.findText;
import static com.melsarix.social.seriousIllness.ui.activity.CommunityJobTest.row;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.video.VideoStreamlineCard;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.h5.H5Activity;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.video.VideoDetailActivity;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ServerData;

/** The illness service's reading screens: health news, trial recruitment, public-welfare medical resources and video courses, each by channel. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest {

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
    public void newsOfAChannelAndAnArticleOpenedOnItsPage() throws Exception {
        ServerData.SnsArticle added = data.addSnsArticle("community_news", "info", "n_heart", "高血压患者冬季用药提醒", "按时服药");
        Activity news = openRoute(Router.RouterPaths.bannerInfoPath, InfoActivity.class);
        View page = page(news, 2);
        assertNotNull(findText(page, "高血压患者冬季用药提醒"));
        assertNotNull(findText(page, "冬季如何预防心梗"));
        assertNull(findText(page, "肿瘤早筛的五个误区"));

        Screens.tap(row(page, "高血压患者冬季用药提醒"));
        Intent web = nextStarted(H5Activity.class);
        assertTrue(web.getData().getQueryParameter("url").endsWith("id=" + added.id));
    }

    @Test
    public void trialRecruitmentOpensOnTheChannelItsBannerNames() throws Exception {
        // Coming from the news, whose channels are not the trials'.
        openRoute(Router.RouterPaths.bannerInfoPath, InfoActivity.class);
        Activity trials = openRoute(Router.RouterPaths.bannerExperimentPath + "?channel=临床试验", ExperimentV2Activity.class);
        ViewPager pager = trials.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        View page = page(trials, 1);
        assertNotNull(findText(trials.findViewById(R.id.tabLayout), "基因检测"));
        assertNotNull(findText(page, "晚期肺癌新药临床试验招募"));
        assertNull(findText(page, "肺癌靶向药基因检测指南"));
    }

    @Test
    public void aTrialChannelsLoadingAnimationGoesOnceItsTrialsShow() throws Exception {
        Activity trials = openRoute(Router.RouterPaths.bannerExperimentPath + "?channel=临床试验", ExperimentV2Activity.class);
        View page = page(trials, 1);
        assertNotNull(findText(page, "晚期肺癌新药临床试验招募"));
        assertNull(Screens.find(page, AnimationLayout.class));
    }

    @Test
    public void publicWelfareResourcesOfAChannel() throws Exception {
        Activity resources = openRoute(Router.RouterPaths.gongyiBannerPath, PublicMedicalActivity.class);
        View page = page(resources, 1);
        assertNotNull(findText(page, "本月专家义诊安排"));
        assertNull(findText(page, "大病医疗救助申请流程"));
    }

    @Test
    public void videoCoursesOfAChannelAndAVideoFavouritedOnItsPage() throws Exception {
        ServerData.User viewer = data.users.get(0);
        Screens.signInFirst(viewer);
        ServerData.SnsArticle diet = data.snsArticles.get(data.snsArticles.size() - 1);
        ServerData.SnsArticle recipes = data.addSnsArticle("community_course", "v", "v_diet", "术后一周食谱", "一日三餐");
        Activity courses = openRoute(Router.RouterPaths.bannerVideoCoursePath, VideoListActivity.class);
        View page = page(courses, 2);
        assertNotNull(findText(page, diet.title));
        assertNotNull(findText(page, "04:00"));
        assertNull(findText(page, "化疗后居家护理"));

        Screens.tap(row(page, diet.title));
        Intent toVideo = nextStarted(VideoDetailActivity.class);
        assertEquals(diet.id, ((VideoStreamlineCard) toVideo.getParcelableExtra("video")).id);
        Activity video = Robolectric.buildActivity(VideoDetailActivity.class, toVideo).setup().get();
        settle();
        View cards = video.findViewById(R.id.recycler_view);
        assertNotNull(findText(cards, diet.title));
        Screens.tap(cards.findViewById(R.id.ll_collect));
        settle();
        assertTrue(diet.favorites.contains(viewer.id));
        assertEquals(R.mipmap.ic_collection_yellow,
                shadowOf(((ImageView) cards.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());

        // The others of its channel, under the recommendations (further down the page).
        ((RecyclerView) cards).scrollToPosition(2);
        settle();
        assertNotNull(findText(cards, "相关推荐"));
        assertNotNull(findText(cards, recipes.title));
    }

    @Test
    public void aVideoChannelsLoadingAnimationGoesOnceItsVideosShow() throws Exception {
        Activity courses = openRoute(Router.RouterPaths.bannerVideoCoursePath, VideoListActivity.class);
        View page = page(courses, 2);
        assertNotNull(findText(page, data.snsArticles.get(data.snsArticles.size() - 1).title));
        assertNull(Screens.find(page, AnimationLayout.class));
    }

    @Test
    public void aVideoCoursePlayingWhenTheReaderLeavesPlaysOnWhenTheyComeBack() throws Exception {
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.bannerVideoCoursePath);
        ActivityController<VideoListActivity> courses =
                Robolectric.buildActivity(VideoListActivity.class, nextStarted(VideoListActivity.class)).setup();
        settle();
        View page = page(courses.get(), 2);
        Screens.tap(findText(page, "播放"));
        assertNotNull(findText(page, "暂停"));

        courses.pause();
        settle();
        assertNull(findText(page, "暂停"));
        courses.resume();
        settle();
        assertNotNull(findText(page, "暂停"));
    }

    /** Taps the pager's tab and returns its page once loaded (the one in view). */
    static View page(Activity activity, int tab) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Screens.drawFrames(activity.getWindow().getDecorView());
        Screens.clickText(activity.findViewById(R.id.tabLayout), pager.getAdapter().getPageTitle(tab).toString());
        settle();
        Screens.drawFrames(activity.getWindow().getDecorView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + tab);
    }
}
