/*
 * Models one video upload slot: the video record, whether it accepts taps, its id and the listener
 * that receives its events. The video, the enabled flag and the id are parceled. The listener is
 * not, and is supplied through fillParams under the controller key.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.VideoBean;
import com.melsarix.social.ui.activity.project.editor.viewholder.common.EditorEventDispatcher;

import java.util.Map;

public class ProjectEditorVideoUnit extends ProjectEditorUnit<ProjectEditorVideoUnitViewHolder> {

    public static final Parcelable.Creator<ProjectEditorVideoUnit> CREATOR = new Parcelable.Creator<ProjectEditorVideoUnit>() {
        @Override
        public ProjectEditorVideoUnit createFromParcel(Parcel parcel) {
            return new ProjectEditorVideoUnit(parcel);
        }

        @Override
        public ProjectEditorVideoUnit[] newArray(int size) {
            return new ProjectEditorVideoUnit[size];
        }
    };


    /**
     * getIds hands out this same array each time; syncIds must run after unitId is set to fill it.
     */
    protected final int[] unitIds = new int[1];
    public final VideoBean video;
    public final int unitId;


    protected ProjectEditorVideoUnit(Parcel parcel) {
        super(parcel);
        video = parcel.readParcelable(VideoBean.class.getClassLoader());
        enabled = parcel.readByte() == 1;
        unitId = parcel.readInt();
        syncIds();

    }

    protected boolean enabled;

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        if (params.containsKey("remote")) {
            VideoBean bean = (VideoBean) params.get("remote");
            if (bean != null) {
                video.copyFrom(bean);
            }
        } else if (params.containsKey("enabled")) {
            enabled = (boolean) params.get("enabled");
        } else if (params.containsKey("controller")) {
            listener = (Listener) params.get("controller");
        }
    }


    protected void syncIds() {
        unitIds[0] = unitId;
    }

    @Override
    public int[] getIds() {
        return unitIds;
    }

    protected Listener listener;

    @Override
    public void dispatch(int id, Object... args) {
        if (listener != null) listener.dispatch(id, args);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(video, flags);
        parcel.writeByte((byte) (enabled ? 1 : 0));
        parcel.writeInt(unitId);
    }

    @Override
    public void recycle() {
    }

    public interface Listener extends EditorEventDispatcher {
        void onRetry(ProjectEditorVideoUnit item);

        void onDelete(ProjectEditorVideoUnit item);

        void onPlay(ProjectEditorVideoUnit item);

        void onSelect(ProjectEditorVideoUnit item);
    }

}
