/*
 * Holds an upload-picture entry that carries an array of sample drawable resource ids and a
 * caption. Its click listener, attached to the picture by IdentitySampleViewHolder, copies the ids
 * into a Bundle and opens PhotoActivity with them. The Parcel constructor and writeToParcel handle
 * the same two fields in the same order, after the superclass's data.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.special;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.project.editor.viewholder.upload.UploadPictureUnitModel;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;

public class IdentitySampleModel extends UploadPictureUnitModel<IdentitySampleViewHolder> {

    //static
    //------------------------------------------

    public static final Creator<IdentitySampleModel> CREATOR = new Creator<IdentitySampleModel>() {
        @Override
        public IdentitySampleModel createFromParcel(Parcel in) {
            return new IdentitySampleModel(in);
        }

        @Override
        public IdentitySampleModel[] newArray(int size) {
            return new IdentitySampleModel[size];
        }
    };

    //data
    //------------------------------------------

    protected int[] sampleResIds;
    protected CharSequence text;

    //logic
    //------------------------------------------

    protected final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no sample ids the click is ignored and no activity starts.
            if (sampleResIds == null) return;

            // Bundle only takes integer lists as ArrayList<Integer>, so the int array is boxed
            // element by element; ids {a, b} become a two-item list under the key SampleRes.
            ArrayList<Integer> sampleResIdList = new ArrayList<>(sampleResIds.length);
            for (int i = 0; i < sampleResIds.length; ++i) {
                sampleResIdList.add(sampleResIds[i]);
            }

            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("SampleRes", sampleResIdList);
            PageRouter.startActivityWithExtras(view.getContext(), PhotoActivity.class, bundle);
        }
    };

    //lifecycle
    //------------------------------------------

    protected IdentitySampleModel(Parcel in) {
        super(in);

        // Must keep the order used by writeToParcel: the id array first, then the caption.
        this.sampleResIds = in.createIntArray();
        this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(sampleResIds);
        TextUtils.writeToParcel(text, dest, flags);
    }
}
