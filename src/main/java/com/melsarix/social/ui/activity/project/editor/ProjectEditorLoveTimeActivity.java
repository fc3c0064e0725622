/*
 * Screen for extending a project's fundraising period. The presenter, built from the intent,
 * supplies the project through showProject, which records the creation time and current day count
 * and makes that count the floor. A seek bar picks the total days, which are mirrored in tvDay and
 * in an end time computed as creation time plus days. The confirm menu item submits tvDay's text
 * through the presenter, and dismiss sets the result to OK.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.interaction.project.modify.love.time.TimeEditPageView;
import com.melsarix.social.interaction.project.modify.love.time.TimeEditPresenter;
import com.melsarix.social.interaction.project.modify.love.time.TimeEditView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 修改筹款时间
 *
 */
public class ProjectEditorLoveTimeActivity extends BaseActivity implements TimeEditPageView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.markSeekBar)
    MarkSeekBar markSeekBar;
    @Bind(R.id.ll_common_page)
    LinearLayout llCommonPage;
    /**
     * Set in onCreateOptionsMenu. setEnabled dereferences it, so setEnabled must not be called
     * before the menu exists.
     */
    MenuItem sureItem;
    private TimeEditView presenter;
    /**
     * Lowest day count the bar may show. It starts at 4 and becomes the project's raiseDays once
     * showProject runs.
     */
    private int minDays = 4;
    private SimpleDateFormat dateFormat;
    /**
     * Creation time in milliseconds. It stays 0 until showProject runs, so an earlier
     * updateEndTime would count from the epoch.
     */
    private long createdTime;
    private int raiseDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_editor_love_time);
        ButterKnife.bind(this);
        setupToolbar();
        // Runs before onConfirm3, so dateFormat and the bar listener exist before the presenter
        // can deliver the project.
        shareToWeChat();
        onConfirm3();
    }

    private void setupToolbar() {
        toolbar.setTitle("修改时间");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void onConfirm3() {
        presenter = new TimeEditPresenter(ProjectEditorLoveTimeActivity.this, this);
        presenter.handleIntent(getIntent());
        presenter.cancel();
    }

    @Override
    public void netErrorReload() {
        presenter.cancel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_sure, menu);
        sureItem = menu.findItem(R.id.action_sure);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void setEnabled(boolean enabled) {
        sureItem.setEnabled(enabled);
    }

    @Override
    public void dismiss() {
        this.setResult(RESULT_OK);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sure) {
            // Submits whatever tvDay currently shows, which updateEndTime keeps equal to the
            // chosen day count. An empty label sends nothing, but the tap is still consumed.
            String days = tvDay.getText().toString();
            if (!StringUtils.isEmpty(days)) {
                presenter.submitDays(days);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    // Seek bar progress 0..27 maps to 3..30 days; the target may not drop below the current days
    private void shareToWeChat() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        markSeekBar.setMax(27);
        markSeekBar.setOnSeekBarChangeListener(new MarkSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(MarkSeekBar seekBar, int progress, boolean fromUser) {
                // Example with minDays 10: progress 9 gives 12 days and updates the end time.
                // Progress 5 gives 8 days, below the floor, so the bar is pushed back to progress
                // 7.
                if (minDays <= progressToDays(progress)) {
                    updateEndTime(progressToDays(progress));
                } else {
                    markSeekBar.setProgress(minDays - 3);
                }
            }

            @Override
            public void onStartTrackingTouch(MarkSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(MarkSeekBar seekBar) {
                // The warning shows only when the bar rests at the floor and the floor is above 3
                // days. With minDays 3 the floor is progress 0, so nothing is shown.
                if (seekBar.getProgress() == minDays - 3 && seekBar.getProgress() > 0) {
                    showMessage("不可减少目标天数");
                }
            }
        });
    }
    @Override
    public void showProject(LoveProjectBean loveProjectBean) {
        // createdAt is parsed as seconds and scaled to milliseconds; a non-numeric value throws
        // NumberFormatException.
        createdTime = Long.parseLong(loveProjectBean.createdAt) * 1000;
        raiseDays = loveProjectBean.raiseDays;
        minDays = raiseDays;
        updateEndTime(raiseDays);
    }

    @Override
    public void setLoading(boolean load) {
        if (load) {
            llCommonPage.setVisibility(View.GONE);
        } else {
            llCommonPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    public void updateEndTime(int days) {
        // Moves the bar to match the day count, then shows creation time plus that many calendar
        // days, keeping the clock time. A project created at 09:30 with 10 days ends ten days
        // later at 09:30.
        markSeekBar.setProgress(days - 3);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(createdTime));
        calendar.add(Calendar.DATE, days);
        String end = dateFormat.format(calendar.getTime());
        tvEndTime.setText(end);
        tvDay.setText(String.valueOf(days));
    }

    private int progressToDays(int progress){
        return progress + 3;
    }
}
