/*
 * Shows a list of balance transactions in a RecyclerView, one row per record with icon, title,
 * time, amount label and status. Callers fill the list through addItems and empty it through
 * clear, and each call changes the single items list before sending the matching range
 * notification so the list view stays in step. onBindViewHolder reads the record at a position and
 * fills the row, formatting the amount to two decimals and choosing the outlay or income text by
 * type. A row click goes through the holder back to the optional listener with the adapter
 * position and record.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额账户
 */
public class TransactionRecordAdapter extends RecyclerView.Adapter {
    /**
     * Used by Picasso to load icons and to read the outlay and income format strings.
     */
    private Context context;
    /**
     * Backing list, created empty in the constructor and only assigned there, so it is not null.
     */
    private List<TransactionsRecordBean> items;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TransactionRecordAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void clear() {
        // An empty list skips the removal notification, since there is nothing to remove.
        if (!items.isEmpty()) {
            int oldSize = this.items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, oldSize);
        }
    }

    public void addItems(List<TransactionsRecordBean> lists) {
        int oldSize = this.items.size();
        // Adding at oldSize appends, and the insert notification uses the same start and count,
        // e.g. 3 old items plus 2 new notifies positions 3 and 4. A null list throws.
        this.items.addAll(oldSize, lists);
        notifyItemRangeInserted(oldSize, lists.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_consume_balance, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            TransactionsRecordBean item = getItem(position);
            VHItem vh = (VHItem) holder;
            // The default avatar shows while the icon loads and stays when loading fails.
            Picasso.with(context).load(item.icon)
                    .error(R.mipmap.ic_avatar_default)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .into(vh.icon);
            vh.title.setText(item.title);
            // Time is only set when a value exists; otherwise it is cleared so a recycled holder
            // shows no time.
            if (!TextUtils.isEmpty(item.created)) {
                String time = DateUtils.formatMinute(item.created);
                vh.time.setText(time);
            } else {
                vh.time.setText("");
            }
            // formatAmount throws when amount is null or not a number.
            String tram = formatAmount(item.amount);
            // Type "1" or "7" uses the outlay text and every other type the income text; a null
            // type throws NullPointerException in the switch.
            switch (item.type) {
                case "1":
                case "7":
                    vh.money.setText(context.getString(R.string.app_outlay, tram));
                    break;
                default:
                    vh.money.setText(context.getString(R.string.app_income, tram));
                    break;
            }
            vh.status.setText(item.subTitle);
        }
    }

    private TransactionsRecordBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Parses the string as a double and prints it with exactly two decimals, e.g. "12.5" gives
     * "12.50" and "3" gives "3.00".
     */
    private String formatAmount(String amount) {
        double a = Double.valueOf(amount);
        DecimalFormat f = new DecimalFormat("0.00");
        return f.format(a);
    }

    /**
     * Row holder whose five view fields ButterKnife fills from the row layout ids; it also
     * forwards row clicks.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.avatar)
        ImageView icon;
        @Bind(R.id.tv_item_title)
        TextView title;
        @Bind(R.id.tv_item_time)
        TextView time;
        @Bind(R.id.tv_item_money)
        TextView money;
        @Bind(R.id.tv_item_status)
        TextView status;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // A row removed or not yet laid out reports NO_POSITION, and such a click is
                // ignored rather than reading a wrong index.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position, getItem(position));
                }
            }
        }
    }

    /**
     * Receives the clicked position together with the record stored there.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TransactionsRecordBean recordbean);
    }
}
