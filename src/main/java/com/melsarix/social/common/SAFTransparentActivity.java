/*
 * Runs as a one-pixel activity that gets images for its caller from either the camera or the
 * system content picker, then returns their file paths in the "SELECTED_PHOTOS" extra of its own
 * launching intent. onCreate picks the route from KEY_EXTRA_PICK_CAPTURE. Where a permission is
 * needed, the route may first show an explanation dialog and then asks PermissionGen.
 * PermissionGen's annotated success and fail callbacks either start the system activity or cancel.
 * onActivityResult turns the camera's output Uri, or the picked content Uris, into local paths.
 * pickerOpen, output and currentPath are saved across recreation, so a result that arrives after a
 * rebuild can still be resolved.
 */
package com.melsarix.social.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.library.photopick.fileuri.FileUriUtil;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;
import kr.co.namee.permissiongen.internal.Utils;

public class SAFTransparentActivity extends BaseActivity {

    /**
     * onCreate reads this int extra: 11 opens the camera, 12 opens the gallery, and any other
     * value, including the default 0, finishes at once with RESULT_OK.
     */
    public static final String KEY_EXTRA_PICK_CAPTURE = "KEY_EXTRA_ONLY_CAPTURE";

    public static final String sTAG = SAFTransparentActivity.class.getSimpleName();
    private static final String[] CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA};
    private static final String[] PHOTO_PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Absolute path of the last temp file made by createImageFile; it is the fallback when the
     * camera output Uri cannot be resolved to a path.
     */
    private String currentPath;
    /**
     * Uri the camera was told to write to. dispatchTakePictureIntent sets it, request 11 reads it
     * in onActivityResult, and it is cleared afterwards.
     */
    private Uri output;
    /**
     * Set just before the camera or picker is started and kept in the saved state; after a
     * recreation it makes onCreate wait for the result instead of launching again.
     */
    private boolean pickerOpen;

    private File createImageFile() throws IOException {
        String TimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + TimeStamp + "_";
        File storageDir = getExternalCacheDir();
        // createTempFile inserts a unique part between prefix and suffix, so two captures within
        // the same second still get different files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPath = image.getAbsolutePath();
        return image;
    }

    private void createOnePxWindow() {
        Window window = getWindow();
        // Pins the window to the top-left corner, and the 1x1 size below keeps the activity
        // practically invisible over the caller.
        window.setGravity(Gravity.LEFT | Gravity.TOP);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = 1;
        lp.height = 1;
        lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_TOUCH_MODAL sends touches outside this tiny window to the windows behind it.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(lp);
    }

    public static boolean isAgreed(Activity ctx, String[] permissions) {
        // Below Marshmallow, permissions are granted at install, so the check passes; on newer
        // releases it passes only when none of the permissions is denied.
        if (Utils.isOverMarshmallow()) {
            final List<String> deniedPermissions = Utils.findDeniedPermissions(ctx, permissions);
            return deniedPermissions.size() <= 0;
        }
        return true;
    }

    private List<Uri> processUri(Intent file) {
        // Multi-selections are cut to MAX_COUNT (default 8): for example, 10 picked items give the
        // first 8 Uris. A null intent gives an empty list.
        final int maxCount = getIntent().getIntExtra("MAX_COUNT", 8);
        final List<Uri> uris = new ArrayList<>();
        if (file != null) {
            if (file.getClipData() != null) {
                int count = Math.min(file.getClipData().getItemCount(), maxCount);
                for (int i = 0; i < count; i++) {
                    uris.add(file.getClipData().getItemAt(i).getUri());
                }
            } else {
                uris.add(file.getData());
            }
        }
        String msg = "uris => " + uris;
        return uris;
    }

    /**
     * Each Uri is decoded to a Bitmap and re-encoded as JPEG at quality 90 into a UUID-named file
     * in the external cache. An IOException skips only that Uri, and a failed compress adds no
     * path, so the list can be shorter than the input.
     */
    private List<String> saveToCaches(List<Uri> uris) {
        List<String> fromContent = new ArrayList<>();
        for (Uri uri : uris) {
            // Create the File where the photo should go
            try {
                final Bitmap bitmap = MediaStore.Images.Media
                        .getBitmap(getContentResolver(), uri);
                if (bitmap != null) {
                    final File tempFile = new File(getExternalCacheDir(),
                            UUID.randomUUID() + ".jpg");
                    // try-with-resources closes the stream even if compress throws.
                    try (FileOutputStream out = new FileOutputStream(tempFile)) {
                        boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        if (ok) {
                            fromContent.add(tempFile.getAbsolutePath());
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fromContent;
    }

    protected void _showSysGallery(int MAX_COUNT) {
        Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits results to Uris that can be opened as streams, which
        // saveToCaches needs to decode them.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (MAX_COUNT > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        intent.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(intent,
                "选择图片");
        // Marked before launch so a recreation while the chooser is showing does not open a second
        // chooser; the result comes back as request 12.
        pickerOpen = true;
        startActivityForResult(chooserIntent, 12);
    }

    /**
     * type 1 explains the storage permission and any other value explains the camera permission.
     * The dialog cannot be dismissed by back or by tapping outside, so the user must choose: the
     * positive button requests the permission, and the negative one cancels the whole activity.
     */
    public void alertProjectKeywordsDialog(int type) {

        if (isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.application_authority_prompt_layout, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        ImageView img = view.findViewById(R.id.img);
        String text = "";
        String titleText = "使用相机/拍照权限";
        int iconId = R.drawable.ic_camera_grey600_48dp;
        String fromWhere = getIntent().getStringExtra("EXTRA_FROM_WHERE");
        // Normalized to an empty string so the contains checks below never run on null.
        if (fromWhere == null) {
            fromWhere = "";
        }
        if (type == 1) {
            if (fromWhere.contains("客服")) {
                text = "实现网络资源的缓存，降低流量消耗，个人信息修改以及咨询过程中必要的证明图片可选择上传";
            } else if (fromWhere.contains("TieBa")) {
                text = "实现网络资源的缓存，降低流量消耗，个人信息修改以及发帖过程中必要的证明图片可选择上传";
            } else {
                text = "实现网络资源的缓存，降低流量消耗，个人信息修改以及筹款过程中必要的证明图片可选择上传。";
            }
            titleText = "存储权限";
            iconId = R.drawable.ic_add_post_pic;
        } else {
            // The IS_AVATAR text is only the default: a matching EXTRA_FROM_WHERE value replaces
            // it below.
            text = getIntent().getBooleanExtra("IS_AVATAR", false) ?
                    "在捐款/筹款环节，会展示您的个人头像信息，您可以拍照上传图片， 设定自己的个人头像"
                    : "能够在筹款过程中，使用相机拍摄发起筹款所需要的相关证明材料并保存，以提供可选择的图片。";
            if (fromWhere.contains("客服")) {
                text = "能够在咨询客服过程中，使用相机拍摄所需要的相关证明材料并保存，以提供可选择的图片";
            } else if (fromWhere.contains("TieBa")) {
                text = "能够在发帖过程中，使用相机拍摄所需要的相关证明材料并保存，以提供可选择的图片";
            }
        }
        img.setImageResource(iconId);
        title.setText(titleText);
        content.setText(text);


        Button cancelBtn = (Button) view.findViewById(R.id.negativeButton);
        Button settingBtn = (Button) view.findViewById(R.id.positiveButton);
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setCancelable(false)
                .setView(view)
                .create();
        cancelBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            setResult(Activity.RESULT_CANCELED, getIntent());
            finish();
        });
        settingBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (type == 1) {
                requestExternalStorePermission();
            } else {
                requestCameraPermission();
            }
        });
        alertDialog.show();
    }

    /**
     * Keeps output only when a camera app resolves and a Uri was given; otherwise output is
     * cleared, so request 11 later returns an empty list. The intent is returned either way.
     * Starting it with no camera app throws, and requestCameraPermissionSuccess turns that into a
     * cancel.
     */
    public Intent dispatchTakePictureIntent(@Nullable Uri output) throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            if (output != null) {
                this.output = output;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            } else {
                this.output = null;
            }
        }else{
            this.output=null;
        }
        return takePictureIntent;
    }

    public boolean isNotAsking(Fragment fragment, String[] deniedPermissions) {
        // Returns true at the first permission for which no rationale would be shown. If every
        // permission would show one, or the array is empty, it returns false.
        for (String deniedPermission : deniedPermissions) {
            boolean noTAsking = fragment.shouldShowRequestPermissionRationale(deniedPermission);
            String msg = "--->>>isNotAsking.noTAsking:" + noTAsking + "---deniedPermission:"
                    + deniedPermission;
            if (!noTAsking) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result cancels, whatever the request code, so the caller never gets a partial
        // list.
        if (resultCode != RESULT_OK) {
            setResult(Activity.RESULT_CANCELED, getIntent());
            finish();
            return;
        }
        if (requestCode == 11) {
            final ArrayList<String> uris = new ArrayList<>();
            if (output != null) {
                // The resolved path is preferred, and currentPath is used only when the resolver
                // yields an empty path. With no output Uri, the list stays empty but the result is
                // still RESULT_OK.
                String path = ImageSelector.UriPathResolver.getPathFromUri(this, output);
                if (!TextUtils.isEmpty(path)) {
                    uris.add(path);
                } else {
                    uris.add(currentPath);
                }
            }
            // The result rides on the activity's own launching intent, so the caller gets back its
            // original extras plus SELECTED_PHOTOS.
            getIntent().putStringArrayListExtra("SELECTED_PHOTOS", uris);
            String msg = "onShowCameraResult : uris = " + uris + " / resultCode = " + resultCode;
            // Cleared so that a later result cannot reuse this capture's Uri.
            output = null;
            setResult(Activity.RESULT_OK, getIntent());
            finish();

        } else if (requestCode == 12) {
            // Gallery pipeline: limit and collect the Uris, then copy each image into the cache
            // and return the local paths.
            final List<String> fromContent = saveToCaches(processUri(data));
            getIntent().putStringArrayListExtra("SELECTED_PHOTOS",
                    new ArrayList<>(fromContent));
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        } else {
            setResult(Activity.RESULT_CANCELED, getIntent());
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createOnePxWindow();
        // Recreated while the camera or picker was open: restore the saved state and return
        // without launching again, because the pending result will still reach onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getBoolean("PICKER_OPEN")) {
            pickerOpen = true;
            output = savedInstanceState.getParcelable("OUTPUT_URI");
            currentPath = savedInstanceState.getString("CURRENT_PATH");
            return;
        }
        final int type = getIntent().getIntExtra(KEY_EXTRA_PICK_CAPTURE, 0);
        if (type == 11) {
            showSysCamera();
        } else if (type == 12) {
            showSysGallery(getIntent().getIntExtra("MAX_COUNT", 8));
        } else {
            // An unknown type returns RESULT_OK with the launching intent unchanged.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("PICKER_OPEN", pickerOpen);
        outState.putParcelable("OUTPUT_URI", output);
        outState.putString("CURRENT_PATH", currentPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen is what invokes the @PermissionSuccess or @PermissionFail
        // method whose request code matches; without it neither callback runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void requestCameraPermission() {
        // Request code 200 must match the annotations on requestCameraPermissionSuccess and
        // requestCameraPermissionError.
        PermissionGen
                .with(this)
                .addRequestCode(200)
                .permissions(CAMERA_PERMISSION)
                .request();
    }

    @PermissionFail(requestCode = 200)
    public void requestCameraPermissionError() {
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }

    @PermissionSuccess(requestCode = 200)
    public void requestCameraPermissionSuccess() {
        // A failure to create the temp file, or a missing camera app at start, is caught here and
        // cancels the activity instead of leaving the invisible window open.
        try {
            Intent cameraIntent = dispatchTakePictureIntent(FileUriUtil.toContentUri(this, createImageFile()));
            pickerOpen = true;
            startActivityForResult(cameraIntent, 11);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(Activity.RESULT_CANCELED, getIntent());
            finish();
        }
    }

    public void requestExternalStorePermission() {
        // Request code 100 must match the annotations on the two storage-permission callbacks.
        PermissionGen
                .with(this)
                .addRequestCode(100)
                .permissions(PHOTO_PERMISSION)
                .request();
    }

    @PermissionFail(requestCode = 100)
    public void requestExternalStorePermissionError() {
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }

    @PermissionSuccess(requestCode = 100)
    public void requestExternalStorePermissionSuccess() {
        // Re-reads MAX_COUNT with the same default of 8 that onCreate and processUri use.
        _showSysGallery(getIntent().getIntExtra("MAX_COUNT", 8));
    }

    protected void showSysCamera() {
        // When the camera permission is not yet granted, the explanation dialog (type 2) comes
        // first; otherwise the request goes straight to PermissionGen.
        if (!isAgreed(this, CAMERA_PERMISSION)) {
            alertProjectKeywordsDialog(2);
        } else {
            requestCameraPermission();
        }
    }

    // From Android 10 on the system picker is opened without asking for storage permission.
    protected void showSysGallery(int imageSelectedCount) {
        // imageSelectedCount is used only on the Q-and-later branch; below Q, the permission
        // callback reads MAX_COUNT from the intent again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!isAgreed(this, PHOTO_PERMISSION)) {
                alertProjectKeywordsDialog(1);
            } else {
                requestExternalStorePermission();
            }
        } else {
            _showSysGallery(imageSelectedCount);
        }
    }
}
