/*
 * A base bottom sheet for edit dialogs. onCreate applies the edit dialog style and hands the
 * arguments Bundle to readArguments. onCreateView then inflates the subclass's layout once and
 * binds ButterKnife fields to it.
 */
package com.melsarix.social.project.love;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.BaseBottomSheetFragment;

public abstract class BaseEditDialogFragment extends BaseBottomSheetFragment {

    protected View rootView = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.project_edit_assest_dialog);
        Bundle bundle = getArguments();
        // readArguments does nothing here, and subclasses override it. args is null when the
        // fragment was given no arguments.
        readArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a recreated view reuses the first inflated layout
        // and only the ButterKnife binding is repeated.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected abstract int getLayoutResId();

    protected void readArguments(Bundle args) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
