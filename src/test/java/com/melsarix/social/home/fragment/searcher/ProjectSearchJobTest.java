package com.melsarix.social.home.fragment.searcher;

import static com.melsarix.social.ui.activity.Screens.find;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.melsarix.social.R;
import com.melsarix.social.home.category.normal.HomeTemplateActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.view.SearchBar;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.ServerData;

/** Searching charity projects from a template page's search bar: the projects whose title or story hold the words. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSearchJobTest {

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
    public void searchShowsTheProjectsHoldingTheWords() throws Exception {
        ServerData.Project found = data.addProject(data.users.get(2), "白血病女孩的骨髓移植", "女儿确诊白血病，需要骨髓移植。", 400000);
        SearchBar bar = openSearch();
        bar.getEditText().setText("白血病");
        bar.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();

        // Both hold the words, 王先生's held first.
        assertEquals(Arrays.asList(data.projects.get(1).title, found.title), titles(searcher));
    }

    @Test
    public void emptySearchAsksForWords() throws Exception {
        SearchBar bar = openSearch();
        bar.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();

        assertEquals("请先输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }

    private Fragment searcher;

    private SearchBar openSearch() throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.homeUri.buildUpon().appendPath("love").build());
        HomeTemplateActivity page = Robolectric.buildActivity(HomeTemplateActivity.class,
                nextStarted(HomeTemplateActivity.class)).setup().get();
        settle();
        Screens.tap(page, R.id.search_bar);
        settle();
        searcher = page.getSupportFragmentManager().getFragments().get(page.getSupportFragmentManager().getFragments().size() - 1);
        return searcher.getView().findViewById(R.id.search_bar);
    }

    private static List<String> titles(Fragment searcher) {
        RecyclerView list = find(searcher.getView(), RecyclerView.class);
        return Screens.listTitles(list);
    }
}
