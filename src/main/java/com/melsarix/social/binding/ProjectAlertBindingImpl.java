/*
 * Binds a project alert layout: it maps the inflated views once, writes the project name into a
 * text view and sends two kinds of click to the presenter. The project and listener setters record
 * a dirty bit and ask for a rebind. executeBindings later reads and clears those bits under the
 * lock and updates only the views the bits cover. The close image and the confirm button share one
 * ClickListener callback path, told apart by the ids 1 and 2 that reach onItemClick.
 */
package com.melsarix.social.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ads.R;
import com.melsarix.social.listener.ClickListener;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.project.love.verify.ProjectResultPresenter;

public class ProjectAlertBindingImpl extends ProjectAlertBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each listed view id to its index in the bindings array that mapBindings builds; the
        // private constructor reads index 4 as the title text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131296946, 5);
        sViewsWithIds.put(2131297456, 6);
        sViewsWithIds.put(2131297865, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings.
     * Bit 0x1 marks the listener, 0x2 the project and 0x4 the full rebind set by markAllDirty.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView nameText;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    public ProjectAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        // 8 is the size of the bindings array, which covers indices 0 through 7 read by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProjectAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes the confirm button and index 1 the close image; indices 5, 6, 7 and 4
        // fill the remaining image and text parameters of the base constructor.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        this.confirmButton.setTag(null);
        this.closeImageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        // mCallback1 above and this listener each call onItemClick with their own id;
        // executeBindings attaches id 1 to the close image and id 2 to the confirm button.
        this.mCallback2 = new ClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches both click listeners and
        // writes the name text.
        markAllDirty();
    }

    /**
     * Chooses the setter by variable id: 2 sets the project and 1 the listener. Any other id
     * changes nothing and returns false, so the caller knows the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setProject((ProjectAlertBean.Project) variable);
        } else if (1 == variableId) {
            setListener((ProjectResultPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the bean {@link ProjectAlertBean.Project}.
     *
     * @param project The bean to be set.
     */
    public void setProject(ProjectAlertBean.Project project) {
        this.project = project;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a rebind is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 matches the id that setVariable uses for the project.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sets the presenter {@link ProjectResultPresenter}.
     *
     * @param listener The presenter to be set.
     */
    public void setListener(ProjectResultPresenter listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Bit 0x1 is in neither mask that executeBindings tests, so no view is updated;
        // onItemClick reads the listener field at click time, so a new presenter takes effect
        // without a rebind.
        super.requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; only executeBindings resets the flags to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 0x4 alone and requests a rebind, which attaches the listeners again
     * and reads the project name again.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, then works from the snapshot,
     * so a setter called meanwhile queues its own rebind. Example: after setProject alone the
     * snapshot is 0x2, and 0x2 & 0x6 is nonzero, so only the name text is updated; after
     * markAllDirty it is 0x4, which also attaches both click listeners again.
     */
    @Override
    protected void executeBindings() {
        long _projectAlertBeanProjectDirtyFlags = 0;
        java.lang.String projectAlertBeanProjectName = null;
        // dirty flag
        synchronized (this) {
            _projectAlertBeanProjectDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectAlertBean.Project project = this.project;

        if ((_projectAlertBeanProjectDirtyFlags & 0x6L) != 0) {
            // With a null project the name stays null and the text view is still given that null
            // value.
            if (project != null) {
                projectAlertBeanProjectName = project.getName();
            }
        }

        if ((_projectAlertBeanProjectDirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.closeImageView.setOnClickListener(mCallback1);
        }
        if ((_projectAlertBeanProjectDirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, projectAlertBeanProjectName);
        }
    }

    /**
     * Reads the listener once, then calls close for id 1 or goToDetail for id 2. If no listener is
     * set, or the id is any other number, the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ProjectResultPresenter listener = this.listener;
        switch (position) {
            // presenter != null
            case 1: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (listener) != (null);
                if (presenterJavaLangObjectNull) {


                    listener.close();
                }
                break;
            }
            // presenter != null
            case 2: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (listener) != (null);
                if (presenterJavaLangObjectNull) {


                    listener.goToDetail();
                }
                break;
            }
        }
    }
}
