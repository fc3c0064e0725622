/*
 * Shows a mixed list of ProjectSuperBean rows in a RecyclerView and picks one of four row layouts
 * from each item's template string. getItemViewType turns the template into an int,
 * onCreateViewHolder inflates the matching layout and holder for that int, and onBindViewHolder
 * fills the icon, title, time and state views shared by every holder. Each holder reacts to its
 * own buttons and passes the clicked item, its orderId or a bare event to the single
 * BackedSuccessListener, which it reads at click time. clearItems and addItems change the item
 * list in place and send the matching range notifications.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.realm.helper.RealmConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the item list and the listener that every inner holder reads; the holders are inner
 * classes, so their click handlers reach this adapter's getItem and listener directly.
 */
public class ProjectBackedSuccessAdapter extends RecyclerView.Adapter {
    /**
     * Used only for Picasso loads; inflation takes the parent's context instead.
     */
    private Context context;
    /**
     * Package-visible list behind positions, counts and clicks; the constructor creates it empty,
     * and clearItems and addItems change it in place.
     */
    List<ProjectSuperBean> items;
    /**
     * May stay null; every onClick checks it before use, so clicks that come before setListener
     * are ignored.
     */
    private BackedSuccessListener listener;

    /**
     * Can be called at any time, since the holders read the field on each click rather than
     * keeping their own copy.
     */
    public void setListener(BackedSuccessListener listener) {
        this.listener = listener;
    }

    public ProjectBackedSuccessAdapter(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();
    }

