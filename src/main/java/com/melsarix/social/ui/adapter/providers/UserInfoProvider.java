/*
 * Renders the profile header card: it loads the avatar, installs the toolbar as the activity's
 * action bar, and fills the nickname, signature and ID texts. The ID line is hidden when there is
 * no user id. onCreateViewHolder inflates the header and passes the shared click listener to the
 * holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.UserInfoCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

/**
 * 个人资料信息预览项
 */
public class UserInfoProvider extends ItemViewProvider<UserInfoCard, UserInfoProvider.UserInfoVh> {

    public UserInfoProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(UserInfoVh holder, UserInfoCard item) {
        // Both branches load through Glide, with the empty case loading the default avatar
        // resource. A recycled view therefore has any earlier request on it replaced instead of
        // finishing later with an old avatar.
        if (!TextUtils.isEmpty(item.avatarThumb)) {
            if (!AppContext.isActivityFinishing(holder.avatar.getContext())) {
                GlideApp.with(holder.avatar.getContext()).load(item.avatarThumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(holder.avatar);
            }
        } else {
            if (!AppContext.isActivityFinishing(holder.avatar.getContext())) {
                GlideApp.with(holder.avatar.getContext()).load(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(holder.avatar);
            }
        }

        // The title comes from an application-wide string, not from the card.
        holder.toolbar.setTitle(Application.getInstance().getString(R.string.main_activity_menu_bottom_index2));
        // Every bind registers the toolbar as the support action bar, but only when the view sits
        // directly in an AppCompatActivity context.
        if (holder.toolbar.getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) holder.toolbar.getContext()).setSupportActionBar(holder.toolbar);
        }

        holder.tvNickName.setText(item.nickname);

        // Both signature and userId are trimmed without a null check, so both must be non-null. A
        // signature of only whitespace counts as empty and shows the set-a-signature prompt.
        if (TextUtils.isEmpty(item.signature.trim())) {
            holder.tvSignature.setText("签名：去设置");
        } else {
            holder.tvSignature.setText("签名：" + item.signature);
        }

        // A user id of 42 is shown as "( ID:42 )". An empty or whitespace-only id hides the view
        // with GONE, so it takes no space.
        if (!TextUtils.isEmpty(item.userId.trim())) {
            holder.tvId.setVisibility(View.VISIBLE);
            holder.tvId.setText("( ID:" + item.userId + " )");
        } else {
            holder.tvId.setVisibility(View.GONE);
        }
    }

    @Override
    public UserInfoVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The header is inflated with attachToRoot set to false and given the provider's listener.
        return new UserInfoVh(inflater.inflate(R.layout.item_card_user_info, parent, false),mOnItemClickListener);
    }

    public static class UserInfoVh extends CommonVh {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_signature)
        TextView tvSignature;

        public UserInfoVh(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }

        public UserInfoVh(View itemView) {
            super(itemView);
        }
    }
}
