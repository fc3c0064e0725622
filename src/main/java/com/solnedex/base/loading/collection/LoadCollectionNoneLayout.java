/*
 * Empty-state view for a collection: it inflates its own layout into itself, keeps the empty
 * image, and lets a caller fill in a message and a retry button through showAction. The same
 * empty-data drawable is returned for both the animation and the static drawable, and the
 * animation start and stop hooks have empty bodies.
 */
package com.solnedex.base.loading.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnedex.base.anim.AnimationLayout;
import com.solnedex.base.loading.LoadStateCallback;
import com.melsarix.social.R;

public class LoadCollectionNoneLayout extends AnimationLayout implements LoadStateCallback {

    /**
     * Looked up once after inflation and returned by getImageView, unlike the button and text
     * view, which are found again on each getter call.
     */
    private ImageView imageView2;

    public LoadCollectionNoneLayout(Context paramContext) {
        super(paramContext);
        initView(paramContext);
    }

    private void initView(Context paramContext) {
        // Must run before any findViewById here, since the child views only exist once this layout
        // is attached to this view.
        RelativeLayout.inflate(paramContext, R.layout.common_load_layout_loadnone_collection, this);
        imageView2 = (ImageView)findViewById(R.id.loading_none_img);

    }

    public Button getButton() {
        return  (Button)findViewById(R.id.common_refresh_retry);
    }

    public ImageView getImageView() {
        return  imageView2;
    }

    public TextView getTextView() {
        return  (TextView)findViewById(R.id.common_not_content_msg);
    }

    @Override
    public void showAction(String paramString1, String paramString2, String paramString3, View.OnClickListener paramOnClickListener) {
        if(!TextUtils.isEmpty(paramString1)) {

        }
        // A null or empty message leaves the inflated text unchanged.
        if(!TextUtils.isEmpty(paramString2)) {
            ((TextView)findViewById(R.id.common_not_content_msg)).setText(paramString2);
        }
        // Label and listener are applied together: if either is missing, the button keeps its
        // inflated text and whatever listener it had before.
        if(!TextUtils.isEmpty(paramString3) && paramOnClickListener!=null) {
            Button localView = (Button)findViewById(R.id.common_refresh_retry);
            localView.setText(paramString3);
            localView.setOnClickListener(paramOnClickListener);
        }
    }

    @Override
    public int getAnimationResourceId() {
        return R.drawable.load_empty_data;
    }

    @Override
    public int getDrawableResourceId() {
        return R.drawable.load_empty_data;
    }

    @Override
    public int getImageViewId() {
        return R.id.loading_none_img;
    }

    @Override
    protected void startAnimation() {

    }

    @Override
    protected void stopAnimation() {

    }
}
