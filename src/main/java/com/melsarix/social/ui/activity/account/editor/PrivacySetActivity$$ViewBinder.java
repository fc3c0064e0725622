package com.melsarix.social.ui.activity.account.editor;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Called by ButterKnife.bind to find R.id.toggle in the source and cast it into the activity's
 * toggle field; findRequiredView fails if the view is absent. unbind only nulls the field.
 */
public class PrivacySetActivity$$ViewBinder<T extends PrivacySetActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toggle = finder.castView((View) finder.findRequiredView(source, R.id.toggle, "field 'toggle'"),
                R.id.toggle, "field 'toggle'");
    }

    @Override
    public void unbind(T target) {
        target.toggle = null;
    }
}
