/*
 * Builds the withdrawal screen as a single RecyclerView list. The rows are a header, the
 * withdrawable project rows, an optional coupon/insurance row, an editable balance row and, for
 * categories other than love and dream, a bank-card section that ends in an add-card row. Every
 * row position is recomputed on demand from projectItems, bankItems, showBankSection and whether
 * the checked project carries a withdrawal fee, so each change to those needs the matching notify
 * call. Taps on project and bank rows move the checked flags, update checkedProjectPosition and
 * checkedBankPosition, and report the choice, amount and fee cards through
 * OnWithdrawActionListener.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawItem;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawParams;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.ProjectWithdrawFeeCard;
import com.melsarix.social.util.AppContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a raw RecyclerView.Adapter, so onBindViewHolder dispatches on the holder's class with
 * instanceof rather than through a typed holder parameter.
 */
public class WithdrawAdapter extends RecyclerView.Adapter {

    /**
     * 项目列表
     */
    private List<WithdrawItem> projectItems;

    /**
     * 银行卡列表
     */
    private List<WithdrawParams> bankItems;

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. The values
     * only need to be distinct; the on-screen order comes from the position helpers.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PROJECT = 1;
    private static final int TYPE_BALANCE = 2;
    private static final int TYPE_BANK_ITEM = 3;
    private static final int TYPE_ADD_CARD = 4;
    private static final int TYPE_COUPON_INSURE = 5;

    /**
     * 当前选中的银行卡的位置
     */
    private int checkedBankPosition;

    /**
     * 当前选中的项目的位置
     */
    private int checkedProjectPosition;

    /**
     * Used for strings, resources and Glide, and also the object passed to
     * AppContext.isActivityFinishing before any image load.
     */
    private Context context;

    /**
     * Set by setListener. Only the add-card row checks it for null; the project, bank, balance and
     * refresh paths call it directly, so it must be set before rows are tapped or
     * refreshCheckedItems runs.
     */
    private OnWithdrawActionListener listener;

    /**
     * Type of the most recently selected project, written by the project click handler and by
     * refreshCheckedItems. The balance watcher reacts to edits only while this is "free_balance".
     */
    private String lastItemType;
    /**
     * 最大余额
     */
    private String maxBalance;
    /**
     * 余额填的数量
     */
    private String balanceInput;
    /**
     * 银行卡列表是否展示
     */
    private boolean showBankSection;


    public WithdrawAdapter(Context context) {
        this.context = context;
        projectItems = new ArrayList<>();
        bankItems = new ArrayList<>();
        // Both checked positions are adapter positions, not list indexes, and -1 means nothing is
        // selected. balanceInput starts as the zero-amount string resource, which the balance row
        // displays as empty text.
        checkedBankPosition = -1;
        checkedProjectPosition = -1;
        balanceInput = context.getString(R.string.setting_label_zero);
    }


