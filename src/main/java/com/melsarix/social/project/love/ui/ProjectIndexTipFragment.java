/*
 * Shows a tip page whose two buttons call the presenter's save and reset actions and whose bottom
 * area passes a tel: URI to PageRouter.openUri. The presenter is built in onCreate, views are
 * bound in onCreateView, and onViewCreated then installs listeners, so initListeners relies on
 * both earlier steps. A global-layout listener watches the measured height of llContainer and
 * resizes llBottom so it fills whatever height the ScrollView has left below the container. The
 * inflated view is cached in contentView and rebound on each onCreateView, and the layout listener
 * is removed again in onDestroyView.
 */
package com.melsarix.social.project.love.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.love.ProjectSuccessPage;
import com.melsarix.social.project.love.EditActionListener;
import com.melsarix.social.project.love.basic.ProjectDetailView;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.CatContentView;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

public class ProjectIndexTipFragment extends BaseFragment implements ProjectDetailView {
    @BindView(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_type_1)
    TextView btnType1;
    @BindView(R.id.btn_type_2)
    TextView btnType2;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.cat)
    CatContentView cat;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    EditActionListener presenter;
    View contentView;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int lastContainerHeight;

    /**
     * Sizes llBottom from the measured heights. It returns early when the views are not bound yet
     * or are already cleared.
     */
    public void updateBottomLayoutHeight() {
        if (llContainer == null || llBottom == null || scrollView == null) {
            return;
        }
        //两者之差为llBottom的高度
        ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
        // Stretches llBottom only when at least 70dp of free space remains, and otherwise lets it
        // wrap its content. For example, with a 1000px ScrollView, a 700px container and dp2px(70)
        // returning 210, 1000 >= 910 holds, so the height becomes 300. With an 800px container,
        // 1000 >= 1010 fails, so the height is WRAP_CONTENT.
        if (scrollView.getMeasuredHeight() >= llContainer.getMeasuredHeight() + DisplayUtils.dp2px(70)) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = scrollView.getMeasuredHeight() - llContainer.getMeasuredHeight();
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        llBottom.setLayoutParams(layoutParams);
    }

    public void initListeners() {
        // Acts only when the container height has changed. setLayoutParams causes another layout
        // pass, and without this check each pass would resize llBottom again. lastContainerHeight
        // starts at 0, so the first nonzero measurement triggers a resize.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (lastContainerHeight != llContainer.getMeasuredHeight()) {
                    lastContainerHeight = llContainer.getMeasuredHeight();
                    updateBottomLayoutHeight();
                }
            }
        };
        llContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Hands the bound views to the presenter, so these calls must follow binding.
        presenter.onContentSelected(cat);
        presenter.onTextEdited(btnType1);
        presenter.onFocusText(btnType2);
        presenter.onTextCleared(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ProjectSuccessPage(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once. A later onCreateView returns the same view tree.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_project_index_tip, container, false);
            ButterKnife.bind(this, contentView);
        }
        // Binds on every call, so fields and click listeners are set again for the reused
        // contentView.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (llContainer != null && layoutListener != null) {
            // removeOnGlobalLayoutListener exists only from API 16, so older versions use the
            // deprecated name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                llContainer.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } else {
                llContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
        super.onDestroyView();
    }

    /**
     * Routes the three clicks forwarded by the view binding. Any other id is ignored.
     */
    @OnClick({R.id.btn_type_1, R.id.btn_type_2, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_type_1:
                presenter.onSave();
                break;
            case R.id.btn_type_2:
                presenter.onReset();
                break;
            case R.id.ll_bottom:
                PageRouter.openUri(getContext(), Uri.parse("tel:12345678"));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
    }

}
