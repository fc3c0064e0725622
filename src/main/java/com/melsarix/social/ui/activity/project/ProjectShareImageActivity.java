/*
 * Shows a shareable card made of a cover image, a title with the amount, and a QR code, and lets
 * the user share it as an image. A SharePresenter is built from the launching Intent and drives
 * the screen through the ShareQrView callbacks. setLoadFailed switches between the card and the
 * unavailable view, and showQrCode fills the card. getCachedPath renders the card into a saved
 * bitmap file for sharing. The share menu opens a NewShareDialogFragment only when the presenter
 * says the QR code is ready, and the chosen index goes back to the presenter. Reload and onDestroy
 * also route through the same presenter.
 */
package com.melsarix.social.ui.activity.project;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.share.ProjectQrShareBean;
import com.melsarix.social.interaction.project.share.ShareQrView;
import com.melsarix.social.interaction.project.share.SharePresenter;
import com.melsarix.social.interaction.project.share.ShareView;
import com.melsarix.social.project.detail.sale.NewShareDialogFragment;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.ImageSaver;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.QrCodeUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectShareImageActivity extends BaseActivity implements ShareQrView {

    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.iv_cover)
    ImageView ivCover;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.whiteToolbar)
    Toolbar toolbar;
    @Bind(R.id.unavailableView)
    View unavailableView;
    @Bind(R.id.cardview)
    LinearLayout cardView;

    /**
     * Created in onCreate through shareToWeChat and then used by reload, the share menu, the share
     * dialog and onDestroy; any of these running before onCreate finishes would find it null.
     */
    private ShareView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_project_image);
        ButterKnife.bind(this);
        onConfirm3();
        shareToWeChat();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setDarkMode(this);
    }

    @OnClick(R.id.reload)
    void reload() {
        // Resets the screen through showEmptyState before asking the presenter to fetch the QR
        // code again.
        showEmptyState();
        presenter.loadQrCode();
    }

    private void onConfirm3() {
        // The title is cleared before the toolbar becomes the action bar, so no text shows beside
        // the up arrow.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_icon, menu);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is always consumed; if the QR code is not ready, the tap only gets
        // tracked and nothing opens.
        if (item.getItemId() == R.id.action_share) {
            if (presenter.isQrReady()) {
                showShareDialog();
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        // Every other item falls through to the base handling, and its result is returned after
        // tracking.
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    public void showShareDialog() {
        NewShareDialogFragment newShareDialogFragment =
                NewShareDialogFragment.newInstanceWithTitle(getString(R.string.share_image_above_to_friends));
        newShareDialogFragment.setOtherHidden(true);
        // The dialog reports only an index, which is passed unchanged to the presenter to pick the
        // target.
        newShareDialogFragment.setShareClickListener(new NewShareDialogFragment.OnShareIndexListener() {
            @Override
            public void onClickIndex(int index) {
                presenter.shareToPlatform(index);
            }
        });
        // A failure while showing the dialog is logged at debug level and swallowed, so callers
        // such as the image-load callbacks never see it.
        try {
            newShareDialogFragment.show(getSupportFragmentManager(), NewShareDialogFragment.class.getSimpleName());
        } catch (Throwable t) {
            DebugLog.logDebug(t.getMessage());
        }

    }

    /**
     * Returns null for an empty name or when the card cannot be rendered; otherwise it returns the
     * path from ImageSaver.saveBitmap. If an exception is thrown, it is printed, and whatever url
     * was assigned before it is returned.
     */
    @Override
    public String getCachedPath(String name) {
        String url = null;
        if (TextUtils.isEmpty(name)) {
            return url;
        }
        // Renders the card as it currently looks, so the saved image reflects whatever showQrCode
        // last put into it.
        Bitmap viewBitmap = QrCodeUtil.viewToBitmap(cardView);
        if (viewBitmap == null) {
            return url;
        }
        try {
            url = ImageSaver.saveBitmap(this, viewBitmap, name);
            // Cleanup runs only when saveBitmap did not throw; it drops the view's drawing cache
            // and recycles the rendered bitmap if it is still live.
            cardView.setDrawingCacheEnabled(false);
            cardView.destroyDrawingCache();
            if (!viewBitmap.isRecycled()) {
                viewBitmap.recycle();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return url;
    }


    @Override
    public void showQrCode(ProjectQrShareBean projectQrShareBean) {
        // A null bean leaves the card untouched.
        if (projectQrShareBean == null) {
            return;
        }
        // An empty total_amount falls back to "0"; a title "Help" with an empty amount gives "Help
        // 急需0元", with two spaces after the title.
        tvTitle.setText(String.format("%s  急需%s元",
                projectQrShareBean.title,
                TextUtils.isEmpty(projectQrShareBean.total_amount) ? "0" : projectQrShareBean.total_amount));
        // The cover load is skipped when AppContextHolder reports this activity as finishing, and
        // in that case no share dialog opens from it.
        if (!AppContextHolder.isActivityFinishing(this)) {
            ImageLoader.with(ProjectShareImageActivity.this)
                    .load(projectQrShareBean.getCoverImage())
                    .placeholder(R.mipmap.ic_default_cover)
                    .error(R.mipmap.ic_home_project_cover_default)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The share dialog opens once the cover load ends, whether it
                            // succeeded or failed; returning false lets Glide still put the error
                            // drawable into ivCover.
                            showShareDialog();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false leaves setting the loaded drawable on ivCover to
                            // Glide, and the dialog opens as well.
                            showShareDialog();
                            return false;
                        }
                    })
                    .into(ivCover);
        }
        // Without a bitmap, ivQrCode keeps whatever it showed before.
        if (projectQrShareBean.qrBitmap != null) {
            ivQrCode.setImageBitmap(projectQrShareBean.qrBitmap);
        }
    }


    @Override
    public void setLoadFailed(boolean isLoading) {
        if (isLoading) {
            // While loading, the card is hidden and the unavailable view shown; false reverses
            // both, so exactly one of them is visible.
            cardView.setVisibility(View.GONE);
            unavailableView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            unavailableView.setVisibility(View.GONE);
        }
    }


    private void shareToWeChat() {
        // The presenter gets this activity both as its context and as its ShareQrView, then reads
        // the Intent to start its work.
        presenter = new SharePresenter(this, this);
        presenter.parseIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown, while the views it may touch are
        // still bound.
        presenter.release();
        super.onDestroy();
    }


}
