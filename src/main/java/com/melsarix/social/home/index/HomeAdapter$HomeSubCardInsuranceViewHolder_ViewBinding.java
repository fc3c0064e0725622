/*
 * Binds the insurance sub-card holder's photo view from its item view and forwards debounced taps
 * on it to the holder's onClick. unbind nulls the photo field, removes the listener and clears
 * target, after which another unbind call throws IllegalStateException.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeAdapter$HomeSubCardInsuranceViewHolder_ViewBinding<T extends HomeAdapter.HomeSubCardInsuranceViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener set on the photo view.
     */
    private View ivPhotoView;

    public HomeAdapter$HomeSubCardInsuranceViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the item layout lacks iv_photo, and the description names the
        // field and method in the message.
        View view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
        target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPhoto = null;
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;

        this.target = null;
    }
}
