/*
 * Backs an image-upload row in the project editor, holding a label, minimum and maximum counts, an
 * explanation, a request code, two extra ints and the chosen pictures, while a PhotoPickHelper
 * does the picking. fillParams must run before any other method that uses uploader: it builds a
 * helper bound to the Fragment or Activity passed under HOST with the parcelled request code, then
 * fills it with the pictures or clears it. getIds and handleMessage route results for that request
 * code to the helper, recycle pulls the current selection back into pictures, and destroy releases
 * the helper. The helper itself is not parcelled.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.helper.photo.PhotoPickHelper;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 项目发起编辑Item，上传图片元素
 */

public class ProjectEditorUploadItem extends EditorItem<ProjectEditorUploadViewHolder> {

    public static final Parcelable.Creator<ProjectEditorUploadItem> CREATOR = new Parcelable.Creator<ProjectEditorUploadItem>() {
        @Override
        public ProjectEditorUploadItem createFromParcel(Parcel in) {
            return new ProjectEditorUploadItem(in);
        }

        @Override
        public ProjectEditorUploadItem[] newArray(int size) {
            return new ProjectEditorUploadItem[size];
        }
    };

    protected PhotoPickHelper uploader;

    protected CharSequence label;
    protected int maxCount;
    protected int minCount;
    protected CharSequence explain;

    protected int requestCode;

    protected int extraA;
    protected int extraB;
    public List<UploadImageBean> pictures;

    @Override
    public void recycle() {
        if (isAttached()) {
            // Keeps the user's picks across view reuse; pictures then holds whatever list the
            // helper returns.
            pictures = uploader.getSelectedPhotos();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Fragment is tested before Activity, so a Fragment host gets a Fragment-bound helper; any
        // other host type creates no helper and leaves the earlier one in place.
        Object host = params.get("HOST");
        boolean recordChecked = isAttached();
        if (host instanceof Fragment) {
            // A new helper replaces the previous one on every call; requestCode is the value read
            // from the Parcel, since fillParams never changes it.
            uploader = new PhotoPickHelper((Fragment) host, requestCode);
        } else if (host instanceof Activity) {
            uploader = new PhotoPickHelper((Activity) host, requestCode);
        }
        if (params.containsKey("pictures")) {
            pictures = (List<UploadImageBean>) params.get("pictures");
        }
        // Without a pictures key, the list read from the Parcel is used; that list is never null,
        // so a freshly rebuilt item seeds the helper with it, possibly empty.
        if (null != pictures) {
            uploader.setPhotos(pictures);
        } else {
            uploader.clearPhotos();
        }
        if (params.containsKey("explain")) {
            explain = (CharSequence) params.get("explain");
            if (recordChecked) {
                viewHolder.txtExplain.setText(explain);
            }
        }
    }

    @Override
    public void destroy() {
        // Relies on the helper created in fillParams.
        uploader.release();
    }

    protected ProjectEditorUploadItem(Parcel in) {
        super(in);
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        maxCount = in.readInt();
        minCount = in.readInt();
        explain = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        extraA = in.readInt();
        extraB = in.readInt();
        requestCode = in.readInt();
        // After reading, the list is never null; it is empty when the Parcel held no entries.
        pictures = new ArrayList<>();
        in.readTypedList(pictures, UploadImageBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(label, dest, flags);
        dest.writeInt(maxCount);
        dest.writeInt(minCount);
        TextUtils.writeToParcel(explain, dest, flags);
        dest.writeInt(extraA);
        dest.writeInt(extraB);
        dest.writeInt(requestCode);
        dest.writeTypedList(pictures);
    }

    @Override
    public int[] getIds() {
        // Reports the helper's own request code, so the editor routes only results for that code
        // to this item.
        return new int[]{uploader.requestCode};
    }

    @Override
    public void handleMessage(int id, Object... args) {
        // Messages with other ids are ignored; a matching one is handed to the helper with its
        // arguments unchanged.
        if (id == uploader.requestCode) {
            uploader.dispatch(id, args);
        }
    }

}
