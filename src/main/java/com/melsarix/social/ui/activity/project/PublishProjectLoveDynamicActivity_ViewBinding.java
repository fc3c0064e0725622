/*
 * Binds the publish activity's fields to views inside the source view and connects three click
 * handlers; unbind reverses both. Each required lookup fails through ButterKnife's Utils when an
 * id is missing or the view has the wrong type, and the error message names the field or method
 * involved. The three clickable views are kept in private fields so that unbind can detach their
 * listeners. Each listener is a DebouncingOnClickListener, so a rapid double tap reaches the
 * activity only once.
 */
package com.melsarix.social.ui.activity.project;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class PublishProjectLoveDynamicActivity_ViewBinding<T extends PublishProjectLoveDynamicActivity>
        implements Unbinder {

    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    protected T target;

    private View coverView;
    private View publishView;
    private View howToWriteView;

    public PublishProjectLoveDynamicActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_update_content, "field 'etContent'", EditText.class);
        target.tvUpdateHint = Utils.findRequiredViewAsType(source, R.id.tv_update_hint, "field 'tvUpdateHint'", TextView.class);
        // One lookup serves both the field and the onClick binding, so its description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.ll_default_cover, "field 'llDefaultCover' and method 'onClick'");
        target.llDefaultCover = Utils.castView(view, R.id.ll_default_cover, "field 'llDefaultCover'", LinearLayout.class);
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwarded to the activity's onClick, which acts only on the cover's id.
                target.onClick(v);
            }
        });
        target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.v_upload_image, "field 'uploadImageView'", UploadImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

        // Same pattern as the cover: one lookup provides the tvPublish field and the Publish click
        // handler.
        View publishBtn = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'Publish'");
        target.tvPublish = Utils.castView(publishBtn, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        publishView = publishBtn;
        publishBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Publish();
            }
        });

        // This view has a method binding only and no field, so the reference is kept only in
        // howToWriteView so unbind can reach it.
        View howToWriteBtn = Utils.findRequiredView(source, R.id.tv_how_to_write, "method 'HowToWrite'");
        howToWriteView = howToWriteBtn;
        howToWriteBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.HowToWrite();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.etContent = null;
        target.tvUpdateHint = null;
        target.llDefaultCover = null;
        target.uploadImageView = null;
        target.tvNumber = null;
        target.scrollView = null;
        target.tvPublish = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer call into it.
        coverView.setOnClickListener(null);
        coverView = null;

        publishView.setOnClickListener(null);
        publishView = null;

        howToWriteView.setOnClickListener(null);
        howToWriteView = null;

        this.target = null;
    }
}
