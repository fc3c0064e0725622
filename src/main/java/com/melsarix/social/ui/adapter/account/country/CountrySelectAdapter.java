/*
 * Lists countries in a RecyclerView with sticky letter headers, one row per country showing its
 * telephone code and name. The adapter copies its input into its own list at construction and
 * grows it only through addCountries. The sticky-header library gives rows with the same
 * getHeaderId one shared header, here the first character of each sortKey. It asks
 * onBindHeaderViewHolder for that letter in upper case. A row click passes the Country at the
 * clicked position to the optional listener.
 */
package com.melsarix.social.ui.adapter.account.country;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.login.Country;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家
 */

public class CountrySelectAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {

    private List<Country> countries;
    private OnCountrySelectListener listener;

    public void setListener(OnCountrySelectListener listener) {
        this.listener = listener;
    }

    public CountrySelectAdapter() {
        this(null);
    }

    /**
     * Copies into a new list so later changes to the caller's list do not reach the adapter; null
     * gives an empty list.
     */
    public CountrySelectAdapter(List<Country> countries) {
        this.countries = new ArrayList<>();
        if (countries != null) {
            this.countries.addAll(countries);
        }
    }

    public void addCountries(List<Country> countries) {
        // A null argument is ignored and sends no notification.
        if (countries != null) {
            int oldSize = this.countries.size();
            this.countries.addAll(countries);
            notifyItemRangeInserted(oldSize, countries.size());
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the char code of the first sortKey character, e.g. "china" gives 'c', 99. An
        // empty sortKey throws, and the list must be ordered by sortKey so that rows with equal
        // ids sit together under one header.
        Country country = getCountry(position);
        return country.sortKey.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_select_header, parent, false);
        return new VHHeader(v);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHHeader header = (VHHeader) holder;
        Country country = getCountry(position);
        // Upper-casing before taking the first character turns a sortKey like "china" into header
        // text "C".
        String c = String.valueOf(country.sortKey.toUpperCase().charAt(0));
        header.text.setText(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_select_item, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates VHItem holders, so this cast holds.
        VHItem vh = (VHItem) holder;
        Country country = getCountry(position);
        // Prefixes the code with a plus sign, e.g. a telCode of 86 shows "+86".
        vh.tel.setText(String.format("+%s", country.telCode));
        vh.chinese.setText(country.chineseName);
    }

    private Country getCountry(int position) {
        return countries.get(position);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    class VHHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        TextView text;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tel)
        TextView tel;
        @Bind(R.id.chinese)
        TextView chinese;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // NO_POSITION is skipped so a click during a pending update does not read a stale
                // index.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Country country = getCountry(position);
                    listener.onCountrySelect(country);
                }
            }
        }
    }

    public interface OnCountrySelectListener {
        void onCountrySelect(Country country);
    }
}
