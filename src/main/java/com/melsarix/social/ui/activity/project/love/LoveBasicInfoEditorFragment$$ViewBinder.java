/*
 * Connects the editor fragment's view fields to the views of its inflated layout, and later lets
 * go of them. bind looks up each field's view by resource id in the source and casts it to the
 * field's declared type, in declaration order. unbind sets the same sixteen fields back to null.
 * The two methods cover the same fields, so a field added to one belongs in the other as well.
 */
package com.melsarix.social.ui.activity.project.love;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;

/**
 * The binder is generic over T, so it also serves subclasses of the fragment. Because it writes
 * the target's fields directly from another class, those fields cannot be private.
 */
public class LoveBasicInfoEditorFragment$$ViewBinder<T extends LoveBasicInfoEditorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws when the id is absent from source, and the
   * quoted text names the field in that failure. For example, a layout without R.id.seek_bar fails
   * at barDeadline, and the later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'barTool'");
    target.barTool = finder.castView(view, R.id.toolbar, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'imgToolBar'");
    target.imgToolBar = finder.castView(view, R.id.iv_toolbar_step, "field 'imgToolBar'");
    view = finder.findRequiredView(source, R.id.redirect, "field 'txtRedirect'");
    target.txtRedirect = finder.castView(view, R.id.redirect, "field 'txtRedirect'");
    view = finder.findRequiredView(source, R.id.money, "field 'edtMoney'");
    target.edtMoney = finder.castView(view, R.id.money, "field 'edtMoney'");
    view = finder.findRequiredView(source, R.id.purpose, "field 'edtPurpose'");
    target.edtPurpose = finder.castView(view, R.id.purpose, "field 'edtPurpose'");
    view = finder.findRequiredView(source, R.id.deadline, "field 'txtDeadline'");
    target.txtDeadline = finder.castView(view, R.id.deadline, "field 'txtDeadline'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'barDeadline'");
    target.barDeadline = finder.castView(view, R.id.seek_bar, "field 'barDeadline'");
    view = finder.findRequiredView(source, R.id.min, "field 'txtDeadlineMin'");
    target.txtDeadlineMin = finder.castView(view, R.id.min, "field 'txtDeadlineMin'");
    view = finder.findRequiredView(source, R.id.max, "field 'txtDeadlineMax'");
    target.txtDeadlineMax = finder.castView(view, R.id.max, "field 'txtDeadlineMax'");
    view = finder.findRequiredView(source, R.id.title, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.title, "field 'edtTitle'");
    view = finder.findRequiredView(source, R.id.detail, "field 'edtDetail'");
    target.edtDetail = finder.castView(view, R.id.detail, "field 'edtDetail'");
    view = finder.findRequiredView(source, R.id.count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.count, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.warning, "field 'txtWarning'");
    target.txtWarning = finder.castView(view, R.id.warning, "field 'txtWarning'");
    view = finder.findRequiredView(source, R.id.hint, "field 'txtHint'");
    target.txtHint = finder.castView(view, R.id.hint, "field 'txtHint'");
    view = finder.findRequiredView(source, R.id.agreement, "field 'txtAgreement'");
    target.txtAgreement = finder.castView(view, R.id.agreement, "field 'txtAgreement'");
    view = finder.findRequiredView(source, R.id.pictures, "field 'containerPictures'");
    target.containerPictures = finder.castView(view, R.id.pictures, "field 'containerPictures'");
  }

  /**
   * After this runs, every listed field is null until the next bind. Any code that touches these
   * views after the view is destroyed must first check for null.
   */
  @Override public void unbind(T target) {
    target.barTool = null;
    target.imgToolBar = null;
    target.txtRedirect = null;
    target.edtMoney = null;
    target.edtPurpose = null;
    target.txtDeadline = null;
    target.barDeadline = null;
    target.txtDeadlineMin = null;
    target.txtDeadlineMax = null;
    target.edtTitle = null;
    target.edtDetail = null;
    target.txtCount = null;
    target.txtWarning = null;
    target.txtHint = null;
    target.txtAgreement = null;
    target.containerPictures = null;
  }
}
