/*
 * Supplies a row type for a CardAdapter whose row holds a nested vertical list. Each holder gets
 * its RecyclerView and a LinearLayoutManager when it is created. Each bind builds a new inner
 * CardAdapter from the RecyclerViewCard's list and gives it the provider's click listener, so
 * events from nested cards reach the same listener as outer ones. It then installs that adapter on
 * the nested RecyclerView.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.manage.card.RecyclerViewCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class RecyclerViewProvider extends ItemViewProvider<RecyclerViewCard, RecyclerViewProvider.RecyclerVH> {


    public RecyclerViewProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerVH holder, RecyclerViewCard item) {
        // A fresh inner adapter per bind, so a recycled holder shows only this card's items.
        holder.adapter = new CardAdapter(holder.recyclerView.getContext());
        holder.adapter.setOnItemClickListener(mOnItemClickListener);
        holder.adapter.addAll(item.list);
        holder.recyclerView.setAdapter(holder.adapter);
    }

    @Override
    public RecyclerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With a null parent, layout_ attributes on the root of item_list are not turned into
        // layout params at inflation.
        View view = inflater.inflate(R.layout.item_list, null, false);
        return new RecyclerVH(view, mOnItemClickListener);
    }

    /**
     * The layout manager is built once per holder, so recycled holders reuse it; the inner
     * adapter is replaced on each bind.
     */
    public static class RecyclerVH extends CommonVh {

        public CardAdapter adapter;

        @BindView(R.id.list)
        public RecyclerView recyclerView;

        /**
         * recyclerView must already be bound when super returns, since the lines below dereference
         * it.
         */
        public RecyclerVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            // A fixed size lets the nested RecyclerView skip a full layout pass when its adapter's
            // items change.
            recyclerView.setHasFixedSize(true);
            adapter = new CardAdapter(itemView.getContext());
            adapter.setOnItemClickListener(onItemClickListener);

        }
    }
}
