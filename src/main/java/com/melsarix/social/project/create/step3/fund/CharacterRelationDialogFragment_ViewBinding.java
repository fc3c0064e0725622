/*
 * Links the fragment's grid field to the gv_relation view in the inflated layout and clears it
 * again on unbind.
 */
package com.melsarix.social.project.create.step3.fund;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CharacterRelationDialogFragment_ViewBinding<T extends CharacterRelationDialogFragment> implements Unbinder {
    protected T target;

    public CharacterRelationDialogFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.gview = Utils.findRequiredViewAsType(source, R.id.gv_relation, "field 'gview'", GridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target reference is nulled at the end of the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gview = null;

        this.target = null;
    }
}
