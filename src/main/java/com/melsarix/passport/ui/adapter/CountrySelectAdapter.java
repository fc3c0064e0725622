/*
 * Backs a country-picker RecyclerView. It holds its own list of CountryDisplayBean rows and binds
 * each row to an item view showing the dialling code and the Chinese name. It also supplies sticky
 * section headers keyed on the first letter of each row's pinyin. Rows arrive through the
 * constructor or addAll and are removed with clear, and each change is followed by the matching
 * range notification. A tap on a row maps its current adapter position back to the bean and hands
 * it to the single registered Listener.
 */
package com.melsarix.passport.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.passport.R;
import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {

    /**
     * The adapter owns this list: the constructor and addAll append the given entries, so later
     * changes to the caller's list do not reach the adapter.
     */
    private List<CountryDisplayBean> beans = new ArrayList<>();

    public CountrySelectAdapter() {
        this(null);
    }

    public CountrySelectAdapter(List<CountryDisplayBean> beans) {
        if (beans != null) {
            this.beans.addAll(beans);
        }
    }

    private CountryDisplayBean getItem(int position) {
        return beans.get(position);
    }

    public void addAll(List<CountryDisplayBean> countries) {
        if (countries == null) {
            return;
        }
        // The old size is captured before appending so the notified range starts right after the
        // existing rows; for example, 10 rows plus 5 new ones notifies positions 10 to 14.
        int position = beans.size();
        beans.addAll(countries);
        notifyItemRangeInserted(position, countries.size());
    }

    public void clear() {
        // Returning early on an empty list avoids notifying a zero-length removal.
        if (beans.isEmpty()) {
            return;
        }
        int count = beans.size();
        beans.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the char code of the first pinyin character, so "zhongguo" gives 122.
        // The pinyin must be non-empty for charAt(0) to succeed.
        return getItem(position).pinyin.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_select_header, parent, false);
        return new VHHeader(inflate);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHHeader h = (VHHeader) holder;
        // The label upper-cases the pinyin before taking its first character, so "zhongguo" shows
        // "Z".
        String c = String.valueOf(getItem(position).pinyin.toUpperCase().charAt(0));
        h.text.setText(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_select_item, parent, false);
        return new VHItem(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHItem h = (VHItem) holder;
        CountryDisplayBean bean = getItem(position);
        // The stored tel is prefixed with a plus sign, so "86" shows as "+86".
        h.tel.setText(String.format("+%s", bean.tel));
        h.chinese.setText(bean.chinese);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tel, chinese;

        public VHItem(View itemView) {
            super(itemView);
            tel = (TextView) itemView.findViewById(R.id.tel);
            chinese = (TextView) itemView.findViewById(R.id.chinese);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // The position is re-read at click time because it can shift after binding.
            // NO_POSITION means the holder no longer maps to a row, and the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CountryDisplayBean bean = getItem(position);
            listener.onItemClick(bean);
        }
    }

    class VHHeader extends RecyclerView.ViewHolder {

        TextView text;

        public VHHeader(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public interface Listener {
        void onItemClick(CountryDisplayBean bean);
    }

    /**
     * Stays null until setListener is called, and row clicks are ignored while it is null.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
