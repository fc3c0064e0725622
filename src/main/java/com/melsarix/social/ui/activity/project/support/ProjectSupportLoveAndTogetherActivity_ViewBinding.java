/*
 * Binds ProjectSupportLoveAndTogetherActivity's required views and wires the confirm button and
 * the pointer to their click methods through debouncing listeners. unbind clears the fields and
 * the listeners. It may run only once, because a second call throws.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupportLoveAndTogetherActivity_ViewBinding<T extends ProjectSupportLoveAndTogetherActivity> implements Unbinder {
    protected T target;

    private View confirmView;
    private View pointerView;

    /**
     * Each lookup is required, so a missing id fails here with the field name in the message. The
     * confirm and pointer views are kept so unbind can detach their listeners.
     */
    public ProjectSupportLoveAndTogetherActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_support_report, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        // The confirm view is found once and then both cast into the field and given the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClickConfirm'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        confirmView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onClickConfirm,
        // which limits double submissions.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pointer, "field 'mIvPointer' and method 'pointer'");
        target.mIvPointer = Utils.castView(view, R.id.iv_pointer, "field 'mIvPointer'", ImageView.class);
        pointerView = view;
        pointerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pointer();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran. This is treated as a state error, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.toolbar = null;
        target.total = null;
        target.confirm = null;
        target.mIvPointer = null;

        // Removing the listeners drops the anonymous classes' references to the activity, and
        // nulling target marks the binding as cleared.
        confirmView.setOnClickListener(null);
        confirmView = null;
        pointerView.setOnClickListener(null);
        pointerView = null;

        this.target = null;
    }
}
