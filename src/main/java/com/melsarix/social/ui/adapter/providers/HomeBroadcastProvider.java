/*
 * Builds and binds the home-page broadcast card, which shows a title, a subtitle, a tappable city,
 * a gradient-painted help count and an optional panel for the latest broadcast. onCreateViewHolder
 * inflates the layout and hands the adapter's click listener to the holder. onBindViewHolder
 * delegates to the holder's bind(). The holder keeps an address store and an optional fragment
 * listener, both set up once in its constructor. Picking a new city writes the result into the
 * bound card object, saves it through the store and refreshes the city text.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.home.store.HomeAddressStore;
import com.melsarix.social.home.store.HomeAddressStoreImpl;
import com.melsarix.social.home.card.HomeBroadcastCard;
import com.melsarix.social.home.index.HomeFragment;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class HomeBroadcastProvider extends ItemViewProvider<HomeBroadcastCard, HomeBroadcastProvider.HomeBroadcastVh> {

    public HomeBroadcastProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeBroadcastVh viewHolder, HomeBroadcastCard item) {
        viewHolder.bind(item);
    }

    @Override
    public HomeBroadcastVh onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // The provider's own listener is passed on so the holder can check it for
        // HomeFragmentListener.
        return new HomeBroadcastVh(inflater.inflate(R.layout.item_home_love_broadcast, root, false), mOnItemClickListener);
    }

    public class HomeBroadcastVh extends CommonVh {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_help)
        TextView tvHelp;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_help_num)
        TextView tvHelpNum;
        @BindView(R.id.ci_icon)
        ImageView ciIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title_card)
        TextView tvTitleCard;
        @BindView(R.id.tv_content_card)
        TextView tvContentCard;
        @BindView(R.id.tv_help_card)
        TextView tvHelpCard;
        @BindView(R.id.v_top_line)
        View vTopLine;
        @BindView(R.id.rl_project)
        RelativeLayout rlProject;
        /**
         * This store is created per holder from the item view's context and is used only to
         * persist the region picked in the city dialog.
         */
        HomeAddressStore service;
        /**
         * This listener stays null unless the adapter's click listener also implements
         * HomeFragmentListener. The city dialog uses it to pause and resume refreshing.
         */
        HomeFragment.HomeFragmentListener listener;

        public HomeBroadcastVh(View itemView) {
            super(itemView);
        }

        public HomeBroadcastVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            if (HomeBroadcastProvider.this.mOnItemClickListener instanceof HomeFragment.HomeFragmentListener) {
                listener = (HomeFragment.HomeFragmentListener) HomeBroadcastProvider.this.mOnItemClickListener;
            }
            service = new HomeAddressStoreImpl(itemView.getContext());
            // Both help links open the same fixed URI and do not depend on the bound card. That is
            // why they are attached once here rather than on every bind.
            tvHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = ApiUrls.HELP_URI.buildUpon().build();
                    PageRouter.openUri(itemView.getContext(), uri);
                }
            });
            tvHelpCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = ApiUrls.HELP_URI.buildUpon().build();
                    PageRouter.openUri(itemView.getContext(), uri);
                }
            });
        }

        /**
         * Views are recycled, so fields set only under a non-empty check (city, help count, card
         * title, card content) are cleared when this card lacks them.
         */
        public void bind(final HomeBroadcastCard card) {

            tvTitle.setText(card.title);
            tvContent.setText(card.subtitle);
            if (!TextUtils.isEmpty(card.address)) {
                tvCity.setText(card.address);
            } else {
                tvCity.setText("");
            }
            if (!TextUtils.isEmpty(card.needHelpAmount)) {
                int len = card.needHelpAmount.length();
                // The gradient width scales with the number of characters, 45dp each. For example,
                // "120" has 3 characters, so the gradient runs from 0 to 3 × dp2px(45) pixels.
                // MIRROR tiling reflects it beyond that width.
                int view_w = DisplayUtils.dp2px(itemView.getContext(), 45);
                LinearGradient gradient = new LinearGradient(0, 0, len * view_w, 0, Color.parseColor("#17E0ED"), Color.parseColor("#27D951"), Shader.TileMode.MIRROR);
                // The shader is set on the TextView's own Paint, so it stays in effect for later
                // text drawn by the same recycled view.
                tvHelpNum.getPaint().setShader(gradient);
                tvHelpNum.setText(card.needHelpAmount);
            } else {
                tvHelpNum.setText("");
            }
            // This listener is re-attached on every bind because it captures the current card. A
            // recycled view must not write into the card it showed before.
            tvCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refreshing is paused while the picker is open and resumed in the dismiss
                    // callback below, so the two calls always come as a pair.
                    listener.onStopRefresh();
                    WheelViewAddressDialog dialog = new WheelViewAddressDialog();
                    dialog.setAllowUnlimited(true);
                    dialog.setTitle("选择区域");
                    dialog.setLevel(WheelViewAddressDialog.AddressLevel.LEVEL_SECOND);
                    dialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {
                        @Override
                        public void onSelect(List<RegionItemBean> addressList) {
                            // The dialog is set to second level, so a complete pick is exactly one
                            // province and one city. Any other size is ignored.
                            if (addressList != null && addressList.size() == 2) {
                                service.saveAddress(addressList);
                                RegionItemBean itemBeanProvince = addressList.get(0);//省
                                RegionItemBean itemBeanCity = addressList.get(1);//市
                                // The card object itself is updated, so a later rebind of the same
                                // card shows the chosen region.
                                card.cityId = itemBeanCity.id;
                                card.provinceId = itemBeanProvince.id;
                                // An id of 0 is how the code tests for the unlimited choice. When
                                // both ids are 0, a fixed label replaces the built name.
                                if (card.cityId == 0 && card.provinceId == 0) {
                                    card.address = "全国";
                                } else {
                                    String temp = "";
                                    // Parts with id 0 are skipped. Province id 5 "A" with city id
                                    // 0 gives "A". Province id 0 with city id 7 "B" gives " B",
                                    // keeping the leading space.
                                    temp += itemBeanProvince.id != 0 ? itemBeanProvince.name : "";
                                    temp += itemBeanCity.id != 0 ? " " + itemBeanCity.name : "";
                                    card.address = temp;
                                }
                                tvCity.setText(card.address);
                            }
                        }
                    });
                    dialog.setDismissListener(new WheelViewAddressDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            listener.onStartRefresh();
                        }
                    });
                    // This cast requires the item view's context to be an AppCompatActivity; any
                    // other context throws ClassCastException.
                    dialog.show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), "地址选择");
                }
            });
            // Without a latest broadcast, both the divider line and the project row are hidden.
            // The else branch must make them visible again, because a recycled view may come in
            // hidden.
            if (card.latestBroadcast == null) {
                vTopLine.setVisibility(View.GONE);
                rlProject.setVisibility(View.GONE);
            } else {
                vTopLine.setVisibility(View.VISIBLE);
                rlProject.setVisibility(View.VISIBLE);
                Context context = ciIcon.getContext();
                // The load is skipped for an empty avatar or a finishing activity, since Glide
                // must not be started against a finishing activity.
                if (!TextUtils.isEmpty(card.latestBroadcast.avatar) && !AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context)
                            .load(card.latestBroadcast.avatar)
                            .placeholder(R.mipmap.ic_avatar_default)//设置占位图
                            .error(R.mipmap.ic_avatar_default)
                            .into(ciIcon);
                }
                StringBuilder name = new StringBuilder();
                if (!TextUtils.isEmpty(card.latestBroadcast.nickname)) {
                    // Nicknames longer than 5 characters are cut and get an ellipsis. A
                    // 7-character nickname shows its first 5 characters followed by "...".
                    if (card.latestBroadcast.nickname.length() > 5) {
                        name.append(card.latestBroadcast.nickname.substring(0, 5));
                        name.append("...");
                    } else {
                        name.append(card.latestBroadcast.nickname);
                    }
                }
                tvName.setText(name);
                if (!TextUtils.isEmpty(card.latestBroadcast.helpAmount) && !TextUtils.isEmpty(card.latestBroadcast.totalAmount)) {
                    // The prefix before helpAmount is 4 characters long, and the separator before
                    // totalAmount is 5 characters long. With helpAmount "12" and totalAmount
                    // "300", the first span covers [4,6), which is "12". The second covers
                    // [10,14), which is the space just before "300" plus "300" itself.
                    String str = "帮助了 " + card.latestBroadcast.helpAmount + " 个家庭 " + card.latestBroadcast.totalAmount + " 元";
                    SpannableStringBuilder text = new SpannableStringBuilder(str);
                    text.setSpan(new ForegroundColorSpan(0xff43ac43), 4, card.latestBroadcast.helpAmount.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setSpan(new ForegroundColorSpan(0xff43ac43),
                            card.latestBroadcast.helpAmount.length() + 8,
                            card.latestBroadcast.helpAmount.length() + 9 + card.latestBroadcast.totalAmount.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitleCard.setText(text);
                } else {
                    tvTitleCard.setText("");
                }
                if (!TextUtils.isEmpty(card.latestBroadcast.content)) {
                    // The content is trimmed so that leading or trailing whitespace from the
                    // server does not add blank lines to the card.
                    tvContentCard.setText(card.latestBroadcast.content.trim());
                } else {
                    tvContentCard.setText("");
                }
            }
        }
    }
}
