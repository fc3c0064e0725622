/*
 * Shows one transaction's details as a single RecyclerView list built from a mixed List<Object>.
 * addAll swaps the whole list. getItemViewType then picks a row kind from each element's class and
 * position, onCreateViewHolder inflates the layout for that kind, and onBindViewHolder fills it
 * from the element. Position 0 holds the summary item, and position 1 may start a run of Time1
 * timeline steps; List and String elements become nested lists and divider rows, and other
 * elements become key/value rows. Timeline dots look at the following element, so the Time1 steps
 * must sit next to each other.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.setting.PairBean;
import com.melsarix.social.bean.setting.TransactionDetailBean;
import com.melsarix.social.bean.setting.TransactionDetailItem;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order. Elements of different classes share this list, and their class
     * decides the row kind. Only addAll changes it.
     */
    private List<Object> items;
    /**
     * Used for Glide loads, string resources, and the nested adapter and layout manager; inflation
     * uses the parent's context instead.
     */
    private Context context;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Only their
     * distinctness matters; any other value makes onCreateViewHolder throw.
     */
    final private static int TYPE_HEAD = 1;
    final private static int TYPE_SCHEDULE_HEAD = 2;
    final private static int TYPE_DESCRIPTIONS = 3;
    final private static int TYPE_SCHEDULE_FOOT = 5;
    final private static int TYPE_SCHEDULE_BODY = 4;
    final private static int TYPE_RECYCLER = 6;
    final private static int TYPE_CUTTING_LINE = 7;
    final private static int TYPE_WITHDRAW_HEAD = 8;

    public TransactionDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Replaces the whole content with the given list. The old rows are reported as removed and
     * the new ones as inserted at 0. Passing an empty list just empties the adapter.
     */
    public void addAll(List list) {
        // The removal is reported before the insertion, so RecyclerView sees a count of zero
        // between the two notices. For example, 5 old rows and 3 new ones give remove(0, 5) and
        // then insert(0, 3).
        if (!items.isEmpty()) {
            int removedCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, removedCount);
        }
        // A null list throws NullPointerException here, after any old rows have already been
        // cleared and reported.
        items.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first match wins. Example for [item, Time1, Time1,
        // Time1, PairBean]: 0 is head, 1 is schedule head, 2 is body, 3 is foot because a PairBean
        // follows it, and 4 is descriptions.
        if (position == 0 && items.get(position) instanceof TransactionDetailItem) {
            TransactionDetailItem data = (TransactionDetailItem) items.get(position);
            String type = data.type;
            // The type string is compared without regard to case, so WITHDRAW also picks the
            // withdraw layout. A null type gives false and the ordinary head.
            if ("withdraw".equalsIgnoreCase(type)) {
                return TYPE_WITHDRAW_HEAD;
            }
            return TYPE_HEAD;// for title
        } else if (position == 1 && items.get(position) instanceof TransactionDetailBean.Time1) {
            return TYPE_SCHEDULE_HEAD;//for schedule head
        } else if (items.size() > position + 1 && !(items.get(position + 1) instanceof TransactionDetailBean.Time1) && items.get(position) instanceof TransactionDetailBean.Time1) {
            return TYPE_SCHEDULE_FOOT;//for schedule foot
        } else if (items.get(position) instanceof TransactionDetailBean.Time1) {
            return TYPE_SCHEDULE_BODY;//for schedule body
        } else if (items.get(position) instanceof List) {
            return TYPE_RECYCLER;
        } else if (items.get(position) instanceof String) {
            return TYPE_CUTTING_LINE;
        } else {
            // Every other element, including a TransactionDetailItem that is not at index 0, gets
            // the descriptions layout, but only a PairBean gets text in onBindViewHolder.
            return TYPE_DESCRIPTIONS;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class made by onCreateViewHolder, then checks the element class
        // again. When the element is not the expected class, nothing is set and the recycled
        // holder keeps whatever it showed before.
        if (holder instanceof VHHeadItem) {
            if (items.get(position) instanceof TransactionDetailItem) {
                TransactionDetailItem data = (TransactionDetailItem) items.get(position);
                VHHeadItem item = (VHHeadItem) holder;
                // Skips only the image request when AppContext reports the context's activity as
                // finishing; the text fields below are still set.
                if (!AppContext.isActivityFinishing(context)) {
                    // The default avatar shows while the icon loads, and also replaces an icon
                    // that fails to load.
                    GlideApp.with(context)
                            .load(data.icon)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(item.ivProjectLogo);
                }
                item.title.setText(data.title);
                item.subTitle.setText(data.subTitle);
                item.typeText.setText(data.label);
                String amount = data.amount;
                // income picks which format string wraps amount. amount is passed as given, with
                // no numeric formatting here.
                if (data.income) {
                    item.money.setText(context.getString(R.string.app_income,amount));
                } else {
                    item.money.setText(context.getString(R.string.app_outlay,amount));
                }
                // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
                // shift.
                item.projectDetail.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof VHWithdrawHeadItem) {
            if (items.get(position) instanceof TransactionDetailItem) {
                TransactionDetailItem data = (TransactionDetailItem) items.get(position);
                VHWithdrawHeadItem item = (VHWithdrawHeadItem) holder;
                // The formatted string is parsed as HTML, so markup in the
                // transaction_detail_amount resource is rendered as styled text rather than shown
                // literally.
                item.tvAmount.setText(Html.fromHtml(context.getString(R.string.transaction_detail_amount, data.amount)));
                item.tvBankName.setText(data.bank);
                // One format string receives both bankAccount and realName, in that order.
                item.tvBankAccount.setText(context.getString(R.string.account_bank_card_tail_number_name,data.bankAccount, data.realName));

            }
        } else if (holder instanceof VHDescriptionsItem) {
            if (items.get(position) instanceof PairBean) {
                PairBean data = (PairBean) items.get(position);
                VHDescriptionsItem item = (VHDescriptionsItem) holder;
                item.tvTitle.setText(data.key);
                item.tvDescription.setText(data.value);
            }
        } else if (holder instanceof VHTimeHeadItem) {
            if (items.get(position) instanceof TransactionDetailBean.Time1) {
                TransactionDetailBean.Time1 data = (TransactionDetailBean.Time1) items.get(position);
                VHTimeHeadItem item = (VHTimeHeadItem) holder;
                // The head dot reflects the next step. If the next step is processed, this one is
                // drawn as a small green dot, 12dp with a 3dp left margin. Otherwise it becomes
                // the larger 18dp "in progress" dot with no margin. The 3dp margin equals half of
                // 18 minus 12, so both sizes stay centred on the same line. As in the body row,
                // when no Time1 follows, this step's own flag decides.
                if (items.size() > position + 1 && items.get(position + 1) instanceof TransactionDetailBean.Time1) {
                    if (((TransactionDetailBean.Time1) items.get(position + 1)).processed) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle1.getLayoutParams();
                        lp.height = DisplayUtils.dp2px(12);
                        lp.width = DisplayUtils.dp2px(12);
                        lp.leftMargin = DisplayUtils.dp2px(3);
                        item.ivCircle1.setLayoutParams(lp);
                        item.ivCircle1.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green);
                    } else {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle1.getLayoutParams();
                        lp.height = DisplayUtils.dp2px(18);
                        lp.width = DisplayUtils.dp2px(18);
                        lp.leftMargin = DisplayUtils.dp2px(0);
                        item.ivCircle1.setLayoutParams(lp);
                        item.ivCircle1.setBackgroundResource(R.mipmap.ic_center_logistics_doing);
                    }
                } else if (data.processed) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle1.getLayoutParams();
                    lp.height = DisplayUtils.dp2px(18);
                    lp.width = DisplayUtils.dp2px(18);
                    lp.leftMargin = DisplayUtils.dp2px(0);
                    item.ivCircle1.setLayoutParams(lp);
                    item.ivCircle1.setBackgroundResource(R.mipmap.ic_center_logistics_doing);
                } else {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle1.getLayoutParams();
                    lp.height = DisplayUtils.dp2px(12);
                    lp.width = DisplayUtils.dp2px(12);
                    lp.leftMargin = DisplayUtils.dp2px(3);
                    item.ivCircle1.setLayoutParams(lp);
                    item.ivCircle1.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_gray);
                }
                item.tvScheduleInfo1.setText(data.title);
                // createdAt is written only when it is non-empty. Otherwise the detail view keeps
                // the text from the layout, or from an earlier bind of this recycled holder.
                if (!TextUtils.isEmpty(data.createdAt)) {
                    String timeText = DateUtils.formatSecondsDateTime(data.createdAt);
                    item.tvScheduleDetail1.setText(timeText);
                }
            }
        } else if (holder instanceof VHTimeBodyItem) {
            if (items.get(position) instanceof TransactionDetailBean.Time1) {
                TransactionDetailBean.Time1 data = (TransactionDetailBean.Time1) items.get(position);
                VHTimeBodyItem item = (VHTimeBodyItem) holder;
                // Uses the same dot rules as the head row: when a Time1 follows, the next step
                // decides. Example: for steps processed true, true, false, the middle row gets the
                // 18dp in-progress dot because its successor is unprocessed.
                if (items.size() > position + 1 && items.get(position + 1) instanceof TransactionDetailBean.Time1) {

                    if (((TransactionDetailBean.Time1) items.get(position + 1)).processed) {
                        // Each branch sets height, width and margin together because holders are
                        // reused. Setting only the size would leave a margin from an earlier bind.
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle2.getLayoutParams();
                        lp.height = DisplayUtils.dp2px(12);
                        lp.width = DisplayUtils.dp2px(12);
                        lp.leftMargin = DisplayUtils.dp2px(3);
                        item.ivCircle2.setLayoutParams(lp);
                        item.ivCircle2.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green);
                    } else {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle2.getLayoutParams();
                        lp.height = DisplayUtils.dp2px(18);
                        lp.width = DisplayUtils.dp2px(18);
                        lp.leftMargin = DisplayUtils.dp2px(0);
                        item.ivCircle2.setLayoutParams(lp);
                        item.ivCircle2.setBackgroundResource(R.mipmap.ic_center_logistics_doing);
                    }
                } else if (data.processed) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle2.getLayoutParams();
                    lp.height = DisplayUtils.dp2px(18);
                    lp.width = DisplayUtils.dp2px(18);
                    lp.leftMargin = DisplayUtils.dp2px(0);
                    item.ivCircle2.setLayoutParams(lp);
                    item.ivCircle2.setBackgroundResource(R.mipmap.ic_center_logistics_doing);
                } else {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle2.getLayoutParams();
                    lp.height = DisplayUtils.dp2px(12);
                    lp.width = DisplayUtils.dp2px(12);
                    lp.leftMargin = DisplayUtils.dp2px(3);
                    item.ivCircle2.setLayoutParams(lp);
                    item.ivCircle2.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_gray);
                }
                item.tvScheduleInfo2.setText(data.title);
                // Unlike the head row, the body and foot rows show content in the detail line, not
                // a formatted time.
                item.tvScheduleDetail2.setText(data.content);
            }
        } else if (holder instanceof VHTimeFootItem) {
            if (items.get(position) instanceof TransactionDetailBean.Time1) {
                TransactionDetailBean.Time1 data = (TransactionDetailBean.Time1) items.get(position);
                VHTimeFootItem item = (VHTimeFootItem) holder;
                // The foot is the last Time1 of its run, so only its own flag is consulted.
                // processed draws the 18dp in-progress dot; otherwise the row gets the 12dp gray
                // dot with the 3dp margin.
                if (data.processed) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle3.getLayoutParams();
                    lp.height = DisplayUtils.dp2px(18);
                    lp.width = DisplayUtils.dp2px(18);
                    lp.leftMargin = DisplayUtils.dp2px(0);
                    item.ivCircle3.setLayoutParams(lp);
                    item.ivCircle3.setBackgroundResource(R.mipmap.ic_center_logistics_doing);
                } else {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.ivCircle3.getLayoutParams();
                    lp.height = DisplayUtils.dp2px(12);
                    lp.width = DisplayUtils.dp2px(12);
                    lp.leftMargin = DisplayUtils.dp2px(3);
                    item.ivCircle3.setLayoutParams(lp);

                    item.ivCircle3.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_gray);
                }
                item.tvScheduleInfo3.setText(data.title);
                item.tvScheduleDetail3.setText(data.content);
            }
        } else if (holder instanceof VHRecyclerItem) {
            if (items.get(position) instanceof List) {
                List data = (List) items.get(position);
                VHRecyclerItem item = (VHRecyclerItem) holder;
                // A new inner adapter and LinearLayoutManager are made on every bind, so a row
                // scrolled back into view rebuilds its nested list from the element.
                ItemTransactionDetailAdapter adapter = new ItemTransactionDetailAdapter(context);
                adapter.addAll(data);
                item.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                item.recyclerView.setAdapter(adapter);
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated with the parent and attachToRoot false, so they get the parent's
        // layout params while RecyclerView attaches them itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEAD) {
            View view = inflater.inflate(R.layout.item_transaction_detail_head, parent, false);
            return new VHHeadItem(view);
        } else if (viewType == TYPE_WITHDRAW_HEAD) {
            View view = inflater.inflate(R.layout.item_transaction_detail_withdraw_head, parent, false);
            return new VHWithdrawHeadItem(view);
        } else if (viewType == TYPE_SCHEDULE_HEAD) {
            View view = inflater.inflate(R.layout.item_project_backed_order_detail_time_line_head, parent, false);
            return new VHTimeHeadItem(view);
        } else if (viewType == TYPE_SCHEDULE_BODY) {
            View view = inflater.inflate(R.layout.item_project_backed_order_detail_time_line_body, parent, false);
            return new VHTimeBodyItem(view);
        } else if (viewType == TYPE_SCHEDULE_FOOT) {
            View view = inflater.inflate(R.layout.item_project_backed_order_detail_time_line_foot, parent, false);
            return new VHTimeFootItem(view);
        } else if (viewType == TYPE_DESCRIPTIONS) {
            View view = inflater.inflate(R.layout.item_transaction_detail_descriptions, parent, false);
            return new VHDescriptionsItem(view);
        } else if (viewType == TYPE_RECYCLER) {
            View view = inflater.inflate(R.layout.item_transaction_detail_recycler, parent, false);
            return new VHRecyclerItem(view);
        } else if (viewType == TYPE_CUTTING_LINE) {
            View view = inflater.inflate(R.layout.item_transaction_detail_cutting_line, parent, false);
            return new CuttingLineHolder(view);
        } else {
            // Only the eight type ids above are handled; any other value throws when the holder is
            // created.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    public void setListener(ActionListener listener) {
    }

    public interface ActionListener {
    }

    /**
     * Summary row holder. ButterKnife.bind fills these fields through the matching ViewBinding
     * class, which throws if an id is missing.
     */
    class VHHeadItem extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_project_logo)
        CircleImageView2 ivProjectLogo;

        /**
         * title, subTitle, typeText and money read tv_supervise_time, tv_document_name,
         * text_support_money and tv_support_money; the ids and field names differ.
         */
        @BindView(R.id.tv_supervise_time)
        TextView title;

        @BindView(R.id.tv_document_name)
        TextView subTitle;

        @BindView(R.id.text_support_money)
        TextView typeText;

        @BindView(R.id.tv_support_money)
        TextView money;

        @BindView(R.id.project_detail)
        ImageView projectDetail;

        @BindView(R.id.rl_project_detail)
        RelativeLayout rlProjectDetail;

        public VHHeadItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Withdraw summary row. It is chosen in place of VHHeadItem when the head item's type is
     * withdraw, and it shows no icon.
     */
    class VHWithdrawHeadItem extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amount)
        TextView tvAmount;

        @BindView(R.id.tv_bank_name)
        TextView tvBankName;

        @BindView(R.id.tv_bank_account)
        TextView tvBankAccount;

        public VHWithdrawHeadItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VHDescriptionsItem extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_description)
        TextView tvDescription;

        public VHDescriptionsItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * First timeline row. Its dot size and image are rewritten on every bind, from the next step's
     * processed flag when a step follows.
     */
    class VHTimeHeadItem extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_circle1)
        ImageView ivCircle1;

        @BindView(R.id.tv_schedule_info1)
        TextView tvScheduleInfo1;

        @BindView(R.id.tv_schedule_detail1)
        TextView tvScheduleDetail1;

        public VHTimeHeadItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Middle timeline row; its dot is bound from iv_circle, not from a numbered id.
     */
    class VHTimeBodyItem extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_circle)
        ImageView ivCircle2;

        @BindView(R.id.tv_schedule_info2)
        TextView tvScheduleInfo2;

        @BindView(R.id.tv_schedule_detail2)
        TextView tvScheduleDetail2;

        public VHTimeBodyItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Last timeline row of a run, chosen because the element after it is not a Time1.
     */
    class VHTimeFootItem extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_circle3)
        ImageView ivCircle3;

        @BindView(R.id.tv_schedule_info3)
        TextView tvScheduleInfo3;

        @BindView(R.id.tv_schedule_detail3)
        TextView tvScheduleDetail3;

        public VHTimeFootItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hosts a nested RecyclerView whose adapter and layout manager are set on each bind.
     */
    class VHRecyclerItem extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public VHRecyclerItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Divider row. It binds no views and onBindViewHolder has no branch for it, so it shows the
     * inflated layout unchanged.
     */
    class CuttingLineHolder extends RecyclerView.ViewHolder {
        public CuttingLineHolder(View itemView) {
            super(itemView);
        }
    }
}
