/*
 * Shows the chosen help region and lets the user pick it from a two-level address wheel dialog.
 * Tapping the row opens the dialog for the holder's current card. On selection, the listener
 * writes ids and names into the card, builds the display address and updates the text view. It
 * also calls onRegionSelected when the listener is a LoveRadioFilterCallback. Because the dialog
 * writes into the card directly, collect has nothing to do, and check only requires a non-empty
 * address.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.project.loveradio.callback.LoveRadioFilterCallback;
import com.melsarix.social.project.loveradio.card.LoveRadioRegionCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LoveRadioRegionProvider extends ProjectItemProvider<LoveRadioRegionCard, LoveRadioRegionProvider.LoveRadioRegionVH> {


    public LoveRadioRegionProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public LoveRadioRegionVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioRegionVH(inflater.inflate(R.layout.item_love_radio_region, parent, false));
    }

    public class LoveRadioRegionVH extends ProjectVH<LoveRadioRegionCard, LoveRadioRegionVH> {
        @Bind(R.id.tv_region)
        TextView tvRegion;


        public LoveRadioRegionVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioRegionVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            // The tap opens the dialog only when a card is bound. The text view is passed along so
            // a selection can update it right away.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (baseCard instanceof LoveRadioRegionCard) {
                        createRegionDialog(((LoveRadioRegionCard) baseCard), tvRegion);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


        /**
         * Left empty because the dialog's select listener already stores every field in the card.
         */
        @Override
        protected void collect(LoveRadioRegionCard baseCard) {
        }

        @Override
        protected void bind(LoveRadioRegionCard baseCard) {
            // A null address keeps whatever text the view already shows.
            if (baseCard.address != null) {
                tvRegion.setText(baseCard.address);
            }
        }




        private void createRegionDialog(final LoveRadioRegionCard regionCard, final TextView tvRegion) {
            WheelViewAddressDialog regionDialog = new WheelViewAddressDialog();
            regionDialog.setAllowUnlimited(true);
            regionDialog.setTitle("帮助区域");
            // LEVEL_SECOND matches the listener, which reads exactly the first two entries of the
            // selection.
            regionDialog.setLevel(WheelViewAddressDialog.AddressLevel.LEVEL_SECOND);
            regionDialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {
                @Override
                public void onSelect(List<RegionItemBean> regions) {
                    // A null list or fewer than two entries leaves the card and the view
                    // untouched.
                    if (regions != null && regions.size() >= 2) {
                        RegionItemBean region1 = regions.get(0);
                        RegionItemBean region2 = regions.get(1);
                        // The second level's id goes to districtId and its name to cityName.
                        regionCard.provinceId = region1.id;
                        regionCard.districtId = region2.id;
                        regionCard.provinceName = region1.name;
                        regionCard.cityName = region2.name;
                        StringBuilder stringBuilder = new StringBuilder();
                        // An id of 0 marks a level as unset. When both are 0 the nationwide label
                        // is used; otherwise only nonzero levels are appended. Ids (3, 0) give
                        // just the first name, while (0, 7) give the second name with a leading
                        // space.
                        if (region1.id == 0 && region2.id == 0) {
                            stringBuilder.append("全国");
                        } else {
                            if (region1.id != 0) {
                                stringBuilder.append(region1.name);
                            }
                            if (region2.id != 0) {
                                stringBuilder.append(" ").append(region2.name);
                            }
                        }
                        regionCard.address = stringBuilder.toString();
                        tvRegion.setText(regionCard.address);
                        if (LoveRadioRegionProvider.this.mOnItemClickListener instanceof LoveRadioFilterCallback) {
                            ((LoveRadioFilterCallback) LoveRadioRegionProvider.this.mOnItemClickListener).onRegionSelected(regionCard);
                        }
                    }
                }
            });
            // Shows the dialog through the support fragment manager, tagged with its simple class
            // name, so the row's context must be a FragmentActivity.
            regionDialog.show(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(),regionDialog.getClass().getSimpleName());
        }
    }

    @Override
    public ProjectFilter check(LoveRadioRegionCard baseCard) {
        ProjectFilter state = new ProjectFilter(true);
        // Only emptiness is tested, so any address the dialog builds passes, including the
        // nationwide label.
        if (TextUtils.isEmpty(baseCard.address)) {
            state.visible =false;
            state.keyword = "请选择帮助区域";
        }
        return state;
    }

}
