package com.melsarix.social.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.melsarix.social.util.FileUtil;

/**
 * Opens the image picker: with SHOW_CAMERA the user chooses camera or gallery first, otherwise the
 * gallery opens directly. SAFTransparentActivity does the picking and returns the paths in
 * SELECTED_PHOTOS under the caller's request code.
 */
public class ImageSelector {

    public static void showPickerForActivity(Activity activity, int requestCode, Bundle extras) {
        choose(activity, extras, intent -> activity.startActivityForResult(intent, requestCode));
    }

    public static void showPickerForFragment(Fragment fragment, int requestCode, Bundle extras) {
        choose(fragment.getActivity(), extras, intent -> fragment.startActivityForResult(intent, requestCode));
    }

    private interface Launcher {
        void launch(Intent intent);
    }

    private static void choose(Context context, Bundle extras, Launcher launcher) {
        Bundle args = extras != null ? extras : new Bundle();
        if (!args.getBoolean("SHOW_CAMERA", false)) {
            launcher.launch(pickIntent(context, args, 12));
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"},
                        (dialog, which) -> launcher.launch(pickIntent(context, args, which == 0 ? 11 : 12)))
                .show();
    }

    private static Intent pickIntent(Context context, Bundle extras, int type) {
        return new Intent(context, SAFTransparentActivity.class).putExtras(extras)
                .putExtra(SAFTransparentActivity.KEY_EXTRA_PICK_CAPTURE, type);
    }

    public static class UriPathResolver {

        /**
         * File path behind a file or content uri; null when the provider has no _data column
         * (e.g. FileProvider uris).
         */
        public static String getPathFromUri(Context context, Uri uri) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            try {
                return FileUtil.getPathFromUri(context, uri);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
