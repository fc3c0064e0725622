/*
 * Shows a prompt about notifications. The close icon only dismisses, the refuse button logs an
 * event and dismisses, and the open button logs an event, opens the notification settings through
 * NotificationUtils, and dismisses. Touches outside the dialog don't close it.
 */
package app.project.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.util.NotificationUtils;

public class NotificationDialog extends BaseDialog {

    /**
     * Kept for the open button, which passes it to NotificationUtils.
     */
    private Context context;

    public NotificationDialog(Context context) {
        super(context);

        this.context = context;
        setupButtons();

        setSize(0.81333333F, -1.0F);
    }

    private void setupButtons() {
        // The content view must be set before the buttons are looked up by id.
        setContentView(R.layout.dialog_view_base_layout_notification);

        setCanceledOnTouchOutside(false);

        ((ImageView) findViewById(R.id.img_project_notification_close)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });

        ((TextView) findViewById(R.id.tv_project_notification_rejected)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_MessageBoxRefuse", "App_WA_programmanage", "FileClick");
                dismiss();
            }
        });

        ((TextView) findViewById(R.id.tv_project_notification_open)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_MessageBoxOpen", "App_WA_programmanage", "FileClick");

                NotificationUtils.openNotificationSettings(context);
                dismiss();
            }
        });
    }
}
