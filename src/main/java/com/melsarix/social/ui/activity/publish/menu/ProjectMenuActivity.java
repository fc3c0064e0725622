/*
 * Full-screen publish menu that pops up three items above a rotating add button and sends each
 * item to a different publishing page. onCreate binds the views, reads the screen size and builds
 * the presenter, handing it this activity as its view. The first window focus creates the item
 * views from the presenter's menu items and starts the presenter. Back presses, taps on the add
 * button and taps on the background all go to playExitAnimation, which setCanClose and
 * markSubmitted gate. Every exit ends in finish, which adds a fade transition.
 */
package com.melsarix.social.ui.activity.publish.menu;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.publish.ProjectPublishLoveActivity;
import com.melsarix.social.ui.activity.publish.menu.bean.ProjectPublishMenuBean;
import com.melsarix.social.ui.view.MenuSubView;
import com.melsarix.social.ui.view.RotateImageView;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起菜单界面，三个按钮弹出
 */
public class ProjectMenuActivity extends BaseActivity implements ProjectMenuContract.ProjectMenuView {

    @Bind(R.id.iv_tab_add)
    RotateImageView ivTabAdd;
    @Bind(R.id.iv_tip)
    ImageView ivTip;
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.rl_tip)
    RelativeLayout rlTip;

    private int screenHeight;
    private int screenWidth;
    /**
     * createMenuView has horizontal positions only for indexes 0 to 2, so this count and the
     * switch there must change together.
     */
    private final int itemCount = 3;
    private final int itemsPerRow = 3;
    private int menuSpacing = DisplayUtils.dp2px(130.0F);
    /**
     * Relies on menuSpacing being set first, because field initialisers run in declaration order;
     * with 3 items and 3 per row it equals menuSpacing, the 130dp gap above the parent's bottom.
     */
    private final int bottomMargin = menuSpacing * itemCount / itemsPerRow;
    private List<MenuSubView> menuViews = new ArrayList<>(itemCount);
    /**
     * canClose gates the exit animation and is the only flag kept across recreation; once
     * markSubmitted sets submitted, the exit animation no longer runs.
     */
    private boolean canClose = false;
    private boolean submitted = false;

    private ProjectMenuContract.ProjectMenuPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_menu);
        ButterKnife.bind(this);
        readScreenSize();
        // The presenter must exist before the first focus change, because createMenuView reads its
        // menu items and onWindowFocusChanged starts it.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ProjectMenuPresenterImpl(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("canClose", canClose);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            canClose = savedInstanceState.getBoolean("canClose");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained more than once. While canClose is false or no views exist yet, the
        // views are built and the presenter started. Otherwise the existing views are only made visible.
        if (hasFocus) {
            if (canClose && !menuViews.isEmpty()) {
                for (MenuSubView item : menuViews) {
                    item.setVisibility(View.VISIBLE);
                }
            } else {
                addMenuViews();
                presenter.start();
            }
        }
    }

    private void addMenuViews() {
        for (int i = 0; i < itemCount; i++) {
            bindMenuClick(i, createMenuView(i));
        }
    }

    @NonNull
    private MenuSubView createMenuView(int index) {
        MenuSubView menuSubView = new MenuSubView(this);
        // Each item is a 100dp square pinned to the parent's bottom, kept invisible until the
        // enter animation shows it.
        RelativeLayout.LayoutParams lpSubView = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(100.0F), DisplayUtils.dp2px(100.0F));
        lpSubView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        menuSubView.setVisibility(View.INVISIBLE);
        int left = 0;
        switch (index) {
            case 0:
                // Item centres sit at 20%, 50% and 80% of the screen width, minus half the item
                // size; for a 1080px screen and a 300px item the left margins are 216-150=66,
                // 540-150=390 and 864-150=714.
                left = Float.valueOf(screenWidth * 0.2f - DisplayUtils.dp2px(100.0F) / 2).intValue();
                break;
            case 1:
                left = Float.valueOf(screenWidth * 0.5f - DisplayUtils.dp2px(100.0F) / 2).intValue();
                break;
            case 2:
                left = Float.valueOf(screenWidth * 0.8f - DisplayUtils.dp2px(100.0F) / 2).intValue();
                break;
        }
        // index/itemsPerRow is 0 for every index below 3, so all three items get the same bottom
        // margin, menuSpacing; a second row would sit one menuSpacing lower.
        int bottom = bottomMargin - index / itemsPerRow * menuSpacing;
        lpSubView.setMargins(left, lpSubView.topMargin, lpSubView.rightMargin, bottom);
        // The cast expects the presenter's list to hold ProjectPublishMenuBean items in display
        // order, with at least itemCount entries.
        ProjectPublishMenuBean item = (ProjectPublishMenuBean) presenter.getMenuItems().get(index);
        menuSubView.setItem(item.getTitle(), item.getResId());
        menuViews.add(menuSubView);
        rlParent.addView(menuSubView, lpSubView);
        return menuSubView;
    }


    @Override
    @OnClick({R.id.iv_tab_add, R.id.rl_parent})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The add button and a tap on the background close the menu the same way back does.
        switch (view.getId()) {
            case R.id.iv_tab_add:
            case R.id.rl_parent:
                playExitAnimation();
                break;
        }
    }


    private void bindMenuClick(final int index, MenuSubView view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // index is captured per item, so each position always leads to the same page;
                // every branch finishes the menu after starting the next screen, which also
                // applies the fade transition.
                switch (index) {
                    case 0:
                        UriRouter.startActivity(ProjectMenuActivity.this, ProjectPublishLoveActivity.class);
                        finish();
                        break;
                    case 1:
                        Uri saleUri = ApiUrls.Page.SALE.buildUpon().appendQueryParameter("status", "publish").build();
                        UriRouter.openUri(ProjectMenuActivity.this, saleUri);
                        finish();
                        break;
                    case 2:
                        Uri projectUri = ApiUrls.Pages.projectTemplate.buildUpon().appendQueryParameter("template", "dream").appendQueryParameter("status","publish").build();
                        UriRouter.openUri(view.getContext(), projectUri);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void playEnterAnimation() {
        ivTabAdd.setVisibility(View.VISIBLE);
        ivTabAdd.rotateOpen();
        for (int i = 0; i < menuViews.size(); i++) {
            presenter.animateItemIn(menuViews.get(i), screenHeight, i);
        }
    }

    private void playExitAnimation() {
        // Does nothing until canClose is set, or once submitted is set, so back and outside taps
        // are ignored at those times. Items leave in reverse order: with three views the last gets
        // order 0 and the first gets order 2. The activity is not finished here; closeMenu does
        // that.
        if (canClose && !submitted) {
            ivTabAdd.rotateClose();
            for (int i = menuViews.size() - 1; i >= 0; i--) {
                presenter.animateItemOut(menuViews.get(i), screenHeight, menuViews.size() - 1 - i);
            }
        }
    }


    public void readScreenSize() {
        // 获取屏幕信息
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public void closeMenu() {
        finish();
    }

    @Override
    public void setCanClose(boolean isCanClose) {
        canClose = isCanClose;
    }

    @Override
    public void markSubmitted() {
        submitted = true;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that every exit, including closeMenu and the item clicks,
        // uses the fade animations.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only runs the guarded exit animation.
        playExitAnimation();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

}
