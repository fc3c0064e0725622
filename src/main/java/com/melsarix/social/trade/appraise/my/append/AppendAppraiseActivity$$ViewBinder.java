/*
 * Fills AppendAppraiseActivity's five view fields and clears them on unbind. Each findRequiredView
 * call fails, naming the field, when the layout lacks that id, and castView turns the found view
 * into the field's type. The imported R here is the library's, so recycler_view comes from it
 * while the other ids use the app's fully qualified R. Swapping the import changes which id each
 * lookup uses.
 */
package com.melsarix.social.trade.appraise.my.append;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.library.widget.R;
import com.melsarix.social.ui.view.UploadImageView;

public class AppendAppraiseActivity$$ViewBinder<T extends com.melsarix.social.trade.appraise.my.append.AppendAppraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, com.melsarix.social.R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, com.melsarix.social.R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, com.melsarix.social.R.id.et_comment_content, "field 'etCommentContent'");
        target.etCommentContent = finder.castView(view, com.melsarix.social.R.id.et_comment_content, "field 'etCommentContent'");
        view = finder.findRequiredView(source, com.melsarix.social.R.id.v_upload_image, "field 'uploadImageView'");
        target.uploadImageView = finder.castView(view, com.melsarix.social.R.id.v_upload_image, "field 'uploadImageView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
        target.textView = null;
        target.etCommentContent = null;
        target.uploadImageView = null;
    }
}
