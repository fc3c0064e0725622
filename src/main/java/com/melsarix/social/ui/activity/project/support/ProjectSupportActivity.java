/*
 * Abstract activity that answers the view's no-network callback with a two-button dialog.
 * Confirming dismisses it and opens a fixed web page through an ACTION_VIEW intent; cancelling
 * only dismisses it.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.melsarix.social.R;
import com.melsarix.social.interaction.projectsupport.ProjectSupportBaseView;
import com.melsarix.social.ui.activity.BaseActivity;

public abstract class ProjectSupportActivity extends BaseActivity implements ProjectSupportBaseView {

    /**
     * Leaves the choice of handler to the system. If no app can view the URL, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    private void openWeChatDownloadPage() {
        Intent weChatIntent = new Intent(Intent.ACTION_VIEW);
        weChatIntent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.mm"));
        startActivity(weChatIntent);
    }

    @Override
    public void showNoNetwork() {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_project_support_to_browser_wx, null);
        // The dialog is final so the anonymous click listeners below can capture it and dismiss
        // it.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(dialogView).create();
        final Button sureBtn = (Button) dialogView.findViewById(R.id.btn_sure);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before starting the intent means the dialog is already gone when the
                // user comes back to this screen.
                dialog.dismiss();
                openWeChatDownloadPage();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
