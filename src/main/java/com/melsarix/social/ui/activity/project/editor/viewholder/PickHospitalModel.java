/*
 * Holds the state of a hospital-picking row in the project editor and carries it through a Parcel.
 * The constructor registers the model on the default EventBus and creates a
 * RegionHospitalSelector. fillParams attaches that selector to the object passed under "HOST", and
 * the view holder uses the selector as the row's click listener. getValues and dispatch are
 * forwarded to the selector. When a HospitalPickedEvent is posted, the picked hospital is stored
 * and the adapter rebinds this row, and onDestory undoes the registration and tears the selector
 * down.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.region.RegionHospitalSelector;
import com.melsarix.social.interaction.hospital.HospitalPickedEvent;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class PickHospitalModel extends ProjectEditorBaseModel<PickHospitalViewHolder> {
    public static final Parcelable.Creator<PickHospitalModel> CREATOR = new Parcelable.Creator<PickHospitalModel>() {
        @Override
        public PickHospitalModel createFromParcel(Parcel in) {
            return new PickHospitalModel(in);
        }

        @Override
        public PickHospitalModel[] newArray(int size) {
            return new PickHospitalModel[size];
        }
    };

    /**
     * Shown in the row by its name; null leaves the content text empty so the hint shows instead.
     */
    public HospitalDisplayBean hospital;
    protected CharSequence label;
    protected CharSequence hint;
    protected int textColor;
    protected int drawableEnd;
    protected int dividerVisibility;
    /**
     * Not written to the parcel, so every constructed or restored model gets a fresh selector, and
     * that selector has no host until fillParams runs.
     */
    protected final RegionHospitalSelector hospitalClickHelper;

    protected PickHospitalModel(Parcel in) {
        super(in);
        // A Parcel carries no field names, so these reads must follow exactly the order in which
        // writeToParcel writes.
        hospital = in.readParcelable(HospitalDisplayBean.class.getClassLoader());
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textColor = in.readInt();
        drawableEnd = in.readInt();
        dividerVisibility = in.readInt();
        hospitalClickHelper = new RegionHospitalSelector();
        // Because of this registration, every live PickHospitalModel receives every posted
        // HospitalPickedEvent until onDestory unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void fillParams(Map<String, Object> param) {
        super.fillParams(param);
        // The value under "HOST" is passed on unchanged, which is null when the key is absent.
        Object object = param.get("HOST");
        hospitalClickHelper.attach(object);
    }

    @Override
    public int[] getValues() {
        return hospitalClickHelper.getValues();
    }

    @Override
    public void release() {

    }

    @Override
    public void onDestory() {
        // Unregistering comes first, so no picked event can reach this model while the selector is
        // being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hospitalClickHelper.onDestory();
        super.onDestory();
    }

    // Stores the picked hospital and refreshes this row
    public void onEventMainThread(HospitalPickedEvent event) {
        // EventBus delivers this method on the main thread, so the adapter may be touched here;
        // notifyItemChanged makes the holder bind again and show the new hospital.name.
        hospital = event.hospital;
        adapter.notifyItemChanged(viewHolder.getAdapterPosition());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(hospital, flags);
        TextUtils.writeToParcel(label, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(textColor);
        dest.writeInt(drawableEnd);
        dest.writeInt(dividerVisibility);
    }

    @Override
    public void dispatch(int type, Object... params) {
        hospitalClickHelper.dispatch(type, params);
    }
}
