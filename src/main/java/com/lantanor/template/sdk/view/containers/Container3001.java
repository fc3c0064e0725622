/*
 * Shows a video card: when the template has a video URL it shows a NiceVideoPlayer with a
 * TxVideoPlayerController for the cover and duration, and otherwise it shows a rounded cover
 * image. Below the media it shows a list of texts grouped under selectable tags. updateViewInner
 * picks the media branch and builds the tag views. initVideoPlayer must run before updateViewData,
 * because it creates the controller that updateViewData fills. On the first video update the
 * container registers for back presses and card lifecycle under a key built from the template's
 * channel, and onDestroy unregisters with that same key.
 */
package com.lantanor.template.sdk.view.containers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.StringUtils;
import app.util.KeyFormat;
import app.util.stream.ItemStream;
import app.card.lifecycle.CardLifecycleListener;
import app.card.lifecycle.CardLifecycleManager;
import app.template.BaseTemplate;
import com.lantanor.template.sdk.util.TemplateRouter;

import com.business.modulation.sdk.model.templates.items.ItemTag;
import com.business.modulation.sdk.view.back.BackPressManager;
import com.business.modulation.sdk.view.back.OnBackClickListener;
import com.business.modulation.sdk.view.support.adapter.TagFlowAdapter;
import com.business.modulation.sdk.view.support.adapter.TagTextAdapter;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.AppContext;
import com.lantanor.template.sdk.model.templates.Template3001;
import com.lantanor.template.sdk.view.ContainerBase;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 视频容器
 */

public class Container3001 extends ContainerBase implements OnBackClickListener, CardLifecycleListener {


    /**
     * Set in initViewInner and replaced in updateViewInner only by a Template3001, so an update
     * with another template type keeps the previous one.
     */
    private Template3001 template;

    private ImageView ivTopPic;
    private TagFlowLayout flowLayout;
    private RecyclerView rvTagTexts;
    /**
     * Index in the filtered tag list of the tag tapped last. It is restored when the flow layout
     * reports an empty selection, so one tag stays selected.
     */
    private int lastTagSelected;

    /**
     * Created anew on each update that has tags. setTagTextAdapter uses it without a null check,
     * so it must exist before that call.
     */
    private TagTextAdapter tagTextAdapter;
    private View line1;

    private NiceVideoPlayer videoPlayer;
    /**
     * Created once on the first video update and reused, so later updates set the cover and length
     * on the same controller.
     */
    private TxVideoPlayerController controller;

    /**
     * Guards the registration in initVideoPlayer so that repeated video updates register this
     * container only once.
     */
    private boolean listener_init = false;
    /**
     * Null until the first video update builds it. onDestroy unregisters with this same value.
     */
    private String sceneChannelKey;

    public Container3001(Context context, BaseTemplate baseTemplate) {
        super(context, baseTemplate);
    }

