/*
 * Shows a guidance card that neither back nor outside touches can cancel. The only way out is
 * tv_i_know, which writes false under the IS_FITST_OPNE_PROJECT_MANAGER preference key and
 * dismisses.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnedex.base.dialog.ScaleDialog;
import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PreferenceHelper;

/**
 * 首次引导页
 */
public class GuidanceDialog extends ScaleDialog {
    public GuidanceDialog(Context context) {
        this(context, R.style.bottom_in_dialog_theme);
    }

    public GuidanceDialog(Context context, int themeResId) {
        super(context, themeResId);
        disableOutsideCancel();
    }

    private void disableOutsideCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_task_first_guidance_layout);
        ImageView imageView = findViewById(R.id.img_icon);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The image spans the screen width minus 32dp and keeps a 686:455 ratio. For example,
        // 1080px at density 3 gives 984px wide, and 984*455/686 truncates to 652px high.
        layoutParams.width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(32);
        layoutParams.height = layoutParams.width * 455 / 686;
        imageView.setLayoutParams(layoutParams);
        setRatio(1.f,1.f);
        findViewById(R.id.tv_i_know).setOnClickListener(new GuidanceClickListener(this));
    }

    final void onIKnowClick(View view) {
        PreferenceHelper.init(Application.getInstance()).putBooleanSync("IS_FITST_OPNE_PROJECT_MANAGER", false);
        dismiss();
    }
}
