/*
 * Runs the new-project form, backed by a ProjectDraftPresenter that reports whether the project is
 * unpublished and saves a draft cache. If the project is unpublished and the cached flag is set,
 * it opens the intelligent-create activity with request 117 and closes when that activity returns
 * without RESULT_OK; otherwise it shows the commit button. For unpublished projects it also shows
 * a hint bar that hides while the keyboard is up. Tapping the hint opens the intelligent-info
 * activity with request 100, and a RESULT_OK from it is passed on to the host before this screen
 * closes. The draft is also saved when the view is destroyed.
 */
package com.melsarix.social.project.love.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melsarix.social.R;
import com.melsarix.social.project.love.alert.ProjectAlertView2;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.project.love.presenter.ProjectCardPresenter;
import com.melsarix.social.project.love.presenter.ProjectDraftPresenter;
import com.melsarix.social.project.love.presenter.ProjectDraftView;
import com.melsarix.social.project.love.ui.fragment.ProjectInfoFragment;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.util.DeadlineReminder;

public class ProjectCreateFragment extends ProjectCategoryFragment implements ProjectAlertView2 {

    /**
     * Holds the same presenter object as the base field; this typed reference gives access to the
     * draft calls.
     */
    private ProjectDraftView presenter7;
    /**
     * True after the hint was last shown and false after it was last hidden, so each show or hide
     * runs only once per change.
     */
    private boolean keyboardVisible = false;
    private ViewTreeObserver.OnGlobalLayoutListener hintLayoutListener;
    private View hintDecorView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeadlineReminder cacheCleaner = DeadlineReminder.getInstance(getActivity());
        // Both conditions must hold for the form to be skipped; a missing cache flag reads as
        // false.
        if (presenter7.isUnpublished() && cacheCleaner.getBooleanOrDefault("project_create_cache", false)) {
            startActivityForResult(new Intent(getContext(), ProjectIntelligentCreateActivity.class), 117);
        } else {
            StatisticsManager.getInstance().onEvent("WA_AA_pop2");
            StatisticsManager.getInstance().onEvent("WA_AA_pop2_e11s_submit");
            // The commit button is shown and wired only when the intelligent-create screen is not
            // launched.
            btn_commit.setVisibility(View.VISIBLE);
            btn_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping commit passes card index 0 to notifyCardChanged, then logs the click
                    // event.
                    notifyCardChanged(0);
                    StatisticsManager.getInstance().onEvent("WA_AA_pop2_e11c_submit");
                }
            });
        }
    }

    @Override
    protected ProjectCardPresenter newPresenter() {
        return presenter7 = new ProjectDraftPresenter(context, this);
    }

    @Override
    public void onDestroyView() {
        if (hintLayoutListener != null) {
            hintDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(hintLayoutListener);
            hintLayoutListener = null;
            hintDecorView = null;
        }
        super.onDestroyView();
        if (presenter7 != null) {
            // The draft is saved before detach, while the presenter is still attached.
            presenter7.saveDraftCache();
            presenter7.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // presenter7 must already have been set by newPresenter, and the hint is set up before
        // super.onViewCreated runs.
        if (presenter7.isUnpublished()) {
            /*filter false positive.*/
            @SuppressWarnings("ConstantConditions") final View decorView = getActivity().getWindow().getDecorView();
            hintLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    //r will be populated with the coordinates of your view that area still visible.
                    decorView.getWindowVisibleDisplayFrame(r);
                    //get screen height and calculate the difference with the useable area from the r
                    int height = decorView.getRootView().getHeight();
                    // Example: a root height of 2000 and a visible bottom of 1200 give a diff of
                    // 800, which is above 2000/4 = 500, so the keyboard counts as open and the
                    // hint is hidden. A bottom of 1900 gives 100, so the hint is shown.
                    int diff = height - r.bottom;
                    //if it could be a keyboard hide the hint, otherwise show it
                    if (diff > height / 4) {
                        if (keyboardVisible) {
                            keyboardVisible = !keyboardVisible;
                            hideView(llCreateHint);
                        }
                    } else {
                        if (!keyboardVisible) {
                            keyboardVisible = !keyboardVisible;
                            showView(llCreateHint);
                        }
                    }
                }
            };
            hintDecorView = decorView;
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(hintLayoutListener);
            llCreateHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The draft is saved first, then the intelligent-info screen slides up over
                    // this one.
                    presenter7.saveDraftCache();
                    Intent intent = new Intent(getActivity(), ProjectCreateIntelligentInfoActivity.class);
                    startActivityForResult(intent, 100);
                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);

                }
            });
            llCreateHint.setVisibility(View.VISIBLE);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with RESULT_OK marks the host activity's result as OK and closes this
        // screen. Request 117 closes on any other result code, such as the canceled result after
        // backing out of the intelligent-create screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                getActivity().setResult(Activity.RESULT_OK);
                finishView();
            }
        } else {
            if (requestCode == 117) {
                finishView();
            }
        }
    }

    @Override
    public void showProject(ProjectAlertBean.Project project) {
        ProjectInfoFragment fragment = ProjectInfoFragment.newInstance(project);
        // setCancelable(false) stops back presses and outside taps from dismissing the info
        // dialog.
        fragment.setCancelable(false);
        fragment.show(getChildFragmentManager(), fragment.getClassName());
    }
}
