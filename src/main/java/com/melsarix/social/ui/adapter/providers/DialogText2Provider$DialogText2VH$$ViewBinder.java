/*
 * Looks up tv_content in the inflated row and stores it in DialogText2VH.tvContent; a missing id
 * or a view that is not a TextView makes bind fail, and unbind clears the field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DialogText2Provider$DialogText2VH$$ViewBinder<T extends DialogText2Provider.DialogText2VH> implements ButterKnife.ViewBinder<T> {
    public DialogText2Provider$DialogText2VH$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvContent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    public void unbind(T target) {
        target.tvContent = null;
    }
}
