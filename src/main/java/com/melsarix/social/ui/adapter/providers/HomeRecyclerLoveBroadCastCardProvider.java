/*
 * Shows a HomeRecyclerLoveBroadCastCard in the item_recycler_love_broadcast layout: the latest
 * broadcast's avatar, a shortened nickname, a highlighted sentence with the help and total
 * amounts, and the content text. onBindViewHolder only forwards to the holder's bind, which does
 * all of the view work. The holder's constructor adds a click handler on the help text that opens
 * the love broadcast help page through PageRouter. A card without a latest broadcast hides the top
 * line and the project block.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.HomeRecyclerLoveBroadCastCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.AppContext;

public class HomeRecyclerLoveBroadCastCardProvider
        extends ItemViewProvider<HomeRecyclerLoveBroadCastCard, HomeRecyclerLoveBroadCastCardProvider.HomeRecyclerLoveBroadCastVH> {


    @Override
    public HomeRecyclerLoveBroadCastVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The one-argument constructor passes a null item click listener on to CommonVh, so the
        // listener given to this provider is not handed to the holder.
        return new HomeRecyclerLoveBroadCastVH(
                inflater.inflate(R.layout.item_recycler_love_broadcast, parent, false));
    }

    public HomeRecyclerLoveBroadCastCardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeRecyclerLoveBroadCastVH holder, HomeRecyclerLoveBroadCastCard card) {
        holder.bind(card);
    }

    /**
     * Not static, so each holder keeps a reference to the provider that created it.
     */
    public class HomeRecyclerLoveBroadCastVH extends CommonVh {
        @BindView(R.id.rl_project)
        RelativeLayout rlProject;
        @BindView(R.id.v_top_line)
        View vTopLine;
        @BindView(R.id.ci_icon)
        ImageView ciIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_help)
        TextView tvHelp;

        public HomeRecyclerLoveBroadCastVH(View itemView) {
            this(itemView, null);
        }

        public HomeRecyclerLoveBroadCastVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
            // tvHelp is used as soon as super returns, so the views must already be bound by then.
            // The listener is set once per holder and stays in place across rebinds.
            tvHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = ApiUrls.Pages.LOVE_BROADCAST_HELP.buildUpon().build();
                    PageRouter.openUri(itemView.getContext(), uri);
                }
            });
        }

        public void bind(HomeRecyclerLoveBroadCastCard card) {
            // Returning early leaves the avatar, name, title and content as the previous bind left
            // them; only vTopLine and rlProject change.
            if (card.latestBroadcast == null) {
                vTopLine.setVisibility(View.GONE);
                rlProject.setVisibility(View.GONE);
                return;
            } else {
                // Needed because a recycled holder may have hidden both views for an earlier card.
                vTopLine.setVisibility(View.VISIBLE);
                rlProject.setVisibility(View.VISIBLE);
            }

            Context context = ciIcon.getContext();
            if (!TextUtils.isEmpty(card.latestBroadcast.avatar)) {
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context).load(card.latestBroadcast.avatar)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default).into(ciIcon);
                }
            } else {
                if (!AppContext.isActivityFinishing(context)) {
                    // Clearing cancels any load still pending for a previous card, so it cannot
                    // overwrite the default image set below. The default is set even while the
                    // activity is finishing.
                    GlideApp.with(context).clear(ciIcon);
                }
                ciIcon.setImageResource(R.mipmap.ic_avatar_default);
            }

            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(card.latestBroadcast.nickname)) {
                // A name over five characters is cut to its first five plus "...": "abcdefg" shows
                // as "abcde...", while "abcde" shows unchanged. A null or empty name leaves tvName
                // empty.
                if ( card.latestBroadcast.nickname.length() > 5){
                    sb.append(card.latestBroadcast.nickname.substring(0,5)).append("...");
                } else {
                    sb.append(card.latestBroadcast.nickname);
                }
            }
            tvName.setText(sb);

            // Both amounts are required; otherwise tvTitle is cleared.
            if (!TextUtils.isEmpty(card.latestBroadcast.helpAmount) && !TextUtils.isEmpty(card.latestBroadcast.totalAmount)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("帮助了 "+card.latestBroadcast.helpAmount+" 个家庭 "+card.latestBroadcast.totalAmount+" 元");
                // Span offsets follow the text layout: "帮助了 " is 4 chars, so helpAmount spans
                // 4..4+len. With helpAmount "12" the first span is 4..6; " 个家庭 " adds 5, so
                // totalAmount starts at 6+5-... offset len+8 and the span ends at len+9+totalLen,
                // one past the number.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff43ac43),4,card.latestBroadcast.helpAmount.length() +4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For helpAmount "12" and totalAmount "300" this span is 10..14. totalAmount
                // starts at 2+9=11, so the range takes in the space at 10 and "300" at 11..13.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff43ac43),card.latestBroadcast.helpAmount.length() +8,card.latestBroadcast.helpAmount.length() +9+ card.latestBroadcast.totalAmount.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableStringBuilder);
            } else {
                tvTitle.setText("");
            }

            // Empty content clears the previous text on a recycled holder.
            if (!TextUtils.isEmpty(card.latestBroadcast.content)) {
                // trim drops leading and trailing whitespace, so "  hi \n" shows as "hi".
                tvContent.setText(card.latestBroadcast.content.trim());
            } else {
                tvContent.setText("");
            }
        }
    }
}
