/*
 * Connects each of ProjectUploadMainVH's thirteen @Bind fields to a view in the holder's item
 * view, looked up by resource id. unbind releases them again. The holder's constructor uses
 * uivImage and tvProjectEditAsy straight after super, so those two must be bound by then. Its bind
 * method touches every other field except ivCloseHint, which is used only when card.closeHint
 * registers the visibility listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImage2View;

public class ProjectUploadMain2Provider$ProjectUploadMainVH$$ViewBinder<T extends ProjectUploadMain2Provider.ProjectUploadMainVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line follows the same two steps. findRequiredView looks the id up in source and
        // fails with the quoted field name if it is missing. castView then checks the found view
        // against the field's declared type. Changing a field's type in the holder therefore needs
        // the matching cast here, or binding fails on the first item.
        target.uivImage = (UploadImage2View) finder.castView((View) finder.findRequiredView(source, R.id.uiv_image, "field 'uivImage'"), R.id.uiv_image, "field 'uivImage'");
        target.ivProjectEditIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'"), R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
        target.tvProjectEditLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'"), R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        target.tvProjectEditAsy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'"), R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        target.tvProjectEditSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_edit_subtitle, "field 'tvProjectEditSubTitle'"), R.id.tv_project_edit_subtitle, "field 'tvProjectEditSubTitle'");
        // llTitle is bound to the plain id title, not to an ll_ prefixed id. Renaming either the
        // field or the layout id breaks this lookup.
        target.llTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'llTitle'"), R.id.title, "field 'llTitle'");
        target.tvTipTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop'"), R.id.tv_tip_top, "field 'tvTipTop'");
        target.tvTipBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_bottom, "field 'tvTipBottom'"), R.id.tv_tip_bottom, "field 'tvTipBottom'");
        // ivCloseHint is looked up for every item, although only cards with closeHint set change
        // its visibility.
        target.ivCloseHint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close_hint, "field 'ivCloseHint'"), R.id.iv_close_hint, "field 'ivCloseHint'");
        target.llSpecial = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_special, "field 'llSpecial'"), R.id.ll_special, "field 'llSpecial'");
        target.tvSpecialTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_special_title, "field 'tvSpecialTitle'"), R.id.tv_special_title, "field 'tvSpecialTitle'");
        target.tvShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'"), R.id.tv_show, "field 'tvShow'");
        target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        // Every field is nulled, so the holder no longer references the view tree. Any bind call
        // or callback on the holder after this would dereference null.
        target.uivImage = null;
        target.ivProjectEditIcon = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditAsy = null;
        target.tvProjectEditSubTitle = null;
        target.llTitle = null;
        target.tvTipTop = null;
        target.tvTipBottom = null;
        target.ivCloseHint = null;
        target.llSpecial = null;
        target.tvSpecialTitle = null;
        target.tvShow = null;
        target.llContent = null;
    }
}
