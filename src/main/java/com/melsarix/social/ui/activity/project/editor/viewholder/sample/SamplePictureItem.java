/*
 * A sample-picture editor entry that holds an array of image resource ids and a caption, and when
 * tapped opens PhotoActivity with the whole id list. The constructor reads the values back in the
 * same order writeToParcel writes them: the superclass part first, then resIds, then text.
 * SamplePictureViewHolder reads resIds, text and clickListener directly to fill its views.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.sample;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.project.editor.viewholder.upload.UploadPictureUnit;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class SamplePictureItem extends UploadPictureUnit<SamplePictureViewHolder> {

    /**
     * Items are rebuilt through the Parcel constructor, so any new field must be both written and
     * read there, in matching order.
     */
    public static final Parcelable.Creator<SamplePictureItem> CREATOR = new Parcelable.Creator<SamplePictureItem>() {
        @Override
        public SamplePictureItem createFromParcel(Parcel source) {
            return new SamplePictureItem(source);
        }

        @Override
        public SamplePictureItem[] newArray(int size) {
            return new SamplePictureItem[size];
        }
    };

    protected final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // With no ids there is nothing to show, so the tap is only tracked.
            if (resIds == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // putIntegerArrayList needs boxed values, so the ids are copied in order; for example,
            // {3, 7} becomes [3, 7].
            ArrayList<Integer> data = new ArrayList<>(resIds.length);
            for (int i = 0; i < resIds.length; i++) {
                data.add(resIds[i]);
            }
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("SampleRes", data);
            UriRouter.startActivity(v.getContext(), PhotoActivity.class, bundle);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    protected int[] resIds;

    protected CharSequence text;

    protected SamplePictureItem(Parcel in) {
        super(in);
        resIds = in.createIntArray();
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(resIds);
        TextUtils.writeToParcel(text, dest, flags);
    }

}
