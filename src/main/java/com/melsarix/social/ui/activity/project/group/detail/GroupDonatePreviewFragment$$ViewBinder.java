/*
 * Copies the list, back and finish views of the preview layout into the fragment's fields after
 * the parent binder has run, and nulls them again on unbind.
 */
package com.melsarix.social.ui.activity.project.group.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GroupDonatePreviewFragment$$ViewBinder<T extends GroupDonatePreviewFragment> extends DetailBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = (View) finder.findRequiredView(source, R.id.back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.back, "field 'btnBack'");
        view = (View) finder.findRequiredView(source, R.id.finish, "field 'btnFinish'");
        target.btnFinish = finder.castView(view, R.id.finish, "field 'btnFinish'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are released first, then this class's three.
        super.unbind(target);
        target.list = null;
        target.btnBack = null;
        target.btnFinish = null;
    }
}
