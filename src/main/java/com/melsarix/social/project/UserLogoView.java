/*
 * Renders an avatar with an optional crown badge, a level-coloured border and a points label.
 * setData posts its work to the avatar's queue. There the image is loaded only when the URL
 * differs from the one stored in the view tag, and then applyLevel sets the border, crown and
 * label for the given Level. Image loads are skipped while the activity is finishing.
 */
package com.melsarix.social.project;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.NumberFormatUtil;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class UserLogoView extends LinearLayout {

    /**
     * Selects the avatar decoration in applyLevel; only LEVEL_TWO and LEVEL_THREE draw a crown.
     */
    public enum Level {
        LEVEL_TWO,
        LEVEL_THREE,
        LEVEL_NORMAL
    }

    private ImageView crownView;
    private CircleImageView logoView;
    private TextView lovePointView;

    public UserLogoView(Context context) {
        this(context, null);
    }

    public UserLogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_love_radio_user_logo, this, false);

        crownView = view.findViewById(R.id.iv_crown);

        logoView = view.findViewById(R.id.iv_logo);

        lovePointView = view.findViewById(R.id.rl_love_point);
        addView(view);
    }

    public void setData(Level level, final String url, String amount) {
        logoView.post(new Runnable() {
            @Override
            public void run() {
                //少数用户没有头像
                if (!TextUtils.isEmpty(url)) {
                    // The tag holds the last requested URL, so calling setData again with the same
                    // URL does not restart the load.
                    if (!url.equals(logoView.getTag(R.id.img_tag_key))) {
                        logoView.setTag(R.id.img_tag_key, url);
                        if (!AppContext.isActivityFinishing(logoView.getContext())) {
                            GlideApp.with(logoView.getContext()).load(url)
                                    .placeholder(R.mipmap.ic_avatar_default)
                                    .error(R.mipmap.ic_avatar_default)
                                    .into(logoView);
                        }
                    }
                } else {
                    // Clearing the tag means a later non-empty URL, even the one shown before, is
                    // loaded again instead of being skipped.
                    logoView.setTag(R.id.img_tag_key, null);
                    if (!AppContext.isActivityFinishing(logoView.getContext())) {
                        GlideApp.with(logoView.getContext()).load(R.mipmap.ic_avatar_default).into(logoView);
                    }
                }

                applyLevel(level, amount);
            }
        });

    }

    /**
     * LEVEL_TWO and LEVEL_THREE each get a 1dp border and their own crown image. Any other value,
     * including null, falls to the plain style.
     */
    private void applyLevel(Level level, String amount) {


        if (level == Level.LEVEL_TWO) {
            logoView.setBorderWidth(DisplayUtils.dp2px(getContext(), 1));
            logoView.setBorderColor(Color.parseColor("#AAC6D2"));
            if (!AppContext.isActivityFinishing(crownView.getContext())) {
                GlideApp.with(crownView.getContext()).load(R.mipmap.ic_love_radio_level_2).into(crownView);
            }
            crownView.setVisibility(View.VISIBLE);
        } else if (level == Level.LEVEL_THREE) {
            logoView.setBorderWidth(DisplayUtils.dp2px(getContext(), 1));
            logoView.setBorderColor(Color.parseColor("#F8BF7B"));
            if (!AppContext.isActivityFinishing(crownView.getContext())) {
                GlideApp.with(crownView.getContext()).load(R.mipmap.ic_love_radio_level_3).into(crownView);
            }
            crownView.setVisibility(View.VISIBLE);
        } else {
            // Width 0 and colour 0 remove the border, and GONE frees the crown's space. A view
            // reused after a crowned level therefore resets fully.
            logoView.setBorderWidth(DisplayUtils.dp2px(getContext(), 0));
            logoView.setBorderColor(0);
            crownView.setVisibility(View.GONE);
        }


        // An empty, null or exactly "0" amount hides the label with INVISIBLE, which keeps its
        // space so the avatar does not shift.
        if (!TextUtils.isEmpty(amount) && !"0".equals(amount)) {

            String amountStr = "";
            try {
                // A non-numeric value such as "1k" lands in the catch and leaves the label visible
                // but empty.
                long amountLong = Long.parseLong(amount);

                amountStr = NumberFormatUtil.formatCount(amountLong);
            } catch (Exception e) {

            }
            lovePointView.setText(amountStr);
            lovePointView.setVisibility(View.VISIBLE);
        } else {
            lovePointView.setVisibility(View.INVISIBLE);
        }

    }
}