    @Override
    public int getItemCount() {
        // The header and balance rows are always counted, so an adapter holding no data still
        // reports two rows.
        return projectItems.size() + getExtraItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Each helper recomputes its position from the current state. For example, with 3
        // projects, the bank section shown, a checked project with a fee and 2 cards: header 0,
        // projects 1-3, coupon/insurance 4, balance 5, cards 6-7, add-card 8.
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if (isProjectPosition(position)) {
            return TYPE_PROJECT;
        } else if (isBalancePosition(position)) {
            return TYPE_BALANCE;
        } else if (isBankPosition(position)) {
            return TYPE_BANK_ITEM;
        } else if (isAddCardPosition(position)) {
            return TYPE_ADD_CARD;
        } else if (isCouponInsurePosition(position)) {
            return TYPE_COUPON_INSURE;
        } else {
            // Thrown for a position that no helper claims, such as one at or beyond
            // getItemCount().
            throw new IllegalStateException(context.getString(R.string.project_detail_item_type));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // Each view type inflates its own layout without attaching it to the parent.
        // VHProjectItem, VHBankItem and AddCardViewHolder register themselves as click listeners
        // in their constructors.
        if (viewType == TYPE_HEADER) {
            View headerView = mLayoutInflater.inflate(R.layout.item_new_withdraw_project_head, parent, false);
            viewHolder = new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_PROJECT) {
            View projectItemRoot = mLayoutInflater.inflate(R.layout.item_new_withdraw_project, parent, false);
            viewHolder = new VHProjectItem(projectItemRoot);
        } else if (viewType == TYPE_BALANCE) {
            View balanceView = mLayoutInflater.inflate(R.layout.item_new_withdraw_balance, parent, false);
            viewHolder = new VHBalance(balanceView);
        } else if (viewType == TYPE_BANK_ITEM) {
            View bankItemRoot = mLayoutInflater.inflate(R.layout.item_new_withdraw_card, parent, false);
            viewHolder = new VHBankItem(bankItemRoot);
        } else if (viewType == TYPE_ADD_CARD) {
            View rootView = mLayoutInflater.inflate(R.layout.item_new_withdraw_card_add, parent, false);
            viewHolder = new AddCardViewHolder(rootView);
        } else if (viewType == TYPE_COUPON_INSURE) {
            View couponInsuredItemRoot = mLayoutInflater.inflate(R.layout.item_new_withdraw_coupon_insure, parent, false);
            viewHolder = new VHCouponInsureItem(couponInsuredItemRoot);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and add-card holders carry no data, so they match none of these branches and
        // are left as inflated.
        if (holder instanceof VHProjectItem) {
            WithdrawItem item = getProjectItem(position);
            VHProjectItem vhProjectItem = (VHProjectItem) holder;
            // The free balance entry uses the local wallet icon. Other projects load logoUrl
            // through Glide with the default avatar as placeholder and error image, and an empty
            // URL shows that avatar directly.
            if ("free_balance".equals(item.type)) {
                vhProjectItem.ivProjectLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_withdraw_wallet));
            } else {
                if (!TextUtils.isEmpty(item.logoUrl)) {
                    // No Glide request is started while AppContext.isActivityFinishing reports
                    // true for this context.
                    if (!AppContext.isActivityFinishing(context)) {
                        GlideRequest<Drawable> contributingGlide = GlideApp.with(context)
                                .load(item.logoUrl);
                        contributingGlide.placeholder(R.mipmap.ic_avatar_default);
                        contributingGlide.error(R.mipmap.ic_avatar_default);
                        contributingGlide.into(vhProjectItem.ivProjectLogo);

                    }
                } else {
                    vhProjectItem.ivProjectLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_avatar_default));
                }
            }

            String amountText = item.amount;
            vhProjectItem.tvProjectTitle.setText(context.getString(R.string.center_withdraw_money, amountText));

            // Only love and dream projects show the payee card line. For those, a missing card
            // number hides the line with GONE; every other category uses INVISIBLE, which keeps
            // the line's space in the row.
            if ("love".equals(item.category) || "dream".equals(item.category)) {
                if (TextUtils.isEmpty(item.cardNumber)) {
                    //如果没有返回的收款银行卡，那么不显示
                    vhProjectItem.tvProjectDetail.setVisibility(View.GONE);
                } else {
                    int pos;
                    // Keeps the last four characters, or the whole number when it has four or
                    // fewer. For example, "1234567890" gives pos 6 and "7890", while "123" gives
                    // pos 0 and "123".
                    if (item.cardNumber.length() > 4) {
                        pos = item.cardNumber.length() - 4;
                    } else {
                        pos = 0;
                    }
                    String cardStr = item.cardNumber.substring(pos);
                    vhProjectItem.tvProjectDetail.setText(context.getString(R.string.center_withdraw_card_holder, cardStr, item.cardHolder));
                    vhProjectItem.tvProjectDetail.setVisibility(View.VISIBLE);
                }
            } else {
                vhProjectItem.tvProjectDetail.setVisibility(View.INVISIBLE);
            }

            if (item.checked) {
                vhProjectItem.itemProjectChecked.setVisibility(View.VISIBLE);
            } else {
                vhProjectItem.itemProjectChecked.setVisibility(View.INVISIBLE);
            }

            // An unverified project shows the not-verified text. A verified sale item whose
            // sipping flag is false shows the center_withdraw_not_sipping text instead. Any other
            // project hides the label.
            if (item.verified) {
                if ("sale".equals(item.category) && !item.sipping) {
                    vhProjectItem.tvVerify.setVisibility(View.VISIBLE);
                    vhProjectItem.tvVerify.setText(context.getString(R.string.center_withdraw_not_sipping));
                } else {
                    vhProjectItem.tvVerify.setVisibility(View.INVISIBLE);
                }
            } else {
                vhProjectItem.tvVerify.setVisibility(View.VISIBLE);
                vhProjectItem.tvVerify.setText(context.getString(R.string.center_withdraw_not_verified));
            }

