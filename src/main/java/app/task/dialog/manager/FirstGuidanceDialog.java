package app.task.dialog.manager;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.project.dialog.BaseDialog;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PreferenceHelper;

/**
 * <p>首次进入 项目管理 页面 使用</p>
 */

public class FirstGuidanceDialog extends BaseDialog {
    public FirstGuidanceDialog(Context context) {
        this(context, R.style.bottom_in_dialog_theme);
    }

    public FirstGuidanceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        // With cancel and outside-touch dismissal off, the tv_i_know button is the only exit this
        // class provides.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_task_first_guidance_layout);

        ImageView imgContent = (ImageView) findViewById(R.id.img_icon);

        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) imgContent.getLayoutParams();

        int w = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(32);
        // Integer arithmetic keeps the 686:455 aspect ratio; for example, w = 1048 gives 1048 *
        // 455 / 686 = 695.
        int h = w * 455 / 686;

        imgParams.width = w;
        imgParams.height = h;

        imgContent.setLayoutParams(imgParams);

        setSize(1.0f, 1.0f);

        findViewById(R.id.tv_i_know).setOnClickListener(v -> {
            // The flag is written synchronously before dismiss, using the key spelled exactly as
            // shown.
            PreferenceHelper.init(Application.getInstance()).putBooleanSync("IS_FITST_OPNE_PROJECT_MANAGER", false);
            dismiss();
        });
    }
}
