package com.melsarix.social.widget.lvmaomao.avatar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Circle avatar used for project logos; draws like CircleImageView.
 */
public class CircleImageView2 extends CircleImageView {

    public CircleImageView2(Context context) {
        super(context);
    }

    public CircleImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
