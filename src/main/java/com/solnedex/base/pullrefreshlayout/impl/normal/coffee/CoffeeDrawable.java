/*
 * Loading view for the pull header that inflates a layout with one image and shows a static
 * picture in it. startLoading and stopLoading run and halt the AnimationLayout animation while
 * keeping a running flag, which NormalRefreshLayout reads through findImageView.
 */
package com.solnedex.base.pullrefreshlayout.impl.normal.coffee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnedex.base.anim.AnimationLayout;
import com.melsarix.social.R;

public class CoffeeDrawable extends com.solnedex.base.anim.AnimationLayout {

    private boolean running;

    private void initView(Context context) {
        // The static image is chosen through getImageViewId and getDrawableResourceId, the same
        // hooks overridden further down.
        RelativeLayout.inflate(context, R.layout.common_load_layout_coffeeing, this);
        ImageView imageView = findViewById(getImageViewId());
        imageView.setImageResource(getDrawableResourceId());
    }

    public CoffeeDrawable(Context context) {
        super(context);
        initView(context);
    }

    public CoffeeDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoffeeDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // Whether the loading animation is currently running.
    public boolean findImageView() {
        return running;
    }

    @Override
    public int getAnimationResourceId() {
        return R.drawable.header_animation;
    }

    @Override
    public int getDrawableResourceId() {
        return R.mipmap.header0;
    }

    @Override
    public int getImageViewId() {
        return R.id.coffee_loading_img;
    }


    /**
     * The color is accepted but the view is left unchanged.
     */
    public void setColor(int color) {
    }

    /**
     * Drag progress leaves the view unchanged; the image stays on its static picture until
     * startLoading.
     */
    public void setPercent(float percent) {
    }

    public void startLoading() {
        // The flag changes before the animation call, so isRunning already reports the new state
        // when the animation starts or stops.
        running = true;
        super.startAnimation();
    }

    public void stopLoading() {
        running = false;
        super.stopAnimation();
    }

}
