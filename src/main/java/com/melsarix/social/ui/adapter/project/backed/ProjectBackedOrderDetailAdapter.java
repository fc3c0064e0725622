/*
 * Shows one backed order as a vertical list: a header row with the project, payment and shipping
 * fields of a BackedOrderDetailBean, followed by a timeline of BackedOrderDetailBean.Express
 * entries. replaceItems fills one shared list of plain objects, and getItemViewType picks a row
 * kind from each position alone. onCreateViewHolder inflates the layout and holder for that kind,
 * and onBindViewHolder copies fields from the item at the same position into the holder's views.
 * Clicks in the header go to a BackedOrderActionListener supplied through setListener. Because row
 * kinds come from positions and not from the items, the list must hold the order bean first and
 * express entries after it.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;
import com.melsarix.social.R;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.bean.project.backed.BackedOrderDetailBean;
import com.melsarix.social.realm.helper.RealmConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目订单详情Adapter
 */
public class ProjectBackedOrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used to load the cover image and format string resources, and passed on to copyText.
     */
    private Context context;
    /**
     * Holds the order bean at index 0 and express entries after it; typed as Object so rows of
     * different kinds can share one list.
     */
    private List<Object> items;
    /**
     * Receives header clicks and is not checked for null, so setListener must be called before the
     * header row can be clicked.
     */
    private BackedOrderActionListener listener;

    public ProjectBackedOrderDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<Object>();
    }

    public void setListener(BackedOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * 同时设置数据，并刷新界面
     *
     * @param data 新的数据
     */
    public void replaceItems(List data) {
        // Existing rows are removed first, so each call replaces the whole list instead of
        // appending to it; data must not be null, because addAll rejects a null collection.
        if (!items.isEmpty()) {
            items.clear();
        }
        // Inserting at index 0 after a clear keeps the new data in its given order.
        items.addAll(0, data);
        // A full refresh is used because both the length and the row kind at every position may
        // change.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View view0 = inflater.inflate(R.layout.item_project_backed_order_detail_head, parent, false);
                holder = new VHHeadItem(view0);
                break;
            case 1:
                View view1 = inflater.inflate(R.layout.item_project_backed_order_detail_time_line_head, parent, false);
                holder = new VHTimeHeadItem(view1);
                break;
            case 2:
                View view2 = inflater.inflate(R.layout.item_project_backed_order_detail_time_line_body, parent, false);
                holder = new VHTimeBodyItem(view2);
                break;
            case 3:
                View view3 = inflater.inflate(R.layout.item_project_backed_order_detail_time_line_foot, parent, false);
                holder = new VHTimeFootItem(view3);
                break;
            // Only the four kinds returned by getItemViewType are valid; any other value means the
            // two methods disagree, and this stops at once instead of returning a null holder.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch checks the holder class and then checks that the item at the same position
        // has the expected class; if it does not, nothing is written and the holder keeps whatever
        // it showed before.
        if (holder instanceof VHHeadItem) {
            if (items.get(position) instanceof BackedOrderDetailBean) {
                final BackedOrderDetailBean backedOrderDetailBean = (BackedOrderDetailBean) items.get(position);
                VHHeadItem vhHeadItem = (VHHeadItem) holder;
                // Picasso loads the project's cover thumbnail into the round logo view
                // asynchronously and shows the default avatar while loading and if loading fails.
                Picasso.with(context).load(backedOrderDetailBean.project.cover.thumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(vhHeadItem.ivProjectLogo);
                vhHeadItem.title.setText(backedOrderDetailBean.project.title);
                String projectStateText = RealmConstants.Project.getProjectStateText(backedOrderDetailBean.project.state);
                vhHeadItem.subTitle.setText(projectStateText);
                // The order amount is put into a string resource, and the result is split into two
                // colour spans below.
                String tvDescription1Text = context.getString(R.string.center_withdraw_money, backedOrderDetailBean.order.amount);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvDescription1Text);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.RED);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.BLACK);
                // Red covers every character except the last, and black covers only the last one;
                // for a 7-character text the red span runs from 0 to 6 and the black span from 6
                // to 7.
                spannableStringBuilder.setSpan(foregroundColorSpan1, 0, tvDescription1Text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(foregroundColorSpan2, tvDescription1Text.length() - 1, tvDescription1Text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vhHeadItem.tvDescription1.setText(spannableStringBuilder);
                vhHeadItem.tvDescription2.setText(backedOrderDetailBean.order.orderId);
                vhHeadItem.tvDescription3.setText(backedOrderDetailBean.order.tradeNo);
                vhHeadItem.tvDescription4.setText(backedOrderDetailBean.order.quantity);
                // DateUtils.formatMinute runs only when the creation time is non-empty; otherwise
                // this view keeps its current text.
                if (!TextUtils.isEmpty(backedOrderDetailBean.order.created)) {
                    String tvDescription5Text = DateUtils.formatMinute(backedOrderDetailBean.order.created);
                    vhHeadItem.tvDescription5.setText(tvDescription5Text);
                }
                vhHeadItem.tvDescription6.setText(backedOrderDetailBean.order.paymentType);
                vhHeadItem.tvDescription7.setText(backedOrderDetailBean.order.comment);
                vhHeadItem.tvDescription8.setText(backedOrderDetailBean.order.address);
                // Carrier name and waybill code are filled in only when the order has logistics
                // data, and the carrier row, waybill row and divider are shown together with them.
                if (backedOrderDetailBean.logistic != null) {
                    vhHeadItem.tvDescription9.setText(backedOrderDetailBean.logistic.company);
                    vhHeadItem.tvDescription10.setText(backedOrderDetailBean.logistic.code);
                    vhHeadItem.llFedExExpress.setVisibility(View.VISIBLE);
                    vhHeadItem.llWaybillNumber.setVisibility(View.VISIBLE);
                    vhHeadItem.ivCuttingLine.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides these three views but keeps their space in the layout, so
                    // the header has the same height with or without logistics.
                    vhHeadItem.llFedExExpress.setVisibility(View.INVISIBLE);
                    vhHeadItem.llWaybillNumber.setVisibility(View.INVISIBLE);
                    vhHeadItem.ivCuttingLine.setVisibility(View.INVISIBLE);
                }
            }
        } else if (holder instanceof VHTimeHeadItem) {
            if (items.get(position) instanceof BackedOrderDetailBean.Express) {
                BackedOrderDetailBean.Express express = (BackedOrderDetailBean.Express) items.get(position);
                VHTimeHeadItem vhTimeHeadItem = (VHTimeHeadItem) holder;
                // The first timeline entry gets the large green marker, while body and foot
                // entries use the gray one; in all three, the time goes into the detail view and
                // the event text into the info view.
                vhTimeHeadItem.ivCircle1.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_green_big);
                vhTimeHeadItem.tvScheduleDetail1.setText(express.time);
                vhTimeHeadItem.tvScheduleInfo1.setText(express.context);
            }
        } else if (holder instanceof VHTimeBodyItem) {
            if (items.get(position) instanceof BackedOrderDetailBean.Express) {
                BackedOrderDetailBean.Express express = (BackedOrderDetailBean.Express) items.get(position);
                VHTimeBodyItem vhTimeBodyItem = (VHTimeBodyItem) holder;
                vhTimeBodyItem.ivCircle2.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_gray);
                vhTimeBodyItem.tvScheduleDetail2.setText(express.time);
                vhTimeBodyItem.tvScheduleInfo2.setText(express.context);
            }
        } else if (holder instanceof VHTimeFootItem) {
            if (items.get(position) instanceof BackedOrderDetailBean.Express) {
                BackedOrderDetailBean.Express express = (BackedOrderDetailBean.Express) items.get(position);
                VHTimeFootItem vhTimeFootItem = (VHTimeFootItem) holder;
                vhTimeFootItem.ivCircle3.setBackgroundResource(R.mipmap.ic_transaction_detail_circle_gray);
                vhTimeFootItem.tvScheduleDetail3.setText(express.time);
                vhTimeFootItem.tvScheduleInfo3.setText(express.context);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row kind depends only on position: 0 is the order header, 1 the first timeline entry,
        // the last position the final entry, and every other position a middle entry. With 5 items
        // the types are 0, 1, 2, 2, 3.
        int type = 2;
        if (position == 0) {
            type = 0;
        } else if (position == 1) {
            type = 1;
        } else if (position == items.size() - 1) {
            type = 3;
        }
        return type;
    }

    /**
     * Holder for the order header at position 0; it is its own click listener for the project area
     * and the copy button.
     */
    class VHHeadItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.rl_project_detail)
        RelativeLayout rlProjectDetail;

        @Bind(R.id.iv_project_logo)
        CircleImageView2 ivProjectLogo;

        @Bind(R.id.tv_supervise_time)
        TextView title;

        @Bind(R.id.tv_document_name)
        TextView subTitle;

        @Bind(R.id.btn_copy)
        TextView btnCopy;

        @Bind(R.id.tv_description1)
        TextView tvDescription1;

        @Bind(R.id.tv_description2)
        TextView tvDescription2;

        @Bind(R.id.tv_description3)
        TextView tvDescription3;

        @Bind(R.id.tv_description4)
        TextView tvDescription4;

        @Bind(R.id.tv_description5)
        TextView tvDescription5;

        @Bind(R.id.tv_description6)
        TextView tvDescription6;

        @Bind(R.id.tv_description7)
        TextView tvDescription7;

        @Bind(R.id.tv_description8)
        TextView tvDescription8;

        @Bind(R.id.tv_description9)
        TextView tvDescription9;

        @Bind(R.id.tv_description10)
        TextView tvDescription10;

        @Bind(R.id.ll_fedEx_express)
        LinearLayout llFedExExpress;

        @Bind(R.id.ll_waybill_number)
        LinearLayout llWaybillNumber;

        @Bind(R.id.iv_cutting_line)
        ImageView ivCuttingLine;

        public VHHeadItem(View itemView) {
            super(itemView);
            // Binding must come before the listeners are attached, because it is what assigns
            // btnCopy and rlProjectDetail.
            ButterKnife.bind(this, itemView);
            btnCopy.setOnClickListener(this);
            rlProjectDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending; such clicks
            // are skipped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // The cast relies on the clicked holder sitting on the order bean, which holds because
            // only this holder handles clicks and getItemViewType places it at position 0.
            BackedOrderDetailBean backedOrderDetailBean = (BackedOrderDetailBean) items.get(position);
            switch (v.getId()) {
                case R.id.rl_project_detail:
                    // Hands the project's uuid and template to the listener.
                    listener.openProject(backedOrderDetailBean.project.uuid, backedOrderDetailBean.project.template);
                    break;
                case R.id.btn_copy:
                    // Copies whatever tvDescription10 currently shows, which is the logistics code
                    // when logistics data was present at bind time.
                    listener.copyText(context, tvDescription10.getText().toString());
                    break;
            }
        }
    }

    /**
     * Holder for position 1, the first timeline entry.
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
     * Holder for timeline entries after position 1 and before the last position.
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
     * Holder for the last position, used only when the list has at least three items.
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
     * Callbacks for the header row: opening the project, and copying the text shown in the waybill
     * field together with the adapter's context.
     */
    public interface BackedOrderActionListener {
        void openProject(String uuid, String template);

        void copyText(Context context, String copyText);
    }
}
