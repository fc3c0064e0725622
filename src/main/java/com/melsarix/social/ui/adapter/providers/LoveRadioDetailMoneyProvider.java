/*
 * Shows a LoveRadioDetailMoneyCard as one row of a CardAdapter list. onCreateViewHolder inflates
 * item_love_radio_detail_money into a holder, and onBindViewHolder passes each card to that
 * holder's bind. The holder's five TextView fields are filled by the matching ViewBinding class.
 * bind puts one card field into each of five string resources and renders the result as HTML.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioDetailMoneyCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class LoveRadioDetailMoneyProvider extends ItemViewProvider<LoveRadioDetailMoneyCard, LoveRadioDetailMoneyProvider.LoveRadioDetailMoneyVH> {

    public LoveRadioDetailMoneyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveRadioDetailMoneyVH holder, LoveRadioDetailMoneyCard item) {
        holder.bind(item);
    }

    @Override
    public LoveRadioDetailMoneyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params for the row's root.
        return new LoveRadioDetailMoneyVH(inflater.inflate(R.layout.item_love_radio_detail_money, parent, false));
    }

    public class LoveRadioDetailMoneyVH extends CommonVh {
        @BindView(R.id.tv_love_radio_money)
        TextView tvLoveRadioMoney;
        @BindView(R.id.tv_love_radio_region)
        TextView tvLoveRadioRegion;
        @BindView(R.id.tv_love_radio_project)
        TextView tvLoveRadioProject;
        @BindView(R.id.tv_love_radio_money_pre)
        TextView tvLoveRadioMoneyPre;
        @BindView(R.id.tv_love_radio_money_blessing)
        TextView tvLoveRadioMoneyBlessing;

        public LoveRadioDetailMoneyVH(View itemView) {
            // onCreateViewHolder uses this constructor, so holders built by this provider get a
            // null click listener.
            this(itemView, null);
        }

        public LoveRadioDetailMoneyVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public void bind(LoveRadioDetailMoneyCard data) {

            // Each resource gets the card value as its first format argument and a literal "%" as
            // its second, so a resource can print a percent sign through a placeholder.
            // Html.fromHtml turns markup in the formatted string into styled text. All five lines
            // take their context from tvLoveRadioMoney, which is the same context as the rest of
            // the row.
            tvLoveRadioMoney.setText(Html.fromHtml(tvLoveRadioMoney.getContext().getString(R.string.love_raido_detail_money, data.aAmount, "%")));
            tvLoveRadioRegion.setText(Html.fromHtml(tvLoveRadioMoney.getContext().getString(R.string.love_raido_detail_region, data.address, "%")));
            tvLoveRadioProject.setText(Html.fromHtml(tvLoveRadioMoney.getContext().getString(R.string.love_raido_detail_project, data.projectNum, "%")));
            tvLoveRadioMoneyPre.setText(Html.fromHtml(tvLoveRadioMoney.getContext().getString(R.string.love_raido_detail_money_pre, data.perAmount, "%")));
            tvLoveRadioMoneyBlessing.setText(Html.fromHtml(tvLoveRadioMoney.getContext().getString(R.string.love_raido_detail_blessing, data.content, "%")));
        }
    }
}
