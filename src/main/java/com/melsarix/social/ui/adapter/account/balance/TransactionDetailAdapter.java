/*
 * Shows one transaction's detail as a single RecyclerView list of mixed objects: a
 * TransactionSummaryBean head, a timeline of TransactionDetailBean.Time1 steps,
 * TransactionDescriptionBean rows, nested lists and String dividers. setItems replaces the backing
 * list. getItemViewType derives a numeric view type from each item's position, its class and the
 * element after it. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the holder, checking the item's class again before it casts. Callers register an
 * OnDetailClickListener with setListener, and the head row's detail area is wired to
 * ProjectDetailClickListener.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;
import com.melsarix.social.R;
import com.melsarix.social.bean.setting.TransactionDescriptionBean;
import com.melsarix.social.bean.setting.TransactionDetailBean;
import com.melsarix.social.bean.setting.TransactionSummaryBean;
import com.melsarix.social.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易->交易汇总->某笔交易详情
 */

public class TransactionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used for Picasso image loading, for formatting the money strings, and for building the
     * nested adapter and layout manager.
     */
    private Context context;
    /**
     * Rows in display order, of mixed classes. The element's class, and for timeline steps also
     * the position and the element after it, decides each row's view type.
     */
    private List<Object> items;

    public void setListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so classes in this package such as ProjectDetailClickListener, which is
     * handed this adapter, can read it. It stays null until setListener is called.
     */
    OnDetailClickListener listener;

    public interface OnDetailClickListener {
        void onDetailClick(String client_order_id, String client_project_id);
    }

    /**
     * The list starts empty, so getItemCount returns 0 until setItems is called.
     */
    public TransactionDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Clears any previous rows, reporting them as removed, then inserts the new list at the front
     * and reports the inserted range.
     */
    public void setItems(List list) {
        // The removal is reported before the insertion so the RecyclerView sees two consistent
        // steps. The check skips a zero-length removal notice when there is nothing to clear.
        if (!items.isEmpty()) {
            int removedCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, removedCount);
        }
        // ArrayList.addAll throws a NullPointerException for a null list. An empty list leaves the
        // adapter empty and reports an insert of 0 rows.
        items.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    /**
     * Maps each type returned by getItemViewType to a layout and holder: 1 head, 2, 4 and 5 the
     * timeline head, body and foot, 3 description, 6 nested list, 7 cutting line. Any other type
     * throws, so a new type needs a branch here. Inflating with attachToRoot false lets the
     * RecyclerView attach the view itself while the parent's layout params still apply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.item_transaction_detail_head, parent, false);
            viewHolder = new VHHeadItem(view);
        } else if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.item_project_backed_order_detail_time_line_head, parent, false);
            viewHolder = new VHTimeHeadItem(view);
        } else if (viewType == 4) {
            View view = layoutInflater.inflate(R.layout.item_project_backed_order_detail_time_line_body, parent, false);
            viewHolder = new VHTimeBodyItem(view);
        } else if (viewType == 5) {
            View view = layoutInflater.inflate(R.layout.item_project_backed_order_detail_time_line_foot, parent, false);
            viewHolder = new VHTimeFootItem(view);
        } else if (viewType == 3) {
            View view = layoutInflater.inflate(R.layout.item_transaction_detail_descriptions, parent, false);
            viewHolder = new VHDescriptionsItem(view);
        } else if (viewType == 6) {
            View view = layoutInflater.inflate(R.layout.item_transaction_detail_recycler, parent, false);
            viewHolder = new VHRecyclerItem(view);
        } else if (viewType == 7) {
            View view = layoutInflater.inflate(R.layout.item_transaction_detail_cutting_line, parent, false);
            viewHolder = new CuttingLineViewHolder(view);
        } else throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class, then casts the item only if its class also matches. When
     * it does not match, the holder keeps whatever it showed before. Both this method and
     * getItemViewType read the same items list by position, so they must stay in agreement.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHHeadItem) {
            if (items.get(position) instanceof TransactionSummaryBean) {
                TransactionSummaryBean data = (TransactionSummaryBean) items.get(position);
                VHHeadItem hHolder = (VHHeadItem) holder;
                // The default avatar shows while data.logo loads and stays there if the load
                // fails.
                Picasso.with(context).load(data.logo).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(hHolder.ivProjectLogo);

                hHolder.title.setText(data.title);
                hHolder.subTitle.setText(data.subTitle);
                hHolder.typeText.setText(data.typeText);
                String moneyString = data.money;
                // Types 1 and 7 format the amount with R.string.app_outlay, and every other type
                // uses R.string.app_income. The money string is passed in as the format argument
                // unchanged.
                switch (data.type) {
                    case 1:
                    case 7:
                        hHolder.money.setText(context.getString(R.string.app_outlay, moneyString));
                        break;
                    default:
                        hHolder.money.setText(context.getString(R.string.app_income, moneyString));
                        break;
                }

                // Types 3, 6, 7 and 8 hide the arrow with INVISIBLE, which keeps its space in the
                // layout, and attach no click handler here. Other types show the arrow and put
                // ProjectDetailClickListener on the whole rlProjectDetail area.
                switch (data.type) {
                    case 3:
                    case 6:
                    case 7:
                    case 8:
                        hHolder.projectDetail.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        hHolder.projectDetail.setVisibility(View.VISIBLE);
                        // A new listener object is created on every bind, carrying this adapter
                        // and this row's bean.
                        hHolder.rlProjectDetail.setOnClickListener(new ProjectDetailClickListener(this, data));
                        break;
                }
            }
        } else if (holder instanceof VHDescriptionsItem) {
            if (items.get(position) instanceof TransactionDescriptionBean) {
                TransactionDescriptionBean data = (TransactionDescriptionBean) items.get(position);
                VHDescriptionsItem hHolder = (VHDescriptionsItem) holder;
                hHolder.tvTitle.setText(data.title);
                hHolder.tvDescription.setText(data.description);
            }
        } else if (holder instanceof VHTimeHeadItem) {
            if (items.get(position) instanceof TransactionDetailBean.Time1) {
                TransactionDetailBean.Time1 data = (TransactionDetailBean.Time1) items.get(position);
                VHTimeHeadItem hHolder = (VHTimeHeadItem) holder;
                // The circle style depends on the next step: if the next step is processed, this
                // one is a plain green dot; otherwise this is the current step and gets the big
                // green dot. With no next step, this step's own processed flag decides.
                if ((position + 1 < items.size()) && items.get(position + 1) instanceof TransactionDetailBean.Time1) {
                    if (((TransactionDetailBean.Time1) items.get(position + 1)).processed) {
                        hHolder.ivCircle1.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green);
                    } else {
                        hHolder.ivCircle1.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green_big);
                    }
                } else {
                    if (data.processed) {
                        hHolder.ivCircle1.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green_big);
                    } else {
                        hHolder.ivCircle1.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_gray);
                    }
                }
                hHolder.tvScheduleInfo1.setText(data.title);
                // TextUtils.isEmpty is true for null as well as for an empty string. In that case
                // the detail text is not set, and DateUtils.formatMinute only ever receives a
                // non-empty value.
                if (!TextUtils.isEmpty(data.createdAt)) {
                    String createdAt = DateUtils.formatMinute(data.createdAt);
                    hHolder.tvScheduleDetail1.setText(createdAt);
                }
            }
        } else if (holder instanceof VHTimeBodyItem) {
            if (items.get(position) instanceof TransactionDetailBean.Time1) {
                TransactionDetailBean.Time1 data = (TransactionDetailBean.Time1) items.get(position);
                VHTimeBodyItem hHolder = (VHTimeBodyItem) holder;
                // This is the same next-step rule as the head row. Example: Time1 rows at
                // positions 1, 2 and 3 with processed true, true and false. Position 1 (head) is
                // plain green because position 2 is processed. Position 2 (body) is big green
                // because position 3 is not. Position 3, a foot when a non-step follows it, is
                // gray from its own flag.
                if ((position + 1 < items.size()) && items.get(position + 1) instanceof TransactionDetailBean.Time1) {
                    if (((TransactionDetailBean.Time1) items.get(position + 1)).processed) {
                        hHolder.ivCircle2.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green);
                    } else {
                        hHolder.ivCircle2.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green_big);
                    }
                } else {
                    if (data.processed) {
                        hHolder.ivCircle2.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green_big);
                    } else {
                        hHolder.ivCircle2.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_gray);
                    }
                }
                hHolder.tvScheduleInfo2.setText(data.title);
                // Body and foot rows show content as their detail text, while the head row shows
                // the formatted createdAt.
                hHolder.tvScheduleDetail2.setText(data.content);
            }
        } else if (holder instanceof VHTimeFootItem) {
            if (items.get(position) instanceof TransactionDetailBean.Time1) {
                TransactionDetailBean.Time1 data = (TransactionDetailBean.Time1) items.get(position);
                VHTimeFootItem hHolder = (VHTimeFootItem) holder;
                // The foot looks only at its own flag, because getItemViewType returns type 5 only
                // when the next row is not a step.
                if (data.processed) {
                    hHolder.ivCircle3.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green_big);
                } else {
                    hHolder.ivCircle3.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_gray);
                }
                hHolder.tvScheduleInfo3.setText(data.title);
                hHolder.tvScheduleDetail3.setText(data.content);
            }
        } else if (holder instanceof VHRecyclerItem) {
            // A fresh ItemTransactionDetailAdapter and LinearLayoutManager are built on every
            // bind, so the nested list shows the List currently stored at this position.
            if (items.get(position) instanceof List<?>) {
                List property = (List) items.get(position);
                VHRecyclerItem hHolder = (VHRecyclerItem) holder;
                ItemTransactionDetailAdapter adapter = new ItemTransactionDetailAdapter(context);
                adapter.setItems(property);
                hHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                hHolder.recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Position 0 is always type 1, whatever it holds. For later rows: a Time1 at position 1 is 2,
     * a Time1 followed by a non-Time1 is 5, and any other Time1 is 4. That includes a Time1 in the
     * last position, which has no next element. A List is 6, a String is 7, and anything else is
     * 3. Example: summary, step, step, step, "-", description gives 1, 2, 4, 5, 7, 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            // This check runs before the foot check. So a lone step at position 1 followed by a
            // non-step is still type 2, and its circle then falls back to its own processed flag.
            if (position == 1 && items.get(position) instanceof TransactionDetailBean.Time1) {
                return 2;
            } else if (items.size() > position + 1 && !(items.get(position + 1) instanceof TransactionDetailBean.Time1)
                    && items.get(position) instanceof TransactionDetailBean.Time1) {
                return 5;
            } else if (items.get(position) instanceof TransactionDetailBean.Time1) {
                return 4;
            } else if (items.get(position) instanceof List) {
                return 6;
            } else if (items.get(position) instanceof String) {
                return 7;
            }
            return 3;
        }
        return 1;
    }

    /**
     * Holder for the summary row. ButterKnife.bind fills its fields through the matching
     * ViewBinder, so every bound id must exist in item_transaction_detail_head.
     */
    class VHHeadItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_project_logo)
        CircleImageView2 ivProjectLogo;
        @Bind(R.id.tv_supervise_time)
        TextView title;
        @Bind(R.id.tv_document_name)
        TextView subTitle;
        @Bind(R.id.text_support_money)
        TextView typeText;
        @Bind(R.id.tv_support_money)
        TextView money;
        @Bind(R.id.project_detail)
        ImageView projectDetail;
        @Bind(R.id.rl_project_detail)
        RelativeLayout rlProjectDetail;

        public VHHeadItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the first timeline step. Its circle and title are set on bind, and the detail
     * text only when createdAt is non-empty.
     */
    class VHTimeHeadItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_circle1)
        ImageView ivCircle1;
        @Bind(R.id.tv_schedule_info1)
        TextView tvScheduleInfo1;
        @Bind(R.id.tv_schedule_detail1)
        TextView tvScheduleDetail1;

        public VHTimeHeadItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the middle timeline steps, bound with the same next-step circle rule as the head.
     */
    class VHTimeBodyItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_circle2)
        ImageView ivCircle2;
        @Bind(R.id.tv_schedule_info2)
        TextView tvScheduleInfo2;
        @Bind(R.id.tv_schedule_detail2)
        TextView tvScheduleDetail2;

        public VHTimeBodyItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the step directly before a non-step row. Its circle reflects only its own
     * processed flag.
     */
    class VHTimeFootItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_circle3)
        ImageView ivCircle3;
        @Bind(R.id.tv_schedule_info3)
        TextView tvScheduleInfo3;
        @Bind(R.id.tv_schedule_detail3)
        TextView tvScheduleDetail3;

        public VHTimeFootItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a title and description pair taken from TransactionDescriptionBean.
     */
    class VHDescriptionsItem extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_description)
        TextView tvDescription;

        public VHDescriptionsItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder whose nested RecyclerView receives a new adapter and layout manager on each bind.
     */
    class VHRecyclerItem extends RecyclerView.ViewHolder {
        @Bind(R.id.recycler_view)
        RecyclerView recyclerView;

        public VHRecyclerItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Divider row with no bound views, so it makes no ButterKnife.bind call and onBindViewHolder
     * sets nothing on it.
     */
    class CuttingLineViewHolder extends RecyclerView.ViewHolder {

        public CuttingLineViewHolder(View itemView) {
            super(itemView);
        }
    }
}