    /**
     * Does nothing on an empty list, so no removal of zero items is announced; otherwise, with 5
     * items for example, it clears the list and reports positions 0 to 4 removed.
     */
    public void clearItems() {
        if (!items.isEmpty()) {
            // This local count shadows the field name, while this.items is still the list being
            // cleared; the size has to be taken before clear.
            int items = this.items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, items);
        }
    }

    /**
     * Appends at the end and announces only the new range: with 3 existing and 2 new items,
     * positions 3 and 4 are reported inserted, and rows 0 to 2 are not rebound.
     */
    public void addItems(List<ProjectSuperBean> newitems) {
        int count = items.size();
        // count equals the old size, so addAll at that index is a plain append; it must be read
        // before the add for the notification to start at the right position.
        items.addAll(count, newitems);
        notifyItemRangeInserted(count, newitems.size());
    }

    /**
     * Maps the view type from getItemViewType to a layout and a holder; types 11 and 9 share the
     * support layout, so love and dream templates look alike.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeInt) {
        RecyclerView.ViewHolder holder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (typeInt == 8) {//集资众筹——》优先预约
            view = inflater.inflate(R.layout.item_center_support_succeed_advance, parent, false);
            holder = new VHAdvanceItem(view);
        } else if (typeInt == 15) {//股权投资——》优先快股
            view = inflater.inflate(R.layout.item_center_support_succeed_stock, parent, false);
            holder = new VHStockItem(view);
        } else if (typeInt == 11 || typeInt == 9) {//个人帮助或圆梦——》支持众筹
            view = inflater.inflate(R.layout.item_center_support_succeed_support, parent, false);
            holder = new VHSupportItem(view);
        } else if (typeInt == 12) {//其他物权投资 -》投资者
            view = inflater.inflate(R.layout.item_center_support_succeed_income, parent, false);
            holder = new VHIncomeItem(view);
        } else {
            // Reached for type 0, which getItemViewType returns for any template outside the five
            // it knows, so an unknown template ends in this exception.
            throw new RuntimeException(
                    "there is no type that matches the type " + typeInt + " + make sure your using types correctly");
        }
        return holder;
    }

    /**
     * Fills the four views every holder has, the same way for each type; buttons keep whatever
     * state the layout gives them and are not changed per item here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks follow the holder chosen in onCreateViewHolder, so each branch
        // casts only a holder of the type it tests.
        if (holder instanceof VHAdvanceItem) {
            ProjectSuperBean itemState = getItem(position);
            VHAdvanceItem VH = (VHAdvanceItem) holder;
            // Picasso shows the default avatar while loading and again if the thumb fails, and a
            // new load into a reused ImageView replaces any load still pending for an earlier
            // item.
            Picasso.with(context).load(itemState.cover.thumb).placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default).into(VH.projectIcon);
            VH.itemTitle.setText(itemState.title);
            // An empty or null creation time clears the text, so a recycled row does not show
            // another item's time.
            if (!TextUtils.isEmpty(itemState.createdAt)) {
                String createdAt = DateUtils.formatMinute(itemState.createdAt);
                VH.updateTime.setText(createdAt);
            } else {
                VH.updateTime.setText("");
            }
            // RealmConstants.Project turns the state code into display text, and the adapter shows
            // whatever string comes back.
            String projectStateText = RealmConstants.Project.getProjectStateText(itemState.state);
            VH.currStatus.setText(projectStateText);

        } else if (holder instanceof VHStockItem) {
            // The stock, support and income branches repeat the advance branch field for field, so
            // a change to one must be copied to the others to keep the rows consistent.
            ProjectSuperBean itemState = getItem(position);
            VHStockItem VH = (VHStockItem) holder;
            Picasso.with(context).load(itemState.cover.thumb).placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default).into(VH.projectIcon);
            VH.itemTitle.setText(itemState.title);
            if (!TextUtils.isEmpty(itemState.createdAt)) {
                String createdAt = DateUtils.formatMinute(itemState.createdAt);
                VH.updateTime.setText(createdAt);
            } else {
                VH.updateTime.setText("");
            }
            String projectStateText = RealmConstants.Project.getProjectStateText(itemState.state);
            VH.currStatus.setText(projectStateText);
        } else if (holder instanceof VHSupportItem) {
            ProjectSuperBean itemState = getItem(position);
            VHSupportItem VH = (VHSupportItem) holder;
            Picasso.with(context).load(itemState.cover.thumb).placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default).into(VH.projectIcon);
            VH.itemTitle.setText(itemState.title);
            if (!TextUtils.isEmpty(itemState.createdAt)) {
                String createdAt = DateUtils.formatMinute(itemState.createdAt);
                VH.updateTime.setText(createdAt);
            } else {
                VH.updateTime.setText("");
            }
            String projectStateText = RealmConstants.Project.getProjectStateText(itemState.state);
            VH.currStatus.setText(projectStateText);
        } else if (holder instanceof VHIncomeItem) {
            ProjectSuperBean itemState = getItem(position);
            VHIncomeItem VH = (VHIncomeItem) holder;
            Picasso.with(context).load(itemState.cover.thumb).placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default).into(VH.projectIcon);
            VH.itemTitle.setText(itemState.title);
            if (!TextUtils.isEmpty(itemState.createdAt)) {
                String createdAt = DateUtils.formatMinute(itemState.createdAt);
                VH.updateTime.setText(createdAt);
            } else {
                VH.updateTime.setText("");
            }
            String projectStateText = RealmConstants.Project.getProjectStateText(itemState.state);
            VH.currStatus.setText(projectStateText);
        }
    }

    /**
     * Indexes items directly, so an out-of-range position throws; the click handlers check for
     * NO_POSITION before calling it.
     */
    private ProjectSuperBean getItem(int position) {
        return items.get(position);
    }

    /**
     * The row count is the list size, which clearItems and addItems keep in step with their
     * notifications.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Compares the template by exact, case-sensitive string: "invest" gives 15, which
     * onCreateViewHolder turns into a VHStockItem, while "Invest" falls through to 0.
     */
    @Override
    public int getItemViewType(int position) {
        // 0 is the fallback for unmatched templates and has no layout in onCreateViewHolder.
        int typeInt = 0;
        String template = getItem(position).template;
        if (template.equals("love")) {
            typeInt = 11;
        } else if (template.equals("sale")) {
            typeInt = 8;
        } else if (template.equals("dream")) {
            typeInt = 9;
        } else if (template.equals("invest")) {
            typeInt = 15;
        } else if (template.equals("life")) {
            typeInt = 12;
        }

        return typeInt;
    }

    /**
     * Stock row with five click targets: the detail area and four buttons all go through this one
     * onClick.
     */
    class VHStockItem extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @Bind(R.id.btn_bonus)
        Button btnBonus;
        @Bind(R.id.btn_supervise)
        Button btnSupervise;
        @Bind(R.id.btn_see_project_order_detail)
        Button btnSeeProjectOrderDetail;
        @Bind(R.id.btn_sign_protocol)
        Button btnSignProtocol;

        /**
         * ButterKnife.bind must come first, because it fills the fields that the listener calls
         * below use.
         */
        public VHStockItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlProjectDetail.setOnClickListener(this);
            btnBonus.setOnClickListener(this);
            btnSupervise.setOnClickListener(this);
            btnSeeProjectOrderDetail.setOnClickListener(this);
            btnSignProtocol.setOnClickListener(this);
        }

        /**
         * Dispatches on the clicked view's id: detail gets the whole item, order detail gets only
         * its orderId, and the bonus, supervise and sign-protocol events carry no item data.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition returns -1 while the row is being removed or before layout,
                // and such clicks are skipped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The position is looked up at click time, so after inserts or removals it still
                // names the item this row now shows.
                ProjectSuperBean item = getItem(position);
                switch (v.getId()) {
                    case R.id.rl_project_detail:
                        listener.onDetailClick(item);
                        break;
                    case R.id.btn_see_project_order_detail:
                        listener.onOrderDetailClick(item.orderId);
                        break;
                    case R.id.btn_bonus:
                        listener.onBonusClick();
                        break;
                    case R.id.btn_supervise:
                        listener.onSuperviseClick();
                        break;
                    case R.id.btn_sign_protocol:
                        listener.onSignProtocolClick();
                        break;
                    default:
                        break;

                }
            }
        }
    }

    /**
     * Advance row: only the detail area and the order-detail button respond to clicks.
     */
    class VHAdvanceItem extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @Bind(R.id.btn_see_project_order_detail)
        Button btnSeeProjectOrderDetail;

        public VHAdvanceItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlProjectDetail.setOnClickListener(this);
            btnSeeProjectOrderDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                ProjectSuperBean item = getItem(position);
                switch (v.getId()) {
                    case R.id.rl_project_detail:
                        listener.onDetailClick(item);
                        break;
                    case R.id.btn_see_project_order_detail:
                        listener.onOrderDetailClick(item.orderId);
                        break;
                    default:
                        break;

                }
            }
        }
    }

    /**
     * Support row, used for both type 11 and type 9; like the advance row, it handles only detail
     * and order-detail clicks.
     */
    class VHSupportItem extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @Bind(R.id.btn_see_project_order_detail)
        Button btnSeeProject;

        public VHSupportItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlProjectDetail.setOnClickListener(this);
            btnSeeProject.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Despite its name, this holds the adapter position, the same value the other
                // holders use.
                int layoutPosition = getAdapterPosition();
                if (layoutPosition == RecyclerView.NO_POSITION) return;
                ProjectSuperBean item = getItem(layoutPosition);
                switch (v.getId()) {
                    case R.id.rl_project_detail:
                        listener.onDetailClick(item);
                        break;
                    case R.id.btn_see_project_order_detail:
                        listener.onOrderDetailClick(item.orderId);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Income row: adds a see-income button to the detail and order-detail targets.
     */
    class VHIncomeItem extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @Bind(R.id.btn_see_income)
        Button btnSeeIncome;
        @Bind(R.id.btn_see_project_order_detail)
        Button btnSeeProject;

        public VHIncomeItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlProjectDetail.setOnClickListener(this);
            btnSeeProject.setOnClickListener(this);
            btnSeeIncome.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // Checks NO_POSITION with a nested block instead of an early return, with the same
                // effect as in the other holders.
                if (position != RecyclerView.NO_POSITION) {
                    ProjectSuperBean item = getItem(position);
                    switch (v.getId()) {
                        case R.id.rl_project_detail:
                            listener.onDetailClick(item);
                            break;
                        case R.id.btn_see_project_order_detail:
                            listener.onOrderDetailClick(item.orderId);
                            break;
                        // onIncomeClick carries no item, so the listener cannot tell from this
                        // call which row was tapped.
                        case R.id.btn_see_income:
                            listener.onIncomeClick();
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    }

    /**
     * Every row calls onDetailClick and onOrderDetailClick, only the stock row calls the bonus,
     * supervise and sign-protocol methods, and only the income row calls onIncomeClick.
     */
    public interface BackedSuccessListener {
        void onDetailClick(ProjectSuperBean item);

        void onOrderDetailClick(String orderId);

        void onIncomeClick();

        void onBonusClick();

        void onSuperviseClick();

        void onSignProtocolClick();
    }
}
