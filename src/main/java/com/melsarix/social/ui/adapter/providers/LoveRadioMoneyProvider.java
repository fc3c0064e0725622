/*
 * Edits and checks the two inputs of a love recharge row, a per-project amount and a project
 * count. In bind the holder writes a card's money and numb into two numeric EditTexts, and each
 * keystroke is copied back into the current card and reported to a LoveRadioFilterCallback
 * listener. collect reads both fields back trimmed. check validates numb and then money in a fixed
 * order and returns a ProjectFilter whose visible and keyword fields carry the first failed rule.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioMoneyCard;
import com.melsarix.social.project.loveradio.callback.LoveRadioFilterCallback;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 爱心充值相关，充值的金额，项目数
 */
public class LoveRadioMoneyProvider extends ProjectItemProvider<LoveRadioMoneyCard, LoveRadioMoneyProvider.LoveRadioMoneyProviderVH> {


    public LoveRadioMoneyProvider(CardAdapter.OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public LoveRadioMoneyProviderVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioMoneyProviderVH(inflater.inflate(R.layout.item_love_radio_money, parent, false));
    }

    @Override
    public ProjectFilter check(LoveRadioMoneyCard card) {
        // The filter built with true is returned unchanged only when every rule below passes; each
        // failure sets visible to false and puts a message in keyword.
        ProjectFilter projectFilter = new ProjectFilter(true);
        if (TextUtils.isEmpty(card.numb)) {
            projectFilter.visible = false;
            projectFilter.keyword = "请填写帮助项目数";
            return projectFilter;
        }
        try {
            // Any parse failure, such as numb "12a" or a value beyond int range, lands in the
            // catch below with the conversion-error message.
            int number = Integer.parseInt(card.numb);
            if (number < 5) {
                projectFilter.visible = false;
                projectFilter.keyword = "帮助项目数至少需要5个";
                return projectFilter;
            }
            else if (number > card.maxNumb) {
                if ("50+".equals(card.count)) {
                    projectFilter.visible = false;
                    projectFilter.keyword = "本次帮助项目数最多50个";
                } else if ("100+".equals(card.count)) {
                    projectFilter.visible = false;
                    projectFilter.keyword = "本次帮助项目数最多100个";
                } else if ("1000+".equals(card.count)) {
                    projectFilter.visible = false;
                    projectFilter.keyword = "本次帮助项目数最多1000个";
                } else {
                    projectFilter.visible = false;
                    projectFilter.keyword = "帮助项目数不能大于该区域项目数";
                }

                return projectFilter;
            }

        } catch (Exception e) {
            projectFilter.visible = false;
            projectFilter.keyword = "数据转化异常";
            return projectFilter;
        }

        // Money is checked only after the count passes, so a card that fails both reports only the
        // count problem.
        if (TextUtils.isEmpty(card.money)) {
            projectFilter.visible = false;
            projectFilter.keyword = "请填写单个帮助金额";
            return projectFilter;
        }
        try {
            int money = Integer.parseInt(card.money);
            // The accepted range is 10 to 2000 inclusive: "2000" and "10" pass, while "2001" and
            // "9" fail.
            if (money > 2000) {
                projectFilter.visible = false;
                projectFilter.keyword = "单个金额最多帮助2000元";
                return projectFilter;
            }
            else if (money < 10) {
                projectFilter.visible = false;
                projectFilter.keyword = "单个帮助金额至少需要10元";
            }
        } catch (Exception e) {
            projectFilter.visible = false;
            projectFilter.keyword = "数据转化异常";
            return projectFilter;
        }

        return projectFilter;
    }

    public class LoveRadioMoneyProviderVH extends ProjectVH<LoveRadioMoneyCard, LoveRadioMoneyProviderVH> {


        @BindView(R.id.et_money)
        EditText etMoney;
        @BindView(R.id.et_number)
        EditText etNumber;

        public LoveRadioMoneyProviderVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioMoneyProviderVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The watchers are attached once, for the life of the holder, so they update whatever
            // baseCard the holder holds when text changes, not a card fixed at construction.
            etMoney.addTextChangedListener(new MoneyTextChandedListener());
            etNumber.addTextChangedListener(new NumberTextChandedListener());
            etMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        @Override
        protected void bind(LoveRadioMoneyCard item) {
            // A null value clears the field, and setText here also triggers
            // the watchers.
            if (item.money != null) {
                etMoney.setText(item.money);

            } else {
                etMoney.setText("");
            }
            if (item.numb != null) {
                etNumber.setText(item.numb);
            } else {
                etNumber.setText("");
            }

        }

        @Override
        protected void collect(LoveRadioMoneyCard card) {
            // Both values are trimmed before they reach the card, while the watchers store the raw
            // text; check parses whichever value the card holds last.
            card.numb = etNumber.getText().toString().trim();
            card.money = etMoney.getText().toString().trim();
        }

        private class MoneyTextChandedListener implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The instanceof test also skips the update while baseCard is null.
                if (baseCard instanceof LoveRadioMoneyCard) {
                    ((LoveRadioMoneyCard) baseCard).money = s.toString();
                    setListener();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }

        private void setListener() {
            // Only a listener that also implements LoveRadioFilterCallback hears about edits; a
            // plain item listener or null is ignored.
            CardAdapter.OnItemClickListener mOnItemClickListener = LoveRadioMoneyProvider.this.mOnItemClickListener;
            if (mOnItemClickListener instanceof LoveRadioFilterCallback) {
                ((LoveRadioFilterCallback)mOnItemClickListener).onMoneySelected((LoveRadioMoneyCard) baseCard);
            }
        }

        private class NumberTextChandedListener implements TextWatcher {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (baseCard instanceof LoveRadioMoneyCard) {
                    ((LoveRadioMoneyCard) baseCard).numb = s.toString();
                    setListener();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }

    }

}
