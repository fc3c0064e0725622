/*
 * Sets up a full-screen video recording screen: binds the views, sizes the top panel, a 4:3
 * preview area and the bottom panel from the screen size, links the timeline to its balloon text
 * and progress bar with a 3 to 8 second range, and starts with the record button disabled.
 * onCreate must run initViews before bindClickListeners, because the view fields are filled only
 * by ButterKnife.bind inside initViews. Clicks go to onClick, which drops taps that come within 50
 * ms of the last accepted one.
 */
package com.melsarix.social.video.view;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.ScreenSizeUtils;

public class RecordActivity extends BaseActivity {

    private int videoWidth = 640;
    private int videoHeight = 480;

    private static int screenMaxWidth = 0;
    private static int screenMaxHeight = 0;

    /**
     * Static, so the value is shared by every instance of this activity and outlives it; initPaths
     * sets it only when hasVideo is true.
     */
    private static boolean thumbnailNeeded=false; //视频有没关联封面bitmap

    private String videoPath;
    private String thumbnailPath;

    @BindView(R.id.back)
    ImageView backButton;

    @BindView(R.id.rl_topLayout)
    RelativeLayout topPanel;
    @BindView(R.id.bottomlayout)
    LinearLayout bottomPanel;

    @BindView(R.id.button_recorder_finish)
    ImageButton finishButton;
    @BindView(R.id.preferences_filter)
    ImageView beautyButton;
    @BindView(R.id.switch_camera)
    ImageView flipCameraButton;
    @BindView(R.id.image_button_recorder)
    ImageButton recordButton;
    @BindView(R.id.image_button_recorder_long_press)
    ImageButton longPressButton;

    @BindView(R.id.rl_hint)
    TextView hintText;

    @BindView(R.id.timeline)
    TimelineTimeLayout timeline;
    @BindView(R.id.time_progress)
    TimeProgress timeProgress;
    @BindView(R.id.time_balloon)
    TextView timeBalloonText;

    private int screenWidth;
    private int previewHeight;
    private long lastClickTime;

    /**
     * Every screen starts in STOP.
     */
    private RecordState state = RecordState.STOP;
    private static enum RecordState{START,RESUME,PAUSE,STOP,WAIT_UPLOAD}

    // 视频存在状态
    private boolean hasVideo = false;

    /**
     * Passed to the timeline in initViews as its range, 3000 to 8000 ms.
     */
    private final long maxDurationMs = 8*1000;
    private final long minDurationMs = 3*1000;
    private long elapsedMs = 0;
    private boolean recording = false;

    private boolean cameraReady = true;

    //必需获取的权限
    private String[] permissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    private boolean paused = false;

    private boolean uploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initBase();
        this.initViews();
        // Must follow initViews, since the buttons are null until ButterKnife.bind runs there.
        this.bindClickListeners();
        this.initPaths();

    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        beautyButton.setOnClickListener(this);
        flipCameraButton.setOnClickListener(this);

        longPressButton.setLongClickable(true);
        recordButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    private void initBase() {

    }

    private void initViews() {
        // Android requires window features to be requested before setContentView, which is why
        // this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_record);
        // Binding must come after setContentView so the @BindView ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // bindViews has to come first, because setDurationRange calls into the bound progress
        // view.
        timeline.bindViews(timeBalloonText, timeProgress);
        timeline.setDurationRange(minDurationMs, maxDurationMs);

        initLayoutSizes();
        setRecordEnabled(false);
    }

    private void initLayoutSizes() {
        screenWidth = ScreenSizeUtils.getScreenSize(this).first;
        // Preview is 4:3 over the full width, e.g. width 1080 gives height 810.
        previewHeight = (int)(screenWidth*0.75);

        int screenHeight = ScreenSizeUtils.getScreenSize(this).second;
        //简介+头部
        int topPanelHeight = screenHeight / 9;
        // Example for a 1080x1920 screen: top panel 1920/9 = 213, bottom panel 1920 - 213 - 810 =
        // 897.
        topPanel.setMinimumHeight(topPanelHeight);
        //录制面板
        int bottomPanelHeight = screenHeight - topPanelHeight - previewHeight;
        bottomPanel.setMinimumHeight(bottomPanelHeight);

        // Offsets the hint three eighths across the screen, e.g. 1080*3/8 = 405 px.
        int hintRlMarginLeft = screenWidth * 3 / 8;
        // The cast holds only while hintText sits directly inside a RelativeLayout in the layout.
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
        rlParams.setMargins(hintRlMarginLeft, 0, 0, 0);
        hintText.setLayoutParams(rlParams);

    }

    private void initPaths() {
        this.videoPath = this.getExternalFilesDir(null) + "/video.mp4";
        this.thumbnailPath = this.getExternalFilesDir(null) + "/thubnail.png";

        if (hasVideo) {
            thumbnailNeeded = true;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the debounce check, so taps that are dropped
        // below are still reported.
        VdsAgent.onClick(this, v);
        // 50ms内的重复点击不处理
        if (System.currentTimeMillis() - lastClickTime < 50) {
            return;
        }
        // The time is updated only for accepted clicks; with taps at 0, 40 and 80 ms, the one at
        // 40 is dropped and the one at 80 is accepted, since 80 - 0 ≥ 50.
        lastClickTime = System.currentTimeMillis();

        switch (v.getId()) {
            default:
                break;
        }
    }

    private void setRecordEnabled(boolean enable) {
        // Clickable, enabled and activated are set together, so the button both ignores input and
        // shows the matching drawable state.
        recordButton.setClickable(enable);
        recordButton.setEnabled(enable);
        recordButton.setActivated(enable);
    }
}
