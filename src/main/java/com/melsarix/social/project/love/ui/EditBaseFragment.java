/*
 * Base fragment for project editing screens that show a vertical card list, a sliding tip bar and
 * a toolbar, and hand all card logic to a ProjectCardListView presenter supplied by
 * createPresenter. The lifecycle sets things up in order: onCreate builds the presenter and
 * adapter and refills restored cards, onCreateView binds the views once, onViewCreated attaches
 * the list and toolbar, and onActivityCreated wires clicks and reloads data only on a fresh start.
 * User events, activity results and state saving are all forwarded to the presenter together with
 * the shared adapter.
 */
package com.melsarix.social.project.love.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.basic.ProjectListView;
import com.melsarix.social.project.love.dialog2.ToggleView;
import com.melsarix.social.project.love.verify.ProjectCardListView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 项目编辑界面的基页面，用于封装相同逻辑
 */
public abstract class EditBaseFragment extends BaseFragment implements ProjectListView, ToggleView {

    /**
     * Shared card adapter, created in onCreate through initAdapter; the presenter reads and
     * changes it on clicks, results and state saving.
     */
    protected ProjectCardAdapter adapter;
    @BindView(R.id.list)
    protected RecyclerView list;
    @BindView(R.id.tv_tip_content)
    protected TextView tvTipContent;

    @BindView(R.id.ll_container)
    protected LinearLayout llContainer;
    @BindView(R.id.ll_create_hint)
    protected LinearLayout llCreateHint;
    @BindView(R.id.btn_commit)
    protected TextView btn_commit;

    /**
     * Set in onCreate before anything else uses it; the callbacks below call it without null
     * checks, so they assume onCreate has run.
     */
    private ProjectCardListView presenter;

    /**
     * The inflated page, kept across onDestroyView so it is inflated and bound only once.
     */
    protected ViewGroup rootView;

    /**
     * Its height sets how far the tip container slides in showView and hideView.
     */
    @BindView(R.id.barTool)
    public Toolbar barTool;

