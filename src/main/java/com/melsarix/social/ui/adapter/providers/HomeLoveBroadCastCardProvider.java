/*
 * Shows the home feed's broadcast card and lets the user change the region it shows.
 * onCreateViewHolder inflates the row into a HomeLoveBroadCastVH, and onBindViewHolder passes each
 * card to its bind. The holder's constructor binds the views, picks up the provider's listener
 * when it is a HomeFragment.HomeFragmentListener, and makes a HomeAddressStoreImpl. bind fills in
 * the title, text, region and amount, and a tap on the region opens a two-level address picker.
 * The picked region is saved to the store, written back into the card and shown, with refresh
 * stopped on the listener while the picker is open and restarted on its dismissal.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.bean.card.HomeLoveBroadCastCard;
import com.melsarix.social.home.store.HomeAddressStore;
import com.melsarix.social.home.store.HomeAddressStoreImpl;
import com.melsarix.social.home.index.HomeFragment;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class HomeLoveBroadCastCardProvider extends ItemViewProvider<HomeLoveBroadCastCard, HomeLoveBroadCastCardProvider.HomeLoveBroadCastVH> {

    public HomeLoveBroadCastCardProvider(CardAdapter.OnItemClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public void onBindViewHolder(HomeLoveBroadCastVH holder, HomeLoveBroadCastCard broadCastCard) {
        holder.bind(broadCastCard);
    }

    @Override
    public HomeLoveBroadCastVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new HomeLoveBroadCastVH(layoutInflater.inflate(R.layout.item_home_love_broadcast, viewGroup, false));
    }

    public class HomeLoveBroadCastVH extends CommonVh{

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

        /**
         * Set only when the provider's click listener is a HomeFragmentListener; it is used to
         * pause and resume refresh around the picker.
         */
        HomeFragment.HomeFragmentListener listener;
        /**
         * Made per holder from the row's context and used only to save a picked region.
         */
        HomeAddressStore service;

        public HomeLoveBroadCastVH(View itemView) {
            this(itemView, null);
        }

        /**
         * The listener argument goes only to CommonVh; the HomeFragmentListener field is read from
         * the enclosing provider's mOnItemClickListener, so it stays null for any other listener
         * type.
         */
        public HomeLoveBroadCastVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            CardAdapter.OnItemClickListener mOnItemClickListener = HomeLoveBroadCastCardProvider.this.mOnItemClickListener;
            if (mOnItemClickListener instanceof HomeFragment.HomeFragmentListener) {
                this.listener = (HomeFragment.HomeFragmentListener) mOnItemClickListener;
            }
            service = new HomeAddressStoreImpl(itemView.getContext());

            // Tapping the help label opens the page at ApiUrls.LOVE through PageRouter, whichever
            // card is bound.
            tvHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = ApiUrls.LOVE.buildUpon().build();
                    PageRouter.openUri(itemView.getContext(), uri);
                }
            });
        }

        /**
         * An empty address clears tvCity, and an empty needHelpAmount clears tvHelpNum.
         */
        public void bind(final HomeLoveBroadCastCard card) {
            tvTitle.setText(card.title);
            tvContent.setText(card.subtitle);
            if (!TextUtils.isEmpty(card.address)) {
                tvCity.setText(card.address);
            } else {
                tvCity.setText("");
            }
            if (!TextUtils.isEmpty(card.needHelpAmount)){
                // The width scales with the text length: a 4-character amount gives 4 × dp2px(45),
                // i.e. 180 dp in pixels. The gradient runs from the first color at x=0 to the
                // second at that width and mirrors past it.
                int width = card.needHelpAmount.length() * DisplayUtils.dp2px(itemView.getContext(), 45);
                LinearGradient backGradient = new LinearGradient(0, 0,
                        width, 0, Color.parseColor("#17E0ED"),
                        Color.parseColor("#27D951"), Shader.TileMode.MIRROR);
                // The shader goes on the label's paint, so the amount's glyphs are drawn with the
                // gradient instead of a flat text color.
                tvHelpNum.getPaint().setShader(backGradient);
                tvHelpNum.setText(card.needHelpAmount);
            } else {
                tvHelpNum.setText("");
            }

            // The listener is set again on every bind, so its closure refers to the card most
            // recently bound to this holder.
            tvCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refresh is paused before the picker opens and resumed in the dismiss
                    // listener below.
                    listener.onStopRefresh();

                    WheelViewAddressDialog addressDialog = new WheelViewAddressDialog();
                    addressDialog.setAllowUnlimited(true);
                    addressDialog.setTitle("选择区域");
                    addressDialog.setLevel(WheelViewAddressDialog.AddressLevel.LEVEL_SECOND);
                    addressDialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {
                        @Override
                        public void onSelect(List<RegionItemBean> regionBeans) {
                            // Only a two-item selection (province first, then city) is taken; null
                            // or any other size leaves the card and the label as they were.
                            if (regionBeans != null && regionBeans.size() == 2) {

                                // The selection is persisted before the card is updated, so the
                                // store gets the raw region beans, not the built label.
                                service.saveAddress(regionBeans);

                                RegionItemBean provice = regionBeans.get(0);
                                RegionItemBean city = regionBeans.get(1);
                                // The ids are written onto the card object itself, so a later bind
                                // of the same instance shows the new region.
                                card.cityId = city.id;
                                card.provinceId = provice.id;
                                // Both ids 0 give a fixed label; otherwise each non-zero id adds
                                // its name. For example, province 5 with city 0 gives just the
                                // province name, and province 0 with city 7 gives a space followed
                                // by the city name.
                                if (card.cityId == 0 && card.provinceId == 0){
                                    card.address = "全国";
                                }else {
                                    String address = "";
                                    if (provice.id != 0){
                                        address += provice.name;
                                    }
                                    if (city.id != 0){
                                        address += " " +  city.name;
                                    }
                                    card.address = address;
                                }
                                tvCity.setText(card.address);
                            }
                        }
                    });
                    addressDialog.setDismissListener(new WheelViewAddressDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restarts refresh once the picker reports dismissal, whether or not a
                            // region was picked.
                            listener.onStartRefresh();
                        }
                    });
                    // The row's context is cast to AppCompatActivity to reach its support fragment
                    // manager, so the row must be inflated with a context of that type.
                    addressDialog.show(((AppCompatActivity)itemView.getContext()).getSupportFragmentManager(), "地址选择");
                }
            });
        }
    }

}
