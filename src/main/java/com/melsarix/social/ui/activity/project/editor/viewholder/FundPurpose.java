/*
 * Holds the data for a fund-use photo section. The selected photos are kept in purposes and chosen
 * through a PhotoPickerHelper. fillParams builds the helper from the "HOST" entry using
 * purposeType, then reloads photos restored earlier; recycle pulls the current selection back.
 * getIds exposes the helper's request code, and dispatch forwards results with that code to the
 * helper. recycle, destroy, getIds and dispatch all use helper, so fillParams must run first.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.melsarix.social.bean.PhotoBean;
import com.melsarix.social.helper.photo.PhotoPickerHelper;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 资金用途
 */

public class FundPurpose extends EditorItem<ProjectEditorFundPurposeViewHolder> {

    protected int maxCount;
    protected int purposeType;

    protected PhotoPickerHelper helper;

    @Override
    public void recycle() {
        if (isAttached()) {
            purposes = helper.getSelectedPhotos();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);

        Object host = params.get("HOST");
        // Fragment is checked before Activity. A host that is neither leaves helper as it was.
        if (host instanceof Fragment) {
            helper = new PhotoPickerHelper((Fragment) host, purposeType);
        } else if (host instanceof Activity) {
            helper = new PhotoPickerHelper((Activity) host, purposeType);
        }
        // purposes is non-null after a Parcel restore or an earlier recycle. Passing it to the
        // helper brings that selection back.
        if (purposes != null) {
            helper.setPhotos(purposes);
        }
    }

    @Override
    public void destroy() {
        helper.release();
    }

    protected List<PhotoBean> purposes;

    protected FundPurpose(Parcel in) {
        super(in);
        maxCount = in.readInt();
        purposeType = in.readInt();
        // readTypedList fills a list it is given, so an empty list is made first. After a restore,
        // purposes is never null.
        purposes = new ArrayList<>();
        in.readTypedList(purposes, PhotoBean.CREATOR);
    }

    public static final Parcelable.Creator<FundPurpose> CREATOR = new Parcelable.Creator<FundPurpose>() {
        @Override
        public FundPurpose createFromParcel(Parcel in) {
            return new FundPurpose(in);
        }

        @Override
        public FundPurpose[] newArray(int size) {
            return new FundPurpose[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(maxCount);
        dest.writeInt(purposeType);
        dest.writeTypedList(purposes);
    }

    @Override
    public int[] getIds() {
        // The only id reported is the helper's request code, which is the same code dispatch
        // compares against.
        return new int[]{helper.requestCode};
    }

    @Override
    public void dispatch(int requestCode, Object... parcelables) {
        if (requestCode == helper.requestCode) {
            helper.dispatch(requestCode, parcelables);
        }
    }
}
