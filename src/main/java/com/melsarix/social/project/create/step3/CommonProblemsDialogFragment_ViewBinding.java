/*
 * Binds CommonProblemsDialogFragment to its layout by assigning the WebView field and routing
 * clicks on the close icon to the fragment's close method. The constructor does all the wiring
 * from a source view; unbind undoes it and may run only once.
 */
package com.melsarix.social.project.create.step3;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonProblemsDialogFragment_ViewBinding<T extends CommonProblemsDialogFragment> implements Unbinder{
    protected T target;

    private View closeView;

    public CommonProblemsDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType throws if wv_webview is absent from the source
        // view, so binding fails at once instead of leaving the field null.
        target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebView'", WebView.class);

        // The close view is kept in a field so unbind can detach the listener later.
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this point with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.wvWebView = null;

        closeView.setOnClickListener(null);
        closeView = null;
        this.target = null;
    }
}
