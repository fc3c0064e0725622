/*
 * Drives a frame animation in a child ImageView: it is shown and started when the layout becomes
 * visible and stopped otherwise. Subclasses give the ImageView id and two resources, loading the
 * plain drawable on SDK 10 and below and the animation resource above that. The drawable is loaded
 * once and cached in a field that start, stop and the delayed runnable share. With deferAnimation
 * set, the drawable is shown at once but started 500 ms later through the handler, and
 * stopAnimation's removeCallbacksAndMessages(null) cancels a start that is still pending.
 */
package com.solnedex.base.anim;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melsarix.social.util.AndroidUtilsCompat;

/**
 * 专门提供给带有切图帧动画动画使用, SDK Version 10及以下使用的方式和更高版本的方式是不同的
 * @see android.os.Build#VERSION
 */
public abstract class AnimationLayout extends RelativeLayout {
    
    protected boolean deferAnimation;
    
    private ImageView imageView;
    private Drawable drawable;

    public AnimationLayout(Context context) {
        super(context);
    }

    public AnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getImageViewId();

    public abstract int getDrawableResourceId();

    public abstract int getAnimationResourceId();

    /**
     * Caches the first match. If the id is missing or the view is not an ImageView, the field
     * stays null and the lookup is repeated on the next call.
     */
    private void findImageView() {
        if (this.imageView != null) {
            return;
        }

        int imageViewId = getImageViewId();
        View child = findViewById(imageViewId);
        if (child == null || !(child instanceof ImageView)) {
            return;
        }
        this.imageView = (ImageView) child;
    }

    private final Handler handler = new Handler();
    
    @SuppressWarnings("deprecation")
    private Drawable getAdapterDrawable() {
        Drawable drawable = null;

        // SDK 10及以下用的方式
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            drawable = getContext().getResources().getDrawable(getDrawableResourceId());
        } else {
            drawable = AndroidUtilsCompat.getDrawableCompat(getContext().getResources(), getAnimationResourceId());
        }
        return drawable;
    }
    
    protected void stopAnimation() {
        findImageView();
        if (this.drawable != null && this.drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) this.drawable).stop();
        }
        if (this.handler != null)
            this.handler.removeCallbacksAndMessages(null);
    }
    
    protected void startAnimation() {
        findImageView();
        if (this.imageView == null) {
            return;
        }
        
        Drawable drawable = this.drawable;
        
        // Loads only on the first non-deferred start; later starts reuse the cached instance.
        if (drawable == null && this.drawable == null && deferAnimation == false) {
            drawable = this.drawable = getAdapterDrawable();
        }
        
        if (deferAnimation == false) {
            if (drawable != null)
                imageView.setImageDrawable(drawable);
        
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            // In deferred mode the drawable is set on the view only when it is first loaded; later
            // calls only post the delayed start.
            if (this.drawable == null && deferAnimation == true) {
                drawable = getAdapterDrawable();
                this.drawable = drawable;
                imageView.setImageDrawable(drawable);
            }
            
            // 延迟500毫秒后启动动画
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the runnable fires, not the local, so it starts
                    // whatever drawable is cached when the delay ends.
                    Drawable current = AnimationLayout.this.drawable;
                    if (current != null && current instanceof AnimationDrawable) {
                        ((AnimationDrawable) current).start();
                    }
                    
                }
            }, 500);
        }
    }
    
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        findImageView();
        // Every VISIBLE call starts again, so repeated calls in deferred mode each post their own
        // delayed start.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
