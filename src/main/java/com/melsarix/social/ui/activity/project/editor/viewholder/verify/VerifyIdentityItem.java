/*
 * Holds the state of an identity-photo row: label text and color, divider visibility, picked
 * pictures, and a listener that opens a sample image. The photo helper is not parceled. fillParams
 * must run before getIds, dispatch, recycle or destroy, because it builds the helper from the host
 * and reloads the saved pictures into it. recycle copies the helper's selection back into pictures
 * so the next writeToParcel keeps it.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.helper.photo.PhotoPickHelper;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VerifyIdentityItem extends EditorItem<VerifyIdentityViewHolder> {

    public static final Parcelable.Creator<VerifyIdentityItem> CREATOR = new Parcelable.Creator<VerifyIdentityItem>() {
        @Override
        public VerifyIdentityItem createFromParcel(Parcel source) {
            return new VerifyIdentityItem(source);
        }

        @Override
        public VerifyIdentityItem[] newArray(int size) {
            return new VerifyIdentityItem[size];
        }
    };

    protected final int viewType2 = 1;

    protected CharSequence label;
    protected int labelColor;
    protected View.OnClickListener sampleClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The sample screen receives a list of drawable resource ids under the "SampleRes"
            // key; here the list holds one identity card sample.
            ArrayList<Integer> data = new ArrayList<>();
            // 添加一个身份证示例
            data.add(R.mipmap.ic_sample_id_card);

            Bundle extras = new Bundle();
            extras.putIntegerArrayList("SampleRes", data);
            UriRouter.startActivity(v.getContext(), PhotoActivity.class, extras);
            // Reports the click to the analytics helper after navigation has started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    protected int dividerVisibility;

    public List<UploadImageBean> pictures;
    protected PhotoPickHelper presenter;

    protected VerifyIdentityItem(Parcel in) {
        super(in);
        // Read order must mirror writeToParcel: label, color, divider visibility, pictures.
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        labelColor = in.readInt();
        dividerVisibility = in.readInt();
        // pictures is never null after unparceling, so fillParams always hands it to the new
        // helper.
        pictures = new ArrayList<>();
        in.readTypedList(pictures, UploadImageBean.CREATOR);
    }

    @Override
    public void recycle() {
        if (isAttached()) {
            pictures = presenter.getSelectedPhotos();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);


        Object host = params.get("HOST");
        // The helper is built for whichever host type is given, with 1 as its second argument; if
        // the host is neither a Fragment nor an Activity, presenter is left unassigned.
        if (host instanceof Fragment) {
            presenter = new PhotoPickHelper((Fragment) host, 1);
        } else if (host instanceof Activity) {
            presenter = new PhotoPickHelper((Activity) host, 1);
        }

        if (pictures != null) {
            // Restores photos chosen before the item was parceled into the freshly built helper.
            presenter.setPhotos(pictures);
        }
    }

    @Override
    public void destroy() {
        presenter.release();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(this.label, dest, flags);
        dest.writeInt(this.labelColor);
        dest.writeInt(this.dividerVisibility);
        dest.writeTypedList(this.pictures);
    }

    @Override
    public int[] getIds() {
        // Only the helper's request code is claimed, so results for other codes go to other items.
        return new int[]{presenter.requestCode};
    }

    @Override
    public void dispatch(int requestCode, Object... args) {
        // Codes belonging to other items are ignored.
        if (requestCode == presenter.requestCode) {
            presenter.dispatch(requestCode, args);
        }
    }
}
