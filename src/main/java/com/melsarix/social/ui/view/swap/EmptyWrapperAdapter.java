/*
 * Wraps another RecyclerView adapter so that it shows a single placeholder row whenever the
 * wrapped adapter has no items. getItemCount reports one row for an empty inner adapter,
 * getItemViewType tags that row with a reserved type, and onCreateViewHolder builds it from
 * emptyView or from CommonEmptyFactory with emptyLayoutId. Observers registered on this adapter
 * are also registered on the wrapped adapter, together with an internal observer that turns inner
 * changes into notifications from this adapter.
 */
package com.melsarix.social.ui.view.swap;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class EmptyWrapperAdapter extends RecyclerView.Adapter {

    /**
     * View type reserved for the placeholder row; the wrapped adapter must never return this
     * value, or its rows would be created as placeholders.
     */
    private static int EMPTY_VIEW_TYPE = 1000001;

    /**
     * Pushed into a PublicityHolder's text on bind; null or empty leaves the layout's own text.
     */
    private String emptyText;


    /*
 *被包装的Adapter
 */
    private RecyclerView.Adapter wrappedAdapter;
    /*
     *数据源为0时的View
     */
    private int emptyLayoutId;
    /*
     * View shown as the placeholder row instead of emptyLayoutId's, when set
     */
    private View emptyView;

    /**
     * Relays changes from the wrapped adapter to this adapter's own observers, mostly as full
     * refreshes, because moving between zero and some items swaps the placeholder row for real
     * rows and positions no longer map one to one.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            notifyItemChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            // Inserting into an empty list replaces the placeholder, so a full refresh is used
            // instead of an insert range.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            // Removing the last item brings the placeholder back, which a plain range removal
            // would not show.
            notifyDataSetChanged();
        }
    };

    /**
     * Uses layout id 0: the placeholder then comes from emptyView if it is set, otherwise
     * CommonEmptyFactory receives 0.
     */
    public EmptyWrapperAdapter(RecyclerView.Adapter wrappedAdapter) {
        this(wrappedAdapter, 0);
    }


    public EmptyWrapperAdapter(RecyclerView.Adapter wrappedAdapter, int emptyLayoutId) {
        this.wrappedAdapter = wrappedAdapter;
        this.emptyLayoutId = emptyLayoutId;
    }


    /**
     * Does not notify; the view is used the next time a placeholder holder is created.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }


    /**
     * Notifies so that the placeholder is rebound and picks up the new text.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Example: an inner count of 0 gives 1 row, and an inner count of 5 gives 5 rows.
        return wrappedAdapter.getItemCount() == 0 ? 1 : wrappedAdapter.getItemCount();
    }


    @Override
    public int getItemViewType(int position) {
        // When the inner adapter is empty, position 0 is the only row, and it is the placeholder.
        if (wrappedAdapter.getItemCount() == 0) {
            return EMPTY_VIEW_TYPE;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonEmptyFactory.CommonHolder){
        }

        if (holder instanceof CommonEmptyFactory.PublicityHolder){
            if(!TextUtils.isEmpty(emptyText))
                ((CommonEmptyFactory.PublicityHolder) holder).tvText.setText(emptyText);
        }


        // Keeps the placeholder holder away from the wrapped adapter, whose bind would index into
        // an empty data set.
        if (wrappedAdapter.getItemCount() > 0) {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            // A supplied emptyView takes priority over emptyLayoutId.
            if (emptyView != null) {
                return new CommonEmptyFactory.CommonHolder(emptyView);
            }

            return CommonEmptyFactory.createViewHolder(parent,emptyLayoutId);
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // super makes this adapter's own notify calls reach the observer, the second line lets
        // inner changes reach it directly, and dataObserver makes this adapter re-notify.
        super.registerAdapterDataObserver(observer);
        wrappedAdapter.registerAdapterDataObserver(observer);
        wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }


    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Mirrors registerAdapterDataObserver so that none of the three registrations is left
        // behind.
        super.unregisterAdapterDataObserver(observer);
        wrappedAdapter.unregisterAdapterDataObserver(observer);
        wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
    }

}
