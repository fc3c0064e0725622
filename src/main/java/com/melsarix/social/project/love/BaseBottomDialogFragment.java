/*
 * Base for dialog fragments with a fixed dialog style. onCreate applies the style and passes the
 * arguments bundle to the onReadArguments hook before any view exists. onCreateView inflates the
 * subclass layout once and keeps it in contentView. ButterKnife binds views on each view creation
 * and unbinds them in onDestroyView.
 */
package com.melsarix.social.project.love;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.BaseDialogFragment;

public abstract class BaseBottomDialogFragment extends BaseDialogFragment {
    /**
     * Null until the first onCreateView, then kept across view recreation.
     */
    protected View contentView = null;

    protected int dialogHeight = 600;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.project_edit_assest_dialog);
        // Called after setStyle, so subclasses read their arguments before the view is built;
        // getArguments returns null when no bundle was set.
        onReadArguments(getArguments());
    }

    /**
     * Empty by default; overrides must cope with a null bundle.
     */
    protected void onReadArguments(Bundle arguments) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the content view is inflated once and reused across view recreation
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        // Bound on every creation, even when the view is reused, because onDestroyView unbinds it.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Layout resource inflated the first time the view is created.
     */
    protected abstract int getLayoutId();

}
