/*
 * Shows a project's support records as five order tabs above a ViewPager, with a header of support
 * totals. The presenter loads the records and the per-tab order counts, and the results come back
 * through showRecordCounting, showOrderCounts and showFoodInsurance. Tab taps, page swipes and the
 * intent's state extra all end in selectTab, which keeps currentIndex, the tab colors and the
 * pager page in step. The page listener slides the tabLine underline under the current tab. OK
 * results for request code 1 are passed on to the fragments of the first three pages.
 */
package com.melsarix.social.ui.activity.project.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.bean.project.record.ProjectRecordCountBean;
import com.melsarix.social.interaction.project.record.RecordPresenter;
import com.melsarix.social.interaction.project.record.RecordPresenterImpl;
import com.melsarix.social.interaction.project.record.RecordView;
import com.melsarix.social.trade.common.OrderStatus;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.record.RecordPagerAdapter;
import com.melsarix.social.util.DisplayUtils;

public class ProjectRecordBrowseSaleActivity extends BaseActivity implements View.OnClickListener, RecordView {

    private View tabLine;
    private TextView tabWaitShipping;  //待发货
    /**
     * Tabs in pager order: slot i must match page i of the adapter, and updateTabColors needs all
     * five slots filled by initHeader.
     */
    private TextView[] tabs = new TextView[5];
    private TextView tabInRefund; //退款中
    private ViewPager viewPager;
    /**
     * Left inset of the underline in dp. The 40 dp that initTabLineWidth subtracts from the screen
     * width is twice this value.
     */
    private int tabMarginDp = 20;
    private RecordPagerAdapter pagerAdapter;
    /**
     * Index of the selected tab, from 0 to 4. It starts at 0, and selectTabIfChanged compares each
     * request against it.
     */
    private int currentIndex; //当前选中Tab
    /**
     * Pixel width of one tab, set once by initTabLineWidth and used to size and move tabLine.
     */
    private int tabWidth;

    private RecordPresenter presenter;

