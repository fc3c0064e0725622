/*
 * A RecyclerView subclass that adds no behaviour. Its three constructors only pass through, so it
 * can be created from code or inflated from XML.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TemplatePhotoRecyclerView extends RecyclerView {

    private static final String TAG = "TemplatePhotoRecyclerView";

    public TemplatePhotoRecyclerView(Context context) {
        super(context);
    }

    public TemplatePhotoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplatePhotoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
