package com.melsarix.social.widget.lvmaomao.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;

import java.util.List;

/**
 * A row of round avatars, each overlapping the one before it by a third of its size.
 */
public class AvatarLayout extends LinearLayout {

    private final int avatarSize;

    public AvatarLayout(Context context) {
        this(context, null);
    }

    public AvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        avatarSize = (int) (30 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the row with one avatar per image url, in list order.
     */
    public void setAvatars(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            LayoutParams params = new LayoutParams(avatarSize, avatarSize);
            if (i > 0) {
                params.leftMargin = -avatarSize / 3;
            }
            addView(avatar, params);
            ImageLoader.with(getContext())
                    .load(urls.get(i))
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(avatar);
        }
    }
}
