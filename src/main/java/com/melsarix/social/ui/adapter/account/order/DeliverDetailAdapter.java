/*
 * Shows a delivery's details as a RecyclerView list built from a flat list of cards: a recipient
 * header, logistics info rows with a copy button, and logistics timeline entries. Each card's
 * cardType is returned as its view type; onCreateViewHolder maps that type to a layout and holder,
 * and onBindViewHolder fills the holder from the card at the same position. Callers replace the
 * content through setCards or clear. They may also register a listener that receives the displayed
 * number when a copy button is clicked.
 */
package com.melsarix.social.ui.adapter.account.order;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.address.AddressBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DeliverHeaderCard;
import com.melsarix.social.bean.card.DeliverInfoItemCard;
import com.melsarix.social.bean.card.DelivereItemCard;

import java.util.ArrayList;
import java.util.List;

public class DeliverDetailAdapter extends RecyclerView.Adapter {


    /**
     * Used to format timeline time strings and passed on to the copy listener.
     */
    private Context context;
    /**
     * Owned by the adapter; its order is the display order and its size is the item count.
     */
    private List<BaseCard> cards;
    /**
     * May stay null, in which case copy clicks do nothing.
     */
    private OnWaybillCopyListener copyListener;

    public DeliverDetailAdapter(Context context) {
        this.context = context;
        this.cards = new ArrayList<>();
    }

    public void setCopyListener(OnWaybillCopyListener copyListener) {
        this.copyListener = copyListener;
    }

