/*
 * RelativeLayout that saves and restores only its own view state, never its children's. It also
 * reports every focus request as taken without passing it on. wrapView places an existing view
 * inside a new instance so the wrapper takes the view's slot in its parent's layout.
 */
package com.solnedex.base.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class NoSaveStateRelativeLayout extends RelativeLayout {

    public NoSaveStateRelativeLayout(Context context) {
        super(context);
    }

    // Only this layout's own state is saved, not that of its children.
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }


    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restores only this layout's own entry, matching the save side, so children are not
        // restored from the container.
        dispatchThawSelfOnly(container);
    }


    /** Wraps the view in a new layout that takes over the view's layout params. */
    public static ViewGroup wrapView(View view) {
        RelativeLayout relativeLayout = new NoSaveStateRelativeLayout(view.getContext());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // The wrapper inherits the view's old params so it fits where the view sat; a view
            // with no params leaves the wrapper's params unset.
            relativeLayout.setLayoutParams(layoutParams);
        }
        // Inside this RelativeLayout subclass, LayoutParams resolves to
        // RelativeLayout.LayoutParams, so the view fills the wrapper in both directions.
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(view);
        return relativeLayout;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Returns true without calling super, so focus is not moved to this layout or any child.
        return true;
    }
}
