/*
 * Shows linked third-party accounts in a list. createItemViewHolder inflates one row per account,
 * and each ThirdAccountHolder binds its views by id. bindClickListener then fills the avatar and
 * nickname from the item at its position. Tapping the row's unbind view does not look its position
 * up again. It passes the account remembered from the holder's last bind to the listener inherited
 * from BaseListAdapter.
 */
package com.melsarix.social.ui.adapter.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.ui.adapter.base.BaseListAdapter;
import com.melsarix.social.ui.adapter.base.BaseViewHolder2;
import com.melsarix.social.util.AppContext;

public class ThirdAccountAdapter extends BaseListAdapter<ThirdAccountListBean.ThirdAccountBean> {

    public ThirdAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.third_account_item, parent, false);
        return new ThirdAccountHolder(itemView);
    }

    class ThirdAccountHolder extends BaseViewHolder2 {

        @BindView(R.id.mUserAvatarIV)
        ImageView mUserAvatarIV;
        @BindView(R.id.mNickNameTV)
        TextView mNickNameTV;
        @BindView(R.id.unbindAccount)
        View unbindAccount;
        /**
         * Assigned on each bind that gets past the empty-list check and may be null. A recycled
         * holder keeps its previous account if a later bind returns before this assignment.
         */
        private ThirdAccountListBean.ThirdAccountBean account;

        public ThirdAccountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindClickListener(int position) {
            // With an empty list the views are left untouched and account keeps its old value.
            if (items.size() == 0)  
                return;  
            account = items.get(position);
            if(account == null){
                return;
            }
            // If AppContext.isActivityFinishing reports true for the context, neither the image
            // load nor the nickname update is made.
            if (AppContext.isActivityFinishing(context)) {
                return;
            }
            // The same default avatar is used as the placeholder while loading and as the image
            // when the load fails.
            GlideRequest<Drawable> glideRequest = GlideApp.with(context)
                    .load(account.mAvatar);
                    glideRequest.placeholder(R.mipmap.ic_avatar_default);
                    glideRequest.error(R.mipmap.ic_avatar_default);
                    glideRequest.into(mUserAvatarIV);
            mNickNameTV.setText(account.mNickName);
        }

        @OnClick(R.id.unbindAccount)
        public void unbindAccount() {
            // With no listener set, the tap is ignored.
            if (listener != null) {
                listener.onItemClick(account);
            }
        }
    }
}
