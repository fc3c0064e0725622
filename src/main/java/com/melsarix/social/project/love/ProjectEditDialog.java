/*
 * Base bottom-sheet dialog fragment that inflates a layout supplied by a subclass once and binds
 * its views with ButterKnife. onCreate applies the dialog style and passes the arguments to
 * parseArguments, which subclasses override to read them.
 */
package com.melsarix.social.project.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.BaseBottomSheetFragment;

public abstract class ProjectEditDialog extends BaseBottomSheetFragment {

    protected View rootView = null;
    protected int dialogHeight = 600;

    protected abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.project_edit_assest_dialog);
        parseArguments(getArguments());
    }

    /**
     * Empty hook; getArguments may be null when none were set, so overrides must handle null.
     */
    protected void parseArguments(Bundle arguments) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The inflated root is cached, so a recreated view reuses it. Binding still repeats each
        // time because onDestroyView unbinds.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
