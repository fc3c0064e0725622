/*
 * Feeds a RecyclerView for a wallet screen. Position 0 is a header with the balance, a bank card
 * count and withdraw controls, and each later position is a transaction row with icon, title, time
 * and signed amount. addAll swaps in the whole list, which should hold a BalanceBean first and
 * TransactionsRecordBean items after it; items of any other class are skipped when bound. Row,
 * see-more and withdraw taps go out through the WalletActionListener from setListener, while the
 * bank card tap opens the bank card list page itself.
 */
package com.melsarix.social.ui.adapter.account.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.account.consume.BalanceBean;
import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.PageRouter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */
public class WalletAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds mixed types: index 0 is bound as the header and the rest as transactions.
     */
    private List<Object> items;
    /**
     * Row clicks check this for null before use; the header's see-more and withdraw handlers call
     * it directly.
     */
    private WalletActionListener listener;

    public WalletAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    private Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the contents rather than appending. For example, 5 old items and 3 new ones give a
     * removal of 0..4 and then an insertion of 0..2. A null list leaves the adapter unchanged, and
     * an empty one empties it.
     */
    public void addAll(List list) {
        if (list == null) return;
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
        items.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a transaction; onCreateViewHolder maps the same numbers
        // to layouts, so both must change together.
        if (isHeaderPosition(position)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransactionViewHolder) {
            if (getItem(position) instanceof TransactionsRecordBean) {
                TransactionsRecordBean transactionsRecordBean = (TransactionsRecordBean) getItem(position);
                TransactionViewHolder vh = (TransactionViewHolder) holder;
                // Glide loading is skipped when AppContext reports the context as finishing.
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context)
                            .load(transactionsRecordBean.icon)
                            .placeholder(R.drawable.ic_banner_default)
                            .error(R.drawable.ic_banner_default)
                            .into(vh.avatarView);
                }
                vh.titleView.setText(transactionsRecordBean.title);
                // The time is set only for a non-empty created value; otherwise it is cleared.
                if (!TextUtils.isEmpty(transactionsRecordBean.created)) {
                    String ft = DateUtils.formatSecondsDateTime(transactionsRecordBean.created);
                    vh.timeView.setText(ft);
                } else {
                    vh.timeView.setText("");
                }
                String money = formatAmount(transactionsRecordBean.amount);
                // Only the exact string "1" counts as income; null or any other value shows as an
                // outlay. Both resource strings take the formatted amount as their argument.
                if ("1".equals(transactionsRecordBean.isIncome)) {
                    vh.amountView.setText(context.getString(R.string.app_income, money));
                } else {
                    vh.amountView.setText(context.getString(R.string.app_outlay, money));
                }
            }
        } else if (holder instanceof VHHeader) {
            if (getItem(position) instanceof BalanceBean) {
                BalanceBean balanceBean = (BalanceBean) getItem(position);
                VHHeader vhHeader = (VHHeader) holder;
                vhHeader.balanceView.setText(formatAmount(balanceBean.balance));
                // Text size follows the length of the formatted amount: 10 characters give 55sp,
                // 11 give 45sp, and any other length gives 60sp.
                int len = formatAmount(balanceBean.balance).length();
                switch (len) {
                    case 10:
                        vhHeader.balanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 55);
                        break;
                    case 11:
                        vhHeader.balanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                        break;
                    default:
                        vhHeader.balanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
                        break;
                }
                // With no bankcardInfo the count view is left as it is; an empty count shows as
                // "0".
                if (balanceBean.bankcardInfo != null) {
                    String bankCardCount = balanceBean.bankcardInfo.bankcardCount;
                    vhHeader.tvBankCardNum.setText(TextUtils.isEmpty(bankCardCount) ? "0" : balanceBean.bankcardInfo.bankcardCount);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_center_consume_balance_new, parent, false);
                return new TransactionViewHolder(view);
            case 0:
                view = inflater.inflate(R.layout.item_center_consume_balance_head, parent, false);
                return new VHHeader(view);
            default:
                // Reached only for a type other than the 0 and 1 returned by getItemViewType.
                throw new RuntimeException("there is no type that matches the type " + viewType
                        + " + make sure your using types correctly");
        }
    }

    public void setListener(WalletActionListener listener) {
        this.listener = listener;
    }

    /**
     * 格式化钱数
     */
    private String formatAmount(String money) {
        // One resource string serves as both the DecimalFormat pattern and the text returned when
        // parsing fails.
        String temp = context.getString(R.string.app_init_money_decimal);
        try {
            // Double.valueOf throws both for null and for text that is not a number. The catch
            // turns either case into the fallback, so the two show the same text.
            Double d = Double.valueOf(money);
            DecimalFormat decimal = new DecimalFormat(context.getString(R.string.app_init_money_decimal));
            return String.valueOf(decimal.format(d));
        } catch (Exception e) {
            e.printStackTrace();
            return temp;
        }
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView avatarView;
        private TextView titleView;
        private TextView timeView;
        private TextView amountView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            titleView = itemView.findViewById(R.id.tv_item_title);
            timeView = itemView.findViewById(R.id.tv_item_time);
            amountView = itemView.findViewById(R.id.tv_item_money);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            int position = getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or before a layout pass
            // follows a data change, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            if (getItem(position) instanceof TransactionsRecordBean) {
                TransactionsRecordBean transactionsRecordBean = (TransactionsRecordBean) getItem(position);
                // The header takes index 0, so the listener gets an index among transactions only;
                // for example, adapter position 3 is reported as 2.
                listener.onItemClick(position - 1, transactionsRecordBean);
            }
        }
    }

    class VHHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_bank_card_num)
        TextView tvBankCardNum;
        private TextView balanceView;
        private View seeMoreView;

        public VHHeader(View itemView) {
            super(itemView);
            // Fills tvBankCardNum and wires the ll_bank_card and tv_withdraw taps through
            // WalletAdapter$VHHeader_ViewBinding.
            ButterKnife.bind(this, itemView);
            seeMoreView = itemView.findViewById(R.id.ll_see_more);
            balanceView = itemView.findViewById(R.id.number);
            seeMoreView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onSeeMoreClick();
        }

        @OnClick(R.id.ll_bank_card)
        void onClickLookBankCard() {
            // Navigates directly instead of going through the listener, using the context of the
            // inflated header.
            PageRouter.openUriString(balanceView.getContext(), ApiUrls.Pages.BANK_CARD_LIST);
        }

        @OnClick(R.id.tv_withdraw)
        void onClickWithdraw() {
            listener.onWithdrawClick();
        }
    }

    /**
     * In onItemClick, position counts transactions only, starting at 0 for the row right after the
     * header.
     */
    public interface WalletActionListener {
        /**
         * 点击itemView
         *
         * @param position 点击的位置
         */
        void onItemClick(int position, TransactionsRecordBean transactionsRecordBean);

        /**
         * 点击查看更多
         */
        void onSeeMoreClick();

        void onWithdrawClick();
    }
}
