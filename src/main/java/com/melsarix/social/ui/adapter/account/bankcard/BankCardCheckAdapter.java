/*
 * Shows the user's bank cards for choosing one, with the bank name, the last four card digits with
 * the holder, and the logo. The card list comes from the caller and is shared: a tap rewrites the
 * checked flags in that same list, then reports the position and bean to the listener. In
 * single-select mode the list is redrawn so the check icon follows the flags. The context is
 * captured when a holder is created and reused while binding.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.util.NetworkUtil;

import java.util.List;

/**
 * 描述：选择银行卡
 */
public class BankCardCheckAdapter extends RecyclerView.Adapter {

    public interface OnBankCardSelectListener {
        void onCardSelected(int item, BankCardBean card);
    }

    /**
     * Owned by the caller, and clicks write the checked flags directly into it.
     */
    private List<BankCardBean> cards;
    private OnBankCardSelectListener listener;
    /**
     * Set when a holder is created. Binding relies on it, which works because RecyclerView creates
     * a holder before binding it.
     */
    private Context context;
    /**
     * When true, the check icon follows each bean's flag and a tap redraws the list. When false,
     * the icon's visibility is never set here.
     */
    private boolean singleSelect;

    public BankCardCheckAdapter(List<BankCardBean> cards, boolean singleSelect, OnBankCardSelectListener listener) {
        this.cards = cards;
        this.singleSelect = singleSelect;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_bank_withdraw, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            BankCardBean item = getCard(position);
            VHItem vh = (VHItem) holder;
            vh.bankName.setText(item.bankName);
            String cardHolder = item.holder;
            // Only the last four characters are shown; for example, "6222021234" gives "1234". A
            // number of four or fewer characters is shown whole. cardNO must not be null.
            if (item.cardNO.length() > 4) {
                String tailNumber = item.cardNO.substring(item.cardNO.length() - 4);
                vh.bankDetail.setText(context.getString(R.string.account_bank_card_tail_number_name, tailNumber, cardHolder));
            } else {
                vh.bankDetail.setText(context.getString(R.string.account_bank_card_tail_number_name, item.cardNO, cardHolder));
            }
            // The logo is loaded only when NetworkUtil.isMobileConnected returns false. Otherwise
            // the ImageView is not updated during this bind.
            if (!NetworkUtil.isMobileConnected(context)) {
                ImageLoader.with(context).load(item.logo).placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default).into(vh.bankLogo);
            }
            if (singleSelect) {
                if (item.checked) {
                    vh.bankChecked.setVisibility(View.VISIBLE);
                } else {
                    vh.bankChecked.setVisibility(View.GONE);
                }
            }
        }
    }

    private BankCardBean getCard(int position) {
        return cards.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.item_bank_checked)
        ImageView bankChecked;
        @Bind(R.id.tv_receiver_name)
        TextView bankName;
        @Bind(R.id.tv_bank_detail)
        TextView bankDetail;
        @Bind(R.id.iv_bank_logo)
        ImageView bankLogo;

        public VHItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener, a tap changes nothing, not even the checked flags.
            if (listener == null) {
                return;
            }
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            //先取消所有项的选中状态
            for (int i = 0; i < cards.size(); i++) {
                cards.get(i).checked = false;
            }
            // After the loop exactly one bean is checked, the tapped one.
            cards.get(pos).checked = true;
            //如果是单选模式，刷新页面
            if (singleSelect) {
                // Rebinding every row moves the icon from the old card to the new one.
                notifyDataSetChanged();
            }
            // Called in both modes, after the flags are already updated.
            listener.onCardSelected(pos, getCard(pos));
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
