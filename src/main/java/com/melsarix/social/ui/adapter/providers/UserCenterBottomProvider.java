/*
 * Renders the user center's footer tip. The tip is a formatted string in which fixed character
 * ranges become a tappable phone link and smaller trailing text. onBindViewHolder hands the card
 * to BottomVH.bind, which builds a new SpannableStringBuilder on each bind. It attaches the shared
 * tipClickable and a size span, then enables link movement so that taps reach the span. A tap
 * opens the dialer with a fixed tel: URI.
 */
package com.melsarix.social.ui.adapter.providers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.UserCenterBottomCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContextHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserCenterBottomProvider extends ItemViewProvider<UserCenterBottomCard, UserCenterBottomProvider.BottomVH> {

    public UserCenterBottomProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public BottomVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The holder is created without the adapter's listener, so no listener is passed to
        // CommonVh.
        return new BottomVH(inflater.inflate(R.layout.item_card_user_center_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomVH holder, UserCenterBottomCard item) {
        holder.bind(item);
    }

    public static class BottomVH extends CommonVh {

        @Bind(R.id.tv_tip_content)
        TextView tvTipContent;

        /**
         * There is one span instance per holder, reused on every bind because each bind wraps it
         * in a fresh builder.
         */
        public final ClickableSpan tipClickable = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000"));
                Context context = widget.getContext();
                // Starting an activity from a non-Activity context, such as the application
                // context, requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The default link styling from super is kept, then the underline is removed and
                // the color is replaced with a fixed value.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#86df85"));
            }
        };

        public BottomVH(View itemView) {
            super(itemView);
        }

        public BottomVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(BaseCard card) {
            super.bind(card);

            Context context = itemView.getContext();
            // The contact hint is formatted into the tip template. The template is read through
            // the application, while the hint comes from the view's context.
            String mTipContent = AppContextHolder.getApplication().getString(R.string.project_bottom_tip_s5, context.getResources().getString(R.string.center_about_contact_us_hint));
            // the phone number occupies a fixed range of the tip text
            final int startIndex = 9;
            // With start 9 and length 9, the clickable span covers indices 9 to 17, with end 18
            // exclusive. The formatted text must have at least 18 characters, or setSpan throws.
            final int telLength = 9;
            SpannableStringBuilder ssb = new SpannableStringBuilder(mTipContent);
            ssb.setSpan(tipClickable, startIndex, startIndex + telLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Text from index 21 to the end is drawn at 0.86 of its size. A tip shorter than 21
            // characters makes setSpan throw.
            ssb.setSpan(new RelativeSizeSpan(0.86f), 21, mTipContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTipContent.setText(ssb);
            // Without LinkMovementMethod, the TextView does not send taps to a ClickableSpan.
            tvTipContent.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

}
