/*
 * Keeps one video unit's bean, enabled flag, index and controller, saves the first three to a
 * Parcel, and applies updates through fillParams. The controller is not parcelled. After restore
 * it stays null until a "controller" parameter arrives, and until then dispatch and the holder's
 * tap handling do nothing. getValues exposes the unit index through a one-element array filled at
 * construction.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.VideoBean;
import com.melsarix.social.ui.activity.project.editor.viewholder.common.DestroyableViewHolder;

import java.util.Map;

public class ProjectEditorVideoUnitModel extends ProjectEditorUnitModel<ProjectEditorVideoUnitViewHolder> {

    public static final Parcelable.Creator<ProjectEditorVideoUnitModel> CREATOR = new Parcelable.Creator<ProjectEditorVideoUnitModel>() {

        @Override
        public ProjectEditorVideoUnitModel createFromParcel(Parcel source) {
            return new ProjectEditorVideoUnitModel(source);
        }

        @Override
        public ProjectEditorVideoUnitModel[] newArray(int size) {
            return new ProjectEditorVideoUnitModel[size];
        }
    };

    public final VideoBean video;
    public final int unitIndex;
    protected boolean enabled;
    protected VideoUnitController controller;
    /**
     * getValues returns this same array instance on every call; syncHolder fills its single slot.
     */
    protected final int[] valueHolder = new int[1];

    protected ProjectEditorVideoUnitModel(Parcel source) {
        super(source);
        this.video = source.readParcelable(VideoBean.class.getClassLoader());
        this.enabled = source.readByte() == 1;
        this.unitIndex = source.readInt();
        // unitIndex is final and set just above, so this one sync keeps the array in step for the
        // object's whole life.
        syncHolder();
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // Each call applies only the first matching key, checked in the order remote, enabled,
        // controller, so a map with both "remote" and "enabled" updates just the video. A null
        // remote value leaves the bean unchanged. Copying into the existing final bean means
        // anything holding that bean sees the new data.
        if (params.containsKey("remote")) {
            VideoBean video = (VideoBean) params.get("remote");
            if (video != null) {
                this.video.copyFrom(video);
            }
        } else if (params.containsKey("enabled")) {
            // The value must be a non-null Boolean, because it is unboxed.
            this.enabled = (boolean) params.get("enabled");
        } else if (params.containsKey("controller")) {
            this.controller = (VideoUnitController) params.get("controller");
        }
    }

    @Override
    public int[] getValues() {
        return valueHolder;
    }

    protected void syncHolder() {
        valueHolder[0] = unitIndex;
    }

    @Override
    public void release() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(video, flags);
        // Written as one byte, 1 for true, and read back by comparing with 1.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(unitIndex);
    }

    @Override
    public void dispatch(int event, Object... params) {
        if (controller != null) {
            controller.dispatch(event, params);
        }
    }

    public interface VideoUnitController extends DestroyableViewHolder {

        void onPlay(ProjectEditorVideoUnitModel videoUnitModel);

        void onDelete(ProjectEditorVideoUnitModel videoUnitModel);

        void onRetry(ProjectEditorVideoUnitModel videoUnitModel);

        void onStart(ProjectEditorVideoUnitModel videoUnitModel);
    }
}
