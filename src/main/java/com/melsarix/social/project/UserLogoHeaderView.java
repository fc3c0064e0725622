/*
 * Shows a circular avatar with a count beneath it, inflating its child layout once at
 * construction. setData defers both the image load and the text update to the avatar's message
 * queue, so they run together on the UI thread. An empty URL loads the default avatar, and a count
 * that fails to parse leaves the text blank.
 */
package com.melsarix.social.project;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.NumberFormatUtil;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class UserLogoHeaderView extends LinearLayout {

    private CircleImageView logoView;
    private TextView textView;


    public UserLogoHeaderView(Context context) {
        this(context, null);
    }

    public UserLogoHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLogoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot false and then added by hand. Its root becomes
        // the single child of this LinearLayout while still taking layout params from it.
        View view = inflater.inflate(R.layout.layout_love_radio_user_logo_big, this, false);

        logoView = view.findViewById(R.id.iv_logo);

        textView = view.findViewById(R.id.tv_text);

        addView(view);
    }

    public void setData(final String url, final String amount) {
        // Posting runs the body on the UI thread after pending layout work. No image is loaded
        // while the hosting activity is finishing, but the count is still set.
        logoView.post(new Runnable() {
            @Override
            public void run() {
                //少数用户没有头像
                if (!TextUtils.isEmpty(url)) {
                    if (!AppContext.isActivityFinishing(logoView.getContext())) {
                        GlideApp.with(logoView.getContext()).load(url)
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(logoView);
                    }
                } else {
                    if (!AppContext.isActivityFinishing(logoView.getContext())) {
                        GlideApp.with(logoView.getContext()).load(R.mipmap.ic_avatar_default).into(logoView);

                    }
                }

                showAmount(amount);
            }
        });
    }

    private void showAmount(String amount) {
        String amountStr = "";
        try {
            // A null or non-numeric amount throws here and the exception is swallowed. For
            // example, "12a" sets the text to empty instead of keeping whatever was shown before.
            long amountLong = Long.parseLong(amount);

            amountStr = NumberFormatUtil.formatCount(amountLong);
        } catch (Exception e) {

        }
        textView.setText(amountStr);
    }
}
