/*
 * Binds the fields of ProjectIntelligentCreateActivity to views found by id in the source view.
 * Sixteen fields are assigned, each through a required lookup that fails with a message naming the
 * field when the view is absent or, for typed lookups, of another type. Three more views are not
 * stored on the target. They get debouncing click listeners that call the no-argument handlers for
 * title change, content change and commit. unbind reverses all of this in one pass, and calling it
 * twice throws.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class ProjectIntelligentCreateActivity_ViewBinding<T extends ProjectIntelligentCreateActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here only because the target has no fields for these views, and unbind still needs them
     * to detach listeners.
     */
    private View titleChangeView;
    private View contentChangeView;
    private View commitView;

    public ProjectIntelligentCreateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.barTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'barTool'", Toolbar.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.tvCommitment = Utils.findRequiredViewAsType(source, R.id.tv_commitment, "field 'tvCommitment'", TextView.class);
        target.tvProjectEditContent = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_content, "field 'tvProjectEditContent'", TextView.class);
        target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.v_upload_image, "field 'uploadImageView'", UploadImageView.class);
        target.tvExamples2 = Utils.findRequiredViewAsType(source, R.id.tv_examples2, "field 'tvExamples2'", TextView.class);
        target.tvExamples1 = Utils.findRequiredViewAsType(source, R.id.tv_examples1, "field 'tvExamples1'", TextView.class);
        target.etProjectEditMainContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'", EditText.class);
        target.etProjectEditTitleContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'", EditText.class);
        target.etProjectEditMoneyContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'", EditText.class);
        // These two are bound as plain View with no cast, so any view type with that id is
        // accepted.
        target.examples1View = Utils.findRequiredView(source, R.id.examples1View, "field 'examples1View'");
        target.examples2View = Utils.findRequiredView(source, R.id.examples2View, "field 'examples2View'");
        target.tvHowToImages = Utils.findRequiredViewAsType(source, R.id.tvHowToImages, "field 'tvHowToImages'", TextView.class);

        // A missing view fails here with a message naming the handler method rather than a field.
        View view = Utils.findRequiredView(source, R.id.tv_title_change, "method 'onClickTitleChange'");
        titleChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTitleChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content_change, "method 'onClickContentChange'");
        contentChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContentChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickCommit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommit();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, and a repeat call throws instead
        // of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.barTool = null;
        target.tvTipContent = null;
        target.llContainer = null;
        target.scrollView = null;
        target.rootView = null;
        target.tvCommitment = null;
        target.tvProjectEditContent = null;
        target.uploadImageView = null;
        target.tvExamples2 = null;
        target.tvExamples1 = null;
        target.etProjectEditMainContent = null;
        target.etProjectEditTitleContent = null;
        target.etProjectEditMoneyContent = null;
        target.examples1View = null;
        target.examples2View = null;
        target.tvHowToImages = null;

        // Removes the forwarding listeners before dropping the view references, so the views no
        // longer hold the target.
        titleChangeView.setOnClickListener(null);
        titleChangeView = null;
        contentChangeView.setOnClickListener(null);
        contentChangeView = null;
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
