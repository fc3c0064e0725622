/*
 * Support form for welfare projects that extends the love-project form with an optional grid of
 * preset amounts placed under the payment channel section. The preset options come from
 * welfareInfo. The choice is stored as the chosen option's id in indicatedAmountId, where -1 means
 * none, and both values survive recreation through the saved instance state. Picking a preset
 * clears the typed amount, and typing a non-empty amount clears the preset, so getAmountText reads
 * from one source at a time. refreshAmountOptions rebuilds the grid items and updateSelection
 * keeps their selected flags in step, both while holding a lock on amountAdapter.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.decoration.GridSpacingDecoration;
import com.melsarix.social.ui.activity.project.editor.base.EditorCallback;
import com.melsarix.social.ui.activity.project.support.widget.MoneySelectorDelegate;
import com.melsarix.social.ui.activity.project.support.widget.MoneySelectorItem;

import java.util.LinkedList;
import java.util.List;

/**
 * 项目支持 - 公益项目
 */
public class ProjectSupportWelfareActivity extends ProjectSupportLoveActivity<ProjectSupportWelfarePresenter> {

    // 指定数据编号
    private final String amountIdKey = "indicated_amount_id";
    // 公益业务需求信息
    private final String infoKey = "info";

    /**
     * -1 marks no selection, both for option positions and for the stored option id.
     */
    final int invalidIndex = -1;

    // 指定数据编号
    protected int indicatedAmountId = invalidIndex;
    // 公益业务需求信息
    protected SupportWelfareInfoInputBean welfareInfo;

    // 选择数据适配器
    protected final EditorCallback<MoneySelectorItem> amountAdapter = new EditorCallback<>(new MoneySelectorDelegate());

    // 选择数据标题视图
    protected TextView amountTitleView;
    // 选择数据列表视图
    protected RecyclerView amountRecyclerView;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The selection id and welfare info are written before the superclass saves its own state.
        outState.putInt(amountIdKey, indicatedAmountId);
        outState.putParcelable(infoKey, welfareInfo);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void createPresenter() {
        presenter = new ProjectSupportWelfarePresenter(this);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // The superclass restores its state first, then the saved id and info replace the
        // defaults, and setupAmountData later rebuilds the grid from them.
        super.restoreState(savedInstanceState);

        if (savedInstanceState != null) {
            indicatedAmountId = savedInstanceState.getInt(amountIdKey);
            welfareInfo = savedInstanceState.getParcelable(infoKey);
        }
    }

