/*
 * Renders the head row of the love radio list with a project count and a tip link that opens a
 * help page. Unlike the other providers, it extends ProjectItemProvider, and its holder extends
 * ProjectVH, overriding its bind and collect. check returns no ProjectFilter for this card. bind
 * shows the count and shows the card's message as a toast once, then empties the message so the
 * toast does not repeat.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.ToastUtils;

public class LoveRadioHeadProvider extends ProjectItemProvider<LoveRadioHeadCard, LoveRadioHeadProvider.LoveRadioHeadVH> {
    public LoveRadioHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public LoveRadioHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioHeadVH(inflater.inflate(R.layout.item_love_radio_head, parent, false));
    }

    @Override
    public ProjectFilter check(LoveRadioHeadCard item) {
        // Every head card yields a null ProjectFilter.
        return null;
    }


    public class LoveRadioHeadVH extends ProjectVH<LoveRadioHeadCard, LoveRadioHeadVH> {

        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_tip)
        TextView tvTip;

        public LoveRadioHeadVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioHeadVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The tip listener does not depend on card data, so it is set once per holder here
            // rather than on every bind.
            tvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the fixed tips page in an H5 dialog with a single button carrying the
                    // given label.
                    DialogUtil.showH5DialogWithButton(itemView.getContext(), "知道了", "https://m2.charity.example/project/apptips/loveradio.html");
                }
            });

        }


        @Override
        protected void bind(LoveRadioHeadCard data) {
            // String.valueOf gives setText a String; if projectNum is numeric, setText(int) would
            // instead treat the value as a string resource id.
            tvNumber.setText(String.valueOf(data.projectNum));
            if (!TextUtils.isEmpty(data.msg)) {
                ToastUtils.showCenteredShort(data.msg);
                // Emptying msg on the card object means binding the same card again, as when
                // scrolling back, does not show the toast a second time.
                data.msg = "";
            }
        }


        @Override
        protected void collect(LoveRadioHeadCard data) {

        }

    }

}
