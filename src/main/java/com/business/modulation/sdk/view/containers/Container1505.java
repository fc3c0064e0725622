/*
 * Shows a single video card whose player size, thumbnail, title, duration and clarity options come
 * from a Template1505. initViewInner sizes the player from the screen width and template ratios,
 * then registers the container with BackPressManager under a scene key built from the template.
 * updateViewData pushes the template's fields into the controller and attaches it to the player.
 * Lifecycle hooks forward to the shared NiceVideoPlayerManager: onPause suspends playback,
 * onResume resumes it unless the player is idle, completed, failed or preparing, and onDestory
 * releases it and undoes the back-press registration.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.util.KeyFormat;
import com.business.modulation.sdk.view.layout.params.ViewUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template1505;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.back.BackPressManager;
import com.business.modulation.sdk.view.back.OnBackClickListener;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.ScreenSize;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class Container1505 extends ContainerBase implements OnBackClickListener {
    private Template1505 mTemplate;
    private NiceVideoPlayer videoPlayer;
    private TxVideoPlayerController controller;
    /**
     * Scene key used for the back-press registration, kept so onDestory unregisters under the same
     * key; it stays null when initViewInner had no template, and then nothing is unregistered.
     */
    private String mSceneKey;

    public Container1505(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container1505(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container1505(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_1505, this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        mTemplate = (Template1505) template;
        videoPlayer = (NiceVideoPlayer) findViewById(R.id.video_player);
        // Player type value is passed through unchanged to the player library.
        videoPlayer.setPlayerType(222);
        controller = new TxVideoPlayerController(getContext());
        // Both ratios must be positive, which also keeps the height division away from zero.
        // Example: screen 1080 px with width_ratio 0.9 gives 972 px, and aspect_ratio 1.5 gives a
        // height of 648 px. Otherwise the layout's own size is kept.
        if (mTemplate != null && mTemplate.width_ratio > 0 && mTemplate.aspect_ratio > 0) {
            int playerWidth = (int) (ScreenSize.getScreenWidth(getContext()) * mTemplate.width_ratio);
            int playerHeight = (int) (playerWidth / mTemplate.aspect_ratio);
            ViewUtils.setViewSize(videoPlayer, playerWidth, playerHeight);
        }
        if (mTemplate != null) {
            String sceneKey = KeyFormat.sceneKeyWithTag(mTemplate.scene, mTemplate.subscene, mTemplate.channel);
            mSceneKey = sceneKey;
            // The tag is this instance's hash code as a string, so several containers can share
            // one scene key; onDestory removes the same key and tag pair.
            BackPressManager.getInstance().register(sceneKey, hashCode() + "", this);
        }
        updateViewData();
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // Rebinds only when ViewUtils reports a different template, so repeated updates with the
        // same data do not reload the thumbnail or reset the player.
        if (!ViewUtils.isSameTemplate(mTemplate, template)) {
            mTemplate = (Template1505) template;
            updateViewData();
        }
    }

    private void updateViewData() {
        GlideApp.with(getContext()).load(mTemplate.thumbnail_url).into(controller.imageView());
        controller.setTitle(mTemplate.title);
        controller.setLenght(mTemplate.duration);
        // More than one clarity entry hands the whole list to the controller with entry 0
        // selected. Exactly one entry sets the player up directly with that URL. A null or empty
        // list sets no video source.
        if (mTemplate.clarity_list != null && mTemplate.clarity_list.size() > 1) {
            controller.setClarity(mTemplate.clarity_list, 0);
        } else if (mTemplate.clarity_list != null && mTemplate.clarity_list.size() == 1) {
            videoPlayer.setUp(mTemplate.clarity_list.get(0).videoUrl, null);
        }
        // The controller is attached after all of its fields have been filled.
        videoPlayer.setController(controller);
    }

    @Override
    public boolean onClickBack() {
        // Back handling is left to the player manager, and its result is returned as this
        // listener's result.
        return NiceVideoPlayerManager.instance().onBackPressd();
    }

    @Override
    protected void onDestory() {
        super.onDestory();
        // Runs before unregistering with the scene key saved when the view was registered.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (mSceneKey != null) {
            BackPressManager.getInstance().unregister(mSceneKey, hashCode() + "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Suspends through the manager's shared player rather than through videoPlayer directly.
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when none of the four player state checks holds is
        // NiceVideoPlayerManager.instance().resumeNiceVideoPlayer() called on resume.
        if (videoPlayer.isIdle()) {
        } else if (videoPlayer.isCompleted()) {
        } else if (videoPlayer.isError()) {
        } else if (videoPlayer.isPreparing()) {
        } else {
            NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
        }
    }

}
