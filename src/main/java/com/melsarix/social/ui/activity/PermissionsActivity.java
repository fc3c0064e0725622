/*
 * Asks the user for a set of runtime permissions on behalf of a calling activity or fragment and
 * reports the outcome as an activity result. Callers launch it through one of the static start
 * methods, which put the permission array into the intent; onCreate refuses any other launch. Each
 * onResume checks the permissions and either requests the missing ones or finishes with the
 * granted code. A denial shows a help dialog that either finishes with the denied code or opens
 * the app's system settings page. The needsCheck flag makes the resume right after a denial skip
 * the check, while a later return from settings checks again.
 */
package com.melsarix.social.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.PermissionChecker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 此类用于申请权限
 */
public class PermissionsActivity extends AppCompatActivity {
    /**
     * Intent key under which both start methods store the permission array; onCreate throws if the
     * extra is absent.
     */
    private static final String EXTRA_PERMISSIONS = "com.example.permission.extra_permission";

    /**
     * Request code passed to ActivityCompat.requestPermissions; a result with any other code takes
     * the help-dialog branch in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Result codes handed back to the caller as resultCode in its onActivityResult.
     */
    private static final int PERMISSIONS_GRANTED = 0;
    private static final int PERMISSIONS_DENIED = 1;

    private PermissionChecker permissionChecker;
    /**
     * When false, the next onResume skips the permission check once and then sets the flag back to
     * true.
     */
    private boolean needsCheck;

    /**
     * Launches this screen for a result from an activity; requestCode comes back unchanged in that
     * activity's onActivityResult.
     */
    public static void start(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    /**
     * Fragment variant; the result is delivered to the fragment's onActivityResult instead of its
     * activity's.
     */
    public static void start(BaseFragment fragment, int requestCode, String... permissions) {
        Intent intent = new Intent(fragment.getContext(), PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        fragment.startActivityForResult(intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.logInfo("------->>>>PermissionsActivity");
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permissions);
        setResult(PERMISSIONS_DENIED);
        permissionChecker = new PermissionChecker();
        needsCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system permission prompt pauses this activity, so onResume runs again after the
        // prompt closes; on denial onRequestPermissionsResult has already cleared needsCheck, so
        // the help dialog stays up instead of prompting again.
        if (needsCheck) {
            String[] permissions = getPermissions();
            if (permissionChecker.anyPermissionDenied(permissions)) {
                requestPermissions(permissions);
            } else {
                finishGranted();
            }
        } else {
            // Sets the flag again so that coming back from the settings screen re-checks the
            // permissions.
            needsCheck = true;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    private void finishGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denial, or a request code other than PERMISSION_REQUEST_CODE, leads to the help
        // dialog.
        if (requestCode == PERMISSION_REQUEST_CODE && allGranted(grantResults)) {
            needsCheck = true;
            finishGranted();
        } else {
            needsCheck = false;
            showPermissionDialog();
        }
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Runs for every result carrying this request code, whether the permissions were
            // granted or denied.
            StatisticsManager.getInstance().trackInstall(this);
        }
    }

    /**
     * Returns false at the first PERMISSION_DENIED entry; an empty array has no such entry and so
     * counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Ends the flow with the denied code; the caller decides what to do without the
                // permissions.
                setResult(PERMISSIONS_DENIED);
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // No result is set here; when the user comes back from settings, onResume finds
                // needsCheck true and checks the permissions again.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}
