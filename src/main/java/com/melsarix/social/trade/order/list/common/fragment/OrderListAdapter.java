/*
 * Binds OrderListItemBean rows into item_order_list views for a RecyclerView. Each row shows a
 * project (cover, title, owner avatar and name, chat button) or, when there is no project, an
 * insurance item. Below that come the order's state text, its amount and a horizontal row of
 * action cards chosen from the order and refund states. Clicks on the row, avatar, name, chat
 * button and action cards go to the OrderActionListener given to setActionListener. With no
 * listener set, clicks do nothing.
 */
package com.melsarix.social.trade.order.list.common.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.OrderListActionItem;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.trade.common.OrderRefundStatus;
import com.melsarix.social.trade.common.OrderStatus;
import com.melsarix.social.trade.common.bean.InsuranceBean;
import com.melsarix.social.trade.order.list.OrderListItemBean;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.progress.UserLoader;
import com.melsarix.social.util.DeadlineReminder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends RecyclerView.Adapter {

    public interface OrderActionListener {
        void onActionClick(OrderListActionItem item);

        void onItemClick(OrderListItemBean item);

        void onUserClick(String uuid);

        void onContactClick(String uuid, String nickname);
    }

    /**
     * The adapter's own copy of the rows. The constructor copies the given list, so later changes
     * to the caller's list don't reach the adapter.
     */
    List<OrderListItemBean> items;
    private Context context;
    private OrderActionListener listener;

    public void setActionListener(OrderActionListener l) {
        this.listener = l;
    }

    public OrderListAdapter(Context context, List<OrderListItemBean> items) {
        this.context = context;
        this.items = new ArrayList<>();
        if(items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    /**
     * Reports removal of the whole old range so the RecyclerView can animate it. An empty list
     * sends no notification.
     */
    public void clearItems() {
        if(!items.isEmpty()) {
            int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Appends at the end, since start equals the current size, and notifies only the inserted
     * range. contacts must not be null.
     */
    public void addItems(List<OrderListItemBean> contacts) {
        int start = items.size();
        this.items.addAll(start, contacts);
        notifyItemRangeInserted(start, contacts.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new VHItem(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof VHItem) {
            OrderListItemBean itemBean = getItem(position);
            VHItem vh = (VHItem) holder;
            String iconUrl = "";
            String title = "";
            String template = "";
            ProjectDetailBean project = itemBean.project;
            // A project takes precedence over insurance. With neither, the title and icon fall
            // back to empty text and the default image, while name, avatar and chat button are not
            // touched.
            if(project != null) {
                if(project.frontCover != null) {
                    iconUrl = project.frontCover.thumb;
                }
                title = project.title;
                template = project.template;
                if(project.user != null && !TextUtils.isEmpty(project.user.avatarThumb)) {
                    Picasso.with(context).load(project.user.avatarThumb)
                            .error(R.mipmap.ic_avatar_default)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .into(vh.cvAvatar);
                } else {
                    vh.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
                }
                vh.tvName.setText(project.user != null ? project.user.nickname : "");
                // The chat button is hidden for love and cross templates and for the current
                // user's own project, and shown otherwise.
                if(isLoveTemplate(template) || isOwnProject(project) || isCrossTemplate(template)) {
                    vh.tvChat.setVisibility(View.GONE);
                } else {
                    vh.tvChat.setVisibility(View.VISIBLE);
                }
            } else if(itemBean.insurance != null) {
                InsuranceBean ib = itemBean.insurance;
                if(ib.frontCover != null) {
                    iconUrl = ib.frontCover.thumb;
                }
                title = ib.name;
                template = ib.template;
                vh.tvChat.setVisibility(View.GONE);
                vh.tvName.setText("");
                vh.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
            }

            if(!TextUtils.isEmpty(iconUrl)) {
                Picasso.with(context).load(iconUrl)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .into(vh.projectIcon);
            } else {
                vh.projectIcon.setImageResource(R.mipmap.ic_avatar_default);
            }
            vh.itemTitle.setText(title);

            // A row without an order shows its project or insurance with no state, amount or actions.
            if(itemBean.order == null) {
                vh.tvState.setText("");
                vh.tvAmount.setText("");
                vh.actionAdapter.clear();
                return;
            }

            // A non-empty refund title wins over the order state title, so an order with a refund
            // state shows the refund status instead of its normal state.
            if(!TextUtils.isEmpty(OrderRefundStatus.getTitle(itemBean.order.refundState))) {
                vh.tvState.setText(OrderRefundStatus.getTitle(itemBean.order.refundState));
            } else {
                vh.tvState.setText(OrderStatus.getTitle(itemBean.order.state));
            }
            vh.tvAmount.setText(String.format(context.getString(R.string.order_amount), itemBean.order.actualAmount));

            int currentState = itemBean.order.state;
            // Holders are recycled, so the action adapter is cleared first; otherwise the previous
            // row's actions would remain.
            vh.actionAdapter.clear();
            List<OrderListActionItem> actions = new ArrayList<>();
            // Actions depend on the order state. Waiting payment gets pay and cancel, waiting
            // confirmation gets confirm and logistics, waiting rating gets rate, and finished sale
            // orders get buy more. Sale orders waiting for shipping get none while the refund
            // preference is on, and other states get none.
            if(currentState == OrderStatus.WAIT_PAY.code) {
                actions.add(new OrderListActionItem(2, context.getString(R.string.order_list_aciton_pay), itemBean));
                actions.add(new OrderListActionItem(1, context.getString(R.string.order_list_aciton_cancle), itemBean));
            } else if (currentState == OrderStatus.WAIT_SHIPPING.code && "sale".equals(template) && DeadlineReminder.getInstance(context).getBooleanOrDefault("refund", true)) {
                // sale orders waiting for shipping offer no actions while refunds are enabled
            } else if (currentState == OrderStatus.WAIT_CONFIRM.code) {
                actions.add(new OrderListActionItem(6, context.getString(R.string.order_list_aciton_confirm), itemBean));
                actions.add(new OrderListActionItem(4, context.getString(R.string.order_list_aciton_logistic), itemBean));
            } else if (currentState == OrderStatus.WAIT_RATE.code) {
                actions.add(new OrderListActionItem(7, context.getString(R.string.order_list_aciton_rate), itemBean));
            } else if (currentState == OrderStatus.FINISHED.code && "sale".equals(template)) {
                actions.add(new OrderListActionItem(9, context.getString(R.string.order_list_aciton_buy_more), itemBean));
            }
            // Any non-zero refund state replaces all state-based actions with a single
            // refund-progress action.
            if(itemBean.order.refundState != 0) {
                actions.clear();
                actions.add(new OrderListActionItem(8, context.getString(R.string.order_list_aciton_refund_precess), itemBean));
            }
            vh.actionAdapter.addAll(actions);
        }
    }

    /**
     * Holds one row's bound views plus its own CardAdapter of actions. Clicks find the row through
     * getAdapterPosition, so they use the current position rather than one captured at bind time.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_bank_logo)
        ImageView projectIcon;
        @Bind(R.id.tv_supervise_time)
        TextView itemTitle;
        @Bind(R.id.update_time)
        TextView updateTime;
        @Bind(R.id.tv_document_name)
        TextView currStatus;
        @Bind(R.id.rl_project_detail)
        View rlProjectDetail;
        @Bind(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.rv_actions)
        RecyclerView rvActions;
        @Bind(R.id.btn_contact)
        TextView tvChat;

        CardAdapter actionAdapter;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlProjectDetail.setOnClickListener(this);
            tvChat.setOnClickListener(this);
            cvAvatar.setOnClickListener(this);
            tvName.setOnClickListener(this);
            actionAdapter = new CardAdapter(Application.getInstance());
            rvActions.setAdapter(actionAdapter);
            actionAdapter.clear();
            // reverseLayout is true, so the first action added is laid out at the end of the row
            // rather than the start.
            rvActions.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            actionAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    // onBindViewHolder fills this adapter only with OrderListActionItem objects,
                    // which is what makes the cast hold.
                    OrderListActionItem item = (OrderListActionItem) actionAdapter.getItem(position);
                    if(listener != null) {
                        listener.onActionClick(item);
                    }
                }
            });
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if(listener != null) {
                int position = getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or before the adapter's
                // changes are laid out, and the click is ignored then.
                if(position == RecyclerView.NO_POSITION) {
                    return;
                }
                OrderListItemBean dto = getItem(position);
                ProjectDetailBean project =dto.project;
                switch (v.getId()) {
                    case R.id.rl_project_detail:
                        listener.onItemClick(dto);
                        break;
                    // Name and avatar lead to the same user callback. Both it and the contact
                    // callback need a project with a user, so insurance rows send nothing.
                    case R.id.tv_name:
                    case R.id.cv_avatar:
                        if(project != null && project.user != null) {
                            listener.onUserClick(project.user.uuid);
                        }
                        break;
                    case R.id.btn_contact:
                        if(project != null && project.user != null) {
                            listener.onContactClick(project.user.uuid, project.user.nickname);
                        }
                        break;
                }
            }
        }
    }

    private OrderListItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * True only when a current user uuid is known and equals the project owner's uuid. With no
     * uuid, no project counts as the user's own.
     */
    private boolean isOwnProject(ProjectDetailBean projectDetailBean) {
        String uuid = UserLoader.getCurrentUser().uuid;
        return projectDetailBean != null && projectDetailBean.user != null && !TextUtils.isEmpty(uuid) && uuid.equals(projectDetailBean.user.uuid);
    }

    /**
     * Both template checks are exact, case-sensitive matches.
     */
    private boolean isLoveTemplate(String template) {
        return !TextUtils.isEmpty(template) && "love".equals(template);
    }

    private boolean isCrossTemplate(String template){
        return !TextUtils.isEmpty(template) && "cross".equals(template);
    }
}