    /**
     * Reports all rows as one removed range. The size is read before clearing because the list is
     * empty afterwards: 5 cards give notifyItemRangeRemoved(0, 5). An empty list sends no
     * notification.
     */
    public void clear() {
        if (!this.cards.isEmpty()) {
            int size = this.cards.size();
            this.cards.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Copies the caller's cards into the internal list, so later changes to the caller's list do
     * not reach the adapter. The new cards are reported as inserted from position 0.
     */
    public void setCards(List<BaseCard> cards) {
        this.cards.clear();
        this.cards.addAll(0, cards);
        notifyItemRangeInserted(0, cards.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Only the three card types 1000 (header), 1001 (timeline body) and 1002 (info) have
        // layouts; any other cardType makes creation throw.
        if (viewType == 1000) {
            view = inflater.inflate(R.layout.item_card_delivere_header, parent, false);
            viewHolder = new VHHeadItem(view);
        } else if (viewType == 1001) {
            view = inflater.inflate(R.layout.item_project_backed_order_detail_time_line_body, parent, false);
            viewHolder = new VHTimeBodyItem(view);
        } else if (viewType == 1002) {
            view = inflater.inflate(R.layout.item_card_delivere_info, parent, false);
            viewHolder = new VHInfoItem(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }


    /**
     * Dispatches on the holder class, which follows cardType through getItemViewType. The header
     * and body branches also check the card class and leave the holder unchanged when it does not
     * match.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHHeadItem) {
            if (this.cards.get(position) instanceof DeliverHeaderCard) {
                DeliverHeaderCard card = (DeliverHeaderCard) this.cards.get(position);
                AddressBean bean = card.order.address;
                // When the order has no address, the header's text views are not touched.
                if (bean != null) {
                    ((VHHeadItem) holder).tvAddress2.setText(bean.address);
                    ((VHHeadItem) holder).tvRecipient.setText(bean.recipient);
                    ((VHHeadItem) holder).tvTel.setText(bean.phone);
                }
            }
        } else if (holder instanceof VHTimeBodyItem) {
            if (this.cards.get(position) instanceof DelivereItemCard) {
                DelivereItemCard card = (DelivereItemCard) this.cards.get(position);
                // The time is passed as the format argument of the logistics_deliverer_time
                // string. Without a timeline bean, both texts keep whatever they showed before.
                if (card.logisticTimelineItemBean != null)
                    ((VHTimeBodyItem) holder).tvScheduleDetail2.setText(context.getString(R.string.logistics_deliverer_time, card.logisticTimelineItemBean.time));
                if (card.logisticTimelineItemBean != null)
                    ((VHTimeBodyItem) holder).tvScheduleInfo2.setText(card.logisticTimelineItemBean.context);
                // The line above the circle is painted white for the first entry and grey
                // (0xffaaaaaa) otherwise. line2 below follows isLastExpress the same way, so only
                // the segments between entries are grey.
                if (card.isFirstExpress) {
                    ((VHTimeBodyItem) holder).line1.setBackgroundColor(Color.WHITE);
                } else {
                    ((VHTimeBodyItem) holder).line1.setBackgroundColor(0xffaaaaaa);
                }
                if (card.isLastExpress) {
                    ((VHTimeBodyItem) holder).line2.setBackgroundColor(Color.WHITE);
                } else {
                    ((VHTimeBodyItem) holder).line2.setBackgroundColor(0xffaaaaaa);
                }
                // First and last entries get the large green circle and all others the smaller
                // logistics circle. A lone entry flagged both first and last gets white lines on
                // both sides and the green circle.
                if (card.isFirstExpress || card.isLastExpress) {
                    ((VHTimeBodyItem) holder).ivCircle.setImageResource(R.mipmap.ic_transaction_detail_circle_green_big);
                } else {
                    ((VHTimeBodyItem) holder).ivCircle.setImageResource(R.mipmap.ic_center_logistics_circle);
                }
            }
        } else if (holder instanceof VHInfoItem) {
            // A holder of this class is created only for cardType 1002, so the card here is
            // expected to be a DeliverInfoItemCard.
            DeliverInfoItemCard card = (DeliverInfoItemCard) this.cards.get(position);
            ((VHInfoItem) holder).tvName.setText(card.name);
            ((VHInfoItem) holder).tvNo.setText(card.no);
        }
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    /**
     * Returns the card's cardType unchanged; for example, a card with cardType 1001 is shown as a
     * VHTimeBodyItem inflated from the timeline body layout.
     */
    @Override
    public int getItemViewType(int position) {
        return this.cards.get(position).cardType;
    }

    /**
     * Holder for a logistics info row; ButterKnife.bind in the constructor fills its fields and
     * hooks the copy button.
     */
    class VHInfoItem extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)    TextView tvName;  //物流公司
        @Bind(R.id.tv_no)    TextView tvNo;    //物流单号

        public VHInfoItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hands the number currently shown in tvNo to the adapter's listener, together with the
         * adapter's context. Nothing happens when no listener is set.
         */
        @OnClick({R.id.btn_copy})
        public void copy() {
            if(DeliverDetailAdapter.this.copyListener!=null){
                copyListener.onCopy(DeliverDetailAdapter.this.context,tvNo.getText().toString());
            }
        }

    }

    /**
     * Holder for the recipient header row, filled from the order's AddressBean.
     */
    class VHHeadItem extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_receipt)    TextView tvRecipient; //接收人
        @Bind(R.id.tv_tel)    TextView tvTel;      //电话
        @Bind(R.id.tv_address)    TextView tvAddress2;  //地址

        public VHHeadItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class VHTimeHeadItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_circle1)    ImageView ivCircle1;
        @Bind(R.id.tv_schedule_info1)    TextView tvScheduleInfo1;
        @Bind(R.id.tv_schedule_detail1)    TextView tvScheduleDetail1;

        protected VHTimeHeadItem() {
            super(null);
        }


    }

    /**
     * Holder for one logistics timeline entry: a circle marker between two connector lines, plus
     * the info and time texts.
     */
    class VHTimeBodyItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_circle)    ImageView ivCircle;
        @Bind(R.id.tv_schedule_info2)    TextView tvScheduleInfo2;
        @Bind(R.id.tv_schedule_detail2)    TextView tvScheduleDetail2;
        @Bind(R.id.line_1)    View line1;
        @Bind(R.id.line_2)    View line2;

        public VHTimeBodyItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    class VHTimeFootItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_circle3)    ImageView ivCircle3;
        @Bind(R.id.tv_schedule_info3)    TextView tvScheduleInfo3;
        @Bind(R.id.tv_schedule_detail3)    TextView tvScheduleDetail3;

        protected VHTimeFootItem() {
            super(null);
        }


    }

    /**
     * Receives the context and the text to copy; the adapter itself does not copy anything.
     */
    public interface OnWaybillCopyListener {
        void onCopy(Context context, String content);
    }

}
