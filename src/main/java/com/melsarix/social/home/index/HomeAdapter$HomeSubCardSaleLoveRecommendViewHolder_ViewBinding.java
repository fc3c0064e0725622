/*
 * Binds the sale-love recommend sub-card holder's photo view, with debounced taps forwarded to
 * onClick, and its name text. unbind nulls both fields, removes the photo listener and clears
 * target, so bindings can be cleared only once.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeAdapter$HomeSubCardSaleLoveRecommendViewHolder_ViewBinding<T extends HomeAdapter.HomeSubCardSaleLoveRecommendViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Needed only by unbind, which must still reach the view after the holder fields are nulled.
     */
    private View ivPhotoView;

    public HomeAdapter$HomeSubCardSaleLoveRecommendViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field and method, so a missing iv_photo produces a
        // readable exception.
        View view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
        target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPhoto = null;
        target.name = null;
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;

        this.target = null;
    }
}
