/*
 * Full-screen video player screen that reads its video path and display options from query
 * parameters on the launching intent's data URI. It then builds a VideoPlayer on the bound
 * SurfaceView, sizing the top bar and bottom strip around a video area of 1.34 times the screen
 * width. The from_video_record flag picks between a viewer layout, where any tap on the video
 * closes the screen, and a review layout with a title, a cancel icon and a confirm button that
 * finishes with a result code. Playback stops in onPause and the player is released in onDestroy.
 */
package com.melsarix.social.video.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.upload.cos.VideoPlayer;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ScreenSizeUtils;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class VideoPlayerActivity extends BaseActivity implements VideoPlayerView {

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.sure_bt)
    Button sureBt;
    @BindView(R.id.tobbar_title_tv)
    TextView tobbarTitleTv;
    @BindView(R.id.sure_rl)
    RelativeLayout sureRl;
    @BindView(R.id.user_icon_iv)
    CircleImageView userIconIv;
    @BindView(R.id.tobbar_user_desc)
    TextView tobbarUserDesc;
    @BindView(R.id.play_error_rl)
    RelativeLayout playErrorRl;
    @BindView(R.id.middle_rl)
    RelativeLayout middle_rl;
    @BindView(R.id.topbar_rl)
    RelativeLayout topbarRl;
    @BindView(R.id.cancle_iv)
    ImageView cancleIv;
    @BindView(R.id.vidoeplay_rl)
    RelativeLayout vidoeplayRl;

    /**
     * Pixel height reserved for the video: screen width times 1.34, set in initView.
     */
    private int videoHeight;
    private VideoPlayer player;
    private Context context;
    private Integer screenWidth;
    private String videoPath;
    /**
     * True only when the from_video_record parameter parses as true; it selects the review layout
     * and stops taps on the video from closing the screen.
     */
    private boolean fromVideoRecord = false;
    private String userAvatarUrl;
    private String userDesc;

    @OnClick({R.id.cancle_iv})
    public void back() {
        finish();
    }

    @OnClick(R.id.play_error_rl)
    public void rePlay() {
        // Hides the error overlay and shows the surface again before asking the player to prepare,
        // so the error overlay does not cover the restarted video.
        playErrorRl.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);
        if (player != null){
            player.preparePlayback();
        }
    }

    @OnClick(R.id.sure_bt)
    public void uploadVideo() {
        // Disabling the button blocks a second tap while the activity is still finishing.
        sureBt.setEnabled(false);
        // The result must be set before finish() so the caller receives code 18 rather than the
        // default result.
        setResult(18);
        finish();
    }

    @OnClick(R.id.vidoeplay_rl)
    public void touchBack() {
        // In the review layout a tap on the video is ignored, so the user has to leave through the
        // cancel icon or the confirm button.
        if (!fromVideoRecord){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first, because binding the views fills in surfaceView, which the
        // VideoPlayer constructor in loadIntentData needs.
        initView();
        loadIntentData();
    }

    private void loadIntentData() {
        showLoading();
        context = this;
        videoPath = getIntent().getData().getQueryParameter("video_path");
        getIntent().getData().getQueryParameter("video_thumbnail_path");
        // Boolean.parseBoolean returns true only for "true" in any letter case; a missing
        // parameter gives null, which parses as false.
        fromVideoRecord = Boolean.parseBoolean(getIntent().getData().getQueryParameter("from_video_record"));
        userAvatarUrl = getIntent().getData().getQueryParameter("video_user_avatar");
        userDesc = getIntent().getData().getQueryParameter("video_user_desc");
        // An empty video path shows a message and closes the screen without creating a player, so
        // player stays null and the null checks in the other methods skip it.
        if (!StringUtils.isEmpty((CharSequence) videoPath)) {
            player = new VideoPlayer(context, this, surfaceView, videoPath);
            updateControlVisibility();
            loadUserInfo();
        } else {
            showMessage(getString(R.string.no_video_path));
            finish();
        }
    }

    private void initView() {
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        screenWidth = ScreenSizeUtils.getScreenSize(this).first;
        screenWidth = ScreenSizeUtils.getScreenSize(this).first;
        // Example: on a 1080x1920 screen, videoHeight = (int)(1080 * 1.34) = 1447, the top bar is
        // 1920 / 9 = 213 and the bottom strip gets 1920 - 213 - 1447 = 260.
        videoHeight = (int) (screenWidth * 1.34);
        int screenHeight = ScreenSizeUtils.getScreenSize(this).second;
        int tobbarHeight = screenHeight / 9;
        topbarRl.setMinimumHeight(tobbarHeight);
        int sureHight = screenHeight - tobbarHeight - videoHeight;
        sureRl.setMinimumHeight(sureHight);
        sureBt.setEnabled(true);
    }

    private void loadUserInfo(){
        if (!StringUtils.isBlank(userAvatarUrl)) {
            // The avatar is loaded only if the activity is not finishing, which keeps Glide from
            // starting a request against an activity that is being torn down.
            if (!AppContext.isActivityFinishing(this)) {
                GlideApp.with(this)
                        .load(Uri.parse(userAvatarUrl))
                        .into(userIconIv);
            }
        }

        if (!StringUtils.isBlank(userDesc)) {
            tobbarUserDesc.setText(userDesc);
        }
    }

    private void updateControlVisibility() {
        // Viewer layout: shows the uploader's avatar and description and hides the title, the
        // cancel icon and the confirm button.
        if (!fromVideoRecord) {
            sureRl.setVisibility(View.VISIBLE);
            sureBt.setVisibility(View.GONE);
            tobbarTitleTv.setVisibility(View.GONE);
            tobbarUserDesc.setVisibility(View.VISIBLE);
            userIconIv.setVisibility(View.VISIBLE);
            cancleIv.setVisibility(View.GONE);
        } else {
            // Review layout: shows the title and the cancel icon; sureBt's visibility is not
            // changed here, so it keeps whatever the layout sets.
            sureRl.setVisibility(View.VISIBLE);
            tobbarTitleTv.setVisibility(View.VISIBLE);
            tobbarUserDesc.setVisibility(View.GONE);
            userIconIv.setVisibility(View.GONE);
            cancleIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears down the activity.
        if (player != null) {
            player.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (player != null) {
            player.stopPlayback();
        }
        super.onPause();
    }
}
