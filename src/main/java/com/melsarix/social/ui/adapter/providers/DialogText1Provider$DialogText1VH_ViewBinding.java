/*
 * Connects a DialogText1VH to its three text views by id when constructed and detaches them on
 * unbind. Each lookup throws if the id is missing from the source view, putting the quoted field
 * name in the message.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class DialogText1Provider$DialogText1VH_ViewBinding<T extends DialogText1Provider.DialogText1VH>
        implements Unbinder {
    protected T target;

    public DialogText1Provider$DialogText1VH_ViewBinding(
        T target, View source) {
        this.target = target;

        target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
        target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
        target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // unbind may run once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvValue1 = null;
        target.tvValue2 = null;
        target.tvValue3 = null;

        this.target = null;
    }
}