    /**
     * 页面初始化工具栏实体
     */
    protected void setupToolbar() {
        // Without a host context there is nothing to attach the toolbar to, so setup is skipped.
        if (context == null) {
            return;
        }

        // Only an AppCompatActivity hosts a support action bar; with any other host the toolbar
        // stays unattached.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).setSupportActionBar(barTool);

            // Subclasses style the toolbar here, after it has become the action bar and before the
            // home button is enabled.
            onToolbarReady(barTool);

            ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * 子界面实现工具栏样式
     */
    protected void onToolbarReady(Toolbar toolbar) {
    }

    /**
     * 子界面在列表和工具栏就绪后更新自己的视图
     */
    protected void updateViews() {
    }

    /**
     * 创建卡片适配器
     */
    protected void initAdapter() {
        // Must run before the restored cards are added in onCreate and before initRecyclerView
        // attaches the adapter to the list.
        adapter = new ProjectCardAdapter(context);
    }

    /**
     * 初始化监听器
     */
    protected void initListener() {
        // Needs the adapter, so it can only run after initAdapter; this fragment handles card
        // clicks itself.
        adapter.setOnItemClickListener(this);
    }

    /**
     * 初始化列表布局
     */
    protected void initRecyclerView() {
        //纵向排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        // A fixed size lets the RecyclerView skip relaying out itself when only item contents
        // change.
        list.setHasFixedSize(true);
        list.setAdapter(adapter);
    }

    /**
     * 界面隐藏动画
     */
    public void hideView(final View view) {
        // Slides the view from one toolbar height back to 0 over 500 ms and then hides it; with a
        // 56 px toolbar, translationY goes from 56 to 0 before the view becomes GONE.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", barTool.getHeight(), 0);
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Visibility changes only at the end, so the view stays visible while it moves.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * 界面展示动画
     */
    public void showView(final View view) {
        // Reverse of hideView: translationY runs from 0 to the toolbar height in 500 ms; if the
        // toolbar has not been laid out yet its height is 0 and the view appears without moving.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, barTool.getHeight());
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Made visible as the animation starts, so the slide itself can be seen.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * 获取项目卡片适配器
     */
    @Override
    public ProjectCardAdapter getAdapter() {
        return adapter;
    }

    /**
     * 隐藏容器及相关提示
     */
    @Override
    public void hideContainer() {
        // Uses the same slide as showTip(false), but leaves the tip text unchanged and skips
        // showTip's isAdded and null checks.
        hideView(llContainer);
    }

    /**
     * 刷新界面的卡片列表
     */
    @Override
    public void refreshAdapter() {
        // Redraws every card, so presenter changes show up whichever rows they touched.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clicks are wired here, once the view and the adapter both exist.
        initListener();

        // After recreation the cards have already come back through restoreCards in onCreate, so
        // no reload runs and restored edits are not overwritten.
        if (savedInstanceState != null) {
            return;
        }

        //执行数据加载
        presenter.onReload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the presenter; cancelled or failed ones are dropped here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The adapter is passed so the presenter can update the affected card directly.
        presenter.onActivityResult(requestCode, data, adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes first, because both restore calls below go through it.
        presenter = createPresenter();

        initAdapter();

        Bundle arguments = getArguments();
        // Gets both the saved bundle, which is null on a first start, and the fragment arguments,
        // which may also be null; this runs before restoreCards.
        presenter.restoreState(savedInstanceState, arguments);

        Log.e("Applicatino", "getArguments() arguments == " + arguments);

        // The presenter decides which cards to return from the saved state or the arguments, and
        // they go into the new adapter before any view exists.
        List<BaseCard> data = presenter.restoreCards(savedInstanceState, arguments);
        adapter.addAll(data);
    }

    /**
     * 构建当前页面的 presenter
     */
    protected abstract ProjectCardListView createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused, so a later onCreateView after onDestroyView
        // returns the same views without binding them again.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(getLayoutRes(), container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Subclasses may return another layout, but it must still contain every view bound in
     * EditBaseFragment_ViewBinding, or binding fails.
     */
    protected int getLayoutRes() {
        return R.layout.common_project_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter once, when the fragment itself is destroyed.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onItemOnclick(int position) {
        // The presenter also gets the adapter, so it can read or change the clicked card.
        presenter.onCardClick(position, adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The adapter goes with the bundle so the presenter can save the current cards, which
        // restoreCards reads back in onCreate.
        presenter.saveState(outState, adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting up the list needs both the views bound in onCreateView and the adapter made in
        // onCreate.
        initRecyclerView();
        setupToolbar();
        updateViews();
    }

    @Override
    public void onImageRemoved(int position) {
        //收集卡片数据后交由 presenter 校验
        adapter.collects();
        // The state is read only after collects(), so it reflects the latest card input; the
        // result goes straight back to the presenter for validation.
        ProjectFilter result = presenter.getAdapterState();
        presenter.onValidateResult(result);
    }

    /**
     * 显示或隐藏提示信息
     *
     * @param visible 是否显示
     * @param text    提示内容
     */
    @Override
    public void showTip(boolean visible, CharSequence text, int type) {
        // Returns quietly when the fragment is detached, so presenter calls that arrive too early
        // or too late do nothing.
        if (!isAdded()) {
            return;
        }

        // A null text means no change at all: the container is neither shown nor hidden.
        if (text == null) {
            return;
        }

        // These are null before binding and after unbind; barTool is needed for the slide
        // distance.
        if (tvTipContent == null || llContainer == null || barTool == null) {
            return;
        }

        // The text is set before sliding, so showView reveals the new text; hiding also replaces
        // it.
        tvTipContent.setText(text);
        if (visible) {
            showView(llContainer);
        } else {
            hideView(llContainer);
        }
    }

    @Override
    public void onItemToggled(int position, boolean toggled) {
        // Toggle changes go straight to the presenter; the adapter is not refreshed here.
        presenter.onCardCheck(position, toggled);
    }
}