    private TextView supportPeopleView; //支持人数
    private TextView supportMoneyView;  //支持金额
    private TextView supportLookView;   //支持围观
    private TextView foodInsuranceView; //保险金额

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_support_record);

        // initHeader must run before initTabLineWidth, which resizes the tabLine view that
        // initHeader finds. The intent's state is applied last, after the pager has its adapter.
        initHeader();
        initToolbar();
        initTabLineWidth();

        presenter = new RecordPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
        presenter.loadRecord();
        presenter.loadOrderCounts();

        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        String status = intent.getStringExtra("state");
        selectTabByState(status);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.project_menu_record));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initHeader() {
        // header
        View headerView = this.findViewById(R.id.include_header);
        supportPeopleView = (TextView) headerView.findViewById(R.id.tv_support_people);
        supportMoneyView = (TextView) headerView.findViewById(R.id.tv_support_money);
        supportLookView = (TextView) headerView.findViewById(R.id.tv_support_look);
        foodInsuranceView = (TextView) headerView.findViewById(R.id.tv_food_insurance);

        //tab
        tabLine = this.findViewById(R.id.id_iv_tab_line);
        tabWaitShipping = (TextView) this.findViewById(R.id.groupFirst);
        TextView tabWaitConfirm = (TextView) this.findViewById(R.id.groupSecond);
        TextView tabWaitComment = (TextView) this.findViewById(R.id.groupThird);
        tabInRefund = (TextView) this.findViewById(R.id.groupFour);
        TextView tabAfterSale = (TextView) this.findViewById(R.id.groupFive);

        // tab点击
        tabWaitShipping.setOnClickListener(this);
        tabWaitConfirm.setOnClickListener(this);
        tabWaitComment.setOnClickListener(this);
        tabInRefund.setOnClickListener(this);
        tabAfterSale.setOnClickListener(this);

        tabs[0] = tabWaitShipping;
        tabs[1] = tabWaitConfirm;
        tabs[2] = tabWaitComment;
        tabs[3] = tabInRefund;
        tabs[4] = tabAfterSale;

        //ViewPager监听
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
                // The underline follows the swipe: leftMargin = (position + positionOffset) *
                // tabWidth + 20 dp. Example with tabWidth 192 px and 20 dp = 60 px: halfway from
                // page 1 to page 2 gives (1 + 0.5) * 192 + 60 = 348 px.
                layoutParam.leftMargin = (int) ((position + positionOffset) * tabWidth + DisplayUtils.dp2px(ProjectRecordBrowseSaleActivity.this, tabMarginDp));
                tabLine.setLayoutParams(layoutParam);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab colors and currentIndex in step when the user swipes instead of
                // tapping.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selected tab index under currIndex so it can be read back after the activity
        // is recreated.
        outState.putInt("currIndex", currentIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentIndex = savedInstanceState.getInt("currIndex");
        selectTabIfChanged(currentIndex);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.groupFirst:
                selectTabIfChanged(0);
                break;
            case R.id.groupSecond:
                selectTabIfChanged(1);
                break;
            case R.id.groupThird:
                selectTabIfChanged(2);
                break;
            case R.id.groupFour:
                selectTabIfChanged(3);
                break;
            case R.id.groupFive:
                selectTabIfChanged(4);
                break;
            default:
                break;
        }
    }

    private void selectTabIfChanged(int index) {
        // Asking for the tab that is already selected does nothing.
        if (currentIndex != index) {
            selectTab(index);
        }
    }

    private void selectTabByState(String state) {
        // Only the first three order states map to tabs, and a null or unknown state falls back to
        // index 0. Example: WAIT_RATE's status selects index 2, the third tab.
        int index = 0;
        if (TextUtils.equals(state, OrderStatus.WAIT_SHIPPING.status)) {
            index = 0;
        } else if (TextUtils.equals(state, OrderStatus.WAIT_CONFIRM.status)) {
            index = 1;
        } else if (TextUtils.equals(state, OrderStatus.WAIT_RATE.status)) {
            index = 2;
        }
        selectTabIfChanged(index);
    }

    private void selectTab(int index) {
        // This is the one place where the selection changes. index must be from 0 to 4, or
        // tabs[index] in updateTabColors throws.
        currentIndex = index;
        updateTabColors(index);
        viewPager.setCurrentItem(index);
    }

    private void updateTabColors(int index) {
        // Every tab is reset to the normal color before the selected one is highlighted, which
        // clears the previous highlight.
        for (TextView v : tabs) {
            v.setTextColor(getResources().getColor(R.color.tab_text_color));
        }
        tabs[index].setTextColor(getResources().getColor(R.color.tab_text_color_select));
    }

    //设置TabLine的宽度
    private void initTabLineWidth() {

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Example: a screen 1080 px wide at density 3 gives (1080 - 120) / 5 = 192 px per tab, and
        // integer division drops any remainder.
        tabWidth = (displayMetrics.widthPixels - DisplayUtils.dp2px(this, 40)) / 5;
        ViewGroup.LayoutParams layoutParams = tabLine.getLayoutParams();
        layoutParams.width = tabWidth;
        tabLine.setLayoutParams(layoutParams);
    }

    public void showRecordCounting(ProjectRecordBean recordBean) {
        // If the record has no counting, the header keeps its old values. The suffixes 人, 元 and 次
        // are appended to the raw numbers.
        if (recordBean.counting != null) {
            supportPeopleView.setText(String.valueOf(recordBean.counting.supportCount) + "人");
            supportMoneyView.setText(String.valueOf(recordBean.counting.moneyCount) + "元");
            supportLookView.setText(String.valueOf(recordBean.counting.followCount) + "次");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 1 are forwarded, and only when the adapter has more
        // than two pages, because pages 0 to 2 are addressed directly.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (pagerAdapter != null && pagerAdapter.getCount() > 2) {
                pagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
                pagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
                pagerAdapter.getItem(2).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showOrderCounts(ProjectRecordCountBean recordCountBean) {
        //刷新tab数据
        int waitShipping = recordCountBean.waitShipping;
        String unfilled = getString(R.string.logistics_unfilled_order);
        // A count above 99 shows the orders_more_then_99 string in place of the number. Example:
        // 150 pending orders show the label followed by that string, and 7 show the label followed
        // by 7.
        tabWaitShipping.setText(unfilled + (waitShipping > 99 ? getString(R.string.orders_more_then_99) : waitShipping));
        int inRefund = recordCountBean.inRefund;
        String inRefundstr = getString(R.string.logistics_received_in_refund);
        tabInRefund.setText(inRefundstr + String.valueOf(inRefund > 99 ? getString(R.string.orders_more_then_99) : inRefund));
    }

    @Override
    public void showFoodInsurance(String insuranceSum, boolean show) {
        foodInsuranceView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden, so it is already in place if a later call
        // shows the view.
        foodInsuranceView.setText(getString(R.string.support_record_food_insurance_sum, insuranceSum));
    }

    public void refresh() {
        // Reloads only the record data for the header; the order counts on the tabs are not
        // reloaded here.
        presenter.loadRecord();
    }
}
