/*
 * Binds an alert layout to a status presenter and a project. The project's name goes into tvName,
 * and the close icon and next button report clicks to the presenter. It follows the same
 * dirty-flag cycle as ProjectBasicBinding: setters mark bits in mDirtyFlags, executeBindings
 * consumes them under a lock, and click ids 1 and 2 are routed through _internalCallbackOnClick.
 */
package com.melsarix.social.project.love.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.project.love.presenter.ProjectStatusContract;

public class ProjectAlertBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 are found by id; slots 0 to 3 come from binding tags, so only those views get
     * setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131296938, 5);
        sViewsWithIds.put(2131297425, 6);
        sViewsWithIds.put(2131297781, 7);
    }

    public final Button btnNext;
    public final ImageView ivClose;
    public final ImageView ivIcon;
    private final LinearLayout layRoot;
    private final TextView tvName;
    public final TextView tvAlertContent;
    public final TextView tvAlertSub;
    public final TextView tvAlertMsg;
    // bit 0: presenter, bit 1: project, bit 2: click listeners
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListenerNext;
    private final View.OnClickListener clickListenerClose;
    private ProjectStatusContract presenter;
    private ProjectAlertBean.Project project;

    public ProjectAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots, indices 0 to 7.
        Object[] values = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        btnNext = (Button) values[3];
        btnNext.setTag(null);
        ivClose = (ImageView) values[1];
        ivClose.setTag(null);
        ivIcon = (ImageView) values[5];
        layRoot = (LinearLayout) values[0];
        layRoot.setTag(null);
        tvName = (TextView) values[2];
        tvName.setTag(null);
        tvAlertContent = (TextView) values[6];
        tvAlertSub = (TextView) values[7];
        tvAlertMsg = (TextView) values[4];
        setRootTag(root);
        // listeners
        clickListenerNext = new OnClickListener(this, 2);
        clickListenerClose = new OnClickListener(this, 1);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Value 4 lies in mask 6, so the first pass both attaches the listeners and writes
            // tvName, which stays empty while no project is set.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((ProjectStatusContract) variable);
        } else if (2 == variableId) {
            setProject((ProjectAlertBean.Project) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresenter(ProjectStatusContract presenter) {
        // Only bit 0 changes, and no branch of executeBindings tests it, so no view is touched.
        // Clicks pick up the new presenter directly from the field.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setProject(ProjectAlertBean.Project project) {
        this.project = project;
        synchronized (this) {
            // Bit 1 makes the next pass rewrite tvName; a null project clears it.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a concurrent setter's bit survives for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProjectStatusContract presenter = this.presenter;
        String projectName = null;
        ProjectAlertBean.Project project = this.project;

        // Mask 6 covers the project flag (2) and the full-rebind flag (4).
        long bitOperator = dirtyFlags & 6L;
        if (bitOperator != 0L) {
            if (project != null) {
                // read project.getName()
                projectName = project.getName();
            }
        }
        // Listeners are attached only on the pass after markAllDirty.
        if ((dirtyFlags & 4L) != 0) {
            btnNext.setOnClickListener(clickListenerNext);
            ivClose.setOnClickListener(clickListenerClose);
        }
        if (bitOperator != 0) {
            TextViewBindingAdapter.setText(this.tvName, projectName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Unknown ids fall through, and a missing presenter drops the click.
        switch (id) {
            case 1:
                ProjectStatusContract presenter = this.presenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {
                    presenter.dismissLoading();
                }
                break;
            case 2:
                ProjectStatusContract presenter1 = this.presenter;
                boolean presenter1NotNull = (presenter1 != null);
                if (presenter1NotNull) {
                    presenter1.openProjectDetail();
                }
                break;
        }
    }
}
