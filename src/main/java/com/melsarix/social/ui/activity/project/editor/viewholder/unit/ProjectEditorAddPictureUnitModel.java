/*
 * Describes an add-picture button: an icon resource, a picker request code and a selection limit,
 * plus the Activity or Fragment that hosts the photo picker. The host is not parceled; it arrives
 * through fillParams under the HOST key or through setHost. The click listener, bound by
 * ProjectEditorAddPictureUnitViewHolder, opens PhotoPicker from that host. Parcel reads and writes
 * follow the order requestCode, imageResId, limit, after the superclass data.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.app.Activity;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.photo.PhotoPicker;

import java.util.Map;

public class ProjectEditorAddPictureUnitModel extends ProjectEditorUnitModel<ProjectEditorAddPictureUnitViewHolder> {

    //static
    //------------------------------------------

    public static final Creator<ProjectEditorAddPictureUnitModel> CREATOR = new Creator<ProjectEditorAddPictureUnitModel>() {
        @Override
        public ProjectEditorAddPictureUnitModel createFromParcel(Parcel in) {
            return new ProjectEditorAddPictureUnitModel(in);
        }

        @Override
        public ProjectEditorAddPictureUnitModel[] newArray(int size) {
            return new ProjectEditorAddPictureUnitModel[size];
        }
    };

    //data
    //------------------------------------------

    public final int requestCode;
    protected int imageResId;
    public int limit;

    protected Activity activity;
    protected Fragment fragment;

    //logic
    //------------------------------------------

    final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A Fragment host is preferred over an Activity host; with neither set, the click does
            // nothing.
            if (fragment != null) {
                PhotoPicker.openPicker(fragment, requestCode, limit);
            } else if (activity != null) {
                PhotoPicker.openPicker(activity, requestCode, limit);
            }
        }
    };

    //lifecycle
    //------------------------------------------

    protected ProjectEditorAddPictureUnitModel(Parcel in) {
        super(in);

        this.requestCode = in.readInt();
        this.imageResId = in.readInt();
        this.limit = in.readInt();
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);

        // The host is only touched when the key is present, so params without HOST keep the
        // current host, while a HOST entry mapped to null clears both.
        if (params.containsKey("HOST")) {
            setHost(params.get("HOST"));
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(requestCode);
        dest.writeInt(imageResId);
        dest.writeInt(limit);
    }

    //setter & getter
    //------------------------------------------

    public void setHost(Object host) {
        // Null clears both hosts, but a non-null host only fills the slot of its own type, so
        // setting an Activity after a Fragment leaves the Fragment in use for clicks; a host of
        // any other type is ignored.
        if (host == null) {
            this.activity = null;
            this.fragment = null;
        } else if (host instanceof Fragment) {
            this.fragment = (Fragment) host;
        } else if (host instanceof Activity) {
            this.activity = (Activity) host;
        }
    }
}
