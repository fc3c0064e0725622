/*
 * Holds the data for the initiator section: name, identity, phone number, a flags int, and ID
 * photos in units picked through a PhotoPickerHelper built with sourceType. fillParams creates the
 * helper from the "HOST" entry and reloads saved photos. While attached, recycle reads the three
 * text fields and the current photo selection back. getIds and dispatch route results that carry
 * the helper's request code to the helper. sampleClickListener opens PhotoActivity with a sample
 * image.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.PhotoBean;
import com.melsarix.social.bean.range.EventDispatcher;
import com.melsarix.social.helper.photo.PhotoPickerHelper;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 发起人
 */

public class Initiator extends EditorItem<ProjectEditorInitiatorViewHolder> implements EventDispatcher {

    protected String name;
    protected String identity;
    protected String tel;
    /**
     * This field has the same name as writeToParcel's parameter, so that method has to write
     * this.flags.
     */
    protected int flags;

    protected List<PhotoBean> units;
    protected int sourceType;

    protected PhotoPickerHelper helper;

    @Override
    public void recycle() {
        // All four values are refreshed together only while attached. Otherwise the previous
        // values stay.
        if (isAttached()) {
            name = viewHolder.edtName.getText().toString().trim();
            identity = viewHolder.edtIdentity.getText().toString().trim();
            tel = viewHolder.edtTel.getText().toString().trim();
            // This relies on helper, which exists only after fillParams has run with an Activity
            // or Fragment host.
            units = helper.getSelectedPhotos();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);

        Object host = params.get("HOST");
        if (host instanceof Fragment) {
            helper = new PhotoPickerHelper((Fragment) host, sourceType);
        } else if (host instanceof Activity) {
            helper = new PhotoPickerHelper((Activity) host, sourceType);
        }
        // Photos restored from a Parcel or saved by an earlier recycle are passed back into the
        // new helper.
        if (units != null) {
            helper.setPhotos(units);
        }
    }

    @Override
    public void destroy() {
        helper.release();
    }

    protected Initiator(Parcel in) {
        super(in);
        name = in.readString();
        identity = in.readString();
        tel = in.readString();
        flags = in.readInt();
        sourceType = in.readInt();
        // A fresh list is made for readTypedList to fill, so units is never null after a restore.
        units = new ArrayList<>();
        in.readTypedList(units, PhotoBean.CREATOR);
    }

    public static final Parcelable.Creator<Initiator> CREATOR = new Parcelable.Creator<Initiator>() {
        @Override
        public Initiator createFromParcel(Parcel in) {
            return new Initiator(in);
        }

        @Override
        public Initiator[] newArray(int size) {
            return new Initiator[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(identity);
        dest.writeString(tel);
        // Writing plain flags here would write the Parcel's flags parameter instead of this field.
        dest.writeInt(this.flags);
        dest.writeInt(sourceType);
        dest.writeTypedList(units);
    }

    @Override
    public int[] getIds() {
        return new int[]{helper.requestCode};
    }

    @Override
    public void dispatch(int requestCode, Object... parcelables) {
        // Results with other request codes are ignored.
        if (requestCode == helper.requestCode) {
            helper.dispatch(requestCode, parcelables);
        }
    }

    /**
     * The listener is built with the item, but it reads viewHolder only when clicked, so it needs
     * a bound holder at click time.
     */
    public final View.OnClickListener sampleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A list holding one sample drawable id is passed to PhotoActivity under the
            // "SampleRes" key.
            ArrayList<Integer> samplePictures = new ArrayList<>();
            samplePictures.add(R.mipmap.ic_sample_id_card);

            Bundle arguments = new Bundle();
            arguments.putIntegerArrayList("SampleRes", samplePictures);

            UriRouter.startActivity(viewHolder.itemView.getContext(), PhotoActivity.class, arguments);
        }
    };
}
