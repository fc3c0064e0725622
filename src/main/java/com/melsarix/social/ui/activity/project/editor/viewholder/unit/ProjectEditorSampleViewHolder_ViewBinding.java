/*
 * Looks up the picture and text views by id in the given root and stores them in the holder's
 * fields. unbind clears them and can run only once.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorSampleViewHolder_ViewBinding<T extends ProjectEditorSampleViewHolder> implements Unbinder {
    protected T target;

    public ProjectEditorSampleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not of the expected type.
        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'imgPicture'", ImageView.class);
        target.txtText = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgPicture = null;
        target.txtText = null;

        this.target = null;
    }
}
