/*
 * Renders one card that summarizes a household's property in five lines (income, house, car, debt
 * and financial assets) and lets the user collapse the summary or go back to step 1. The provider
 * inflates the row layout into a ProjectTopTipS3VH, sets the fixed title on each bind and then
 * passes the card to bindCard. bindCard copies each sub-record of card.data into a fresh step-1
 * card object. It reads that object's select value ("none", "has" or "private") and formats the
 * matching label into a one-part or three-part string resource. Clicks on the show and modify
 * views are handled by the holder itself.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.credit.event.CreditEvent;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditCarCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditDebtCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditFinanceCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditHouseCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditIncomeCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditPropertyFolderCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ScreenSize;

import de.greenrobot.event.EventBus;

/**
 * The listener goes to the base constructor, and the holder is later built with the base field
 * mOnItemClickListener.
 */
public class CreditPropertyFolderProvider extends ItemViewProvider<CreditPropertyFolderCard, CreditPropertyFolderProvider.ProjectTopTipS3VH> {

    public CreditPropertyFolderProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(ProjectTopTipS3VH viewHolder, CreditPropertyFolderCard card) {
        // The title is a fixed literal and is written again on every bind, whatever the card
        // holds.
        viewHolder.tvTitle.setText("患者家庭财产情况");
        viewHolder.bindCard(card);
    }

