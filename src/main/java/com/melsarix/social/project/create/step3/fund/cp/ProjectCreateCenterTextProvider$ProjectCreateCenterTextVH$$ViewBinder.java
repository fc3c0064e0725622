/*
 * Binds the six views of the center text view holder by id and sets them to null on unbind. Every
 * view is required, so a layout missing any of them fails at bind time with a message naming the
 * field, instead of failing later on a null reference.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCreateCenterTextProvider$ProjectCreateCenterTextVH$$ViewBinder<T extends ProjectCreateCenterTextProvider.ProjectCreateCenterTextVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_edit_content, "field 'tvProjectEditContent'");
    target.tvProjectEditContent = finder.castView(view, R.id.tv_project_edit_content, "field 'tvProjectEditContent'");
    view = finder.findRequiredView(source, R.id.i_promise, "field 'iPromise'");
    target.iPromise = finder.castView(view, R.id.i_promise, "field 'iPromise'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.tv_kf, "field 'tvKf'");
    target.tvKf = finder.castView(view, R.id.tv_kf, "field 'tvKf'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    // Clearing every reference lets the holder release its views once it is unbound.
    target.tvProjectEditContent = null;
    target.iPromise = null;
    target.llPhone = null;
    target.tvKf = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
