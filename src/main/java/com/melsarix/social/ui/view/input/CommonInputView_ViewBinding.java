/*
 * Connects a CommonInputView to the views of its inflated layout. The constructor looks up the
 * text field, send icon and container by id and stores them in the target's fields, and it routes
 * clicks on the send icon to btn through a debouncing click listener. unbind clears those fields
 * and the click listener, and a second call throws IllegalStateException.
 */
package com.melsarix.social.ui.view.input;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonInputView_ViewBinding<T extends CommonInputView> implements Unbinder {
    protected T target;
    private View ivSendView;

    public CommonInputView_ViewBinding(final T target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // The description strings name the field and method involved and appear in the error
        // raised when a required view is absent.
        View iv_send = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'btn'");
        target.ivSend = Utils.castView(iv_send, R.id.iv_send, "field 'ivSend'", ImageView.class);
        this.ivSendView = iv_send;
        iv_send.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn();
            }
        });
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etInput = null;
        target.ivSend = null;
        target.llInput = null;

        ivSendView.setOnClickListener(null);
        ivSendView = null;

        this.target = null;
    }
}