    @Override
    public ProjectTopTipS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the parent's layout params apply while
        // leaving the adapter to attach the row.
        return new ProjectTopTipS3VH(inflater.inflate(R.layout.item_project_credit_s2_property_title, parent, false), mOnItemClickListener);
    }

    /**
     * Holds the bound views and also acts as the click listener for tvShow and tvModify. Whether
     * the summary is collapsed is kept only in the visibility of llPropertyFolderRoot.
     */
    public static class ProjectTopTipS3VH extends CommonVh implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.ll_property_folder_root)
        ViewGroup llPropertyFolderRoot;
        @BindView(R.id.tv_home_income_value)
        TextView tvIncomeDesc;
        @BindView(R.id.tv_home_house_value)
        TextView tvHouseValue;
        @BindView(R.id.tv_home_car_value)
        TextView tvCarValue;
        @BindView(R.id.tv_home_debt_value)
        TextView tvDebtDesc;
        @BindView(R.id.tv_home_finance_value)
        TextView tvFinanceDesc;

        public ProjectTopTipS3VH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            // The bound fields are used right after super returns, so CommonVh's constructor must
            // already have filled them.
            tvShow.setOnClickListener(this);
            tvModify.setOnClickListener(this);
            //针对小屏幕
            if (ScreenSize.isSmallerThanScreen(480, 800)) {
                // When the 480x800 screen check passes, only the five value lines drop to 11dip;
                // the title and the two buttons keep their layout size.
                tvIncomeDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tvHouseValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tvCarValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tvDebtDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tvFinanceDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }

        /**
         * Turns the tags in the formatted resource into spans. Any Throwable is printed and null
         * is returned, and TextView.setText shows null as empty text.
         */
        private Spanned parseHtml(String content) {
            try {
                return Html.fromHtml(content);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        public void bindCard(CreditPropertyFolderCard card) {
            // A missing card or missing data clears every line.
            if (card == null || card.data == null) {
                tvIncomeDesc.setText("");
                tvHouseValue.setText("");
                tvCarValue.setText("");
                tvDebtDesc.setText("");
                tvFinanceDesc.setText("");
                return;
            }
            //收入状况
            CreditIncomeCard creditIncomeCard = new CreditIncomeCard();
            // Each section wraps its raw sub-record in a new step-1 card so that card's getters do
            // the reading; these card objects are used only inside this method.
            creditIncomeCard.data = card.data.income;
            // Calling equals on the constant keeps a null select from throwing. A select other
            // than none, has or private sets no text, so the line keeps what it showed before.
            if ("none".equals(creditIncomeCard.getSelect())) {
                tvIncomeDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "无收入")));
            } else if ("has".equals(creditIncomeCard.getSelect())) {
                // The one-part resource gets a single argument: a fixed label, here followed by
                // the card's detail description.
                tvIncomeDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "年收入：" + creditIncomeCard.getDetailSelectDesc())));
            } else if ("private".equals(creditIncomeCard.getSelect())) {
                tvIncomeDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "不公开")));

            }

            //房产
            CreditHouseCard creditHouseCard = new CreditHouseCard();
            creditHouseCard.data = card.data.house;
            if ("none".equals(creditHouseCard.getSelect())) {
                tvHouseValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "无房产")));
            } else if ("has".equals(creditHouseCard.getSelect())) {
                // One house shows only its count. Two or three houses add a status and a value
                // through the three-part resource. Any other count, or a status outside 1 to 3,
                // sets no text.
                if (creditHouseCard.getNum() == 1) {
                    tvHouseValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "数量：1")));
                } else if (creditHouseCard.getNum() == 2 || creditHouseCard.getNum() == 3) {
                    // Status 1 always pairs the unsold label with the estimated-value label.
                    if (creditHouseCard.getStatus() == 1) {
                        String num = "数量：" + creditHouseCard.getNum();
                        String status = "状态：未变卖";
                        String desc = "预估价值：" + creditHouseCard.getDetailSelectDesc();
                        tvHouseValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_three_part), num, status, desc)));
                    } else if (creditHouseCard.getStatus() == 2 || creditHouseCard.getStatus() == 3) {
                        String num = "数量：" + creditHouseCard.getNum();
                        // Statuses 2 and 3 share this branch. Status 2 shows the selling label and
                        // keeps the estimated-value label, while status 3 shows the sold label and
                        // switches to the sale-amount label. For example, num 2 with status 3
                        // gives the count 2, the sold status, and the sale-amount label followed
                        // by the detail text.
                        String status = "状态：" + (creditHouseCard.getStatus() == 2 ? "变卖中" : "已变卖");
                        String desc = (creditHouseCard.getStatus() == 2 ? "预估价值：" : "变卖金额：") + creditHouseCard.getDetailSelectDesc();
                        tvHouseValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_three_part), num, status, desc)));
                    }
                }
            } else if ("private".equals(creditHouseCard.getSelect())) {
                tvHouseValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "不公开")));

            }
            //车产
            CreditCarCard creditCarCard = new CreditCarCard();
            creditCarCard.data = card.data.car;
            if ("none".equals(creditCarCard.getSelect())) {
                tvCarValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "无车辆")));
            } else if ("has".equals(creditCarCard.getSelect())) {
                // Unlike houses, which stop at 3, cars accept any count from 1 upward. A count of
                // 0 or less under has sets no text.
                if (creditCarCard.getNum() >= 1) {
                    if (creditCarCard.getStatus() == 1) {
                        // The count reads 1 for a single car and a multiple-cars label for
                        // anything higher, so counts of 2 and 5 render the same way.
                        String num = "数量：" + (creditCarCard.getNum() == 1 ? "1" : "多辆");
                        String status = "状态：未变卖";
                        String desc = "预估价值：" + creditCarCard.getDetailSelectDesc();
                        tvCarValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_three_part), num, status, desc)));
                    } else if (creditCarCard.getStatus() == 2 || creditCarCard.getStatus() == 3) {
                        String num = "数量：" + (creditCarCard.getNum() == 1 ? "1" : "多辆");
                        String status = "状态：" + (creditCarCard.getStatus() == 2 ? "变卖中" : "已变卖");
                        // As with houses, status 2 keeps the estimated-value label and status 3
                        // uses the sale-amount label before the detail description.
                        String desc = (creditCarCard.getStatus() == 2 ? "预估价值：" : "变卖金额：") + creditCarCard.getDetailSelectDesc();
                        tvCarValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_three_part), num, status, desc)));
                    }
                }
            } else if ("private".equals(creditCarCard.getSelect())) {
                tvCarValue.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "不公开")));

            }

            //负债
            CreditDebtCard creditDebtCard = new CreditDebtCard();
            // The debt line reads card.data.overdraft and has no count or status, only the none,
            // has or private choice.
            creditDebtCard.data = card.data.overdraft;
            if ("none".equals(creditDebtCard.getSelect())) {
                tvDebtDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "无债务")));
            } else if ("has".equals(creditDebtCard.getSelect())) {
                tvDebtDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "欠款金额：" + creditDebtCard.getDetailSelectDesc())));
            } else if ("private".equals(creditDebtCard.getSelect())) {
                tvDebtDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "不公开")));

            }

            //金融
            CreditFinanceCard creditFinanceCard = new CreditFinanceCard();
            // The financial line reads card.data.financial and fills the one-part resource like
            // the income and debt lines.
            creditFinanceCard.data = card.data.financial;
            if ("none".equals(creditFinanceCard.getSelect())) {
                tvFinanceDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "无金融财产")));
            } else if ("has".equals(creditFinanceCard.getSelect())) {
                tvFinanceDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "金融资产总价值：" + creditFinanceCard.getDetailSelectDesc())));
            } else if ("private".equals(creditFinanceCard.getSelect())) {
                tvFinanceDesc.setText(parseHtml(String.format(AppContext.getApplication().getString(R.string.credit_step2_property_one_part), "不公开")));

            }
        }

        @Override
        public void onClick(View v) {
            // Both handled views route through this one switch by id; clicks on any other view
            // fall through to default and do nothing.
            switch (v.getId()) {
                case R.id.tv_show:
                    // Collapsing hides the folder body together with tvModify and shows the expand
                    // icon. Expanding restores both and shows the collapse icon, so the two views
                    // stay in step.
                    if (llPropertyFolderRoot.getVisibility() == View.VISIBLE) {
                        llPropertyFolderRoot.setVisibility(View.GONE);
                        tvModify.setVisibility(View.GONE);
                        // Only the right-hand compound drawable is set; a 0 id clears the left,
                        // top and bottom slots.
                        tvShow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.project_credit_s2_property_title_show, 0);
                    } else {
                        llPropertyFolderRoot.setVisibility(View.VISIBLE);
                        tvModify.setVisibility(View.VISIBLE);
                        tvShow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.project_credit_s2_property_title_hide, 0);
                    }
                    break;
                case R.id.tv_modify:
                    //回到第一步
                    CreditEvent creditEvent = new CreditEvent();
                    // Step 1 with null data tells subscribers to return to the first step. Nothing
                    // here changes the bound card or the views.
                    creditEvent.step = 1;
                    creditEvent.data = null;
                    // The event goes to the default EventBus, so only subscribers registered on
                    // that shared bus receive it.
                    EventBus.getDefault().post(creditEvent);
                    break;
                default:
                    break;

            }
        }
    }
}
