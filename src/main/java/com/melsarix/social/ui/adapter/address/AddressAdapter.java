/*
 * Shows saved addresses in a RecyclerView, one swipeable row each, with a marker on the default
 * address. Rows are bound from AddressSnapshot values. Taps on the row body and on the two swipe
 * buttons become AddressActionListener calls that carry the address id. The caller carries out
 * set-default or delete itself, then passes the new list back through setAddresses, which redraws
 * every row.
 */
package com.melsarix.social.ui.adapter.address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.widget.lvmaomao.swipe.SwipeLayout;

import java.util.List;

/**
 * 地址适配器
 */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so later edits the caller makes to this list show up on the
     * next bind. It may be null, which shows as an empty list.
     */
    private List<AddressSnapshot> addresses;
    /**
     * Optional; while it is null, every row and button tap is ignored.
     */
    private AddressActionListener listener;

    public AddressAdapter(List<AddressSnapshot> addresses) {
       this.addresses = addresses;
    }

    private AddressSnapshot getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives and
        // getItem is never reached.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressSnapshot snapshot = getItem(position);

        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        viewHolder.recipientView.setText(snapshot.getRecipient());
        viewHolder.phoneView.setText(snapshot.getPhone());
        viewHolder.addressView.setText(snapshot.getAddress());
        viewHolder.zoneView.setText(snapshot.getExtra());
        // Both branches are needed because holders are recycled: a row that once showed the
        // default marker would keep it if only VISIBLE were ever set.
        if (snapshot.isDefault()) {
            viewHolder.defaultImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.defaultImage.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback takes the address id from the snapshot at the tapped position; only
     * onItemClick also receives the row position.
     */
    public interface AddressActionListener {
        void onItemClick(int position, int addressId);

        void onSetDefault(int addressId);

        void onDelete(int addressId);
    }

    class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView recipientView, phoneView, addressView, zoneView, setDefaultButton, deleteButton;
        public final ImageView defaultImage;
        public final SwipeLayout swipeLayout;

        public AddressViewHolder(View view) {
            super(view);
            recipientView = view.findViewById(R.id.recipient);
            phoneView = view.findViewById(R.id.phoneNumber);
            addressView = view.findViewById(R.id.address);
            zoneView = view.findViewById(R.id.zone);
            defaultImage = view.findViewById(R.id.isDefault);
            setDefaultButton = view.findViewById(R.id.swipe_default);
            deleteButton = view.findViewById(R.id.swipe_delete);
            swipeLayout = view.findViewById(R.id.swipe_layout);
            deleteButton.setOnClickListener(this);
            setDefaultButton.setOnClickListener(this);
            // Taps on the row body arrive through the swipe layout's own callback rather than
            // through this holder's onClick.
            swipeLayout.setOnSwipeLayoutClickListener(new SwipeLayout.OnSwipeLayoutClickListener() {
                @Override
                public void onSwipeLayoutClick() {
                    if (listener == null) {
                        return;
                    }
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // the data was reset and not yet laid out, so the tap is dropped instead of
                    // reading a stale index.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(position, getItem(position).getAddressId());
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Only the two swipe buttons are registered with this listener, so the view id picks
            // which callback runs.
            switch (v.getId()) {
                case R.id.swipe_default:
                    listener.onSetDefault(getItem(position).getAddressId());
                    break;
                case R.id.swipe_delete:
                    listener.onDelete(getItem(position).getAddressId());
                default:
                    break;
            }
        }
    }

    /**
     * Replaces the list reference and redraws every row. Call it after any change to the list's
     * contents, since no finer-grained notifications are sent.
     */
    public void setAddresses(List<AddressSnapshot> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }
}