    @Override
    protected void initAmountViews() {
        super.initAmountViews();

        Resources res = getResources();
        Resources.Theme theme = getTheme();
        int padding = res.getDimensionPixelSize(R.dimen.project_basic_editor_general_padding);

        // The title goes at the position right after the payment channel container and the grid
        // right after the title, so both sit below that section inside containerList.
        int titleIndex = getChildIndex(R.id.pay_channel_container) + 1;
        // A width of -1 is MATCH_PARENT, so the title spans the container, and the grid below uses
        // -2, WRAP_CONTENT, for its height.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1,
                res.getDimensionPixelSize(R.dimen.project_basic_editor_group_title_height));
        titleParams.topMargin = padding;
        amountTitleView = new TextView(this);
        amountTitleView.setGravity(Gravity.CENTER_VERTICAL);
        amountTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                res.getDimensionPixelSize(R.dimen.text_size_medium));
        amountTitleView.setTextColor(ResourcesCompat.getColor(res, R.color.common_text_black, theme));
        amountTitleView.setText(R.string.project_support_indicated_amount);
        amountTitleView.setBackgroundResource(R.color.common_white);
        amountTitleView.setPadding(padding, 0, padding, 0);
        // The title and grid start hidden, and refreshAmountOptions shows them only when there are
        // options.
        amountTitleView.setVisibility(View.GONE);
        containerList.addView(amountTitleView, titleIndex, titleParams);

        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, -2);
        amountRecyclerView = new RecyclerView(this);
        amountRecyclerView.setBackgroundResource(R.color.common_white);
        amountRecyclerView.setPadding(padding, 0, padding, padding);
        amountRecyclerView.setVisibility(View.GONE);
        containerList.addView(amountRecyclerView, titleIndex + 1, listParams);

        // The grid lays out two columns, and the spacing decoration is given the same count of 2.
        GridLayoutManager gridManager = new GridLayoutManager(getApplicationContext(), 2);
        amountRecyclerView.setLayoutManager(gridManager);
        amountRecyclerView.addItemDecoration(new GridSpacingDecoration(res.getDimensionPixelSize(
                R.dimen.project_basic_editor_general_padding), 2));
        amountRecyclerView.setAdapter(amountAdapter);
    }

    @Override
    protected void setupAmountData(Bundle savedInstanceState) {
        // The grid is built from whatever welfareInfo is present, which after recreation is the
        // restored one, before the amount is refreshed.
        refreshAmountOptions();
        refreshAmount();

        // Data, insurance and coupons are loaded only on a fresh start, and a recreated activity
        // relies on its restored state instead.
        if (savedInstanceState == null) {
            presenter.loadSupportData();
            presenter.loadInsurance();
            presenter.loadCoupons();
        }
    }

    /**
     * 设置公益项目需求信息
     *
     * @param info              公益项目需求信息
     */
    protected void setWelfareInfo(SupportWelfareInfoInputBean info) {
        // Replacing the info immediately rebuilds the grid, so the current indicatedAmountId is
        // matched against the new options.
        this.welfareInfo = info;
        refreshAmountOptions();
    }

    /**
     * 刷新指定数据选项数据
     */
    protected void refreshAmountOptions() {
        // Options are shown only when welfareInfo has a non-empty amountOptions list, and
        // otherwise the title and grid are hidden.
        if (welfareInfo != null && welfareInfo.amountOptions != null
                && !welfareInfo.amountOptions.isEmpty()) {
            List<MoneySelectorItem> list = new LinkedList<>();
            for (int i = 0; i < welfareInfo.amountOptions.size(); i++) {
                SupportWelfareInfoInputBean.Amount amount = welfareInfo.amountOptions.get(i);

                // Each item carries its list position i, is marked selected when its option id
                // equals indicatedAmountId, and routes clicks to amountClickListener. For example,
                // with option ids 10, 20 and 30 and indicatedAmountId 20, only the item at index 1
                // starts selected.
                MoneySelectorItem item = MoneySelectorItem
                        .create(i, 2, amount.id == indicatedAmountId, amount.amount,
                                amount.description, amountClickListener);
                list.add(item);
            }

            synchronized (amountAdapter) {
                amountAdapter.setItems(list);
            }

            amountTitleView.setVisibility(View.VISIBLE);
            amountRecyclerView.setVisibility(View.VISIBLE);
        } else {
            amountTitleView.setVisibility(View.GONE);
            amountRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取指定位置的数据选项信息.
     *
     * @param index     指定数据的索引
     * @return          返回该索引对应的数据选项信息. 如果索引超出了选项数据的范围, 则返回 {@code null}.
     */
    protected SupportWelfareInfoInputBean.Amount getAmount(int index) {
        // Returns null when welfareInfo or its list is missing or when the index is at or past the
        // end of the list.
        return welfareInfo != null && welfareInfo.amountOptions != null
                && welfareInfo.amountOptions.size() > index
                ? welfareInfo.amountOptions.get(index) : null;
    }

    /**
     * 获取当前选中指南数据选项信息
     *
     * @return          如果当前存在选中的指定数据选项, 则返回选项信息;
     *                  否则返回 {@code null}.
     */
    protected SupportWelfareInfoInputBean.Amount getSelectedAmount() {
        // Resolves the stored id to its position and then to its option, so -1 from
        // getSelectedIndex gives null.
        int index = getSelectedIndex();
        return index >= 0 && welfareInfo.amountOptions.size() > index ?
                welfareInfo.amountOptions.get(index) : null;
    }

    /**
     * 获取当前选中的数据索引.
     *
     * @return          如果当前存在选中的指定数据索引, 则返回索引信息;
     *                  否则返回 {@link #invalidIndex}.
     */
    protected int getSelectedIndex() {
        if (welfareInfo == null || welfareInfo.amountOptions == null
                || welfareInfo.amountOptions.size() <= 0) {
            return invalidIndex;
        }

        // The search is linear and compares option ids with indicatedAmountId, and the first match
        // wins.
        for (int i = 0; i < welfareInfo.amountOptions.size(); i++) {
            SupportWelfareInfoInputBean.Amount amount = welfareInfo.amountOptions.get(i);
            if (amount.id == indicatedAmountId) {
                return i;
            }
        }

        return invalidIndex;
    }

    /**
     * 更新视图, 使视图状态与当前图选中的指定数据一致
     */
    protected void updateSelection() {
        int selectedIndex = getSelectedIndex();

        synchronized (amountAdapter) {
            for (MoneySelectorItem item : amountAdapter.getItems()) {
                // Only deselection happens here, because the clicked item has already set its own
                // flag in the click listener. Every item other than selectedIndex loses its flag,
                // and with -1 all items are cleared.
                if (item.getIndex() != selectedIndex && item.selected) {
                    item.selected = false;
                }
            }

            amountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 指定数据选项选择的回调
     */
    private final View.OnClickListener amountClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);

            // The item is read from the clicked view's tag, and a view without one is ignored.
            MoneySelectorItem item = (MoneySelectorItem) view.getTag();
            if (item != null) {
                // Each click toggles the item's selected flag.
                if (!item.selected) {
                    item.selected = true;
                } else {
                    item.selected = false;
                }

                int position = item.getIndex();
                SupportWelfareInfoInputBean.Amount amount;
                // A newly selected item whose position still maps to an option records that
                // option's id. Deselecting the item, or a position past the end of the options,
                // resets the id to -1.
                if (item.selected && (amount = getAmount(position)) != null) {
                    indicatedAmountId = amount.id;
                } else {
                    indicatedAmountId = invalidIndex;
                }

                updateSelection();
                refreshAmount();

                // Clearing edtAmount produces empty text, which the amount watcher ignores, so
                // this step does not undo the preset that was just chosen.
                if (hasIndicatedAmount()) {
                    // 选择了指定数据时清空手动输入的数据
                    $amount = null;
                    edtAmount.setText(null);
                }
            }
        }
    };

    /**
     * 判断当前是否存在选中的制定数据选项
     *
     * @return          如果用户选择了数据选项则返回 {@code true}; 否则返回 {@code false}
     */
    boolean hasIndicatedAmount() {
        return indicatedAmountId != invalidIndex;
    }

    @Override
    protected String getAmountText() {
        // With a preset chosen, the amount text comes from the selected option, and otherwise it
        // is the typed $amount.
        return hasIndicatedAmount() ? getSelectedAmount().amount : $amount;
    }

    @Override
    protected TextWatcher createAmountWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped, so clearing the field neither resets the preset nor
                // changes $amount.
                if (editable.length() > 0) {
                    if (hasIndicatedAmount()) {
                        // 清除指定数据的选择
                        indicatedAmountId = -1;
                        updateSelection();
                    }

                    String text;
                    // Input longer than 7 characters is cut to its first 7, so 12345678 becomes
                    // 1234567. The setText call re-enters this watcher with the shorter text,
                    // which then passes straight through.
                    if (editable.length() > 7) { // 最长 7 个字符
                        text = editable.toString().substring(0, 7);
                        edtAmount.setText(text);
                    } else {
                        text = editable.toString();
                    }

                    // The typed text becomes the amount source, and refreshAmount recomputes from
                    // it.
                    $amount = text;
                    refreshAmount();
                }
            }
        };
    }
}
