/*
 * Shows the project-editing form with an extra hint panel while the project is in pre-review, or
 * sends the user straight to ProjectIntelligentCreateActivity when a cached-draft flag is also
 * set. The base class drives the form. createEditPresenter gives it a ProjectEditPresenter and
 * keeps the same object here, so onViewCreated, onActivityCreated and onDestroyView all need that
 * presenter to exist first. Results from the two launched screens (request codes 100 and 117) end
 * the flow through onComplete. Tearing down the view saves the presenter's cache.
 */
package com.melsarix.social.project.love.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.project.love.basic.ProjectAlertView2;
import com.melsarix.social.project.love.ui.alert.ProjectAlertFragment;
import com.melsarix.social.project.love.verify.ProjectEditPresenter;
import com.melsarix.social.project.love.verify.ProjectEditPresenterView;
import com.melsarix.social.project.love.verify.ProjectEditView;
import com.melsarix.social.util.DeadlineReminder;

public class LoveCreateHintFragment extends ProjectEditBaseFragment implements ProjectAlertView2 {

    /**
     * Tracks whether the hint panel is shown, not whether the keyboard is: it turns true when the
     * panel is shown and false when it is hidden, so each change acts only once across repeated
     * layout passes.
     */
    private boolean keyboardShown;
    private ProjectEditPresenterView editPresenter;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    protected ProjectEditView createEditPresenter() {
        editPresenter = new ProjectEditPresenter(context, this);
        return editPresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeadlineReminder instance = DeadlineReminder.getInstance(getActivity());
        // Both conditions must hold: pre-review, and a stored project_create_cache flag that
        // defaults to false. In that case the events, commit button and click handler below are
        // never set up.
        if (editPresenter.isPreReviewing() && instance.getBooleanOrDefault(
                "project_create_cache", false)) {
            startActivityForResult(
                    new Intent(getContext(), ProjectIntelligentCreateActivity.class), 117);
            return;
        }
        StatisticsManager.getInstance().onEvent("WA_AA_pop2");
        StatisticsManager.getInstance().onEvent("WA_AA_pop2_e11s_submit");
        // The commit button is shown only on the normal path; its click calls onImageRemoved(0)
        // and then logs the click event.
        btn_commit.setVisibility(View.VISIBLE);
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageRemoved(0);
                StatisticsManager.getInstance().onEvent("WA_AA_pop2_e11c_submit");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 counts only on RESULT_OK, and the host activity's result is set to OK before
        // completing. Request 117 completes on any other result code, so an OK from 117 gets only
        // the super call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                getActivity().setResult(Activity.RESULT_OK);
                onComplete();
            }
        } else if (requestCode == 117) {
            onComplete();
        }
    }

    @Override
    public void onDestroyView() {
        if (globalLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroyView();
        if (editPresenter != null) {
            // The cache is saved before onDestroy, which is the last call made on the presenter
            // here.
            editPresenter.saveCache();
            editPresenter.onDestroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener and click handler are set before super.onViewCreated, so llCreateHint must
        // already be bound and editPresenter already created at this point.
        if (editPresenter.isPreReviewing()) {
            final View decorView = getActivity().getWindow().getDecorView();
            decorView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect rect = new Rect();
                            decorView.getWindowVisibleDisplayFrame(rect);
                            int screenHeight = decorView.getRootView().getHeight();
                            int keyboardHeight = screenHeight - rect.bottom;
                            // The keyboard counts as open when the covered strip is more than a
                            // quarter of the root height. For a root of 1920 and a visible bottom
                            // of 1100, the strip is 820 > 480, so it is open. A bottom of 1800
                            // gives 120, so it is closed.
                            boolean isOpen = keyboardHeight > screenHeight / 4;
                            if (isOpen) {
                                //键盘显示
                                //隐藏固定视图
                                if (keyboardShown) {
                                    keyboardShown = !keyboardShown;
                                    hideView(llCreateHint);
                                }
                            } else {
                                //键盘未显示
                                if (!keyboardShown) {
                                    keyboardShown = !keyboardShown;
                                    showView(llCreateHint);
                                }
                            }
                        }
                    });
            llCreateHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 保存一次缓存
                    editPresenter.saveCache();
                    // The cache is saved before launching; a RESULT_OK from this screen, request
                    // 100, ends the flow in onActivityResult.
                    startActivityForResult(
                            new Intent(getActivity(), ProjectCreateIntelligentInfoActivity.class),
                            100);
                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
                }
            });
            llCreateHint.setVisibility(View.VISIBLE);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showAlert(ProjectAlertBean.Project alert) {
        // The alert cannot be cancelled, so back press or an outside touch does not dismiss it; it
        // is shown in the child fragment manager under its own tag.
        ProjectAlertFragment fragment = ProjectAlertFragment.newInstance(alert);
        fragment.setCancelable(false);
        fragment.show(getChildFragmentManager(), ProjectAlertFragment.class.getSimpleName());
    }
}