            vhProjectItem.tvProjectName.setText(item.projectName);

        } else if (holder instanceof VHBalance) {
            VHBalance vhBalance = (VHBalance) holder;
            // The balance row mirrors the checked project, so checkedProjectPosition must point at
            // a project row. For the free balance the field is editable and shows balanceInput,
            // with the zero string or empty input shown as empty text so the hint appears; for any
            // other project it shows that project's fixed amount and is disabled.
            if ("free_balance".equals(getProjectItem(checkedProjectPosition).type)) {
                if (context.getString(R.string.setting_label_zero).equals(balanceInput) || "".equals(balanceInput)) {
                    vhBalance.edMoney.setText("");
                } else {
                    // setText also fires VHBalance's TextWatcher, which reports the amount to the
                    // listener again when lastItemType is "free_balance".
                    vhBalance.edMoney.setText(balanceInput);
                }
                vhBalance.edMoney.setEnabled(true);
            } else {
                vhBalance.edMoney.setText(getProjectItem(checkedProjectPosition).amount);
                vhBalance.edMoney.setEnabled(false);
            }
        } else if (holder instanceof VHBankItem) {
            WithdrawParams item = getBankItem(position);
            // getBankItem returns null for positions before the bank section, and such a holder is
            // left unbound.
            if (item == null) return;
            VHBankItem vhBankItem = (VHBankItem) holder;
            if (!AppContext.isActivityFinishing(context)) {

                // Bank fields map as follows: firstText is the logo URL, fourthText the name and
                // secondText the detail. thirdText is the card id sent to onBankSelected, and the
                // check mark follows the enabled flag.
                GlideRequest<Drawable> contributingGlide = GlideApp.with(context)
                        .load(item.firstText);
                contributingGlide.placeholder(R.mipmap.ic_avatar_default);
                contributingGlide.error(R.mipmap.ic_avatar_default);
                contributingGlide.into(vhBankItem.ivBankLogo);
            }
            vhBankItem.tvBankName.setText(item.fourthText);
            vhBankItem.tvBankDetail.setText(item.secondText);
            if (item.enabled) {
                vhBankItem.itemBankChecked.setVisibility(View.VISIBLE);
            } else {
                vhBankItem.itemBankChecked.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof VHCouponInsureItem) {
            VHCouponInsureItem vhCouponInsureItem = (VHCouponInsureItem) holder;
            // Both amounts come from the checked project. This row is laid out only when
            // hasWithdrawFee is true, which needs both strings non-empty, and both lines use the
            // center_withdraw_coupon format.
            String couponMoney = getProjectItem(checkedProjectPosition).couponMoney;
            String insureMoney = getProjectItem(checkedProjectPosition).insureMoney;
            if (!TextUtils.isEmpty(couponMoney)) {
                vhCouponInsureItem.tvCouponMoney.setText(context.getString(R.string.center_withdraw_coupon, couponMoney));
            } else {
                vhCouponInsureItem.llCoupon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(insureMoney)) {
                vhCouponInsureItem.tvInsureMoney.setText(context.getString(R.string.center_withdraw_coupon, insureMoney));
            } else {
                vhCouponInsureItem.llInsure.setVisibility(View.GONE);
            }

        }
    }


    /**
     * A single header row at position 0; every offset below builds on this count.
     */
    private int getHeaderCount() {
        return 1;
    }

    private int getExtraItemCount() {
        // For example, 3 projects with a hidden bank section gives 3 + 2 = 5 rows. Showing 2 cards
        // adds 2 cards plus the add-card row, and a fee project adds one more, for 9 in total.
        int result = getHeaderCount() + 1;//顶部 + 余额
        if (showBankSection) {
            result = result + bankItems.size() + 1;
            // hasWithdrawFee is consulted here only while the bank section is shown, so a -1
            // checked position does not reach it while the section is hidden.
            if (hasWithdrawFee(checkedProjectPosition)) {
                //加上优惠券和保险条目
                result++;
            }
        }
        return result;
    }

    /**
     * The coupon/insurance row sits directly after the projects, at the same index the balance row
     * takes when no fee row is present.
     */
    private int getCouponInsurePosition() {
        int selectedPosition = getHeaderCount();
        if (!projectItems.isEmpty()) {
            selectedPosition += projectItems.size();
        }
        return selectedPosition;
    }

    private boolean isCouponInsurePosition(final int position) {

        // All three conditions must hold: the index matches, the checked project has a fee and the
        // bank section is visible.
        return position == getCouponInsurePosition() && hasWithdrawFee(checkedProjectPosition) && showBankSection;
    }

    private boolean isHeaderPosition(final int position) {
        return position == 0;
    }

    /**
     * Projects fill positions 1 to projectItems.size(); with 3 projects, start is 1 and end is 3.
     */
    private boolean isProjectPosition(final int position) {
        if (projectItems.isEmpty()) {
            //如果没有项目，那么不可以显示
            return false;
        }
        final int start = getHeaderCount();
        final int end = start + projectItems.size() - 1;
        return position >= start && position <= end;
    }

    /**
     * The balance row follows the projects and moves down one more when the fee row is shown. With
     * 3 projects it is at 4, or at 5 with the fee row.
     */
    private int getBalancePosition() {
        int selectedPosition = getHeaderCount();
        if (!projectItems.isEmpty()) {
            selectedPosition += projectItems.size();
        }
        if (showBankSection && hasWithdrawFee(checkedProjectPosition)) {
            selectedPosition++;
        }
        return selectedPosition;
    }

    private boolean isBalancePosition(final int position) {

        return position == getBalancePosition();
    }

    /**
     * The add-card row follows the last card. With the section starting at 5 and 2 cards, the
     * cards take 5-6 and the add-card row is at 7.
     */
    private int getAddCardPosition() {
        int start = getBankSectionStart();
        return start + bankItems.size();
    }

    private boolean isAddCardPosition(final int position) {
        // This is tested only while the section is shown, because getItemCount leaves the row out
        // otherwise.
        return showBankSection && position == getAddCardPosition();
    }

    /**
     * Cards begin right after the balance row, so the start moves whenever the fee row appears or
     * disappears; the click handler shifts the stored bank position to match.
     */
    private int getBankSectionStart() {
        return getBalancePosition() + 1;
    }

    private boolean isBankPosition(final int position) {
        if (!showBankSection) {
            return false;
        }
        if (bankItems.isEmpty()) {
            return false;
        }
        final int start = getBankSectionStart();
        final int end = start + bankItems.size() - 1;
        return position >= start && position <= end;
    }

    /**
     * The header row binds no data; its inflated layout is shown as is.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Project row holder. Its click handler carries the selection logic: it moves the check mark
     * and adds or removes the fee row and bank section to suit the new project's category and
     * type.
     */
    class VHProjectItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_project_logo)
        ImageView ivProjectLogo;
        @BindView(R.id.tv_project_title)
        TextView tvProjectTitle;
        @BindView(R.id.tv_project_detail)
        TextView tvProjectDetail;
        @BindView(R.id.item_project_checked)
        ImageView itemProjectChecked;
        @BindView(R.id.tv_verify)
        TextView tvVerify;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;

        public VHProjectItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder no longer maps to a row, so the tap is dropped.
            int clickPosition = getAdapterPosition();

            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            WithdrawItem currentItem = getProjectItem(clickPosition);

            if (currentItem.checked) {
                //已经选中
                return;
            }

            // Unverified projects cannot be selected. The listener receives the id, category,
            // extraId, name and logo, with a null logoUrl sent as an empty string.
            if (!currentItem.verified) {
                //未通过验证
                listener.onUnverifiedProjectClick(currentItem.id
                        , currentItem.category, currentItem.extraId
                        , currentItem.projectName, currentItem.logoUrl == null ? "" : currentItem.logoUrl);
                return;
            }


            // The listener hears about the tap, but no check mark, row or position changes.
            if ("sale".equals(currentItem.category) && !currentItem.sipping) {
                //未配送的实物不可以选
                listener.onProjectClick(currentItem.id, currentItem.category);
                return;
            }

            // Until setCheckedProjectPosition runs at the end, checkedProjectPosition still names
            // the previous selection, so every hasWithdrawFee(checkedProjectPosition) below tests
            // the old project. A previous selection must exist, since -1 would index before the
            // list.
            WithdrawItem lastSelectItem = getProjectItem(checkedProjectPosition);

            lastSelectItem.checked = false;
            currentItem.checked = true;

            // Love and dream selections report no bank id, pass false as the move flag, and hide
            // the bank section.
            if ("love".equals(currentItem.category) || "dream".equals(currentItem.category)) {
                listener.onProjectSelected(currentItem.type, currentItem.category);
                listener.onProjectIdSelected(currentItem.id);
                listener.onAmountChanged(currentItem.amount, currentItem.subtitle, currentItem.detail, false, currentItem.tip);
                listener.onFeeCardsChanged(currentItem.feeCards);
                //之前选中的项目带有优惠券和保险条目时需要移除
                if (hasWithdrawFee(checkedProjectPosition) && "sale".equals(lastSelectItem.category)) {
                    //需要移除
                    notifyItemRemoved(getCouponInsurePosition());
                    //移除后银行卡的位置前移一位
                    setCheckedBankPosition(checkedBankPosition - 1);
                }
                // The old and new project rows and the balance row are redrawn, so the check marks
                // and balance text follow the new selection.
                notifyItemChanged(checkedProjectPosition);
                notifyItemChanged(clickPosition);
                notifyItemChanged(getBalancePosition());
                // The section is hidden only when coming from a category that showed it. The
                // removed range is every card plus the add-card row, starting at
                // getBankSectionStart computed with the flag already false.
                if ((!"love".equals(lastSelectItem.category) && !"dream".equals(lastSelectItem.category)) && showBankSection) {
                    //如果之前选择的不是爱心
                    showBankSection = false;
                    notifyItemRangeRemoved(getBankSectionStart(), bankItems.size() + 1);
                }
            } else {
                // The first enabled card's thirdText becomes the reported bank id, or an empty
                // string when no card is enabled.
                String bankId = "";
                for (int i = 0; i < bankItems.size(); i++) {
                    if (bankItems.get(i).enabled) {
                        bankId = bankItems.get(i).thirdText;
                        //只可以选一张银行卡,获得第一张的选中的银行卡ID
                        break;
                    }
                }
                if ("free_balance".equals(currentItem.type)) {
                    listener.onProjectSelected(currentItem.type, currentItem.category);
                    // For the free balance, the amount is the last balanceInput and the fee cards
                    // are computed locally at 2%. maxBalance becomes this item's amount, which the
                    // balance watcher uses as its cap.
                    listener.onAmountChanged(balanceInput, null, null, true, context.getString(R.string.center_withdraw_two_percent));
                    listener.onFeeCardsChanged(buildFeeCards(balanceInput));
                    listener.onBankSelected(bankId);
                    maxBalance = currentItem.amount;
                } else if ("project_funding".equals(currentItem.type)) {
                    listener.onProjectSelected(currentItem.type, currentItem.category);
                    listener.onProjectIdSelected(currentItem.id);
                    listener.onAmountChanged(currentItem.amount, currentItem.subtitle, currentItem.detail, false, currentItem.tip);
                    listener.onFeeCardsChanged(currentItem.feeCards);
                    listener.onBankSelected(bankId);
                }
                //按需添加或移除优惠券和保险条目
                if (hasWithdrawFee(clickPosition) && "sale".equals(currentItem.category)) {
                    // The fee row is inserted only for a sale project with a fee when the old
                    // project had none. Rows below then move down one, so the stored bank position
                    // shifts by +1, and by -1 when the row is removed below.
                    if (!hasWithdrawFee(checkedProjectPosition)) {
                        //如果之前没有该条目，需要添加
                        notifyItemInserted(getCouponInsurePosition());
                        setCheckedBankPosition(checkedBankPosition + 1);
                    }
                } else {
                    if (!hasWithdrawFee(clickPosition)) {
                        if (hasWithdrawFee(checkedProjectPosition) && "sale".equals(lastSelectItem.category)) {
                            notifyItemRemoved(getCouponInsurePosition());
                            setCheckedBankPosition(checkedBankPosition - 1);
                        }
                    }
                }
                notifyItemChanged(clickPosition);
                notifyItemChanged(checkedProjectPosition);
                notifyItemChanged(getBalancePosition());
                notifyItemChanged(getCouponInsurePosition());
                // Reshows the bank section when leaving love or dream, inserting the cards and the
                // add-card row right after the balance row.
                if (("love".equals(lastSelectItem.category) || "dream".equals(lastSelectItem.category)) && !showBankSection) {
                    //如果之前选择的是爱心
                    showBankSection = true;
                    notifyItemRangeInserted(getBankSectionStart(), bankItems.size() + 1);
                }

            }

            // Committed last so the steps above can still read the previous selection.
            setCheckedProjectPosition(clickPosition);

            // Updates the type that gates the balance TextWatcher.
            lastItemType = getProjectItem(clickPosition).type;
        }
    }

    /**
     * Bank card row holder; a tap moves the enabled flag from the previously checked card to this
     * one.
     */
    class VHBankItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_bank_logo)
        ImageView ivBankLogo;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_detail)
        TextView tvBankDetail;
        @BindView(R.id.item_bank_checked)
        ImageView itemBankChecked;

        public VHBankItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickPosition = getAdapterPosition();
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            WithdrawParams withdrawParams = getBankItem(clickPosition);
            if (withdrawParams == null || withdrawParams.enabled) {
                //不存在或者已经被选过
                return;
            }
            // Skips the old card when no valid card is checked, e.g. while the position is still -1.
            WithdrawParams checkedBankItem = getBankItem(checkedBankPosition);
            if (checkedBankItem != null) {
                checkedBankItem.enabled = false;
                notifyItemChanged(checkedBankPosition);
            }
            // The new card is enabled and reported by its thirdText id, and checkedBankPosition
            // then points at it for the next tap.
            withdrawParams.enabled = true;
            listener.onBankSelected(withdrawParams.thirdText);
            notifyItemChanged(clickPosition);

            setCheckedBankPosition(clickPosition);
        }
    }

    /**
     * Holder for the balance input. As a TextWatcher, it checks each edit against maxBalance and
     * reports the amount and the 2% fee cards.
     */
    class VHBalance extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.ed_money)
        EditText edMoney;

        public VHBalance(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            edMoney.addTextChangedListener(this);
            // The hint uses the last project item's amount, so projectItems must be non-empty when
            // this row is created; otherwise get(size - 1) throws.
            WithdrawItem item = projectItems.get(projectItems.size() - 1);
            edMoney.setHint(context.getString(R.string.center_withdraw_money_hint, item.amount));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits are ignored unless the free balance is the selected project; this covers the
            // text set while binding other projects.
            if (!"free_balance".equals(lastItemType)) return;
            // Empty text and a lone "." count as zero. Anything else is parsed as a double and
            // compared with maxBalance.
            if (s.length() > 0 && !".".equals(s.toString())) {
                double balance = Double.valueOf(s.toString());
                double max = Double.valueOf(maxBalance);
                // Within the cap, the typed text is reported as it stands. Above it, the text is
                // replaced by maxBalance, which fires this watcher again and then passes the
                // check. For example, with maxBalance "100", typing "150" leaves "100" with the
                // cursor at the end and a fee of 2.00.
                if (max >= balance) {
                    listener.onAmountChanged(edMoney.getText().toString(), null, null, true, context.getString(R.string.center_withdraw_two_percent));
                    listener.onFeeCardsChanged(buildFeeCards(edMoney.getText().toString()));
                    balanceInput = edMoney.getText().toString();
                } else {
                    edMoney.setText(maxBalance);
                    Editable etext = edMoney.getText();
                    if (etext != null) {
                        Selection.setSelection(etext, etext.length());
                    }
                    listener.onAmountChanged(maxBalance, null, null, true, context.getString(R.string.center_withdraw_two_percent));
                    listener.onFeeCardsChanged(buildFeeCards(maxBalance));
                    balanceInput = maxBalance;
                }
            } else {
                // Zero is reported as the zero-string resource, and balanceInput is reset to it so
                // a rebind shows empty text.
                listener.onAmountChanged(context.getString(R.string.setting_label_zero), null, null, true, context.getString(R.string.center_withdraw_two_percent));
                listener.onFeeCardsChanged(buildFeeCards(context.getString(R.string.setting_label_zero)));
                balanceInput = context.getString(R.string.setting_label_zero);
            }
        }
    }

    /**
     * 添加新卡
     */
    class AddCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AddCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only this handler guards against a missing listener.
            if (listener == null) {
                return;
            }
            listener.onAddCardClick();
        }
    }

    /**
     * Holds the coupon and insurance lines. It has no click handling and is filled in
     * onBindViewHolder from the checked project.
     */
    class VHCouponInsureItem extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.ll_insure)
        LinearLayout llInsure;
        @BindView(R.id.ll_coupon_insure)
        LinearLayout llCouponInsure;
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;
        @BindView(R.id.tv_money_insure)
        TextView tvInsureMoney;

        public VHCouponInsureItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 获取项目数据
     */
    private WithdrawItem getProjectItem(final int position) {
        // Converts an adapter position to a list index by removing the header, so position 1 is
        // index 0. Callers must pass a project position: -1 would read before the list, and the
        // balance row's index would read past it.
        return projectItems.get(position - getHeaderCount());
    }

    /**
     * 获取银行卡数据
     */
    private WithdrawParams getBankItem(final int position) {
        // Positions before the bank section give null. Otherwise the index is the position minus
        // the section start, so position 6 with start 5 is card 1.
        if (position < getBankSectionStart()) {
            return null;
        }
        return bankItems.get(position - getBankSectionStart());
    }

    public void clearProjects() {
        if (projectItems.isEmpty()) {
            return;
        }
        // Positions and counts are captured before clearing because the position helpers read
        // projectItems and the flags. For example, with 3 projects, a fee row and 2 cards, the
        // cards and add-card row at 6-8 go first, then positions 1-4, leaving the header and
        // balance rows.
        int startPosition = getHeaderCount();
        int count = projectItems.size();
        int bankStart = getBankSectionStart();
        int bankCount = showBankSection ? bankItems.size() + 1 : 0;
        if (showBankSection && hasWithdrawFee(checkedProjectPosition)) {
            count++;
        }
        projectItems.clear();
        showBankSection = false;
        setCheckedProjectPosition(-1);
        // The higher range is removed first so the lower range's start stays valid.
        if (bankCount > 0) {
            notifyItemRangeRemoved(bankStart, bankCount);
        }
        notifyItemRangeRemoved(startPosition, count);
    }

    public void setCheckedProjectPosition(int checkedProjectPosition) {
        this.checkedProjectPosition = checkedProjectPosition;
    }

    public void clearBankItems() {
        if (bankItems.isEmpty()) {
            return;
        }
        // Only the cards are removed and the add-card row stays. Nothing is notified while the
        // section is hidden, because getItemCount does not count it then.
        int startPosition = getBankSectionStart();
        int count = bankItems.size();
        bankItems.clear();
        setCheckedBankPosition(-1);
        if (showBankSection) {
            notifyItemRangeRemoved(startPosition, count);
        }
    }

    public void setListener(OnWithdrawActionListener listener) {
        this.listener = listener;
    }

    public void addProjectItems(List<WithdrawItem> items) {
        // Appends after the existing projects and ignores null or empty input. The selection is
        // not recomputed here; refreshCheckedItems does that.
        if (items == null || items.isEmpty()) {
            return;
        }
        int startPosition = getHeaderCount() + projectItems.size();
        projectItems.addAll(items);
        notifyItemRangeInserted(startPosition, items.size());
    }


    public void setCheckedBankPosition(int checkedBankPosition) {
        this.checkedBankPosition = checkedBankPosition;
    }

    public void addBankItems(List<WithdrawParams> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Computed before addAll, so it is the index just past the current last card.
        int startPosition = getBankSectionStart() + bankItems.size();
        bankItems.addAll(items);
        // While the section is hidden, the cards are stored but not counted, so no notification is
        // sent.
        if (showBankSection) {
            notifyItemRangeInserted(startPosition, items.size());
        }
    }

    public void addBankItem(WithdrawParams params) {
        int originSize = bankItems.size();
        bankItems.add(params);
        // A card added with enabled set becomes the checked position; the enabled flags of other
        // cards are not touched.
        if (params.enabled) {
            setCheckedBankPosition(getBankSectionStart() + originSize);
        }
        if (showBankSection) {
            notifyItemInserted(getBankSectionStart() + originSize);
        }
    }

    /**
     * The fee is 2% of the amount, rounded half-up to two decimals: "150" gives 3.00, and "12.34"
     * gives 0.2468, shown as 0.25. Only the literal "0" takes the app_init_money_decimal resource;
     * any other text must parse as a BigDecimal.
     */
    private String calculateFee(String money) {
        if ("0".equals(money)) {
            return context.getString(R.string.app_init_money_decimal);
        }
        return new BigDecimal(money).multiply(BigDecimal.valueOf(0.02)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * A fee row belongs to project_funding items whose insureMoney and couponMoney are both
     * non-empty. The argument is an adapter position, converted by getProjectItem.
     */
    private boolean hasWithdrawFee(int position) {
        WithdrawItem projectItem = getProjectItem(position);
        return projectItem.type.equals("project_funding") && !TextUtils.isEmpty(projectItem.insureMoney) && !TextUtils.isEmpty(projectItem.couponMoney);
    }

    /**
     * Wraps the computed fee, prefixed with "-￥", in a single ProjectWithdrawFeeCard for
     * onFeeCardsChanged.
     */
    private List<BaseCard> buildFeeCards(String money) {
        List<BaseCard> cardList = new ArrayList<>();
        ProjectWithdrawFeeCard projectWithdrawFeeCard = new ProjectWithdrawFeeCard();
        projectWithdrawFeeCard.amount = "-￥" + calculateFee(money);
        projectWithdrawFeeCard.name = "手续费";
        cardList.add(projectWithdrawFeeCard);
        return cardList;
    }

    /**
     * Runs after projects are loaded and a listener is set. It records the free balance's amount
     * as both the cap and the starting input. For each checked item it reports the type, amount,
     * fee cards and, for project_funding, the id; move is true only for the free balance.
     */
    public void refreshCheckedItems() {
        int clickPosition = 0;
        for (WithdrawItem item : projectItems) {
            boolean isBalance = false;
            if (item.type.equals("free_balance")) {
                isBalance = true;
                maxBalance = item.amount;
                balanceInput = item.amount;
            }

            if (item.checked) {
                listener.onProjectSelected(item.type, item.category);
                listener.onAmountChanged(item.amount, item.subtitle, item.detail, isBalance, item.tip);
                listener.onFeeCardsChanged(item.feeCards);
                if (item.type.equals("project_funding")) {
                    listener.onProjectIdSelected(item.id);
                }
                lastItemType = item.type;
                // The list index plus the header count gives the adapter position, so index 2
                // becomes 3. If several items are checked, each one is reported and the last one
                // wins.
                setCheckedProjectPosition(clickPosition + getHeaderCount());
                updateBankSectionVisibility(item);
            }
            clickPosition++;
        }
    }

    /**
     * Reports the first enabled card and stores its adapter position. The section start depends on
     * the checked project and the fee row, so calling this after refreshCheckedItems keeps the
     * stored position in line with the layout.
     */
    public void selectCheckedBank() {
        int itemPosition = 0;
        for (final WithdrawParams item : bankItems) {
            if (item.enabled) {
                listener.onBankSelected(item.thirdText);
                setCheckedBankPosition(itemPosition + getBankSectionStart());
                break;
            }
            itemPosition++;
        }
    }


    /**
     * Hides the bank section for love and dream and shows it for any other category. A shown
     * section notifies an insert of the cards and the add-card row, plus the fee row when the
     * checked project has one. A section that was shown and now hides notifies the matching
     * removals. checkedProjectPosition must already point at the item.
     */
    private void updateBankSectionVisibility(WithdrawItem item) {
        boolean wasShown = showBankSection;
        showBankSection = !"love".equals(item.category) && !"dream".equals(item.category);
        if (showBankSection) {
            notifyItemRangeInserted(getBankSectionStart(), bankItems.size() + 1);
            if (hasWithdrawFee(checkedProjectPosition)) {
                notifyItemInserted(getCouponInsurePosition());
            }
        } else if (wasShown) {
            if (hasWithdrawFee(checkedProjectPosition)) {
                notifyItemRemoved(getCouponInsurePosition());
            }
            notifyItemRangeRemoved(getBankSectionStart(), bankItems.size() + 1);
        }
    }

    /**
     * Callbacks to the hosting screen. Amounts arrive as strings, exactly as held in the items or
     * typed, and onBankSelected carries the card's thirdText.
     */
    public interface OnWithdrawActionListener {
        void onAmountChanged(String amount, String subtile, String detail, boolean move, String tips);

        void onProjectSelected(String projectType, String category);

        void onProjectIdSelected(String id);

        void onBankSelected(String bankCardId);

        void onAddCardClick();

        void onProjectClick(String projectId, String category);

        void onFeeCardsChanged(List<BaseCard> cards);

        void onUnverifiedProjectClick(String projectId, String projectCategory, String rewardId, String projectName, String logo);
    }
}
