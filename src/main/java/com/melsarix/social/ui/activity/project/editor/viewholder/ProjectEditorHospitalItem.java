/*
 * Editor list item holding a chosen hospital plus the display fields for its row. When rebuilt
 * from a Parcel, it creates its region helper and registers itself on the default EventBus. A
 * HospitalSelectedEvent then stores the event's hospital and asks the adapter to redraw this
 * item's row. Id queries and dispatch calls are forwarded to the helper, and destroy unregisters
 * from the bus and releases the helper, so destroy has to run for the bus to let go of the item.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

import com.melsarix.social.bean.account.hospital.HospitalBean2;
import com.melsarix.social.helper.region.RegionSelectHelper;
import com.melsarix.social.interaction.hospital.HospitalSelectedEvent;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

public class ProjectEditorHospitalItem extends EditorItem<PickHospitalViewHolder> {
    public HospitalBean2 hospital;

    protected CharSequence title;
    protected CharSequence hint;
    protected int titleColor;
    protected int iconRes;
    protected int iconGravity;

    protected final RegionSelectHelper presenter;

    @Override
    public void fillParams(Map<String, Object> extras) {
        super.fillParams(extras);
        // The object under "HOST" becomes the helper's target; a missing key passes null.
        Object host = extras.get("HOST");
        presenter.setTarget(host);
    }

    @Override
    public void recycle() {

    }

    @Override
    public void destroy() {
        // Removes the bus subscription made in the Parcel constructor.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        presenter.release();
        super.destroy();
    }

    protected ProjectEditorHospitalItem(Parcel parcel) {
        super(parcel);
        hospital = parcel.readParcelable(HospitalBean2.class.getClassLoader());
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        titleColor = parcel.readInt();
        iconRes = parcel.readInt();
        iconGravity = parcel.readInt();

        // The helper is created fresh here rather than read back, so none of its state survives
        // parcelling; only the fields written in writeToParcel do.
        presenter = new RegionSelectHelper();
        EventBus.getDefault().register(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them, so any change
        // on one side needs the same change on the other.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(hospital, flags);
        TextUtils.writeToParcel(title, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(titleColor);
        dest.writeInt(iconRes);
        dest.writeInt(iconGravity);
    }

    public static final Parcelable.Creator<ProjectEditorHospitalItem> CREATOR = new Parcelable.Creator<ProjectEditorHospitalItem>() {
        @Override
        public ProjectEditorHospitalItem createFromParcel(Parcel source) {
            return new ProjectEditorHospitalItem(source);
        }

        @Override
        public ProjectEditorHospitalItem[] newArray(int size) {
            return new ProjectEditorHospitalItem[size];
        }
    };

    /**
     * The row to refresh is found from viewHolder's current adapter position when the event
     * arrives.
     */
    public void onEventMainThread(HospitalSelectedEvent event){
        this.hospital = event.hospital;
        adapter.notifyItemChanged(viewHolder.getAdapterPosition());
    }

    @Override
    public int[] getIds() {
        return presenter.getIds();
    }

    @Override
    public void dispatch(int id, Object... params) {
        presenter.dispatch(id, params);
    }
}
