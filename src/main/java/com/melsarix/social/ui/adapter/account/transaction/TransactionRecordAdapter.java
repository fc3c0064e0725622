/*
 * Lists transaction records page by page. addAll appends a page after the current rows, clear
 * removes them all, and each sends a range notification. onBindViewHolder fills each row with an
 * icon, a title, a relative time, signed money text and a subtitle. A tap passes its adapter
 * position and record to the TransactionItemClickListener, if one is set.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TransactionRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TransactionsRecordBean> records;
    /**
     * May be null, in which case taps are ignored.
     */
    private TransactionItemClickListener listener;

    public TransactionRecordAdapter(Context context) {
        this.context = context;
        records = new ArrayList<>();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.avatar)
        ImageView icon;
        @BindView(R.id.tv_item_title)
        TextView title;
        @BindView(R.id.tv_item_time)
        TextView time;
        @BindView(R.id.tv_item_money)
        TextView money;
        @BindView(R.id.tv_item_status)
        TextView status;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            // NO_POSITION arises when the holder has been removed or the adapter awaits a layout
            // pass, and the tap is dropped then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(position, getItem(position));
        }
    }

    private TransactionsRecordBean getItem(int position) {
        return records.get(position);
    }

    public void addAll(List<TransactionsRecordBean> list) {
        int oldSize = records.size();
        // Inserting at the current size is an append. Example: with 10 rows and a page of 5, this
        // sends notifyItemRangeInserted(10, 5); an empty page sends a zero-length insert.
        records.addAll(oldSize, list);
        notifyItemRangeInserted(oldSize, list.size());
    }

    public void clear() {
        if (records.isEmpty()) {
            return;
        }
        // The size is read before clearing because the removal notice needs it.
        int count = records.size();
        records.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_center_consume_balance, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {

            TransactionsRecordBean item = getItem(position);
            VHItem vh = (VHItem) holder;
            // 替换logo
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> glideRequest = GlideApp
                        .with(context)
                        .load(item.icon);
                // The default avatar shows while the image loads and also if the load fails.
                glideRequest.placeholder(R.mipmap.ic_avatar_default);
                glideRequest.error(R.mipmap.ic_avatar_default);
                glideRequest.into(vh.icon);
            }
            // 替换标题
            vh.title.setText(item.title);
            // 替换时间
            if (!TextUtils.isEmpty(item.created)) {
                // The raw created string is handed to DateUtils.formatRelativeSeconds, which
                // produces the shown text.
                String strTime = DateUtils.formatRelativeSeconds(item.created);
                vh.time.setText(strTime);
            } else {
                // An empty or null created value clears the text, so a recycled row shows no old
                // time.
                vh.time.setText("");
            }
            // 替换金额
            String amount = formatAmount(item.amount);
            // Only the exact string "1" counts as income; null or any other value uses the outlay
            // format. Example: amount "12.5" with isIncome "1" gives app_income filled with
            // "12.50".
            if ("1".equals(item.isIncome)) {
                vh.money.setText(context.getString(R.string.app_income, amount));
            } else {
                vh.money.setText(context.getString(R.string.app_outlay, amount));
            }

            vh.status.setText(item.subTitle);
        }
    }

    public interface TransactionItemClickListener {
        void onItemClick(int position, TransactionsRecordBean recordBean);
    }

    public void setOnItemClickListener(TransactionItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Formats to two decimals, for example "12.5" becomes "12.50". Text that does not parse, or
     * null, gives "0.00".
     */
    private String formatAmount(String src) {
        if (src == null) {
            return "0.00";
        }
        try {
            // Double.valueOf also accepts forms such as "1e3", which comes out as "1000.00".
            double amount = Double.valueOf(src);
            // DecimalFormat rounds half to even by default and uses the default locale's symbols.
            // For example, 1.125 gives "1.12", and a locale with a comma separator gives "1,12".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            return decimalFormat.format(amount);
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

}