    public Container3001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container3001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_3001, this);
    }

    @Override
    protected void initViewInner(BaseTemplate baseTemplate) {
        template = (Template3001) baseTemplate;

        ivTopPic = findViewById(R.id.ivTopPic);
        flowLayout = findViewById(R.id.flowLayout);
        line1 = findViewById(R.id.line1);
        rvTagTexts = findViewById(R.id.rvTagTexts);
        // Added here rather than in updateViewInner because each addItemDecoration call adds
        // another decoration, and repeated updates would stack the spacing.
        rvTagTexts.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(14), 11));

        videoPlayer = (NiceVideoPlayer) findViewById(R.id.video_player);
        videoPlayer.setPlayerType(222);

    }

    /**
     * A card pause and an activity pause both suspend playback through the shared manager.
     * onCardResume only logs, so in this class only onResume calls resumeNiceVideoPlayer.
     */
    @Override
    public void onCardPause() {
        Logger.log("Container3001------>>onCardPause");
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    public void onCardResume() {
        Logger.log("Container3001------>>onCardResume");
    }

    /**
     * Returns the player manager's answer: true when the player handled the back press, false
     * otherwise.
     */
    @Override
    public boolean onClickBack() {
        Logger.log("Container3001------>>onClickBack");
        if (NiceVideoPlayerManager.instance().onBackPressd()) return true;
        return false;
    }

    /**
     * Releases the player, then removes both registrations made in initVideoPlayer, using the same
     * key and the same hashCode string id.
     */
    @Override
    public void onDestroy() {
        Logger.log("Container3001------>>onDestroy");
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        BackPressManager.getInstance().unregister(sceneChannelKey, hashCode() + "");
        CardLifecycleManager.getInstance().unregister(sceneChannelKey);
    }

    @Override
    public void onPause() {
        Logger.log("Container3001------>>onPause");
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    public void onResume() {
        Logger.log("Container3001------>>onResume");
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    protected void updateViewInner(BaseTemplate baseTemplate) {
        if (baseTemplate instanceof Template3001) {
            template = (Template3001) baseTemplate;
        }
        // Example: a Template3001 update followed by an update with another type redraws from the
        // first template. If no Template3001 has ever arrived, nothing is drawn.
        if (template == null) return;

        // A non-empty video URL shows the player and hides ivTopPic. Otherwise the image branch
        // does the reverse, so both views get a visibility on every update.
        if (!TextUtils.isEmpty(template.video_url)) {
            initVideoPlayer();
            updateViewData();
        } else {
            ivTopPic.setVisibility(VISIBLE);
            videoPlayer.setVisibility(GONE);
            // The Glide load is skipped while the activity is finishing. The placeholder and the
            // error image are both the default top picture.
            if (!AppContext.isActivityFinishing(getContext())) {
                GlideApp.with(getContext())
                        .load(template.image_url)
                        .placeholder(R.mipmap.ic_ill_top)
                        .error(R.mipmap.ic_ill_top)
                        .transform(new RoundedCornersTransformation(DisplayUtils.dp2px(8), 0))
                        .into(ivTopPic);
            }
        }

        List<ItemTag> item_tags = template.item_tags;
        // With no tags this block is skipped, and the tag views keep whatever an earlier update
        // set.
        if (!CollectionUtils.isEmpty(item_tags)) {
            tagTextAdapter = new TagTextAdapter();
            rvTagTexts.setLayoutManager(new LinearLayoutManager(getContext()));
            rvTagTexts.setNestedScrollingEnabled(false);
            rvTagTexts.setAdapter(tagTextAdapter);

            // A single tag with no name hides the tag row and its line, and its texts are listed
            // directly.
            if (item_tags.size() == 1 && StringUtils.isEmpty(item_tags.get(0).tag_name)) {
                flowLayout.setVisibility(GONE);
                line1.setVisibility(GONE);
                setTagTextAdapter(item_tags.get(0));
            } else {
                // Null and nameless tags are dropped, so positions from the flow layout index into
                // this filtered list, not into item_tags.
                List<ItemTag> tags = ItemStream.of(item_tags).filter(tag -> tag != null && !StringUtils.isEmpty(tag.tag_name)).toList();
                TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(tags);
                flowLayout.setAdapter(tagFlowAdapter);

                // The first tag starts selected, its texts are shown, and lastTagSelected is reset
                // to match.
                tagFlowAdapter.setSelectedList(0);
                lastTagSelected = 0;
                if (!tags.isEmpty()) {
                    setTagTextAdapter(tags.get(0));
                }
                // Records the tapped position and returns true to mark the click as handled.
                flowLayout.setOnTagClickListener((view, position, parent) -> {
                    lastTagSelected = position;
                    return true;
                });

                // Example: after tag B at index 1 is tapped, lastTagSelected is 1 and the set {1}
                // shows B's texts. Tapping B again gives an empty set, and B is selected again.
                flowLayout.setOnSelectListener(selectPosSet -> {
                    if (CollectionUtils.isEmpty(selectPosSet)) {
                        tagFlowAdapter.setSelectedList(lastTagSelected);
                    } else {
                        // Only the first position in the set is used; the break stops the loop
                        // after it.
                        for (int selectPos : selectPosSet) {
                            setTagTextAdapter(tags.get(selectPos));
                            break;
                        }
                    }
                });
            }

        }

    }

    /**
     * Shows the player instead of the image, creates the controller if needed, and registers this
     * container for back presses and card lifecycle on the first call.
     */
    private void initVideoPlayer() {
        videoPlayer.setVisibility(VISIBLE);
        ivTopPic.setVisibility(GONE);

        if (controller == null) {
            controller = new TxVideoPlayerController(getContext());
        }

        if (!listener_init) {
            // The key comes from the channel seen on the first video update. A later change of
            // channel does not re-register.
            sceneChannelKey = KeyFormat.sceneKeyWithTag(0, 0, template.channel);
            BackPressManager.getInstance().register(sceneChannelKey, hashCode() + "", this);
            CardLifecycleManager.getInstance().register(sceneChannelKey, this);
            listener_init = true;
        }
    }

    /**
     * Shows the texts of one tag and replaces the item click listener, so a click uses the texts
     * of the tag now shown. A click opens that text's action and reports the whole template.
     */
    private void setTagTextAdapter(ItemTag itemTag) {
        List<ItemTag.Text> texts = itemTag.texts;
        tagTextAdapter.setOnItemClickListener((adapter, view, position) -> {
            TemplateRouter.handleLink(mContext, texts.get(position).action);
            TemplateRouter.reportTemplate(mContext, template);
        });
        tagTextAdapter.setNewData(texts);
    }

    /**
     * Needs a non-null controller, so it runs only after initVideoPlayer. It loads the cover into
     * the controller's image, sets the duration in milliseconds, gives the URL to the player and
     * attaches the controller.
     */
    private void updateViewData() {
        if (!AppContext.isActivityFinishing(getContext())) {
            GlideApp.with(getContext()).load(template.image_url).into(controller.imageView());
        }
        controller.setLenght(getVideoTime(template.video_time_desc));
        videoPlayer.setUp(template.video_url, null);
        videoPlayer.setController(controller);
    }


    // 2:37
    private long getVideoTime(String video_time_desc) {
        // Reads the first part as minutes and the second as seconds, and ignores any further
        // parts. "1:05" gives (1*60+5)*1000 = 65000. Null, empty or colon-free text gives 0, and a
        // non-numeric part makes Long.parseLong throw NumberFormatException, which this method
        // does not catch.
        if (!TextUtils.isEmpty(video_time_desc)) {
            String[] split = video_time_desc.split(":");
            if (split.length >= 2) {
                long mm = Long.parseLong(split[0]);
                long ss = Long.parseLong(split[1]);
                return (mm * 60 + ss) * 1000;
            }
        }
        return 0L;
    }
}
