/*
 * Abstract data-binding base for an alert view: it holds the presenter and project variables that
 * a subclass binds, and it keeps public references to the confirm button and close image. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores only those two views.
 */
package com.melsarix.social.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.project.love.verify.ProjectResultPresenter;

public abstract class ProjectAlertBinding extends ViewDataBinding {

    protected ProjectResultPresenter listener;
    protected ProjectAlertBean.Project project;
    public final Button confirmButton;

    public final ImageView closeImageView;

    protected ProjectAlertBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, Button confirmButton, ImageView closeImageView,
                                  ImageView nameImage, TextView nameText, TextView nameTextEng, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeImageView = closeImageView;
    }

}
